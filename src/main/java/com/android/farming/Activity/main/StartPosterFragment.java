/*
 * Shows a start-screen image poster with an optional logo laid over it, both loaded with Glide
 * from the StartPoster's URLs. setActivity must be called before the view is built, since initView
 * reads both the activity and the poster data. The poster's scaleType, logoPosition and ratio
 * strings then set the image scaling, the logo's placement and the logo's size.
 */
package com.android.farming.Activity.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.farming.Activity.StartActivity;
import com.android.farming.R;
import com.android.farming.entity.StartPoster;
import com.android.farming.fragment.BaseFragment;
import com.bumptech.glide.Glide;

public class StartPosterFragment extends BaseFragment {
    StartActivity activity;
    StartPoster data;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_poster, container,false);
    }

    public void setActivity(StartActivity activity, StartPoster data){
        this.activity = activity;
        this.data = data;
    }

    /**
     * Returns 0 for an empty string or for text that fails to parse. str must not be null, because
     * equals is called on it.
     */
    public double convertD(String str){
        if(!str.equals("")){
            try{
                return Double.parseDouble(str);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0;
    }


    @Override
    protected void initView(View view) {
        initShowImg(view);
    }

    private void initShowImg(View view) {
        ImageView image = view.findViewById(R.id.image);
        // Only "2" crops the image to fill the view; any other value, empty included, stretches it
        // to the view's size.
        if (data.scaleType.equals("2")) {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            image.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        Glide.with(activity).load(data.imgUrl).into(image);

        ImageView imgLogo = view.findViewById(R.id.image_logo);
        // With no logo URL, the logo view and its container keep their layout defaults and nothing
        // is loaded into them.
        if (!data.logoUrl.equals("")) {
            LinearLayout llLogo = view.findViewById(R.id.ll_logo);
            // Codes 0 to 6 set where the logo sits in ll_logo, and an unlisted code keeps the
            // layout's own gravity. Codes 1 and 4 also align the image to its start, and codes 3
            // and 6 align it to its end.
            switch (data.logoPosition) {
                case "0":
                    llLogo.setGravity(Gravity.CENTER);
                    break;
                case "1":
                    imgLogo.setScaleType(ImageView.ScaleType.FIT_START);
                    llLogo.setGravity(Gravity.TOP);
                    break;
                case "2":
                    llLogo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    break;
                case "3":
                    imgLogo.setScaleType(ImageView.ScaleType.FIT_END);
                    llLogo.setGravity(Gravity.RIGHT);
                    break;
                case "4":
                    imgLogo.setScaleType(ImageView.ScaleType.FIT_START);
                    llLogo.setGravity(Gravity.BOTTOM);
                    break;
                case "5":
                    llLogo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    break;
                case "6":
                    imgLogo.setScaleType(ImageView.ScaleType.FIT_END);
                    llLogo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    break;
            }

            if (!data.ratio.equals("")) {
                float widthF = 0;
                float heightF = 0;
                // The ratio is read as "width:height". Any text that does not split into exactly
                // two parts leaves both at 0, and the logo size is left alone.
                String[] ratio = data.ratio.split(":");
                if(ratio.length==2){
                    widthF = (float) convertD(ratio[0]);
                    heightF = (float) convertD(ratio[1]);
                }

                if (heightF+widthF > 0) {
                    // Width wins. "2:1" lays ll_logo out horizontally with a logo weight of 2, and
                    // "0:3" lays it out vertically with a height weight of 3. "-1:1" sums to 0 and
                    // changes nothing.
                    if (widthF > 0) {
                        llLogo.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
                        // A size of 0 lets the weight alone decide the logo's width along the row.
                        params.width = 0;
                        params.weight = widthF;
                        imgLogo.setLayoutParams(params);
                    } else if (heightF > 0) {
                        llLogo.setOrientation(LinearLayout.VERTICAL);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
                        params.height = 0;
                        params.weight = heightF;
                        imgLogo.setLayoutParams(params);
                    }
                }
            }
            Glide.with(activity).load(data.logoUrl).into(imgLogo);
        }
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
}
