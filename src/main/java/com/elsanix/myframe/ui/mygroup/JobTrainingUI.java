/*
 * Menu screen with four entries, each opening one activity: course choice, the team list open for
 * sign-up, the user's courses and the user's own teams. The back arrow is hidden, and back() calls
 * exit() rather than finish().
 */
package com.elsanix.myframe.ui.mygroup;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 工作培训
 */
@ContentView(R.layout.activity_work_layout)
public class JobTrainingUI extends BaseUI {
    @ViewInject(R.id.my_class)
    public LinearLayout my_class;
    @ViewInject(R.id.my_team)
    public LinearLayout my_team;
    @ViewInject(R.id.xinghuo_choice_class)
    public LinearLayout xinghuo_choice_class;
    @ViewInject(R.id.xinghuo_choice_team)
    public LinearLayout xinghuo_choice_team;


    @Override
    protected void back() {
        // Unlike the other screens here, back calls exit() instead of finish().
        exit();
    }

    @Override
    protected void setControlBasis() {
        // The back arrow is hidden before the title is set.
        backGone();
        setTitle("工作培训");
    }

    @Override
    protected void prepareData() {

    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.xinghuo_choice_class)
    public void choiceClass(View view){
        // Opens the course choice screen.
        Intent intent = new Intent(this,ChoiceClassUI.class);
        startActivity(intent);
    }

    @OnClick(R.id.xinghuo_choice_team)
    public void choiceTeam(View view){
        // Opens the list of teams to sign up for, which has the address and time filters.
        Intent intent = new Intent(this,ChoiceTeamUI.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_class)
    public void MyClass(View view){
        // Opens the user's course applications.
        Intent intent = new Intent(this,MyClassUI.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_team)
    public void mychoiceTeam(View view){
        // Opens the user's own team list.
        Intent intent = new Intent(this,ChoiceMyTeamUI.class);
        startActivity(intent);
    }
}
