// Stand-in for the v7 RecyclerView (recyclerview-v7 is not served here): a plain list that makes and binds a view holder for each item of its adapter and lays the rows out in its layout manager's columns; it does not recycle, animate or decorate.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        fill();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** One row per item (a row of spanCount items for a grid). */
    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            if (span == 1) {
                addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                row.addView(holder.itemView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : views) {
                view.fill();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class ItemDecoration {
    }
}
