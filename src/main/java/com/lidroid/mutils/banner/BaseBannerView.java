/*
 * Supplies the banner view for a given index.
 */
package com.lidroid.mutils.banner;

import android.view.View;

public abstract class BaseBannerView {

    protected abstract View getView(int i);
}
