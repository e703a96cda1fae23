package com.elsanix.myframe.chat.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.elsanix.myframe.R;
import com.elsanix.myframe.chat.domain.EaseEmojicon;
import com.elsanix.myframe.chat.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情菜单：表情格子，最后一格删除
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {

	private final List<EaseEmojicon> emojicons = new ArrayList<EaseEmojicon>();

	public EaseEmojiconMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(List<EaseEmojiconGroupEntity> groupEntities) {
		for (EaseEmojiconGroupEntity group : groupEntities)
			emojicons.addAll(group.getEmojiconList());
		GridView grid = (GridView) findViewById(R.id.gv_emojicon);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return emojicons.size() + 1;
			}

			@Override
			public Object getItem(int position) {
				return position < emojicons.size() ? emojicons.get(position) : null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView icon = convertView != null ? (ImageView) convertView
						: (ImageView) View.inflate(getContext(), R.layout.ease_row_expression, null);
				icon.setImageResource(position < emojicons.size() ? emojicons.get(position).getIcon()
						: R.drawable.ease_delete_expression);
				return icon;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener == null)
					return;
				if (position < emojicons.size())
					listener.onExpressionClicked(emojicons.get(position));
				else
					listener.onDeleteImageClicked();
			}
		});
	}
}
