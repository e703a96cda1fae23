// Stand-in for MultiImageSelector's picker: the PhotoPicker stand-in's picture list; the ticked ones (at most the count,
// one unless in multi mode) go back as select_result.
package me.nereo.multi_image_selector;

import me.iwf.photopicker.PhotoPickerActivity;

public class MultiImageSelectorActivity extends PhotoPickerActivity {

    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_SELECT_COUNT = "max_select_count";
    static final String EXTRA_SELECT_MODE = "select_count_mode";
    static final int MODE_MULTI = 1;

    @Override
    protected int maxCount() {
        return getIntent().getIntExtra(EXTRA_SELECT_MODE, 0) == MODE_MULTI ? getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9) : 1;
    }

    @Override
    protected String resultKey() {
        return EXTRA_RESULT;
    }
}
