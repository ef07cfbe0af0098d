// Stands in for the Album library's AlbumLoader: loads a picked file or URL into an ImageView.
package com.yanzhenjie.album;

import android.widget.ImageView;

public interface AlbumLoader {

    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
