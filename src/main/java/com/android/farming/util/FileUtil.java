/*
 * Static file helpers that share only close(), which closes a stream or channel and logs instead
 * of throwing. Most writers create the parent folder first and signal failure only by printing a
 * stack trace, so a caller learns of a failed write only by checking the file. compressImg decodes
 * in two passes: the first reads the bounds to pick a power-of-two sample size, and the second
 * does the real decode, followed by EXIF rotation and a JPEG write. getPath maps document, content
 * and file uris to file-system paths through the media content providers.
 */
package com.android.farming.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import org.w3c.dom.Document;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * 文件工具: image compression, video thumbnails, copies, sizes and xml caching.
 */
public class FileUtil {

    /**
     * Longest side of a compressed photo, in pixels.
     */
    private static final int maxSide = 1280;
    /**
     * The JPEG quality used by compressImg.
     */
    private static final int quality = 80;

    /**
     * 压缩图片: reads the image at srcPath scaled down to at most maxSide, turns it upright by its
     * EXIF orientation and writes it as a JPEG to outPath. Nothing is written when the source
     * cannot be read.
     */
    public static void compressImg(String srcPath, String outPath) {
        if (srcPath == null || !new File(srcPath).exists()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        // The loop stops at the largest power of two that keeps the decoded side at least maxSide.
        // For example, a 4000 px side gives 2, because 4000/4 = 1000 < 1280, so the image is
        // decoded at 2000 px; images under 2560 px keep a sample of 1.
        while (longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // decodeFile returns null for files that are not decodable images.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return;
        }
        // Decoding ignores the EXIF orientation tag, and the JPEG written here carries no EXIF, so
        // the pixels themselves are rotated upright first.
        int degree = readPictureDegree(srcPath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        FileOutputStream out = null;
        try {
            File outFile = new File(outPath);
            if (outFile.getParentFile() != null && !outFile.getParentFile().exists()) {
                outFile.getParentFile().mkdirs();
            }
            out = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * A missing or unreadable EXIF tag counts as 0 degrees, as do the mirrored orientations.
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 更新相册: tells the media scanner about the file so the gallery shows it.
     */
    public static void updateAlbum(Context context, String path) {
        if (path == null) {
            return;
        }
        // The scanner reads this one file and adds it to the media store.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * First frame of the video, or null when it cannot be read.
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // release runs in finally, so the retriever is freed after both success and
                // failure.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies source to dest; dest is left out (or partly written) when the copy fails.
     */
    public static void copyFileUsingFileChannels(File source, File dest) {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            // FileOutputStream truncates an existing dest before the copy starts.
            out = new FileOutputStream(dest);
            inputChannel = in.getChannel();
            outputChannel = out.getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each close() swallows its own error, so all four closes are attempted.
            close(inputChannel);
            close(outputChannel);
            close(in);
            close(out);
        }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteLoop(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteLoop(f);
                }
            }
        }
        file.delete();
    }

    /**
     * Saves the bitmap as a PNG at path.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * Writes the xml document to filePath (UTF-8), creating the folder if needed.
     */
    public static void writeXML(String filePath, Document document) {
        FileOutputStream out = null;
        try {
            File file = new File(filePath);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // The default transformer copies the DOM as it stands; only the declared encoding is
            // set.
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new DOMSource(document), new StreamResult(out));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * Size in bytes of the file, 0 when it does not exist.
     */
    public static long getFilesSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    /**
     * Human-readable size, for example 1536 gives "1.50KB".
     */
    public static String formetFileSize(long size) {
        // The pattern "#.00" always prints two decimals; for example, 500 gives "500.00B" and
        // 1048576 gives "1.00MB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        }
        if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }

    /**
     * File path behind a content or file uri (documents, downloads, media and plain file uris),
     * or null when none can be found.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document uris from the system picker carry an id whose form depends on the provider
        // authority.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Ids look like "primary:DCIM/a.jpg"; only the primary volume is mapped, and other
                // volumes fall through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like "image:123": the type picks the table and the number is
                // matched against _id.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Plain content uris, such as those from a gallery, are resolved by querying their
            // _data column.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            // The _data column holds the file path; a failed query, or one that lacks the column,
            // gives null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index != -1) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Takes any Closeable, so channels and streams share this helper; a failed close is logged and
     * never thrown.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
