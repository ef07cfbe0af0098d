/*
 * A full-screen image viewer with a swipeable pager and an "n/total" counter. Without a "tag"
 * extra it shows the path list passed in the extras and hides the album link. With that extra it
 * scans the watermark camera folder itself. The pager is created in code, added to p_photo and
 * opened at the currentPosition extra, and its adapter also listens for page changes to keep the
 * counter in step. Tapping a photo closes the activity.
 */
package com.android.farming.Activity.tool.watermark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.photoview.HackyViewPager;
import com.android.farming.widget.photoview.PhotoView;
import com.android.farming.widget.photoview.PhotoViewAttacher;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * 显示水印相机图片
 */
public class ShowWaterImgActivity extends BaseActivity {
    TextView imageCount, tvAlbum;
    LinearLayout pPhoto;
    private ViewPager mViewPager;
    private int currentPosition;

    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_water_img);
        StatusBarCompat.setStatusBarColor(this, 0xff0f131c);
        initView();
    }

    private void initView() {
        imageCount = findViewById(R.id.tv_count);
        tvAlbum = findViewById(R.id.tv_album);
        pPhoto = findViewById(R.id.p_photo);
        findViewById(R.id.tv_album).setOnClickListener(listener);
        findViewById(R.id.ll_share).setOnClickListener(listener);
        findViewById(R.id.ll_delete).setOnClickListener(listener);
        imageCount = findViewById(R.id.tv_count);
        // Defaults to the first image when no position is passed.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        if (getIntent().getStringExtra("tag") == null) {
            Bundle bundle = getIntent().getExtras();
            images = bundle.getStringArrayList("list");
            tvAlbum.setVisibility(View.GONE);
        } else {
            // 查看相册
            initAllPhoto();
        }
        // A counter is not needed for a single image, so it is hidden, though its text is still
        // set below.
        if (images.size() == 1) {
            imageCount.setVisibility(View.GONE);
        }

        mViewPager = new HackyViewPager(this);
        pPhoto.addView(mViewPager);
        SamplePagerAdapter sampleAdapter = new SamplePagerAdapter();
        mViewPager.setAdapter(sampleAdapter);
        // false jumps straight to the requested page with no scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        mViewPager.addOnPageChangeListener(sampleAdapter);
        // The counter is one-based. For example, currentPosition 2 with five images reads "3/5".
        imageCount.setText((currentPosition + 1) + "/" + images.size());
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_album) {
                // The album link opens WaterAlbumActivity.
                startActivity(new Intent(ShowWaterImgActivity.this, WaterAlbumActivity.class));
            }
        }
    };

    // 获取当前文件夹下面所有图片
    private void initAllPhoto() {
        // Only plain files ending in .png, .PNG, .jpg or .JPG are kept. If listFiles returns null,
        // the method returns and the list stays empty.
        File f = new File(SysConfig.waterCamera);
        File[] files = f.listFiles();
        if (files == null) return;
        for (File fileItem : files) {
            if (!fileItem.isDirectory()) {
                String imgPath = fileItem.getAbsolutePath();
                if (imgPath.endsWith(".png") || imgPath.endsWith(".PNG") ||
                        imgPath.endsWith(".jpg") || imgPath.endsWith(".JPG")) {
                    // Each match is inserted at the front, so the final list runs in the reverse
                    // of listFiles order.
                    images.add(0, imgPath);
                }
            }
        }
    }


    class SamplePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // Each page gets a new PhotoView, and Glide shows the placeholder until the file
            // loads.
            PhotoView photoView = new PhotoView(container.getContext());
            try {
                Glide.with(ShowWaterImgActivity.this)
                        .load(images.get(position))
                        .placeholder(R.mipmap.icon_default_image)
                        .into(photoView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ShowWaterImgActivity.this.finish();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page is its own view, so destroying one just removes it from the container, and
            // isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The current position is kept in step so the counter follows the swipe.
            currentPosition = i;
            imageCount.setText((currentPosition + 1) + "/" + images.size());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
