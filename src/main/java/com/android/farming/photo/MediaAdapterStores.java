/*
 * Adapter for a photo strip. The last entry of the list is drawn as an "add camera" tile with its
 * delete control hidden, and every other entry is drawn as a thumbnail of its photoPath with a
 * visible delete control. A tap on the delete control passes the row position to the ItemClick
 * callback, which handles the removal. getCount always reports one item, so the list view asks
 * only for position 0.
 */
package com.android.farming.photo;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class MediaAdapterStores extends BaseAdapter {
	
	private Activity activity;
	private List<MediaEntity> list;
	private ItemClick itemClick;

	public MediaAdapterStores(Activity activity, List<MediaEntity> list, ItemClick itemClick) {
		this.list = list;
		this.activity = activity;
		this.itemClick = itemClick;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// The list must hold at least one entry, or this throws.
		final MediaEntity mediaEntity = list.get(position);
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo, null);
			holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
			holder.iv_delete = (RelativeLayout) convertView.findViewById(R.id.iv_delete);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// The last position is treated as the add tile whatever that entry holds, so the caller
		// keeps a placeholder entry at the end.
		if (position == list.size()-1) {
			Glide.with(activity).load(R.mipmap.icon_add_camera).into(holder.iv_photo);
			holder.iv_delete.setVisibility(View.GONE);
		} else {
			holder.iv_delete.setVisibility(View.VISIBLE);
			RequestBuilder<Drawable> diskUrl = Glide.
					with(activity).
					load(mediaEntity.photoPath).
					placeholder(R.mipmap.icon_default_image);
			// A half-size thumbnail is shown first, and the placeholder covers the time before any
			// image arrives.
			diskUrl.thumbnail(0.5f).into(holder.iv_photo);
		}

		// Set again on every bind, so a recycled view reports its current position rather than the
		// one it was created for.
		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemClick.onItemClick(position);
			}
		});

		return convertView;
	}

	private class Holder {
		ImageView iv_photo;
		RelativeLayout iv_delete;
	}
}
