/*
 * Lays out a list of image paths, or one video, across up to three horizontal rows that form a
 * grid of at most nine cells. showImg clears and hides all three rows, then decides from the list
 * size how many rows to show and which cells go into each. addImg and addVideo inflate each cell
 * with zero width and a layout weight, so the cells in a row share its width. Tapping an image
 * opens the photo viewer on the whole list at that index, and tapping the video opens a playback
 * dialog.
 */
package com.android.farming.Activity.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.PlayVideoDialogUtil;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class NineGrid {
    private Activity activity;
    public LinearLayout layoutOneImg;
    public LinearLayout layoutTwoImg;
    public LinearLayout layoutThreeImg;
    /**
     * Cover image path built in addVideo, then handed to Glide and to the playback dialog.
     */
    String imgPtah;

    /**
     * The rows stay null with this constructor, so the public row fields must be assigned before
     * showImg is called.
     */
    public NineGrid(Activity activity) {
        this.activity = activity;

    }

    public NineGrid(Activity activity, LinearLayout layoutOneImg,
                    LinearLayout layoutTwoImg,LinearLayout layoutThreeImg) {
        this.activity = activity;
        this.layoutOneImg = layoutOneImg;
        this.layoutTwoImg = layoutTwoImg;
        this.layoutThreeImg = layoutThreeImg;

    }

    public void showImg(final ArrayList<String> imgsList ) {
        layoutOneImg.removeAllViewsInLayout();
        layoutTwoImg.removeAllViewsInLayout();
        layoutThreeImg.removeAllViewsInLayout();
        layoutTwoImg.setVisibility(View.GONE);
        layoutThreeImg.setVisibility(View.GONE);
        layoutOneImg.setVisibility(View.GONE); // 先让三个位置都已消失的状态
        // An empty list leaves all three rows hidden.
        if (imgsList.size() == 0) {
            return;
        }

        // If the last entry ends in .mp4, only that video is shown in the first row and the other
        // entries are ignored.
        if(imgsList.get(imgsList.size()-1).endsWith(".mp4")){
            layoutOneImg.setVisibility(View.VISIBLE);
            addVideo(imgsList.get(imgsList.size()-1),layoutOneImg);
        }
        else {
            if (imgsList.size() <= 3) {
                layoutOneImg.setVisibility(View.VISIBLE);
                for (int i = 0; i < imgsList.size(); i++) {
                    addImg(i, imgsList, layoutOneImg);
                }

            } else if (imgsList.size() <= 6) {
                layoutOneImg.setVisibility(View.VISIBLE);
                layoutTwoImg.setVisibility(View.VISIBLE);
                int splitImg = 3;
                if (imgsList.size() == 4) {
                    splitImg = 2;
                }
                for (int i = 0; i < splitImg; i++) {
                    addImg(i, imgsList, layoutOneImg);
                }
                for (int i = splitImg; i < imgsList.size(); i++) {
                    addImg(i, imgsList, layoutTwoImg);
                }

            } else {
                layoutOneImg.setVisibility(View.VISIBLE);
                layoutTwoImg.setVisibility(View.VISIBLE);
                layoutThreeImg.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    addImg(i, imgsList, layoutOneImg);
                }
                for (int i = 3; i < 6; i++) {
                    addImg(i, imgsList, layoutTwoImg);
                }
                // Anything after the ninth entry is not shown; for example, twelve paths fill
                // 3+3+3.
                int max = 9;
                if (imgsList.size() <= 9) {
                    max = imgsList.size();
                }
                for (int i = 6; i < max; i++) {
                    addImg(i, imgsList, layoutThreeImg);
                }
            }
        }

    }

    private void addImg(final int position, final ArrayList<String> imgsList, LinearLayout linearLayout) {
        View v = View.inflate(activity, R.layout.view_square_image, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params;
        // Because the width is set to 0 below, the weight alone sets each cell's share of the row,
        // and a lone image gets 1.2 instead of 1.
        if (imgsList.size() == 1) {
            //1张图片时
            params = new LinearLayout.LayoutParams(FrameLayout.
                    LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, 1.2f);
        } else {
            params = new LinearLayout.LayoutParams(FrameLayout.
                    LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, 1);
        }
        params.width = 0;
        params.setMargins(7, 7, 7, 7);
        // The last cell of a partial row gets a wider right margin in pixels: 35 for a row with
        // one cell (totals 1 and 7) and 21 for a row with two cells (totals 2, 4, 5 and 8). Full
        // rows (totals 3, 6 and 9) keep 7.
        if (position == imgsList.size() - 1) {
            switch (position + 1) {
                case 1:
                    params.setMargins(7, 7, 35, 7);
                    break;
                case 2:
                case 4:
                case 5:
                    params.setMargins(7, 7, 21, 7);
                    break;
                case 8:
                    params.setMargins(7, 7, 21, 7);
                    break;
                case 7:
                    params.setMargins(7, 7, 35, 7);
                    break;
            }
        } else {
            // With four images the first row holds only two cells, so its second cell (index 1)
            // gets the same 21 padding.
            if (imgsList.size() == 4) {
                switch (position + 1) {
                    case 2:
                        params.setMargins(7, 7, 21, 7);
                        break;
                }
            }
        }

        v.setLayoutParams(params);
        //填充数据
        if (!imgsList.get(position).equals("")) {
            GlideUtil.thumb(activity,imgsList.get(position), imageView);
        }
        //监听图片
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be a BaseActivity, and a tap flagged as a double
                // click is ignored.
                if (((BaseActivity)activity).isDoubleClick()){
                    return;
                }

                Intent intent = new Intent();
                Bundle data = new Bundle();
                // The whole list is passed along with the tapped index, so the viewer can page
                // through every image.
                data.putSerializable("list", imgsList);
                intent.putExtras(data);
                intent.setClass(activity, ShowPhotoActivity.class);
                intent.putExtra("currentPosition", position);
                activity.startActivity(intent);
            }
        });
        linearLayout.addView(v);
    }

    public void addVideo(final String videoPath, LinearLayout linearLayout){
        // The cover path is the video path followed by the value stored under the videoCover
        // preference.
        imgPtah = videoPath+SharedPreUtil.read("videoCover");
        View v = View.inflate(activity, R.layout.view_square_video, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.image);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.
                LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1.5f);
        params.width = 0;
        params.setMargins(7, 7, 7, 7);
        // The 35 right margin matches the padding that a single image cell gets.
        params.setMargins(7, 7, 35, 7);
        v.setLayoutParams(params);
        // Shows the placeholder until the cover loads, and loads a half-size thumbnail first.
        Glide.with(activity)
                .load(imgPtah)
                .placeholder(R.mipmap.icon_default_image)
                .dontAnimate()
                .thumbnail(0.5f)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog helper is created on each tap, using the video path and the cover
                // built above.
                PlayVideoDialogUtil playVideoDialogUtil = new PlayVideoDialogUtil(activity);
                playVideoDialogUtil.playVideoDialog(videoPath,imgPtah);
            }
        });
        linearLayout.addView(v);
    }

}
