/*
 * Shows the team groups the user has enrolled in and lets a pending enrolment be cancelled. Each
 * bind builds a ChoiceTeamUIP with the holder as its callback, plus a confirmation popup anchored
 * on the row's button. Confirming calls getUpGroup with the group-user id and row position. When
 * the presenter reports back through getTeamUpGroup, the holder passes this on to the adapter's
 * SetNotice. The enrolment status picks the label, its colour and whether the cancel button stays.
 */
package com.elsanix.myframe.adapter.mygroup;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyBaseAdapter;
import com.elsanix.myframe.beans.ChoiceTeamBean;
import com.elsanix.myframe.pop.ChoiceComments;
import com.elsanix.myframe.ui.mygroup.ChoiceTeamUIP;
import com.elsanix.myframe.utils.ViewHolder;

import java.util.List;

public class ChoiceMyTeamAdapter<T extends ChoiceTeamBean.DataBean.GroupListBean> extends MyBaseAdapter<T> {
    /**
     * Registers the listener told when a cancellation completes; it must be set before any row's
     * cancellation comes back, since getTeamUpGroup calls it with no null check.
     */
    public void OnsetNotice(SetNotice notice) {
        this.notice = notice;
    }

    public ChoiceMyTeamAdapter(List mList, Context context) {
        super(mList, context);
    }

    public ChoiceMyTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public int setInflate() {
        return R.layout.choice_team_layout_item;
    }

    @Override
    public ViewHolder<T> setHolder(Context context, int position, View convertView) {
        return new ChoiceTeamViewHolder(context, setInflate(), convertView);
    }

    /**
     * The holder doubles as the presenter callback; of the interface methods, only getTeamUpGroup
     * does anything here.
     */
    class ChoiceTeamViewHolder extends ViewHolder<T> implements ChoiceTeamUIP.ChoiceTeamInface {
        private TextView start_time_text;
        private TextView end_time_text;
        private TextView people;
        private TextView choice;
        private TextView choice_btn;
        private ChoiceComments choiceComments;
        private ChoiceTeamUIP choiceTeamUIP;

        protected ChoiceTeamViewHolder(Context context, int layoutID, View convertView) {
            super(context, layoutID, convertView);
        }

        @Override
        protected void initView() {
            start_time_text = F(R.id.start_time_text);
            end_time_text = F(R.id.end_time_text);
            people = F(R.id.people);
            choice = F(R.id.choice);
            choice_btn = F(R.id.choice_btn);
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        protected void prepareData() {
            // The presenter and the popup are rebuilt on every bind, so the popup's listener
            // captures the bean and position of the current row rather than those of an item a
            // reused view showed before.
            choiceTeamUIP = new ChoiceTeamUIP(this);
            choiceComments = new ChoiceComments(choice_btn, context, R.layout.choice_pop);
            choiceComments.setContext("是否取消报名");
            choiceComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_canel:
                            choiceComments.dismiss();
                            break;
                        case R.id.tv_ok:
                            choiceComments.dismiss();
                            // The popup is closed before the request is issued; the position is
                            // handed along so the presenter's reply can identify the row.
                            choiceTeamUIP.getUpGroup(bean.getGroupUserId(), position);
                            break;

                    }
                }
            });
            start_time_text.setText(bean.getBeginTime());
            end_time_text.setText(bean.getEndTime());
            people.setText(bean.getLimitCount());
            choice_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choiceComments.showAtLocation();
                }
            });
            choice_btn.setTag(position);
            // Reset to visible before the status checks, because a reused row may have had the
            // button hidden by a previous bean.
            choice_btn.setVisibility(View.VISIBLE);
            // Status 1 keeps the button as a grey cancel action; statuses 2 and 3 hide it and
            // differ only in text and colour, seven19 versus seven24. No branch sets the label for
            // any other value.
            if (bean.getEnrollStatus() == 1) {// 待审核
                choice.setText("等待审核");
                choice.setTextColor(context.getResources().getColor(R.color.seven19));
                choice_btn.setText("取 消");
                choice_btn.setBackgroundResource(R.drawable.choice_gray);
            } else if (bean.getEnrollStatus() == 2) {// 已通过
                choice.setText("报名成功");
                choice.setTextColor(context.getResources().getColor(R.color.seven19));
                choice_btn.setVisibility(View.GONE);
            } else if (bean.getEnrollStatus() == 3) {// 未通过
                choice.setText("报名失败");
                choice.setTextColor(context.getResources().getColor(R.color.seven24));
                choice_btn.setVisibility(View.GONE);
            }
        }


        @Override
        public void getChoiceTeam(ChoiceTeamBean choiceTeamBean) {

        }

        @Override
        public void addChoiceTeam(ChoiceTeamBean choiceTeamBean) {

        }

        @Override
        public void getTeamSignUp(int postion) {

        }

        @Override
        public void getTeamUpGroup(int postion) {
            // Forwards the completion to the adapter-level listener, which receives no position.
            notice.getCancle();

        }

        @Override
        public void setPagerTotal(int pagerTotal) {

        }
    }

    /**
     * Callback to the owner of the list, fired when the presenter reports a finished cancel
     * request.
     */
    public interface SetNotice {
        void getCancle();
    }

    private SetNotice notice;
}
