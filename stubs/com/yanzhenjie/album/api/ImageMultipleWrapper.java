// Stands in for the Album library's multiple-image picker. It opens the system picker (ACTION_GET_CONTENT, images,
// several allowed) from a headless fragment, copies up to selectCount picked images into the app cache and hands
// them to onResult as AlbumFiles; backing out calls onCancel. camera / columnCount only shape the library's own
// screen, which the system picker replaces.
package com.yanzhenjie.album.api;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImageMultipleWrapper {

    private static final String FRAGMENT_TAG = "album.picker";
    private static final int REQUEST_CODE = 0x41b;

    private final Activity activity;
    private int selectCount = Integer.MAX_VALUE;
    private Action<ArrayList<AlbumFile>> resultAction;
    private Action<String> cancelAction;
    private Widget widget;

    public ImageMultipleWrapper(Activity activity) {
        this.activity = activity;
    }

    public ImageMultipleWrapper camera(boolean camera) {
        return this;
    }

    public ImageMultipleWrapper columnCount(int columnCount) {
        return this;
    }

    public ImageMultipleWrapper selectCount(int selectCount) {
        this.selectCount = selectCount;
        return this;
    }

    public ImageMultipleWrapper onResult(Action<ArrayList<AlbumFile>> action) {
        resultAction = action;
        return this;
    }

    public ImageMultipleWrapper onCancel(Action<String> action) {
        cancelAction = action;
        return this;
    }

    public ImageMultipleWrapper widget(Widget widget) {
        this.widget = widget;
        return this;
    }

    public void start() {
        PickerFragment fragment = new PickerFragment();
        fragment.wrapper = this;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Unlike the Album library, whose own screen stops the user at selectCount, the system
        // picker takes any number, and only the first selectCount picks are kept, with no message
        // for the rest.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectCount > 1);
        return Intent.createChooser(intent, widget == null ? null : widget.getTitle());
    }

    private void deliver(int resultCode, Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            if (cancelAction != null) {
                cancelAction.onAction("User canceled.");
            }
            return;
        }
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (int i = 0; i < uris.size() && i < selectCount; i++) {
            try {
                files.add(new AlbumFile(toFile(uris.get(i))));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (resultAction != null) {
            resultAction.onAction(files);
        }
    }

    /** A file path for the picked image: file URIs as they are, other content copied into the cache. */
    private String toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(activity.getCacheDir(), "album");
        dir.mkdirs();
        File file = new File(dir, UUID.randomUUID().toString());
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return file.getAbsolutePath();
    }

    /** Starts the picker and takes its result, then removes itself. */
    public static class PickerFragment extends Fragment {

        ImageMultipleWrapper wrapper;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (wrapper == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(wrapper.pickIntent(), REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            wrapper.deliver(resultCode, data);
        }
    }
}
