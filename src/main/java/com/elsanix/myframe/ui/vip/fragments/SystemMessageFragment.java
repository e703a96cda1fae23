/*
 * Inflates the system message layout and stores its list, its bottom button bar and its select-all
 * and delete text views in fields. No data, adapter or listeners are set up here.
 */
package com.elsanix.myframe.ui.vip.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.mutils.views.MyListView;
import com.elsanix.matilda.teacher.R;

/**
 * 系统信息
 *
 */
public class SystemMessageFragment extends Fragment {

    private MyListView mListView;
    private LinearLayout mBottomBtn;
    private TextView mSelectAll;
    private TextView mDelete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the container argument plays no part in sizing the root
        // view.
        View layout= LayoutInflater.from(getActivity()).inflate(R.layout.vip_message, null);
        mListView = (MyListView)layout.findViewById(R.id.lv_vip_message);
        mBottomBtn = (LinearLayout)layout.findViewById(R.id.ll_vip_button);
        mSelectAll = (TextView)layout.findViewById(R.id.tv_vip_message_selectall);
        mDelete = (TextView)layout.findViewById(R.id.tv_vip_message_delete);
        return layout;
    }

}
