/*
 * Gives the app its working folders and new file names, starts the camera and the gallery, and
 * turns a picked content URI into a readable file path. The path getters create their folder on
 * demand through dir and return a name in it for a file that does not exist yet. The camera
 * methods take such a path and wrap it for the camera app with getUri, and the result arrives in
 * the activity's onActivityResult under the given request code. After a gallery pick,
 * getImagePathFromIntent resolves the returned URI and falls back to getFilePathByUri, which
 * copies the content into the temporary folder.
 */
package com.android.farming.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.android.farming.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * App folders for photos, videos and caches, and the camera / gallery intents that fill them.
 */
public class FileUtilNew {

    /**
     * Timestamp pattern down to the millisecond for camera and video file names, so two names
     * taken within the same millisecond are equal.
     */
    private static final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * Makes sure folder name exists under parent, creating missing parents too, and returns its
     * absolute path with no trailing separator, which is why callers add File.separator before the
     * file name.
     */
    private static String dir(File parent, String name) {
        File file = new File(parent, name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * getExternalFilesDir returns null when shared storage is not available, so the internal files
     * folder of the app is used instead.
     */
    private static File externalFiles(Context context, String type) {
        File file = context.getExternalFilesDir(type);
        return file != null ? file : context.getFilesDir();
    }

    /**
     * New file path the camera writes a photo to.
     */
    public static String getCameraPath(Activity activity) {
        // Only the camera folder is created here; the .jpg file itself is written later by the
        // camera app.
        return dir(externalFiles(activity, Environment.DIRECTORY_PICTURES), "camera")
                + File.separator + sf.format(new Date()) + ".jpg";
    }

    /**
     * New file path the camera writes a video to.
     */
    public static String getVideoPath(Activity activity) {
        // Same as getCameraPath, but in the video folder under the movies directory and with an
        // .mp4 name.
        return dir(externalFiles(activity, Environment.DIRECTORY_MOVIES), "video")
                + File.separator + sf.format(new Date()) + ".mp4";
    }

    /**
     * New file path for a compressed photo kept with a monitoring (测报) record until it is
     * uploaded.
     */
    public static String getCeBaoPhotoPath(Activity activity) {
        // Kept under the internal files folder, not the cache, so the system does not clear it
        // before upload; a random UUID name keeps repeated calls from colliding.
        return dir(activity.getFilesDir(), "cebao") + File.separator + UUID.randomUUID().toString() + ".png";
    }

    /**
     * New file path for a compressed photo kept until it is uploaded.
     */
    public static String getCachePhotoPath() {
        // Uses the application context from App, so no activity is needed; the naming is the same
        // as getCeBaoPhotoPath, but the folder is photo.
        return dir(App.context().getFilesDir(), "photo") + File.separator + UUID.randomUUID().toString() + ".png";
    }

    /**
     * Folder for short-lived copies (picked files, photos being compressed).
     */
    public static String getTemporaryCachePath() {
        // Under the cache folder, which the system may empty when storage runs low, so nothing
        // here may be needed after use.
        return dir(App.context().getCacheDir(), "temporary");
    }

    /**
     * Folder for 天地图 map tiles.
     */
    public static String getTdtCachePath() {
        // Returns the folder only; the caller chooses the tile file names.
        return dir(App.context().getCacheDir(), "tdt");
    }

    /**
     * Folder for the H5 pages' web view cache.
     */
    public static String getWebViewCachePath() {
        return dir(App.context().getCacheDir(), "webview");
    }

    private static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 拍照: opens the camera, which writes the photo to path.
     */
    public static void takePhoto(Activity activity, String path, int requestCode) {
        File file = new File(path);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this URI, so on success the caller reads the file at
        // path rather than data from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, file));
        // The grant flags let the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 录像: opens the camera in video mode, limited to videoLength seconds, writing to path.
     */
    public static void takeVideo(Activity activity, String path, int videoLength, int requestCode) {
        File file = new File(path);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, file));
        // The limit is in seconds; for example, 15 stops recording after fifteen seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoLength);
        // Quality 1 asks for high quality; 0 would ask for low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 相册选择图片.
     */
    public static void selectPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 相册选择视频.
     */
    public static void selectVideo(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * File path of the image picked in the gallery. When the provider gives no path, the image is
     * copied into the temporary folder and that copy's path is returned; "" when nothing can be
     * read.
     */
    public static String getImagePathFromIntent(Activity activity, Intent intent) {
        // A cancelled pick gives a null intent or no data; the empty string, not null, is returned
        // then.
        if (intent == null || intent.getData() == null) {
            return "";
        }
        Uri uri = intent.getData();
        // FileUtil.getPath is tried first, and its result is used only when a real file exists
        // there.
        String path = FileUtil.getPath(activity, uri);
        if (path != null && new File(path).exists()) {
            return path;
        }
        // Otherwise the content is copied into the temporary cache folder and the path of the copy
        // is returned.
        path = getFilePathByUri(uri, getTemporaryCachePath());
        return path == null ? "" : path;
    }

    /**
     * Copies the content behind uri into folder under its display name and returns the copy's
     * path, or null when it cannot be read.
     */
    public static String getFilePathByUri(Uri uri, String folder) {
        Context context = App.context();
        String name = null;
        Cursor cursor = null;
        try {
            // Asks the provider for the display name only; a failing query is logged, and the name
            // falls back below.
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index != -1) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Without a display name, the last path segment of the URI is used; if that is null too, a
        // random UUID is used, which then has no extension.
        if (name == null || name.equals("")) {
            name = uri.getLastPathSegment() == null ? UUID.randomUUID().toString() : uri.getLastPathSegment();
        }
        // Only the last part of the name is used, so a name cannot point outside the folder.
        name = new File(name).getName();
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file of the same name already in the folder is replaced, since FileOutputStream
        // truncates it.
        File out = new File(dir, name);
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null when the provider gives no stream; nothing is
            // written then.
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            // Copies in 8 KB blocks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed here on every path, including the early null return.
            try {
                if (in != null) in.close();
                if (os != null) os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
