/*
 * Lets a user edit vote options and returns the non-empty ones to the caller. prepareData fills
 * the rows from the VoteContent extra, or with three blank rows when none are given, and the plus
 * button adds blank rows up to four. The done button collects the non-empty entries, requires at
 * least two, and finishes with RESULT_OK and a VoteList extra of strings that NewEditUI reads in
 * onActivityResult.
 */
package com.elsanix.myframe.ui.mycircle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.VoteAdapter;
import com.elsanix.myframe.beans.VoteBean;
import com.elsanix.myframe.ui.BaseUI;

import java.util.ArrayList;

/**
 * 投票
 */
@ContentView(R.layout.activity_new_vote)
public class NewVoteUI extends BaseUI{

    @ViewInject(R.id.mlv_vote_option)
    public ListView mlv_vote_option;
    @ViewInject(R.id.et_mycirclr_publishvote_addvote)
    public ImageView et_mycirclr_publishvote_addvote;//加号

    private VoteAdapter<VoteBean> voteAdapter;
    private ArrayList<VoteBean> votes=new ArrayList<>();//初始化投票列表

    String voteOption="";//选项
    /**
     * Options returned under VoteList.
     */
    private ArrayList<String> stringList =new ArrayList<>();//返回投票列表
    private ArrayList<VoteBean> voteList;
    private int Vote=11;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("投票");
        rightVisible("完成");
        LinearLayout ll = (LinearLayout) rightVisibleLayout();
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voteList =  voteAdapter.getList();
                // 每次提交都从当前选项重新收集
                stringList.clear();
                voteOption="";
                int j=0;
                // Blank rows are skipped and only filled ones are counted in j, so ["A", "", "B"]
                // passes with two options while ["A", "", ""] is rejected.
                for(int i=0;i<voteList.size();i++){
                    if (!TextUtils.isEmpty(voteList.get(i).getVote())){
                        j++;
                        voteOption=voteOption+voteList.get(i).getVote()+",";
                        stringList.add(voteList.get(i).getVote());
                    }
                }
                if (j<2){
                    makeText("投票选项最少为2个");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("VoteList", stringList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

    }
    @OnClick(R.id.et_mycirclr_publishvote_addvote)
    public void add(View view){
        // Adding stops once the adapter holds four rows.
        if (voteAdapter.getList().size()==4){
            makeText("最多只能添加四个选项");
        }else {
            votes.add(new VoteBean());
            voteAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void prepareData() {
        Intent intent = getIntent();
        ArrayList<String> VoteContent = (ArrayList<String>) intent.getSerializableExtra("VoteContent");
        voteAdapter=new VoteAdapter<>();
        votes.clear();
        // A non-empty VoteContent list reopens an earlier vote with its options; a null or empty
        // one gives three blank rows.
        if (VoteContent!=null){
            if (VoteContent.size()>0){
                for (String voteOptionContent:VoteContent){
                    VoteBean vb=new VoteBean();
                    vb.setVote(voteOptionContent);
                    votes.add(vb);
                }
            }else {
                votes.add(new VoteBean());
                votes.add(new VoteBean());
                votes.add(new VoteBean());
            }
        }else {
            votes.add(new VoteBean());
            votes.add(new VoteBean());
            votes.add(new VoteBean());
        }

        // The adapter is attached first and then given the rows.
        mlv_vote_option.setAdapter(voteAdapter);
        voteAdapter.setList(votes);

    }

    @Override
    public void onLoadOver() {

    }
}
