/*
 * Shows a single image from the "headUrl" extra full screen, in a pager that is created in code
 * and added to the p_photo layout. The pager's adapter builds a zoomable PhotoView for the page
 * and loads the image into it with Glide, showing the default head icon until the image arrives.
 * Tapping the photo closes the screen.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.widget.photoview.HackyViewPager;
import com.android.farming.widget.photoview.PhotoView;
import com.android.farming.widget.photoview.PhotoViewAttacher;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ShowHeadActivity extends AppCompatActivity {

    private ArrayList<String> images = new ArrayList<>();
    private ViewPager mViewPager;
    String headUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_head);
        initView();
    }
    private void initView(){
        headUrl = getIntent().getStringExtra("headUrl");
        // images always holds exactly this one entry, so the pager has a single page.
        images.add(headUrl);
        mViewPager = new HackyViewPager(this);
        LinearLayout photoLayout =  findViewById(R.id.p_photo);
        photoLayout.addView(mViewPager);

        SamplePagerAdapter adapter = new SamplePagerAdapter();
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0, false);
        // The adapter is also registered as the page listener, but its listener methods do
        // nothing.
        mViewPager.addOnPageChangeListener(adapter);
    }

    class SamplePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        @Override
        public int getCount() {
            return images.size();
        }
        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // A failure while starting the load is only logged; the page is still added and
            // returned.
            try{
                Glide.with(ShowHeadActivity.this)
                        .load(images.get(position))
                        .placeholder(R.mipmap.icon_user_head)
                        .into(photoView);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The returned view serves as the page's key: isViewFromObject compares by identity,
            // and destroyItem removes the same view.
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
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
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void onPageScrollStateChanged(int i) {
        }

        public void onPageScrolled(int i, float v, int i2) {
        }

        public void onPageSelected(int i) {
        }
    }
}
