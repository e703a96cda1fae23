// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker's picture.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
