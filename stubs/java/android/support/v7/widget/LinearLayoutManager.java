// Stand-in for the v7 LinearLayoutManager: RecyclerView (the stand-in) lays its rows out one under another.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
