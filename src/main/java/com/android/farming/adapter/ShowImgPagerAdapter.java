/*
 * Turns a News list into a looping image carousel for a ViewPager. getCount reports
 * Integer.MAX_VALUE, and each page maps to list position % size, so swiping wraps around. Each
 * page loads its CoverImg through GlideUtil. Tapping a page opens ArticleActivity with that News
 * item for a result.
 */
package com.android.farming.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.farming.Activity.ArticleActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.entity.News;
import com.android.farming.util.GlideUtil;

import java.io.Serializable;
import java.util.List;

public class ShowImgPagerAdapter extends PagerAdapter {
	private MainActivity activity;
	private List<News> list;

	public ShowImgPagerAdapter(MainActivity activity, List<News> list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public View instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(container.getContext());

		// With an empty list the modulo throws ArithmeticException, and the catch leaves a blank
		// ImageView on the page.
		try {
			// 取模 获取图片在数据中的位置
				int realPosition = position % list.size();
				News data = list.get(realPosition);
			// ScaleType 1 stretches the image to fill the page, and any other value crops it to
			// the centre.
			if(data.ScaleType==1){
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			}else {
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
				GlideUtil.thumbPageNew(activity, data.CoverImg, imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops repeated taps whenever MainActivity reports a double click.
				if (activity.isDoubleClick()) {
					return;
				}
				// Guards the modulo against division by zero if the list is empty by the time of
				// the tap.
				if(list.size()==0) {
					return;
				}
				if((position % list.size())>=list.size()){
					return;
				}
				Intent intent = new Intent(activity, ArticleActivity.class);
				intent.putExtra("news", (Serializable) list.get(position % list.size()));
				// 10021 is the request code MainActivity receives back in onActivityResult.
				activity.startActivityForResult(intent,10021);
			}
		});

		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are not cached, and instantiateItem rebuilds each one when it returns.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// 近似无限页数，位置对数据个数取模实现循环
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
