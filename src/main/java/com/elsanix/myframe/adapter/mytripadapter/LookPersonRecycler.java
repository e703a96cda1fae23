/*
 * RecyclerView adapter that shows one image per string in its list, loading each string with Glide
 * into the row's item_img view and falling back to default_image when the load fails. setList
 * replaces the whole list and redraws every row; until it is first called the list is null and
 * getItemCount reports zero rows.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.matilda.teacher.R;

import java.util.List;

public class LookPersonRecycler extends RecyclerView.Adapter<LookPersonViewHolder> {
	 private List<String> list;

	    public void setList(List<String> list) {
	        this.list = list;
	        this.notifyDataSetChanged();
	    }


	    @Override
	    public LookPersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.look_person_item, parent, false);
	        return new LookPersonViewHolder(inflate);
	    }

	    @Override
	    public void onBindViewHolder(LookPersonViewHolder holder, int position) {

	        ImageView item_img = (ImageView)holder.itemView.findViewById(R.id.item_img);

	        // A null or empty entry skips the load, so a recycled holder keeps whatever image it
	        // last showed.
	        if(list.get(position) != null && !TextUtils.isEmpty(list.get(position))){
		        Glide.with(holder.itemView.getContext())
		                .load(list.get(position))
		                .error(R.drawable.default_image)
		                .into(item_img);
	        }

	    }

	    @Override
	    public int getItemCount() {
	        return list != null ? list.size() : 0;
	    }

}
