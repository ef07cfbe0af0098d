/*
 * Fills a detail view's name, description and address text fields from a DefendControl record, but
 * only when the host activity is a FlyingDetailActivity.
 */
package com.android.farming.Activity.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.farming.Activity.FlyingDetailActivity;
import com.android.farming.R;
import com.android.farming.entity.DefendControl;

public class DefendDetail {
	View view;
	DefendControl data;
	Activity activity;

	public DefendDetail(Activity activity, View view, DefendControl data) {
		this.activity = activity;
		this.view = view;
		this.data = data;
		// For any other activity the constructor only stores its arguments and leaves the view
		// untouched.
		if (activity instanceof FlyingDetailActivity) {
			initFlyingDetail();
		}

	}

	private void initFlyingDetail() {
		((TextView) view.findViewById(R.id.tv_name)).setText(data.name);
		((TextView) view.findViewById(R.id.tv_des)).setText("　　"
				+ data.description);
		((TextView) view.findViewById(R.id.tv_address)).setText(data.address);
	}

}
