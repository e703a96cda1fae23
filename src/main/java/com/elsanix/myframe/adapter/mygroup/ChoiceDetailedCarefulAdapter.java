/*
 * Extends MyBaseAdapter without a type argument, so its list and holders are raw types; the
 * constructor hands the given list and context straight to the base class.
 */
package com.elsanix.myframe.adapter.mygroup;

import android.content.Context;
import android.view.View;

import com.elsanix.myframe.adapter.MyBaseAdapter;
import com.elsanix.myframe.utils.ViewHolder;

import java.util.List;

public class ChoiceDetailedCarefulAdapter extends MyBaseAdapter {
    public ChoiceDetailedCarefulAdapter(List mList, Context context) {
        super(mList, context);
    }

    @Override
    public int setInflate() {
        return 0;
    }

    @Override
    public ViewHolder setHolder(Context context, int position, View convertView) {
        return null;
    }
}
