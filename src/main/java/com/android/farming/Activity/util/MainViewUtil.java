/*
 * Turns an ImageView in the main screen into a floating button that can be dragged inside the
 * rl_layout FrameLayout and opens a screen chosen by type when tapped. Both the click and the tap
 * paths go through onclick, which first checks that the user is logged in. Type 3 gets no click
 * listener, so it reacts only through setOnTouch, which the caller has to invoke.
 */
package com.android.farming.Activity.util;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.farming.Activity.AddCommunicateActivity;
import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.VoiceActivity;
import com.android.farming.R;
import com.android.farming.fragment.main.CommunicateFragment;
import com.android.farming.util.SharedPreUtil;

public class MainViewUtil {

	ImageView imageView;
	int type;
	private int lastY;
	private int lastX;
	MainActivity activity;
	FrameLayout mRlayout;
	private int x1;
	private int y1;

	public MainViewUtil(MainActivity activity, ImageView ib, int type) {
		this.activity = activity;
		this.imageView = ib;
		this.type = type;
		mRlayout = (FrameLayout) activity.findViewById(R.id.rl_layout);
		if (type != 3)
			setOnClick();
	}

	private void setOnClick() {
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				onclick();
			}
		});
	}

	public void setOnTouch() {
		imageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int ea = event.getAction();
				switch (ea) {
				case MotionEvent.ACTION_DOWN:
					// lastX and lastY follow the previous pointer position for each move step,
					// while x1 and y1 keep the press point for telling a tap from a drag.
					lastX = (int) event.getRawX();
					lastY = (int) event.getRawY();
					x1 = (int) event.getRawX();
					y1 = (int) event.getRawY();
					break;
				case MotionEvent.ACTION_MOVE:
					int dx = (int) event.getRawX() - lastX;
					int dy = (int) event.getRawY() - lastY;

					FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v
							.getLayoutParams();
					// Each margin is shifted by the pointer delta, and its opposite margin is set
					// so the view fills the rest of the container. For example, with a container
					// 1080 wide, a view 150 wide, leftMargin 900 and dx 100, left becomes 1000 and
					// right becomes -70, which is clamped to right 0 and left 930.
					int left = layoutParams.leftMargin + dx;
					int top = layoutParams.topMargin + dy;
					int bottom = mRlayout.getHeight() - top - v.getHeight();
					int right = mRlayout.getWidth() - left - v.getWidth();

					if (left < 0) {
						left = 0;
						right = mRlayout.getWidth() - v.getWidth();
					}
					if (top < 0) {
						top = 0;
						bottom = mRlayout.getHeight() - v.getHeight();
					}
					if (right < 0) {
						right = 0;
						left = mRlayout.getWidth() - v.getWidth();
					}
					if (bottom < 0) {
						bottom = 0;
						top = mRlayout.getHeight() - v.getHeight();
					}
					if (first) {
						// the first move mirrors the margins
						layoutParams.leftMargin = right;
						layoutParams.topMargin = bottom;
						layoutParams.bottomMargin = top;
						layoutParams.rightMargin = left;
						// After this, first stays false for the life of the object, so every later
						// move writes the margins directly.
						first = false;
					} else {
						layoutParams.leftMargin = left;
						layoutParams.topMargin = top;
						layoutParams.bottomMargin = bottom;
						layoutParams.rightMargin = right;
					}
					v.setLayoutParams(layoutParams);
					lastX = (int) event.getRawX();
					lastY = (int) event.getRawY();
					v.postInvalidate();
					break;
				case MotionEvent.ACTION_UP:
					// A drag counts only if the last move ended more than 5 px right of or below
					// the press. For example, a press at (100,100) and a release at (103,102)
					// falls through to the tap test.
					if (lastX - x1 > 5 || lastY - y1 > 5) {
						return true;
					}
					int x = (int) event.getRawX();
					int y = (int) event.getRawY();
					// A tap needs the release to be within 5 px of the press on both axes.
					if (Math.abs(x - x1) < 6 && Math.abs(y - y1) < 6) {
						if(!SharedPreUtil.read("logined").equals(
								"1")){
							// Request code loginMine marks a login started from the floating button.
							activity.startActivityForResult(new Intent(activity,LoginActivity.class),MainActivity.loginMine);
						return false; 
						}
						onclick();
						return false;
					}
					break;
				}
				// Returning true for ACTION_DOWN keeps the move and up events coming to this
				// listener.
				return true;
			}
		});
	}

	private boolean first = true;

	/**
	 * Type 1 opens the voice screen without waiting for a result; types 2 and 3 expect a result
	 * under addCommu, and only type 2 passes tagId "1".
	 */
	private void onclick() {
		if (activity.isDoubleClick())
			return;
		if (!SharedPreUtil.read("logined").equals("1")) {
			activity.startActivityForResult(new Intent(activity,
					LoginActivity.class), MainActivity.loginMine);
			return;
		}
		if (type == 1) {
			activity.startActivity(new Intent(activity, VoiceActivity.class));
		}
		if (type == 2) {
			Intent it = new Intent(activity, AddCommunicateActivity.class);
			it.putExtra("tagId", "1");
			activity.startActivityForResult(it, CommunicateFragment.addCommu);
		}
		if (type == 3) {
			Intent it = new Intent(activity, AddCommunicateActivity.class);
			activity.startActivityForResult(it, CommunicateFragment.addCommu);
		}
	}
}
