/*
 * Screen that lets the user pick one circle tag, either from system tags loaded through
 * SelectTagInterestingUIP or by typing a custom tag in a popup. The chosen tags live in list,
 * whose last entry is always the "+自定义" placeholder. New tags are inserted at index 0 so the
 * placeholder stays at the end. The top grid shows list through CircleTagSelectAdapter, and the
 * lower grid shows the system tags once getSelectTagInteresting delivers them. Leaving through
 * back returns the tag at index 0 as the "tagBean" extra.
 */
package com.elsanix.myframe.ui.mycircle;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.AllTagAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.CircleTagSelectAdapter;
import com.elsanix.myframe.beans.mycirclebean.ChoseBean;
import com.elsanix.myframe.beans.mycirclebean.TagBean;
import com.elsanix.myframe.pop.SelectInterestingComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.uip.SelectTagInterestingUIP;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义选择兴趣
 */
@ContentView(R.layout.activity_select_tag_ui)
public class SelectTagUI extends BaseUI implements SelectTagInterestingUIP.SelectTagInterestingface {

    @ViewInject(R.id.id_recyclerview_horizontal)
    private RecyclerView id_recyclerview_horizontal;
    private SelectTagInterestingUIP selectTagInterestingUIP;
    /**
     * Selected tags followed by the placeholder; a size of 2 means one tag has been chosen.
     */
    private List<TagBean> list = new ArrayList<>();
    private CircleTagSelectAdapter circleTagSelectAdapter;
    private SelectInterestingComments selectInterestingComments;
    private AllTagAdapter allTagAdapter;
    /**
     * System tags from the last getSelectTagInteresting call, indexed by the lower grid's click
     * position.
     */
    private List<ChoseBean.DataBean.SystemTagBean> data;
    @ViewInject(R.id.choseTit_recyclerview_horizontal)
    private RecyclerView choseTit_recyclerview_horizontal;
    /**
     * Passed unchanged to CircleTagSelectAdapter and never reassigned in this class.
     */
    private boolean flags = false;
    @Override
    protected void back() {
        // A size above 1 means a real tag sits before the placeholder, and index 0 holds the
        // newest insertion, so with [Tag, +自定义] the result carries Tag. With only the placeholder
        // left, the screen stays open and shows the empty-tag message.
        if (list.size() > 1) {
            Intent intent = new Intent();
            intent.putExtra("tagBean", list.get(0));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            makeText("标签不能为空");
        }
    }

    @Override
    protected void setControlBasis() {
        setTitle("选择标签");
        leftVisible(R.drawable.back);
    }

    @Override
    protected void prepareData() {
        selectTagInterestingUIP = new SelectTagInterestingUIP(this, getActivity());
        // Requests the system tags; the lower grid is filled only when the presenter calls
        // getSelectTagInteresting.
        selectTagInterestingUIP.getObtainlabels();

        // Placeholder entry that opens the custom-tag popup; it is added before any tag so that
        // later insertions at 0 keep it last.
        TagBean tagBean = new TagBean();
        tagBean.setTag_content("+自定义");
        list.add(tagBean);

        circleTagSelectAdapter = new CircleTagSelectAdapter(list, this, flags, new CircleTagSelectAdapter.ItemClickListener() {
            private ImageView delete;

            @Override
            public void onItemClick(final int position, View view) {
                // The popup opens only when the placeholder is tapped and no tag is chosen yet,
                // which means list holds just the placeholder.
                if (position == list.size() - 1 && list.size() < 2) {
                    selectInterestingComments = new SelectInterestingComments(id_recyclerview_horizontal, getActivity(), R.layout.custom);
                    selectInterestingComments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()){
                                case R.id.rl_pop_ico_back: //自定义标签的shuru框的背景淡出
                                    selectInterestingComments.dismiss();
                                    break;
                                case R.id.tv_ok:
                                    // An empty entry leaves the popup open and shows a prompt. A
                                    // non-empty entry is inserted at 0 with type "0", which system
                                    // tags never get.
                                    String custom = selectInterestingComments.et_custom.getText().toString();
                                    TagBean tagBean = new TagBean();
                                    tagBean.setType("0");
                                    tagBean.setTag_content(custom);
                                    if (!TextUtils.isEmpty(custom)) {
                                        list.add(0, tagBean);
                                        circleTagSelectAdapter.notifyDataSetChanged();
                                        selectInterestingComments.dismiss();
                                    }else{
                                        makeText("请输入您要自定义的标签!");
                                    }
                                    break;
                                case R.id.tv_cenal: // 自定义标签取消键
                                    selectInterestingComments.dismiss();
                                    break;

                            }
                        }
                    });
                    selectInterestingComments.showAtLocation();
                } else {
                    // With one tag chosen the placeholder moves to position 1, so tapping it again
                    // lands here and warns that only one tag is allowed; tapping the chosen tag at
                    // position 0 does nothing.
                    if (position == 1 ) {
                        makeText("这里标签只能添加一个哦");
                    }
                }
            }

            @Override
            public void onItemLongClick(final int position, View view) {
                //判断是否为最后一个item
                if(position!=list.size()-1){
                    // The placeholder, as the last item, cannot be deleted. For any other item the
                    // long-press reveals that item's delete icon, and tapping the icon removes the
                    // entry at the long-pressed position and hides the icon again.
                    delete = (ImageView) view.findViewById(R.id.iv_chose_title_delete);
                    delete.setVisibility(View.VISIBLE);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            list.remove(position);
                            circleTagSelectAdapter.notifyDataSetChanged();
                            delete.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });

        // Four-column grid for the selected tags.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SelectTagUI.this, 4);
        id_recyclerview_horizontal.setLayoutManager(gridLayoutManager);
        // 设置item动画
        id_recyclerview_horizontal.setItemAnimator(new DefaultItemAnimator());
        // Spacing comes from the dm020 dimension in the library module, converted to pixels.
        int spacingInPixel = getResources().getDimensionPixelSize(com.elsanix.mylibrary.R.dimen.dm020);
        id_recyclerview_horizontal.addItemDecoration(new SpacesItemDecoration(spacingInPixel));
        id_recyclerview_horizontal.setItemAnimator(new DefaultItemAnimator());
        id_recyclerview_horizontal.setAdapter(circleTagSelectAdapter);

        // The lower grid gets the same four columns and spacing; its adapter is set only in
        // getSelectTagInteresting.
        GridLayoutManager gridLayoutManagers = new GridLayoutManager(SelectTagUI.this, 4);
        int spacingInPixels = getResources().getDimensionPixelSize(com.elsanix.mylibrary.R.dimen.dm020);
        choseTit_recyclerview_horizontal.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        choseTit_recyclerview_horizontal.setItemAnimator(new DefaultItemAnimator());
        choseTit_recyclerview_horizontal.setLayoutManager(gridLayoutManagers);
    }

    /**
     * Item decoration that keeps the pixel spacing it is constructed with in space.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void getSelectTagInteresting(List<ChoseBean.DataBean.SystemTagBean> choseBeenList) {
        // Kept in a field so the click listener below resolves positions against this same list.
        data = choseBeenList;

        allTagAdapter = new AllTagAdapter(this, data, new AllTagAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // A size of 2 means a tag is already chosen, so a second system tag is refused.
                // Otherwise the tag's name and id are copied into a new TagBean at index 0, so
                // [+自定义] becomes [TagA, +自定义].
                if (list.size()==2){
                    makeText("这里标签只能添加一个哦");
                }else {
                    TagBean tagBean = new TagBean();
                    tagBean.setTag_content(data.get(position).getTagName());
                    tagBean.setTag_id(data.get(position).getTagId());
                    list.add(0, tagBean);
                    circleTagSelectAdapter.notifyDataSetChanged();
                }
            }
        });
        choseTit_recyclerview_horizontal.setAdapter(allTagAdapter);
    }
}
