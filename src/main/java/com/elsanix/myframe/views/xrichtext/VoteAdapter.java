/*
 * Backs a list of vote options, where each row shows one VoteBean's vote text in an inflated
 * option layout. getView builds a row view once per position, stores it in lmap and returns that
 * same view on later calls, ignoring convertView. Only setList empties this cache.
 */
package com.elsanix.myframe.views.xrichtext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.VoteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoteAdapter extends BaseAdapter {
    private List<VoteBean> mList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Maps a position to the row view built for it. Entries survive addList and are dropped only
     * in setList.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    private AdapterView.OnItemClickListener onItemClickListener;
    private int selectIndex = -1;
    private int currentSelection = 0;

    /**
     * Leaves mList null, so setList must run before getCount, getView or addList.
     */
    public VoteAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public VoteAdapter(List<VoteBean> mList, Context context) {
        super();
        this.mList = mList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends into the list object held by reference. Cached rows stay, and only the new positions
     * get new views.
     */
    public void addList(List<VoteBean> campersListBeanList) {
        mList.addAll(campersListBeanList);
        this.notifyDataSetChanged();
    }

    public void setList(List<VoteBean> campersListBeanList) {
        if (mList != null && mList.size() > 0) {
            mList = new ArrayList<VoteBean>();
        }
        // The caller's list is kept, not copied. Clearing lmap makes every row rebuild with the
        // new text.
        mList = campersListBeanList;
        lmap.clear();
        this.notifyDataSetChanged();
    }

    public void clear() {
    }

    public List<VoteBean> getList() {
        return mList != null ? mList : null;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are cached per position instead of being recycled
        if (lmap.get(position) == null) {
            final View mView = inflater.inflate(R.layout.xrichtext_vote_option, parent, false);
            holder = new ViewHolder();
            holder.tv_vote_option_del = (TextView) mView.findViewById(R.id.tv_vote_option_del);
            holder.et_vote_option = (TextView) mView.findViewById(R.id.et_vote_option);
            // The text is set only when the row is first built. A cached row keeps its old text
            // until setList.
            holder.et_vote_option.setText(mList.get(position).getVote());
            lmap.put(position, mView);
            mView.setTag(holder);
            return mView;
        } else {
            View mView = lmap.get(position);
            holder = (ViewHolder) mView.getTag();
            return mView;
        }
    }

    class ViewHolder {
        private TextView tv_vote_option_del;
        private TextView et_vote_option;

    }
}
