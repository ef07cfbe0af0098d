/*
 * Builds ArcGIS symbols for drawing: solid polygon and line symbols from colours and a width, and
 * picture marker symbols from a drawable or a drawable resource, optionally scaled first. The
 * marker builders wait on the asynchronous create call. Some then return the symbol directly.
 * Others start loading it and hand it to a ResultBack once loading finishes, passing null to the
 * callback instead when creation throws.
 */
package com.android.farming.Activity.map.arcgisruntime;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.BitmapHandle;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

public class ArcgisSymbol {

    /*创建面符号*/
    public static SimpleFillSymbol createSimpleFillSymbol(int fillColor, int lineColor,float lineWidth){
        SimpleLineSymbol simpleLineSymbol =null;
        // A width of zero or less leaves the outline null, so the fill is drawn without a border.
        if (lineWidth > 0) {
            simpleLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, lineColor, lineWidth);
        }
        SimpleFillSymbol simpleFillSymbol =  new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, fillColor,simpleLineSymbol);
        return simpleFillSymbol;
    }

    /*创建线符号*/
    public static SimpleLineSymbol createSimpleLineSymbol(int lineColor,float lineWidth){
        return new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, lineColor, lineWidth);
    }

    /*根据获取的图片，调用该方法创建symbol*/
    public static  void createPictureMarker(Activity activity,int imageId,float iconWid,ResultBack resultBack){
        Resources res = activity.getBaseContext().getResources();
        Drawable drawable = res.getDrawable(imageId);
        // A positive width scales the drawable through BitmapHandle.zoomDrawable before the marker
        // is built; zero or less keeps the resource's own size.
        if(iconWid>0) {
            drawable = BitmapHandle.zoomDrawable(drawable, iconWid, 0);
        }
        // The cast sits outside the try, so a drawable that is not a BitmapDrawable throws
        // ClassCastException to the caller rather than reaching the callback.
        BitmapDrawable drawableIcon = (BitmapDrawable) drawable;
        try{
            // get() blocks the calling thread until the symbol exists. The listener then delivers
            // it once loadAsync completes, and any creation error is caught below and reported as
            // null.
            PictureMarkerSymbol pinSourceSymbol = PictureMarkerSymbol.createAsync(drawableIcon).get();
            pinSourceSymbol.loadAsync();
            pinSourceSymbol.addDoneLoadingListener(new Runnable() {
                @Override
                public void run() {
                    resultBack.onResultBack(pinSourceSymbol);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            resultBack.onResultBack(null);
        }
    }

    //根据图片创建symbol
    public static void createPictureMarker(Drawable drawable,float imageSize,ResultBack resultBack){
        if(imageSize>0) {
            drawable = BitmapHandle.zoomDrawable(drawable, imageSize, 0);
        }
        BitmapDrawable drawableIcon = (BitmapDrawable) drawable;
        try{
            PictureMarkerSymbol pinSourceSymbol = PictureMarkerSymbol.createAsync(drawableIcon).get();
            pinSourceSymbol.loadAsync();
            pinSourceSymbol.addDoneLoadingListener(new Runnable() {
                @Override
                public void run() {
                    resultBack.onResultBack(pinSourceSymbol);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            resultBack.onResultBack(null);
        }
    }

    //根据图片创建symbol
    public static    void createPictureMarker(Drawable drawable,float imageSize){
        if(imageSize>0) {
            drawable = BitmapHandle.zoomDrawable(drawable, imageSize, 0);
        }
        BitmapDrawable drawableIcon = (BitmapDrawable) drawable;
        try {
            PictureMarkerSymbol pinSourceSymbol = PictureMarkerSymbol.createAsync(drawableIcon).get();
            pinSourceSymbol.loadAsync();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the created symbol without starting a load, or null if creation throws; no callback
     * is involved.
     */
    public static PictureMarkerSymbol createPictureMarker(Activity activity,int imageId,float iconWid){
        PictureMarkerSymbol pms = null;
        Resources res = activity.getBaseContext().getResources();
        Drawable drawable = res.getDrawable(imageId);
        if(iconWid>0) {
            drawable = BitmapHandle.zoomDrawable(drawable, iconWid, 0);
        }
        BitmapDrawable drawableIcon = (BitmapDrawable) drawable;
        try {
            pms = PictureMarkerSymbol.createAsync(drawableIcon).get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return pms;

    }

}
