/*
 * Fragment for one start-up poster: a full image plus an optional logo, both loaded with Glide
 * from URLs in a StartPoster. setActivity must supply the host and data before the view is built,
 * because initShowImg reads both without null checks. The poster's scaleType code picks how the
 * main image fills the view. When a logo URL is present, a position code sets the logo container's
 * gravity, and a "w:h" ratio string sets the logo's layout weight along one axis.
 */
package com.android.farming.Activity.system;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.farming.R;
import com.android.farming.entity.StartPoster;
import com.android.farming.fragment.BaseFragment;
import com.bumptech.glide.Glide;

public class StartPosterFragment extends BaseFragment {

    StartActivity activity;
    /**
     * Its string fields are compared with equals, so each must be non-null; an empty logoUrl or
     * ratio means that feature is unused.
     */
    StartPoster data;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_poster, container, false);
    }

    public void setActivity(StartActivity activity, StartPoster data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    protected void initView(View view) {
        this.initShowImg(view);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {

    }

    @Override
    protected void refreshLoad() {

    }
    /**
     * Returns 0 for an empty or unparsable string, for example "3" gives 3.0 and "abc" gives 0
     * after logging the exception; a null argument is not handled.
     */
    public double convertD(String doubleStr) {
        double dou = 0;
        if (!doubleStr.equals("")) {
            try {
                dou = Double.parseDouble(doubleStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dou;
    }
    private void initShowImg(View view) {
        ImageView imageView =  view.findViewById(R.id.image);
        // "2" crops to fill while keeping the aspect ratio; any other value stretches the image to
        // the view's bounds.
        if (data.scaleType.equals("2")) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        Glide.with(activity).load(data.imgUrl).into(imageView);

        final ImageView logoImageView =  view.findViewById(R.id.image_logo);
        // An empty logo URL skips all logo placement, and no logo image is loaded.
        if (!data.logoUrl.equals("")) {
            LinearLayout layout =  view.findViewById(R.id.ll_logo);
            // Codes "0" to "6" each set a gravity, and some also align the image inside its view
            // (start for 1 and 4, end for 3 and 6); any other code keeps the inflated layout.
            switch (data.logoPosition) {
                case "0": {
                    layout.setGravity(Gravity.CENTER);
                }
                break;
                case "1": {
                    layout.setGravity(Gravity.TOP);
                    logoImageView.setScaleType(ImageView.ScaleType.FIT_START);
                }
                break;
                case "2": {
                    layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                }
                break;
                case "3": {
                    layout.setGravity(Gravity.RIGHT);
                    logoImageView.setScaleType(ImageView.ScaleType.FIT_END);
                }
                break;
                case "4": {
                    layout.setGravity(Gravity.BOTTOM);
                    logoImageView.setScaleType(ImageView.ScaleType.FIT_START);
                }
                break;
                case "5": {
                    layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                }
                break;
                case "6": {
                    layout.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    logoImageView.setScaleType(ImageView.ScaleType.FIT_END);
                }
                break;
            }
            // The ratio has the form "w:h". For "1:3", logoW is 1 and logoH is 3, and since logoW
            // is positive the row branch wins with weight 1. "0:2" gives a column with weight 2. A
            // string without exactly one colon leaves both at 0 and changes nothing.
            if (!data.ratio.equals("")) {
                float logoW = 0, logoH = 0;
                String[] ratios = data.ratio.split(":");
                if (ratios.length == 2) {
                    logoW = (float) convertD(ratios[0]);
                    logoH = (float) convertD(ratios[1]);
                }
                if (logoW + logoH > 0 && logoW > 0) {
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams) logoImageView.getLayoutParams();
                    // A zero width lets the weight alone decide the logo's share of the horizontal
                    // row.
                    logoParams.width = 0;
                    logoParams.weight = logoW;
                    logoImageView.setLayoutParams(logoParams);
                } else if (logoW + logoH > 0 && logoH > 0) {
                    layout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams) logoImageView.getLayoutParams();
                    logoParams.height = 0;
                    logoParams.weight = logoH;
                    logoImageView.setLayoutParams(logoParams);
                }
            }
            Glide.with(activity).load(data.logoUrl).into(logoImageView);
        }
    }
}
