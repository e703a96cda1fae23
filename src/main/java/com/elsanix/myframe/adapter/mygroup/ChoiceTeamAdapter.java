/*
 * Lists team groups open for enrolment. Each row shows begin time, end time and limit, and derives
 * its status label and the visibility of its action button. It checks the group's state string
 * first and the user's enrolment status second. Button clicks go to the adapter's inherited
 * callback, with the row position stored as the button's tag.
 */
package com.elsanix.myframe.adapter.mygroup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyBaseAdapter;
import com.elsanix.myframe.beans.ChoiceTeamBean;
import com.elsanix.myframe.pop.StartComments;
import com.elsanix.myframe.ui.mygroup.ChoiceTeamUIP;
import com.elsanix.myframe.utils.ViewHolder;

import java.util.List;

public class ChoiceTeamAdapter<T extends ChoiceTeamBean.DataBean.GroupListBean> extends MyBaseAdapter<T> {

    public ChoiceTeamAdapter(List mList, Context context) {
        super(mList, context);
    }

    public ChoiceTeamAdapter(Context context) {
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

    class ChoiceTeamViewHolder extends ViewHolder<T> implements View.OnClickListener {
        private TextView start_time_text;
        private TextView end_time_text;
        private TextView people;
        private TextView choice;
        private TextView choice_btn;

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

        @Override
        protected void prepareData() {
            choice_btn.setVisibility(View.VISIBLE);
            choice_btn.setOnClickListener(this);
            // The tag carries the row position, so the shared callback can tell which row was
            // clicked.
            choice_btn.setTag(position);
            // getState() must not be null here, since equals is called on it. The enrolment checks
            // below run after the state checks and override them: with state "registering" and
            // enrolment status 2, the label ends as the success text and the button is hidden.
            if (bean.getState().equals("registering")) {// 报名
                choice.setText("报名中");
            } else if (bean.getState().equals("done")) {
                choice.setText("报名结束");
                choice.setTextColor(context.getResources().getColor(R.color.seven24));
                choice_btn.setVisibility(View.GONE);
            }
            if (bean.getEnrollStatus() == 1) {// 待审核
                choice.setText("等待审核");
                choice_btn.setVisibility(View.GONE);
            }
            if (bean.getEnrollStatus() == 2) {// 已通过
                choice.setText("报名成功");
                choice_btn.setVisibility(View.GONE);
            }
            // Status 3 changes text and colour only, so the button keeps whatever visibility the
            // state checks gave it.
            if (bean.getEnrollStatus() == 3) {// 未通过
                choice.setText("报名失败");
                choice.setTextColor(context.getResources().getColor(R.color.seven24));
            }
            start_time_text.setText(bean.getBeginTime());
            end_time_text.setText(bean.getEndTime());
            people.setText(bean.getLimitCount());
        }

        @Override
        public void onClick(View v) {
            // Delegates to callback from the base class; the row itself adds nothing to the click.
            callback.onClick(v);
        }
    }

    private StartComments startComments;
    private ChoiceTeamUIP choiceTeamUIP;
}
