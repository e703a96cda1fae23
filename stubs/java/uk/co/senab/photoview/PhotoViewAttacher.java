// Stand-in for PhotoView's PhotoViewAttacher: only its tap listener type is used here.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
