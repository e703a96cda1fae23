/*
 * Bare RecyclerView holder; LookPersonRecycler looks up the image view on each bind.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LookPersonViewHolder extends RecyclerView.ViewHolder {

    public LookPersonViewHolder(View itemView) {
        super(itemView);
    }
}
