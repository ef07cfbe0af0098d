// Stands in for the Album library's ImageChoice: chooses the kind of image picker.
package com.yanzhenjie.album.api;

import android.app.Activity;

public class ImageChoice {

    private final Activity activity;

    public ImageChoice(Activity activity) {
        this.activity = activity;
    }

    public ImageMultipleWrapper multipleChoice() {
        return new ImageMultipleWrapper(activity);
    }
}
