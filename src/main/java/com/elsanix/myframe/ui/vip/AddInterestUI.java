/*
 * Lets the user pick up to four interest tags and returns them as JSON to the calling screen. Tags
 * passed in as a JSON extra seed choseBeenList, the beans shown in the top grid, and list, their
 * ids in the same order for duplicate checks and removal. The presenter's getObtainlabels answers
 * through getSelectTagInteresting, which builds the bottom grid of all tags; tapping one there
 * prepends it to both lists. Long-pressing a selected tag shows its delete button, and back
 * returns the selection when it is not empty.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.AllTagAdapter;
import com.elsanix.myframe.adapter.mycircleadapter.TagSelectAlreadyAdapter;
import com.elsanix.myframe.beans.mycirclebean.ChoseBean;
import com.elsanix.myframe.beans.vip.MyInformationBean;
import com.elsanix.myframe.pop.CustomComments;
import com.elsanix.myframe.pop.SelectInterestingComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.uip.SelectTagInterestingUIP;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_select_tag_ui)
/**  类描述：添加兴趣 */

public class AddInterestUI extends BaseUI implements SelectTagInterestingUIP.SelectTagInterestingface {
    //已选标签
    @ViewInject(R.id.id_recyclerview_horizontal)
    private RecyclerView id_recyclerview_horizontal;

    //全部标签
    @ViewInject(R.id.choseTit_recyclerview_horizontal)
    private RecyclerView choseTit_recyclerview_horizontal;

    private TagSelectAlreadyAdapter tagSelectAlreadyAdapter;
    private AllTagAdapter allTagAdapter;

    /**
     * Tag ids kept parallel to choseBeenList: both are added to and removed from at the same index
     * so positions match.
     */
    private ArrayList<String> list = new ArrayList();

    private List<ChoseBean.DataBean.SystemTagBean> data;

    private SelectInterestingComments selectInterestingComments;
    private CustomComments customComments;

    /**
     * Passed to TagSelectAlreadyAdapter and not changed anywhere in this class.
     */
    private boolean flags = false;

    // 返回给上一页面要存的标签的集合
    List<ChoseBean.DataBean.SystemTagBean> choseBeenList = new ArrayList<>();

    //用户页面传递过来的interList
    private List<MyInformationBean.DataBean.Inter> list1 = new ArrayList<>();

    private SelectTagInterestingUIP selectTagInterestingUIP;

    @Override
    protected void back() {
        // With no tags, only a toast is shown and no result is set; the screen closes in both
        // cases.
        if (choseBeenList.size() > 0) {
            Intent intent = new Intent();
            // The selection goes back under the same "list" key the input arrives under, but as
            // tag beans rather than the Inter type read in prepareData.
            intent.putExtra("list", JSONArray.toJSONString(choseBeenList));
            setResult(RESULT_OK, intent);
        } else {
            makeText("标签不能为空");
        }
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("选择标签");
        leftVisible(R.drawable.back);
    }

    @Override
    protected void prepareData() {
        list.clear();
        String jsonString = getIntent().getStringExtra("list");

        if (!TextUtils.isEmpty(jsonString)) {
            // Without the extra, list1 stays the empty list, so the seeding loop below adds
            // nothing.
            list1 = JSONArray.parseArray(jsonString, MyInformationBean.DataBean.Inter.class);
        }

        selectTagInterestingUIP = new SelectTagInterestingUIP(this, getActivity());
        // The request for all tags starts before the selection is seeded; the bottom grid is only
        // built later, when the presenter calls getSelectTagInteresting.
        selectTagInterestingUIP.getObtainlabels();
        for (int i = 0; i < list1.size(); i++) {
            ChoseBean.DataBean.SystemTagBean systemTagBean = new ChoseBean.DataBean.SystemTagBean();
            systemTagBean.setTagId(list1.get(i).getId());
            systemTagBean.setTagName(list1.get(i).getName());
            choseBeenList.add(systemTagBean);
            list.add(list1.get(i).getId());
        }
        ChoseBean.DataBean.SystemTagBean systemTagBean = new ChoseBean.DataBean.SystemTagBean();

        tagSelectAlreadyAdapter = new TagSelectAlreadyAdapter(choseBeenList, this, flags, new TagSelectAlreadyAdapter.ItemClickListener() {
            //标签对应的删除按钮
            private ImageView delete;

            @Override
            public void onItemClick(final int position, View itemView) {

            }

            @Override
            public void onItemLongClick(final int position, View itemView) {
                // Keeps the position inside the id list so both removals below hit existing
                // entries.
                if (position < list.size()) {
                    delete = (ImageView) itemView.findViewById(R.id.iv_chose_title_delete);

                    delete.setVisibility(View.VISIBLE);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position captured at long-press time is removed from both lists
                            // so ids and beans stay aligned.
                            list.remove(position);
                            choseBeenList.remove(position);
                            tagSelectAlreadyAdapter.notifyDataSetChanged();
                            delete.setVisibility(View.GONE);
                        }
                    });

                }

            }
        });

        // Four columns per row, the same as the maximum number of selected tags.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        id_recyclerview_horizontal.setLayoutManager(mLayoutManager);
        id_recyclerview_horizontal.setItemAnimator(new DefaultItemAnimator());

        int spacingInPixel = getResources().getDimensionPixelSize(com.elsanix.mylibrary.R.dimen.dm020);
        id_recyclerview_horizontal.addItemDecoration(new SpacesItemDecoration(spacingInPixel));
        id_recyclerview_horizontal.setItemAnimator(new DefaultItemAnimator());
        id_recyclerview_horizontal.setAdapter(tagSelectAlreadyAdapter);


        GridLayoutManager mLayoutManagers = new GridLayoutManager(this, 4);

        int spacingInPixels = getResources().getDimensionPixelSize(com.elsanix.mylibrary.R.dimen.dm020);
        choseTit_recyclerview_horizontal.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        choseTit_recyclerview_horizontal.setItemAnimator(new DefaultItemAnimator());
        choseTit_recyclerview_horizontal.setLayoutManager(mLayoutManagers);
    }

    @Override
    public void onLoadOver() {

    }


    @Override
    public void getSelectTagInteresting(List<ChoseBean.DataBean.SystemTagBean> tagList) {
        data = tagList;
        allTagAdapter = new AllTagAdapter(this, data, new AllTagAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                //1.获取集合的长度
                int size = choseBeenList.size();
                //2.比较size大小
                if (size == 4) {
                    // A full selection blocks every new pick, e.g. with four tags chosen even an
                    // unselected tag is refused.
                    makeText("最多设置4个标签");
                } else {
                    // Duplicates are detected by tag id in list; new picks go to index 0 in both
                    // lists, so the newest tag is shown first.
                    if (list.contains(data.get(position).getTagId()) || choseBeenList.size() >= 4) {
                        makeText("已存在");
                    } else {
                        //3.集合的size自增
                        choseBeenList.add(0, data.get(position));
                        list.add(0, data.get(position).getTagId());
                        tagSelectAlreadyAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        choseTit_recyclerview_horizontal.setAdapter(allTagAdapter);
    }

    /**
     * Holds the pixel spacing read from the dm020 dimension for the two grids.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }
    }

}
