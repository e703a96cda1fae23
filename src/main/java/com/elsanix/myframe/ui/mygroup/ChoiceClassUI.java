/*
 * Shows a paged, searchable list of courses with three filters: province, subject and start time.
 * All queries go through one ShowCouresContentBean that holds the current filter values and is
 * passed to ChoiceClassUIP.getContent with a page size of 15; page 1 replaces the list and later
 * pages append to it. Each filter tap builds a new ChoiceCommenComments popup. Picking an item
 * updates the shared bean, clears the filters that depend on it, and reloads page 1. Hiding the
 * soft keyboard applies the search text, and tapping a row opens ChoiceClassDetailsUI with that
 * course's id.
 */
package com.elsanix.myframe.ui.mygroup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.mutils.utils.Log;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mygroup.ChoiceClassAdapter;
import com.elsanix.myframe.beans.GongGongBean;
import com.elsanix.myframe.beans.ShowCouresContentBean;
import com.elsanix.myframe.beans.ShowCourseSBean;
import com.elsanix.myframe.pop.ChoiceCommenComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.PublicMethodsUtils;
import com.elsanix.myframe.utils.SoftKeyBoardListener;
import com.elsanix.myframe.views.RefreshLayout;

@ContentView(R.layout.activity_choice_class_layout)
public class ChoiceClassUI extends BaseUI implements RefreshLayout.OnLoadListener, ChoiceClassUIP.ChoiceClassInface {

    /**
     * Pull-to-refresh and load-more container. This activity is its listener, through onfresh and
     * onLoad.
     */
    @ViewInject(R.id.choice_refresh)
    public RefreshLayout choice_refresh;
    //listView
    @ViewInject(R.id.choice_listview)
    public ListView choice_listview;
    //搜索框
    @ViewInject(R.id.et_home_search)
    public EditText et_home_search;
    //地址
    @ViewInject(R.id.choice_address)
    public LinearLayout choice_address;
    //地址箭头
    @ViewInject(R.id.choice_address_img)
    public ImageView choice_address_img;
    //地址
    @ViewInject(R.id.choice_address_tv)
    public TextView choice_address_tv;
    //课程
    @ViewInject(R.id.choice_class)
    public LinearLayout choice_class;
    //课程箭头
    @ViewInject(R.id.choice_class_img)
    public ImageView choice_class_img;
    //课程
    @ViewInject(R.id.choice_class_tv)
    public TextView choice_class_tv;
    //时间
    @ViewInject(R.id.choice_time)
    public LinearLayout choice_time;
    //时间箭头
    @ViewInject(R.id.choice_time_img)
    public ImageView choice_time_img;
    //时间
    @ViewInject(R.id.choice_time_tv)
    public TextView choice_time_tv;
    /**
     * Recreated on every first-page result; addContent appends later pages to whichever adapter is
     * current.
     */
    private ChoiceClassAdapter choiceClassAdapter;
    /**
     * Search text as last read when the keyboard was hidden.
     */
    private String search_content;
    private ChoiceClassUIP choiceClassUIP;
    /**
     * Shared query state, built once in prepareData. Search and every filter change it, and every
     * request sends it.
     */
    private ShowCouresContentBean contentBean;
    /**
     * Stays true until the first page-1 result arrives, so the province list is stored only from
     * that first response.
     */
    private boolean isFirst = true;

    @Override
    protected void back() {
        finish();
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void setControlBasis() {
        setTitle("星火选课");
    }

    @Override
    protected void prepareData() {
        choice_refresh.setOnLoadListener(this);
        choice_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the adapter's list directly, and the item is cast
                // to CourseListBean to read its id.
                ShowCourseSBean.DataBean.CourseListBean courseListBean = (ShowCourseSBean.DataBean.CourseListBean) choiceClassAdapter.getList().get(position);
                Intent intent = new Intent(ChoiceClassUI.this,ChoiceClassDetailsUI.class);
                intent.putExtra("courseId",courseListBean.getId());
                startActivity(intent);
            }
        });
        // Starts from the builder's defaults; no filter is set here before the first request.
        contentBean = new ShowCouresContentBean.Builder().builder();
        choiceClassUIP = new ChoiceClassUIP(getActivity(),this);
        // First request: page size 15, page 1.
        choiceClassUIP.getContent(contentBean,15,1);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // The search is applied when the keyboard hides, not on each keystroke. The text
                // is trimmed, so a blank box sends an empty keyword, and the list restarts at page
                // 1.
                search_content = et_home_search.getText().toString().trim();
                contentBean.setKeyWords(search_content);
                choiceClassUIP.getContent(contentBean, 15, 1);
                Log.e("search+++++++", search_content);
            }
        });

    }

    @Override
    public void onLoad(int pager) {
        choiceClassUIP.getContent(contentBean,15,pager);
    }

    @Override
    public void onfresh() {

        // The refresh layout is reset before page 1 is requested again.
        choice_refresh.reset();
        choiceClassUIP.getContent(contentBean,15,1);
    }
    @OnClick(R.id.choice_address)
    private void getAddress(View view){
        // A new popup is built on every tap. It is anchored on the province bar and shares
        // contentBean with the list.
        final ChoiceCommenComments comments = new ChoiceCommenComments(choice_address,getActivity(),R.layout.addconcation_comments,1,contentBean);
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.rl_pop_ico_back:
                       comments.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    comments.setItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
             // The label shows the item's getNation text, while the filter stores its getKeyId.
             choice_address_tv.setText(comments.list.get(position).getNation());
            comments.dismiss();
            // A new province clears any chosen subject and time, in both the labels and the bean,
            // so the next query carries only the new province.
            if (!TextUtils.isEmpty(choice_class_tv.getText())&&!choice_class_tv.getText().equals("选择课程")){
                choice_class_tv.setText("选择课程");
                contentBean.setSubjectId("");
            }
            if (!TextUtils.isEmpty(choice_time_tv.getText())&&!choice_time_tv.getText().equals("选择时间")){
                choice_time_tv.setText("选择时间");
                contentBean.setStartTime("");
            }

            contentBean.setProvince(comments.list.get(position).getKeyId());
            choiceClassUIP.getContent(contentBean,15,1);
        }
    });
        // Runs however the popup closes, whether by picking an item or by the back control, and
        // restores the normal styling.
        comments.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
               setDefalut(choice_address_tv,choice_address_img);
            }
        });
        // Highlights the bar before the popup appears; the dismiss listener above undoes it.
        setChoice(choice_address_tv, choice_address_img);
        comments.showAtLocation();
}

   @OnClick(R.id.choice_class)
   private void getClass(View view){
       final ChoiceCommenComments comments = new ChoiceCommenComments(choice_class,getActivity(),R.layout.addconcation_comments,2,contentBean);
       comments.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               switch (v.getId()){
                   case R.id.rl_pop_ico_back:
                       comments.dismiss();
                       break;
                   default:
                       break;
               }
           }
       });
       comments.setItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // A new subject clears only the time filter; the province is kept.
               choice_class_tv.setText(comments.list.get(position).getNation());
               comments.dismiss();
               if (!TextUtils.isEmpty(choice_time_tv.getText())&&!choice_time_tv.getText().equals("选择时间")){
                   choice_time_tv.setText("选择时间");
                   contentBean.setStartTime("");
               }

               contentBean.setSubjectId(comments.list.get(position).getKeyId());
               choiceClassUIP.getContent(contentBean,15,1);
           }
       });
       comments.setOnDismissListener(new PopupWindow.OnDismissListener() {
           @Override
           public void onDismiss() {
               setDefalut(choice_class_tv,choice_class_img);
           }
       });
       setChoice(choice_class_tv, choice_class_img);
       comments.showAtLocation();
   }
    @OnClick(R.id.choice_time)
    private void getTime(View view){
        final ChoiceCommenComments comments = new ChoiceCommenComments(choice_time,getActivity(),R.layout.addconcation_comments,3,contentBean);
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.rl_pop_ico_back:
                        comments.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        comments.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label shows the value after getMouthAndData reformats it, but the bean
                // receives the raw value. Picking a time clears no other filter.
                choice_time_tv.setText(new PublicMethodsUtils().getMouthAndData(comments.list.get(position).getNation()));
                comments.dismiss();
                    contentBean.setStartTime(comments.list.get(position).getNation());
                    choiceClassUIP.getContent(contentBean,15,1);
            }
        });
        comments.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDefalut(choice_time_tv,choice_time_img);
            }
        });
        setChoice(choice_time_tv, choice_time_img);
        comments.showAtLocation();
    }
    /**
     * 设置文字和箭头图片为选中时的样式
     * */
    public void setChoice(TextView textView,ImageView imageView){
        textView.setTextColor(getResources().getColor(R.color.main_color));
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.arrow_hover));
    }
    /**
     * 还原设置
     * */
    public void setDefalut(TextView textView,ImageView imageView){
        // Resets to a black colour taken from the com.alivc.videochat resources, and the arrow
        // back to its plain drawable.
        textView.setTextColor(getResources().getColor(com.alivc.videochat.R.color.black));
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.arrow));
    }
    @Override
    public void getContent(ShowCourseSBean showCouresContentBean) {
        // The province list in GongGongBean.list is set only from the first page-1 result; later
        // and filtered results never replace it.
        if (isFirst){
            GongGongBean.list= showCouresContentBean.getData().getProvinceList();
        }
        isFirst =false;
        // A fresh adapter on each page-1 result means a refresh, search or filter change replaces
        // the whole list.
        choiceClassAdapter = new ChoiceClassAdapter(this);
        choiceClassAdapter.setList(  showCouresContentBean.getData().getCourseList());
        choice_listview.setAdapter(choiceClassAdapter);

    }

    @Override
    public void addContent(ShowCourseSBean showCouresContentBean) {

        // Appends page 2 and later pages to the current adapter's list.
        choiceClassAdapter.addList(showCouresContentBean.getData().getCourseList());
    }

    @Override
    public void setPagerTotal(int pagerTotal) {
        // The presenter calls this before delivering each page's list, passing the server's page
        // total to RefreshLayout.
        choice_refresh.setPageTotal(pagerTotal);
    }
}
