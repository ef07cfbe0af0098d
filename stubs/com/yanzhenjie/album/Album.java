// Stands in for the Album library's entry point: Album.image(...) starts an image picker. The config is kept;
// the system picker used here draws its own thumbnails, so its loader is not needed.
package com.yanzhenjie.album;

import android.app.Activity;

import com.yanzhenjie.album.api.ImageChoice;

public class Album {

    private static AlbumConfig albumConfig;

    public static void initialize(AlbumConfig config) {
        albumConfig = config;
    }

    public static ImageChoice image(Activity activity) {
        return new ImageChoice(activity);
    }
}
