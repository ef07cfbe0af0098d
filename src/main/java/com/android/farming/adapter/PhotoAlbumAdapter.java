/*
 * Lists PhotoAlbum entries in a RecyclerView, where a first entry with no guid serves as a
 * create-album tile. Binding that entry shows re_init, hides the album content and count, and
 * makes the tile open AlbumCreateActivity for result with the host's albumCreateCode. Every other
 * entry shows its cover, title, photo count and a public or private label, and opens
 * AlbumListDetailsActivity for result with AlbumListDetailsCode. That intent carries the album
 * and, when set, the host's userData. The host PhotoAlbumActivity supplies both request codes and
 * the double-tap check, and receives both results.
 */
package com.android.farming.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.album.AlbumCreateActivity;
import com.android.farming.Activity.album.AlbumListDetailsActivity;
import com.android.farming.Activity.PhotoAlbumActivity;
import com.android.farming.R;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.util.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy年MM月dd日");
    private List<PhotoAlbum> list;
    private PhotoAlbumActivity activity;

    public PhotoAlbumAdapter(PhotoAlbumActivity activity,  List<PhotoAlbum> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_photo_album, parent, false);
        ViewContentHolder holder = new ViewContentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder h = (ViewContentHolder) holder;
        final PhotoAlbum data = list.get(position);
        // Only position 0 can be the create tile; a null guid at any other position is bound as a
        // normal album. The early return skips the album fields, which stay hidden, and the else
        // branch makes them visible again for a holder that last showed the tile.
        if (position == 0 && data.getGuid() == null) {
            h.re_init.setVisibility(View.VISIBLE);
            h.ll_content.setVisibility(View.GONE);
            h.tv_num.setVisibility(View.GONE);
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.isDoubleClick()) return;
                    Intent intent = new Intent(activity, AlbumCreateActivity.class);
                    intent.putExtra("isType", false);
                    activity.startActivityForResult(intent,
                            activity.albumCreateCode);
                }
            });
            return;
        } else {
            h.re_init.setVisibility(View.GONE);
            h.tv_num.setVisibility(View.VISIBLE);
            h.ll_content.setVisibility(View.VISIBLE);
        }
        GlideUtil.thumbAlbum(activity, data.getImgSrc(),h.image);
        h.tv_title.setText(data.getTitle());
        // The count is joined with the 张 unit, so 12 gives "12张".
        h.tv_num.setText(data.getNum() + "张");
        // Type "1" shows 公开 and any other value shows 私密. getType must not return null.
        h.tv_type.setText(data.getType().equals("1") ? "公开" : "私密");

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isDoubleClick()) return;
                Intent intent = new Intent(activity, AlbumListDetailsActivity.class);
                intent.putExtra("PhotoAlbum", data);
                // userData is added only when the host holds one, so the details screen may
                // receive the album alone.
                if (null != activity.userData) {
                    intent.putExtra("userData", activity.userData);
                }
                activity.startActivityForResult(intent,
                        activity.AlbumListDetailsCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Finds the album row's views once for each holder.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView tv_num;
        public TextView tv_type;
        public TextView tv_title;
        public RelativeLayout re_init;
        public RelativeLayout ll_content;
        public ImageView image;
        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.tv_num = rootView.findViewById(R.id.tv_num);
            this.tv_type = rootView.findViewById(R.id.tv_type);
            this.tv_title = rootView.findViewById(R.id.tv_title);
            this.re_init = rootView.findViewById(R.id.re_init);
            this.ll_content = rootView.findViewById(R.id.ll_content);
            this.image = rootView.findViewById(R.id.image);
        }
    }
}
