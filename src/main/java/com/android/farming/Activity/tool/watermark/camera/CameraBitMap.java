/*
 * Builds the saved photo's pixels. CreateCameraBitmap rotates, scales and center-crops a decoded
 * JPEG to the preview size, and createBitmapFromView snapshots a view. CreateBitmapWithWatermark
 * then draws that snapshot onto the photo's bottom-left corner, on a canvas no larger than the
 * preview.
 */
package com.android.farming.Activity.tool.watermark.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

public class CameraBitMap {

    public static Bitmap createBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        // Yields null when the view has no drawing cache or it was recycled; the result is taken
        // before destroyDrawingCache runs.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = Bitmap.createBitmap(bitmap);
        } else {
            bitmap = null;
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    public static Bitmap CreateBitmapWithWatermark(final Bitmap src, final Bitmap watermark, int cameraWidth, int cameraHeight) {
        if (src == null) {
            return null;
        }
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // A null watermark throws here rather than returning null.
        int wh = watermark.getHeight();
        // The canvas is clipped to the preview size: a 1080x1920 source with a 1080x1700 preview
        // gives 1080x1700, and the bottom 220 rows of the source are cut off.
        if (w > cameraWidth)
            w = cameraWidth;
        if (h > cameraHeight)
            h = cameraHeight;
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个不超过预览大小的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);// 在0，0坐标开始画入src
        // The watermark's top is placed at h - wh + 10, so with h 1700 and wh 200 it spans rows
        // 1510 to 1710, and its bottom 10 pixels fall outside the canvas.
        cv.drawBitmap(watermark, 10, h - wh + 10, null);// 在左下角画入水印
        cv.save();
        cv.restore();
        return newb;
    }

    public static Bitmap CreateCameraBitmap(int orientation, Bitmap bitmap, int cameraWidth, int cameraHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Ratios of preview size to bitmap size, taken before rotation; the String round trip only
        // turns the ints into floats.
        float wProportion = Float.parseFloat(String.valueOf(cameraWidth)) / Float.parseFloat(String.valueOf(bitmap.getWidth()));
        float hProportion = Float.parseFloat(String.valueOf(cameraHeight)) / Float.parseFloat(String.valueOf(bitmap.getHeight()));

        Bitmap bitmap2 = bitmap;

        // Work happens only when the bitmap is larger than the preview in some direction;
        // otherwise it is returned as is, unrotated.
        if (wProportion < 1 || hProportion < 1) {
            Matrix matrix = new Matrix();
            // The larger ratio makes the scaled image cover the preview in both directions. For
            // example, 4000x3000 into 1080x1920 gives ratios 0.27 and 0.64; scale 0.64 makes
            // 2560x1920, rotating 90 makes 1920x2560, and cropping at x 420, y 320 leaves
            // 1080x1920.
            float proportion = wProportion;
            if (hProportion > proportion)
                proportion = hProportion;
            matrix.setScale(proportion, proportion);
            if (orientation > 0)
                matrix.postRotate(orientation);
            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            width = bitmap2.getWidth();
            height = bitmap2.getHeight();
            int x = 0;
            int y = 0;
            if (width > cameraWidth) {
                x = (int) Math.floor((width - cameraWidth) / 2f);
                width = cameraWidth;
            }
            if (height > cameraHeight) {
                y = (int) Math.floor((height - cameraHeight) / 2f);
                height = cameraHeight;
            }
            bitmap2 = Bitmap.createBitmap(bitmap2, x, y, width, height, null, true);
        }
        return bitmap2;
    }
}
