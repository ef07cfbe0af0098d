// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.symbology.PictureMarkerSymbol, with no
// real engine: keeps its image and loads at once.
package com.esri.arcgisruntime.symbology;

import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.concurrent.DoneFuture;
import com.esri.arcgisruntime.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class PictureMarkerSymbol extends MarkerSymbol {

    private final BitmapDrawable image;
    private boolean loaded;
    private final List<Runnable> doneLoadingListeners = new ArrayList<>();

    public PictureMarkerSymbol(BitmapDrawable image) {
        this.image = image;
    }

    public static ListenableFuture<PictureMarkerSymbol> createAsync(BitmapDrawable image) {
        PictureMarkerSymbol symbol = new PictureMarkerSymbol(image);
        symbol.loaded = true;
        return new DoneFuture<>(symbol);
    }

    /**
     * Listeners run at once on the calling thread, and createAsync returns an already finished
     * future; the runtime loads in the background instead.
     */
    public void loadAsync() {
        loaded = true;
        List<Runnable> listeners = new ArrayList<>(doneLoadingListeners);
        doneLoadingListeners.clear();
        for (Runnable r : listeners) {
            r.run();
        }
    }

    public void addDoneLoadingListener(Runnable listener) {
        if (loaded) {
            listener.run();
        } else {
            doneLoadingListeners.add(listener);
        }
    }
}
