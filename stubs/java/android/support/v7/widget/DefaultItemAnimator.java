// Stand-in for the v7 DefaultItemAnimator: RecyclerView (the stand-in) does not animate its rows.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
