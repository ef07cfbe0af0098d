/*
 * Lists albums for a pick screen hosted by AlbumChooseActivity. Position 0 always becomes a "new
 * album" tile, whichever entry sits there. Every other row shows that album's cover and title.
 * Tapping the tile starts AlbumCreateActivity for a result under the activity's albumChooseCode.
 * Tapping an album either returns it as the activity result and finishes, when type is "1", or
 * hands it to the activity's UpdateUserPhotoAlbum.
 */
package com.android.farming.Activity.album.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.album.AlbumChooseActivity;
import com.android.farming.Activity.album.AlbumCreateActivity;
import com.android.farming.R;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.util.GlideUtil;

import java.util.List;

public class AlbumChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AlbumChooseActivity activity;
    private List<PhotoAlbum> list;
    /**
     * Compared with "1" on each tap to choose between returning the album and updating it in
     * place.
     */
    private String type;

    public AlbumChooseAdapter(AlbumChooseActivity activity, List<PhotoAlbum> list, String type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_album_choose, viewGroup, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewContentHolder contentHolder = (ViewContentHolder) holder;
        final PhotoAlbum data = list.get(position);
        // The entry at index 0 is read but none of its fields are shown; this row is always the
        // create tile.
        if (position == 0) {
            contentHolder.re_init.setVisibility(View.VISIBLE);
            contentHolder.tv_title.setText("新建相册");
            contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent dateDairyIntent = new Intent(activity, AlbumCreateActivity.class);
                    // Starts the create screen with isType set to false, and the result comes back
                    // through the activity's albumChooseCode.
                    dateDairyIntent.putExtra("isType", false);
                    activity.startActivityForResult(dateDairyIntent, activity.albumChooseCode);
                }
            });
        } else {
            // Hides the create overlay explicitly, because a recycled holder that last showed
            // position 0 would otherwise keep it visible.
            contentHolder.re_init.setVisibility(View.GONE);
            contentHolder.tv_title.setTextColor(Color.parseColor("#000000"));
            GlideUtil.thumb(activity, data.getImgSrc(), contentHolder.image);
            contentHolder.tv_title.setText(data.getTitle());
            contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (type.equals("1")) {
                        Intent putIntent = new Intent();
                        Bundle bundle = new Bundle();
                        // The album goes back serialized in a Bundle under "photoAlbum" with
                        // RESULT_OK, and finish() then closes the picker.
                        bundle.putSerializable("photoAlbum", data);
                        putIntent.putExtras(bundle);
                        activity.setResult(Activity.RESULT_OK, putIntent);
                        activity.finish();
                    } else {
                        activity.UpdateUserPhotoAlbum(data);
                    }

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RelativeLayout re_init;
        public ImageView image;
        public TextView tv_title;

        public ViewContentHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            this.re_init = itemView.findViewById(R.id.re_init);
            this.image = itemView.findViewById(R.id.image);
            this.tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
