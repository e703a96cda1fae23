package com.elsanix.myframe.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.BookBean;
import com.elsanix.myframe.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表：按首字母分段，可按昵称过滤
 */
public class EaseContactList extends LinearLayout {

	private ListView listView;
	private List<BookBean> contactList;
	private final List<BookBean> shown = new ArrayList<BookBean>();
	private CharSequence constraint = "";
	private final ContactAdapter adapter = new ContactAdapter();

	public EaseContactList(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.ease_widget_contact_list, this);
		listView = (ListView) findViewById(R.id.list);
	}

	public ListView getListView() {
		return listView;
	}

	public void init(List<BookBean> contactList) {
		this.contactList = contactList;
		listView.setAdapter(adapter);
		refresh();
	}

	/**
	 * 只显示昵称含有该文字的联系人
	 */
	public void filter(CharSequence constraint) {
		this.constraint = constraint == null ? "" : constraint.toString().trim();
		refresh();
	}

	/**
	 * 联系人有变化时刷新
	 */
	public void refresh() {
		if (contactList == null)
			return;
		shown.clear();
		for (BookBean user : contactList) {
			String nick = user.getUserNick() == null ? "" : user.getUserNick();
			if (TextUtils.isEmpty(constraint) || nick.contains(constraint) || user.getHxID().contains(constraint))
				shown.add(user);
		}
		adapter.notifyDataSetChanged();
	}

	private class ContactAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return shown.size();
		}

		@Override
		public BookBean getItem(int position) {
			return shown.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_contact, parent, false);
			BookBean user = getItem(position);
			TextView header = (TextView) convertView.findViewById(R.id.header);
			String letter = user.getInitialLetter();
			if (position == 0 || !letter.equals(getItem(position - 1).getInitialLetter())) {
				header.setVisibility(View.VISIBLE);
				header.setText(letter);
			} else {
				header.setVisibility(View.GONE);
			}
			((TextView) convertView.findViewById(R.id.name))
					.setText(TextUtils.isEmpty(user.getUserNick()) ? user.getHxID() : user.getUserNick());
			Glide.with(getContext()).load(user.getUserIcon()).placeholder(R.drawable.default_user)
					.error(R.drawable.default_user).transform(new GlideCircleTransform(getContext()))
					.into((ImageView) convertView.findViewById(R.id.avatar));
			return convertView;
		}
	}
}
