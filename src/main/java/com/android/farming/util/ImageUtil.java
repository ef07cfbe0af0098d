/*
 * Bitmap helpers: a sampled, center-cropped thumbnail decoded from a file, and two ways of
 * shrinking an existing Bitmap, by bytes through repeated JPEG compression or by exact pixel size.
 * It also reads EXIF GPS latitude and longitude, which StrUtil converts to decimal degrees. It
 * also measures a bitmap's memory with the API suited to the running SDK, and saves a rendered
 * View to a PNG file. Every method is static and none keeps state between calls.
 */
package com.android.farming.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /**
     * Two mebibytes (2,097,152 bytes), the PNG-encoded size above which the byte-based shrink
     * gives up and returns null.
     */
    private static long mb2 = 1024 * 1024 * 2;

    /**
     * 图片缩略图
     */
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        if (imagePath == null || imagePath.equals("") ||
                width == 0 || height == 0) {
            return null;
        }
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the image dimensions into opts, without allocating pixels;
        // the flag must be reset before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false;
        int h = opts.outHeight;
        int w = opts.outWidth;
        // The sample factor is the smaller of the two integer ratios, so neither side drops below
        // its target. Example: a 4000x3000 file for a 200x200 thumbnail gives ratios 20 and 15, so
        // be = 15.
        int beWidth = w / width;
        int beHeight = h / height;
        int be = 1;
        if (beWidth < beHeight) {
            be = beWidth;
        } else {
            be = beHeight;
        }
        // A source smaller than the target in either dimension gives a ratio of 0, which would be
        // invalid as a sample size, so it is raised to 1.
        if (be <= 0) {
            be = 1;
        }
        opts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(imagePath, opts);
        // The sampled bitmap is scaled and center-cropped to exactly width x height, and the
        // intermediate bitmap is recycled by the OPTIONS_RECYCLE_INPUT flag.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * 将bitmap等比例压缩
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitMap, long maxSize) {
        Bitmap bitmap = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            // The first size check uses a lossless PNG encoding; if that already fits maxSize, the
            // PNG bytes are decoded and returned untouched.
            bitMap.compress(Bitmap.CompressFormat.PNG, options, baos);
            //当bitmap的大小超过2MB时不压缩，直接返回null
            if (baos.toByteArray().length > mb2) {
                return null;
            }

            // JPEG qualities 100, 90, ... down to 20 are tried in turn until the output fits
            // maxSize. Once options reaches 10 the loop stops, so quality 20 is the floor even if
            // the result is still larger than maxSize.
            while (baos.toByteArray().length > maxSize) {
                if(options == 10){
                    break;
                }
                baos.reset();//重置baos清空baos
                bitMap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;// 每次减少10
            }
            byte[] bytes = baos.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null is returned when the PNG exceeds mb2 or when any exception is thrown during
        // encoding or decoding.
        return bitmap;
    }

    /**
     * 将bitmap缩放到指定宽高
     *
     * @param bitmap bitmap
     * @param width  目标宽度
     * @param height 目标高度
     * @return Bitmap 缩放后的bitmap
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, int width, int height) {
        // 得到图片的宽，高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // 设置想要的大小
        int newWidth = width;
        int newHeight = height;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / bitmapWidth;
        float scaleHeight = ((float) newHeight) / bitmapHeight;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        return bitmap;
    }

    /**
     * 从图片中读取gps纬度
     */
    public static double getgpsLatFromImg(String path) {
        double latitude = 0.0f;
        try {
            // If the file cannot be read, the IOException is logged and 0.0 is returned, the same
            // value as a point on the equator.
            ExifInterface exifInterface = new ExifInterface(path);
            latitude = StrUtil.convertRationalLatLonToFloat(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE),
                    exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latitude;
    }

    /**
     * 取Bitmap实际占用内存大小
     */
    public static int getBitmapSize(Bitmap value) {
        // Newer APIs report the full allocation, which can be larger than the pixel bytes when a
        // bitmap is reused; older ones fall back to row bytes times height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //API 19
            return value.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            //API 12
            return value.getByteCount();
        }
        return value.getRowBytes() * value.getHeight();
    }

    /**
     * 从图片文件中读取gps经度
     */
    public static double getgpsLngFromImg(String path) {
        double longitude = 0.0f;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            longitude = StrUtil.convertRationalLatLonToFloat(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE),
                    exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return longitude;
    }

    /**
     * 将view转换成图片并存储到具体位置
     */
    public static void saveViewBitmap(View view, String path) {

        // 开启 cache
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1048576);
        // 从 cache 中获得 bitmap
        Bitmap bitmap = view.getDrawingCache();
        Bitmap newBitmap = null;
        if (null != bitmap && !bitmap.isRecycled()) {
            // A separate bitmap is made before destroyDrawingCache below releases the cached one;
            // without it the saved image could come from a recycled bitmap.
            newBitmap = Bitmap.createBitmap(bitmap);
            newBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        // 释放 view 占用资源
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);

        // 没有可用的 cache 时不保存
        if (newBitmap == null) {
            return;
        }

        try {
            File newFile = new File(path);
            // A missing file is created first; an existing one is overwritten by the stream that
            // follows.
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(newFile);
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
