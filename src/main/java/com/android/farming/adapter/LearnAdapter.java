/*
 * Lists VideoEntity lectures as fixed-width cards showing a thumbnail, a title and the expert
 * name. Card width is worked out from the screen width when each view is created. A tap opens
 * WebJsActivity with a homePage path whose query string is built from the entity's fields.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.VideoEntity;
import com.android.farming.util.GlideUtil;

import java.util.List;

public class LearnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VideoEntity> list;
    private Activity activity;

    public LearnAdapter(Activity activity, List<VideoEntity> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.item_learns, viewGroup, false);
        // Width example: a 1080 px display gives (1080 - 40) / 2.5 = 416 px per card. Integer
        // width minus 40 is divided as a double and then truncated.
        WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Inflating with the parent and attachToRoot false still gives the view LayoutParams from
        // that parent, so lp is not null here.
        android.view.ViewGroup.LayoutParams lp = vg.getLayoutParams();
        lp.width = (int) ((width - 40) / 2.5);
        vg.setLayoutParams(lp);
        return new ViewContentHolder(vg);
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textViewName;
        public TextView textViewUser;
        public View rootView;
        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            imageView = (ImageView) view.findViewById(R.id.image);
            textViewName = (TextView) view.findViewById(R.id.tv_name);
            textViewUser = (TextView) view.findViewById(R.id.tv_user);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final VideoEntity data = list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder) viewHolder;
        //图片
        GlideUtil.thumb(activity, data.imgUrl, viewContentHolder.imageView);
        viewContentHolder.textViewName.setText(data.lectureTitile);
        viewContentHolder.textViewUser.setText(data.expertName);
        // expertName must be non-null. An empty name hides the line rather than leaving a blank
        // gap, and the visibility is set both ways because views are recycled.
        if (data.expertName.equals("")) {
            viewContentHolder.textViewUser.setVisibility(View.GONE);
        } else {
            viewContentHolder.textViewUser.setVisibility(View.VISIBLE);
        }
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs a BaseActivity host. A double tap is ignored so the page opens
                // once.
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(activity, WebJsActivity.class);
                // The query string is plain concatenation of id, videoUrl, title, imgUrl and
                // isRead, plus a fixed type=android, with no encoding applied.
                intent.putExtra("homePage", "screen?videoId=" + data.id + "&path=" + data.videoUrl + "&title=" + data.lectureTitile + "&imgUrl=" + data.imgUrl + "&isRead=" + data.isRead+ "&type=android");
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
