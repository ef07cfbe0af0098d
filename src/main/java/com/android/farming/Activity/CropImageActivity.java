/*
 * Shows the crop-image screen; it only sets its layout on creation and adds no behavior of its
 * own.
 */
package com.android.farming.Activity;

import android.os.Bundle;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

public class CropImageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
    }
}
