/*
 * Full-screen photo viewer: it takes a list of image paths or URLs and a start index from the
 * launching intent. It shows them in a swipeable pager of zoomable Glide-loaded views, and tapping
 * a photo closes the screen. The adapter also listens for page changes, keeping currentPosition
 * and the "n/total" counter in step with the visible page. The download button asks for storage
 * permission, then saves the page at currentPosition on a worker thread. The worker reports back
 * to the main-thread handler with message codes: 1001 saved, 1002 error, 1003 already present.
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
import com.android.farming.widget.photoview.PhotoViewAttacher;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 图片查看大图查看
 */
public class ShowPhotoActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TextView imageCount;
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Written on the main thread by the page listener and read by the download thread, so a
     * download saves whatever page is showing when the thread reads it.
     */
    private int currentPosition;
    private ImageView imageViewLoad;
    /**
     * Set by the worker thread just before it sends 1001; the handler then reads it to build the
     * media-scan broadcast.
     */
    private File imgFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        // Opaque dark colour in ARGB form (alpha 0xFF).
        StatusBarCompat.setStatusBarColor(this, 0xFF0F131C);
        initView();
    }

    private void initView() {
        imageCount = (TextView) findViewById(R.id.tv_count);
        // The list must be non-empty and the index valid for it, otherwise images.get below throws
        // IndexOutOfBoundsException.
        images = getIntent().getExtras().getStringArrayList("list");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);

        imageViewLoad = (ImageView) findViewById(R.id.iv_load);
        // The download button's visibility is decided once, from the start image only; swiping to
        // another page later does not change it.
        if (images.get(currentPosition).startsWith("http")) {
            imageViewLoad.setVisibility(View.VISIBLE);
        }

        // With a single image the "1/1" counter carries no information, so it is hidden.
        if (images.size() == 1) {
            imageCount.setVisibility(View.GONE);
        }

        // The pager is built in code and added to the p_photo container rather than inflated from
        // the layout.
        mViewPager = new HackyViewPager(this);
        LinearLayout pPhoto = (LinearLayout) findViewById(R.id.p_photo);
        pPhoto.addView(mViewPager);
        SamplePagerAdapter adapter = new SamplePagerAdapter();
        mViewPager.setAdapter(adapter);

        // Jumps straight to the start page without animating; the listener is attached afterwards,
        // so this jump fires no onPageSelected and the counter is set by hand below.
        mViewPager.setCurrentItem(currentPosition, false);
        mViewPager.addOnPageChangeListener(adapter);

        // For example, start index 2 of 5 images shows "3/5".
        imageCount.setText((currentPosition + 1) + "/" + images.size());

        imageViewLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        // Only the result "1" starts the download; any other result does nothing.
                        if (result.toString().equals("1")) {
                            download();
                        }
                    }
                });
            }
        });
    }

    /**
     * One object acts as both page source and page-change listener, so page creation and counter
     * updates share the outer images list.
     */
    class SamplePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh PhotoView, which destroyItem removes again when the pager
            // discards that page.
            PhotoView photoView = new PhotoView(container.getContext());
            try {
                Glide.with(ShowPhotoActivity.this).load(images.get(position)).placeholder(R.mipmap.icon_default_image).into(photoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The view is added even when the Glide call above threw, so the page still exists.
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    // A tap anywhere on the photo closes the viewer.
                    finish();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == o;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // This is the index download() later reads.
            currentPosition = position;
            imageCount.setText((currentPosition + 1) + "/" + images.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Shows a progress dialog, then does the blocking Glide fetch and file writing off the main
     * thread; every outcome that sends a message also dismisses that dialog in the handler.
     */
    private void download() {
        showDialog("正在下载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileName = null;
                String pathName = "";
                // The target folder is created if it is not there yet.
                File folder = new File(SysConfig.download);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // get() blocks until Glide has the image in its cache and returns that cached
                // file.
                try {
                    //Glide 的同步加载不能在主线程执行，所以在子线程中下载
                    File file = Glide.with(ShowPhotoActivity.this)
                            .load(images.get(currentPosition))
                            .downloadOnly(120, 120).get();
                    if (file.exists()) {
                        pathName = file.getAbsolutePath();
                        //通过文件路径获取Bitmap对象
                        Bitmap bmp = BitmapFactory.decodeFile(pathName);

                        if (null != bmp) {
                            File file2 = new File(pathName);
                            // The saved name is the cache file's name plus ".png"; a cache file
                            // named "abc.0" is saved as "abc.0.png". The same image therefore maps
                            // to the same name on a second download.
                            fileName = file2.getName() + ".png";//图片名字

                            pathName = SysConfig.download + File.separator + fileName;//最终图片存储路径

                            File file1 = new File(pathName);
                            // A file with that name already in the folder counts as already
                            // downloaded, so 1003 is sent and nothing is written.
                            if (file1.exists()) {
                                handler.sendEmptyMessage(1003);
                            } else {
                                imgFile = new File(pathName);
                                imgFile.createNewFile();
                                FileOutputStream fos = new FileOutputStream(imgFile);
                                // The bitmap is re-encoded as JPEG at quality 50 into the new
                                // file.
                                bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                                fos.flush();
                                fos.close();

                                handler.sendEmptyMessage(1001);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the fetch, decode or write ends up here as message 1002.
                    handler.sendEmptyMessage(1002);
                }
            }
        }).start();
    }


    /**
     * Created during construction on the main thread, so messages from the worker thread are
     * handled on the main looper, where touching views and dialogs is allowed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1003:
                    makeToast("图片已下载");
                    break;
                case 1001:
                    //发送广播，让系统显示该图片
                    Intent intent = new Intent();
                    // Asks the media scanner to index the new file so it shows up in the system
                    // gallery.
                    intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(imgFile));
                    App.context().sendBroadcast(intent);
                    makeToast("图片已下载");
                    break;
                case 1002:
                    makeToastLongFailure("下载失败");
                    break;
            }
            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
