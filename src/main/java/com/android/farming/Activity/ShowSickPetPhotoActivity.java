/*
 * Shows a swipeable pager of SickPetPhoto images passed in through the intent, with a page
 * counter, a caption and a description for the visible photo. onCreate reads the list and initView
 * builds a HackyViewPager inside the p_photo layout. It attaches one adapter that both supplies
 * the pages and listens for page changes. Each page change writes the shared currentPosition and
 * calls initPageSelected, so the counter and texts always follow the page on screen.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.SickPetPhoto;
import com.android.farming.widget.photoview.HackyViewPager;
import com.android.farming.widget.photoview.PhotoView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ShowSickPetPhotoActivity extends BaseActivity {

    private ViewPager mViewPager;

    private List<SickPetPhoto> photoList = new ArrayList<>();
    private int currentPosition = 0;
    private TextView imageCount, textViewName, textViewDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_sick_pet_photo);
        currentPosition = getIntent().getIntExtra("position", 0);
        // The extras must hold a serializable list under "tabList"; the raw cast trusts that each
        // element is a SickPetPhoto.
        photoList = (List) getIntent().getExtras().getSerializable("tabList");
        initView();
    }

    private void initView() {
        initTileView("详情");
        imageCount = findViewById(R.id.tv_count);
        textViewName = findViewById(R.id.tv_name);
        textViewDes = findViewById(R.id.tv_des);
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        mViewPager = new HackyViewPager(this);
        LinearLayout p_photo = findViewById(R.id.p_photo);
        p_photo.addView(mViewPager);
        SamplePagerAdapter adapter = new SamplePagerAdapter();
        mViewPager.setAdapter(adapter);
        // The jump happens without animation and before the listener is attached on the next line,
        // so no onPageSelected fires for the start page; initPageSelected is therefore called
        // directly at the end.
        mViewPager.setCurrentItem(currentPosition, false);
        mViewPager.addOnPageChangeListener(adapter);
        imageCount.setText((currentPosition + 1) + "/" + photoList.size());
        initPageSelected();
    }

    /**
     * Reads currentPosition, which must be a valid index into photoList, and refills the counter
     * and both texts from that photo.
     */
    private void initPageSelected() {
        imageCount.setText((currentPosition + 1) + "/" + photoList.size());
        SickPetPhoto photo = photoList.get(currentPosition);
        String content = "";
        // SickName, Note and description must be non-null, because equals and replace are called
        // on them directly.
        if (!photo.SickName.equals("") && !photo.Note.equals("")) {
            content = "-";
        }
        // Example: SickName "A" and Note "B" give "A-B"; an empty SickName shows only the Note,
        // and an empty Note shows only the SickName.
        if (photo.SickName.equals("")) {
            textViewName.setText(photo.Note);
        } else if (photo.Note.equals("")) {
            textViewName.setText(photo.SickName);
        } else {
            textViewName.setText(photo.SickName + content + photo.Note);
        }
        if (photo.description.equals("")) {
            textViewDes.setVisibility(View.GONE);
        } else {
            textViewDes.setVisibility(View.VISIBLE);
        }
        // Turns each literal two-character backslash-n sequence in the stored text into a real
        // line break.
        textViewDes.setText(photo.description.replace("\\n", "\n"));
    }

    class SamplePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, because instantiateItem returns the PhotoView it
            // adds.
            return view == object;
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is built per page; the pager keeps only pages near the current one
            // and hands the rest to destroyItem.
            PhotoView photoView = new PhotoView(container.getContext());
            SickPetPhoto photo = photoList.get(position);
            // If starting the Glide load throws, the error is printed and the empty view is still
            // added, so the page count stays in step.
            try {
                Glide.with(ShowSickPetPhotoActivity.this)
                        .load(photo.PhotoPath)
                        .placeholder(R.mipmap.icon_default_image)
                        .into(photoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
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
            initPageSelected();
        }
    }
}
