/*
 * Shows a swipeable viewer for a list of image paths or URLs from the intent, with a page counter
 * and a download button. initView reads "list" and "currentPosition" and builds a HackyViewPager
 * with an adapter that also listens for page changes. That listener keeps currentPosition up to
 * date, so download always saves the image on screen. Download runs on a worker thread: Glide
 * fetches the file, it is decoded and re-encoded into SysConfig.download, and a result code is
 * posted to handler. The handler runs on the main thread, where it closes the progress dialog and
 * shows the outcome.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.photoview.HackyViewPager;
import com.android.farming.widget.photoview.PhotoView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ShowUserPhotoActivity extends BaseActivity {

    private ViewPager mViewPager;

    private ArrayList<String> images = new ArrayList<>();
    private int currentPosition;
    private TextView imageCount;
    private ImageView imageViewLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        StatusBarCompat.setStatusBarColor(ShowUserPhotoActivity.this, 0xff0f131c);
        initView();
    }

    private void initView() {
        imageCount = findViewById(R.id.tv_count);
        // The extras must contain a string list under "list"; an index that is missing from it
        // makes the get below throw.
        images = getIntent().getExtras().getStringArrayList("list");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        imageViewLoad = findViewById(R.id.iv_load);
        String unloadImage = images.get(currentPosition);
        // The download button is shown only when the starting image is a URL beginning with
        // "http"; swiping later does not change its visibility.
        if (unloadImage.startsWith("http")) {
            imageViewLoad.setVisibility(View.VISIBLE);
        }

        // A single image needs no counter, so it is hidden.
        if (images.size() == 1) {
            imageCount.setVisibility(View.GONE);
        }
        mViewPager = new HackyViewPager(ShowUserPhotoActivity.this);
        LinearLayout p_photo = findViewById(R.id.p_photo);
        p_photo.addView(mViewPager);
        SamplePagerAdapter adapter = new SamplePagerAdapter();
        mViewPager.setAdapter(adapter);
        // Set without animation and before the listener is added, so the counter for the start
        // page is written by hand just below.
        mViewPager.setCurrentItem(currentPosition, false);
        mViewPager.addOnPageChangeListener(adapter);
        imageCount.setText((currentPosition + 1) + "/" + images.size());
        imageViewLoad.setOnClickListener((v) -> {
            // Downloading starts only after the storage-permission helper reports "1"; any other
            // result does nothing, and the result object must be non-null for toString.
            checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
                @Override
                public void onResultBack(Object o) {
                    if (o.toString().equals("1")) {
                        download();
                    }
                }
            });
        });
    }

    class SamplePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            try {
                // Items may be local paths or URLs; while loading, or if the load fails, the user
                // head icon is shown.
                Glide.with(ShowUserPhotoActivity.this)
                        .load(images.get(position))
                        .placeholder(R.mipmap.icon_user_head)
                        .into(photoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            currentPosition = arg0;
            imageCount.setText((currentPosition + 1) + "/" + images.size());
        }
    }

    /**
     * Written by the worker thread before it sends 1001 and read by the handler for that message,
     * so it must be set before the message is sent.
     */
    private File imgFile;
    /**
     * Created on the main thread with no Looper argument, so handleMessage runs there and may
     * touch dialogs and toasts.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                // 1001 means a new file was written; the media scanner broadcast lets the gallery
                // index it. 1003 means the file already existed, so it is not scanned again.
                case 1001:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(imgFile));
                    App.context().sendBroadcast(intent);
                    makeToast("图片已下载");
                    break;
                case 1002:
                    makeToastLongFailure("下载失败");
                    break;
                case 1003:
                    makeToast("图片已下载");
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private void download() {
        showDialog("正在下载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Creates the download folder on first use so that the FileOutputStream below can
                // open a file inside it.
                File fileDir = new File(SysConfig.download);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                try {
                    // get() blocks until Glide has the file, which is why this runs off the main
                    // thread; any failure ends in the catch and sends 1002.
                    File file = Glide.with(ShowUserPhotoActivity.this).load(images.get(currentPosition)).downloadOnly(120, 120).get();
                    if (file.exists()) {
                        String path = file.getAbsolutePath();
                        Bitmap bm = BitmapFactory.decodeFile(path);
                        if (bm != null) {
                            File iFile = new File(path);
                            // The target name comes from the cached file's name, so the same image
                            // maps to the same target each time. Example: cache file "abc" becomes
                            // SysConfig.download/abc.png.
                            String fileName = iFile.getName() + ".png";
                            String filePath = SysConfig.download + File.separator + fileName;
                            // An existing target counts as already downloaded: 1003 is sent and
                            // nothing is rewritten.
                            if (new File(filePath).exists()) {
                                handler.sendEmptyMessage(1003);
                                return;
                            }
                            imgFile = new File(filePath);
                            imgFile.createNewFile();
                            FileOutputStream fos = new FileOutputStream(imgFile);
                            // The decoded bitmap is re-encoded as JPEG at quality 50, not copied
                            // byte for byte.
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                            fos.flush();
                            fos.close();
                            handler.sendEmptyMessage(1001);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1002);
                }
            }
        }).start();
    }

}
