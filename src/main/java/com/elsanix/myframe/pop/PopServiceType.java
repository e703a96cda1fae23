/*
 * Owns a PopupWindow that drops below an anchor view and lists SearchBean rows through a
 * PopSearchAdapter. The constructor inflates the layout, wires the container's clicks and the
 * ListView's item clicks back to this object, and binds an empty list; setList later swaps in real
 * rows. Item taps go to the listener given to setOnItemtClickListener. showAsDropDown and dismiss
 * open and close the window.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.mycircleadapter.PopSearchAdapter;
import com.elsanix.myframe.beans.homebean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class PopServiceType implements OnClickListener,OnItemClickListener {
	 /**
	  * Anchor below which the window is shown; it is also the view passed on with item clicks.
	  */
	 private View v;
     private PopupWindow popupWindow;
     private OnClickListener onClickListener;
     public ListView listView;
     public PopSearchAdapter<SearchBean> popListAdapter;
     public List<SearchBean> list;
     private OnItemClickListener onItemClickListener;
     
     
     
    
	
	public List<SearchBean> getList() {
	       return list;
   }

   /**
    * Replaces the held list and pushes it to the adapter. The adapter exists from construction on,
    * so this can be called at any time after that, and getList returns the last list set.
    */
   public void setList(List<SearchBean> list) {
	      this.list = list;
	      popListAdapter.setList(list);

  }

	public PopServiceType(View v,Context context) {
		this.v = v;
        list=new ArrayList<SearchBean>();
		View view = LayoutInflater.from(context).inflate(R.layout.pop_servicetype, null);
		// WRAP_CONTENT in both directions sizes the window to the inflated layout.
		popupWindow = new PopupWindow(view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		LinearLayout ll_pop_servicetype2 = (LinearLayout) view.findViewById(R.id.ll_pop_servicetype2);
		ll_pop_servicetype2.setOnClickListener(this);
		
		listView=(ListView) view.findViewById(R.id.listview_popserviceType2_listview);
		popListAdapter = new PopSearchAdapter<>();
		listView.setAdapter(popListAdapter);
		popListAdapter.setList(list);
		listView.setOnItemClickListener(this);
	}
	
	public void setOnClickListener(OnClickListener onClickListener) {
	      this.onClickListener = onClickListener;
    }
	
	
	 public void showAsDropDown(){
   	  	// A background drawable together with outside-touchable lets a tap outside the window
   	  	// dismiss it, and focusable lets the window receive key input such as back.
   	  	popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Shows the window below anchor v; update then applies the flags set above to the showing
        // window.
        popupWindow.showAsDropDown(v);
        popupWindow.update();
       }
	 
	public void dismiss(){
		popupWindow.dismiss();
	}
	@Override
	public void onClick(View v) {
		// Clicks on the container itself stop here and never reach onClickListener; any other id
		// is forwarded.
		switch (v.getId()) {
		case R.id.ll_pop_servicetype2:
			break;

		default:
			if(onClickListener!=null){
				onClickListener.onClick(v);
			}
			break;
		}
	}
	 

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (onItemClickListener!=null) {
			 // The view forwarded is the anchor field v rather than the tapped row, so the
			 // receiver should find the row by position, e.g. list.get(position).
			 onItemClickListener.onItemClick(parent, v, position, id);
		}
		
		
	}

	 public void setOnItemtClickListener(OnItemClickListener onItemtClickListener) {
		    this.onItemClickListener = onItemtClickListener;
		   
     }

	
	
	 
	 
}
