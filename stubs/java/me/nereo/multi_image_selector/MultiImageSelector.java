// Stand-in for MultiImageSelector (me.nereo): opens MultiImageSelectorActivity, which answers the chosen paths as select_result.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MultiImageSelector {

    private final Intent intent = new Intent();

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /** No camera tile here: the pictures on the device only. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        return this;
    }

    public MultiImageSelector multi() {
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        intent.setClass(activity, MultiImageSelectorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
