/*
 * Static bitmap helpers that share no state. They scale and rotate a drawable through a temporary
 * bitmap, build system crop intents with FileProvider uris, stamp text lines on a copy of a photo,
 * and write a bitmap to disk in a format chosen by its file extension.
 */
package com.android.farming.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片处理: scaling map markers, crop intents, and watermarks on photos.
 */
public class BitmapHandle {

    /**
     * Returns a bitmap drawable of the drawable scaled by scale (1.5f = one and a half times its
     * own size) and turned by rotate degrees.
     */
    public static Drawable zoomDrawable(Drawable drawable, float scale, float rotate) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Shape and colour drawables report -1 as their intrinsic size, so the current bounds are
        // used instead.
        if (width <= 0 || height <= 0) {
            width = drawable.getBounds().width();
            height = drawable.getBounds().height();
        }
        Bitmap oldBitmap = drawableToBitmap(drawable, width, height);
        Matrix matrix = new Matrix();
        // The bitmap is scaled, then rotated, and createBitmap recomputes the bounds; for example,
        // a 100x50 drawable at scale 1.5 and rotate 90 gives a 75x150 bitmap.
        matrix.postScale(scale, scale);
        if (rotate != 0) {
            matrix.postRotate(rotate);
        }
        Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(null, newBitmap);
    }

    private static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // A drawable that is not fully opaque needs an alpha channel; opaque ones use 16-bit
        // RGB_565 at half the memory.
        Bitmap.Config config = drawable.getOpacity() != android.graphics.PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // createBitmap rejects zero sizes, hence the floor of 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), config);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the target size makes the drawable fill the whole bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 系统裁剪, cut to a circle (round head images): output written to output, outputX by outputY.
     */
    public static Intent getCropIntent(Context context, File input, File output, int outputX, int outputY) {
        Intent intent = getCropSquareIntent(context, input, output, outputX, outputY);
        // Only the circleCrop extra is added to the square crop; whether it has any effect depends
        // on the crop app that handles the intent.
        intent.putExtra("circleCrop", "true");
        return intent;
    }

    /**
     * 系统裁剪, square (1:1) crop written to output, outputX by outputY.
     */
    public static Intent getCropSquareIntent(Context context, File input, File output, int outputX, int outputY) {
        // This action is handled only where a crop app registers for it, so starting the intent
        // can fail to resolve.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri inputUri = getUri(context, input);
        Uri outputUri = getUri(context, output);
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the result is written to EXTRA_OUTPUT instead of coming back as
        // a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        // These flags grant the crop app read access to the input uri and write access to the
        // output uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    private static Uri getUri(Context context, File file) {
        // From Android N, files shared with other apps need content uris; the authority must match
        // the FileProvider declared for the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Draws the lines at the bottom left of a copy of the bitmap; lines[0] is the lowest line.
     */
    public static Bitmap addBitmapWaterMark(Bitmap bitmap, String[] lines) {
        // The bitmap is copied into a mutable ARGB_8888 bitmap because a Canvas can draw only into
        // a mutable bitmap; the caller's bitmap is not drawn on.
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text height about 1/30 of the shorter side, so the mark reads the same on any photo size.
        float textSize = Math.max(12, Math.min(newBitmap.getWidth(), newBitmap.getHeight()) / 30f);
        // For example, a 3000x4000 photo gives 100 px text, and a 200x300 one gives max(12, 6.67)
        // = 12.
        paint.setTextSize(textSize);
        // The black shadow keeps white text readable on light backgrounds.
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        float x = textSize / 2;
        // The first baseline sits half a text height above the bottom edge, and each later line
        // moves up 1.3 text heights; with 100 px text, the lines fall at h-50, h-180 and h-310.
        float y = newBitmap.getHeight() - textSize / 2;
        for (String line : lines) {
            // A null entry draws nothing but still takes a line slot.
            canvas.drawText(line == null ? "" : line, x, y, paint);
            y -= textSize * 1.3f;
        }
        return newBitmap;
    }

    /**
     * Writes the bitmap to path (PNG for a .png name, otherwise JPEG) at the given quality.
     * Returns false when the file could not be written.
     */
    public static boolean saveImage(Bitmap bitmap, String path, int quality) {
        // The extension check ignores case: "A.PNG" is saved as PNG, while ".jpg" or no extension
        // is saved as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            // compress can return false without throwing, and that value is what the caller gets;
            // PNG ignores the quality argument.
            boolean ok = bitmap.compress(format, quality, out);
            out.flush();
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
