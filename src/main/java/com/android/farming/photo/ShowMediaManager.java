/*
 * Shows a list of media file paths as thumbnails in a RecyclerView, lets the user open them in a
 * full-screen viewer, and lets the user delete one after a confirmation dialog. The constructor
 * builds the adapter and attaches it to the given RecyclerView, so setMedias can be called any
 * time afterwards to replace what is shown. Deletion goes through
 * InitializeDataHelper.removeMediaByPath, and the item leaves the list only when that callback
 * reports "1". Dialogs, toasts and the double-click check cast the activity to BaseActivity, so
 * the activity passed in must be one.
 */
package com.android.farming.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.monitor.report.help.InitializeDataHelper;
import com.android.farming.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowMediaManager {
    Activity activity;
    boolean canDelete;

    /**
     * Field initializers run before this body, so mediaList already exists even though it is
     * declared further down.
     */
    public ShowMediaManager(Activity activity, RecyclerView recyclerView, boolean canDelete) {
        this.activity = activity;
        this.canDelete = canDelete;
        mediaAdapter = new Myadapter();
        recyclerView.setAdapter(mediaAdapter);
    }

    /**
     * The adapter reads this list directly; setMedias copies into it instead of swapping the
     * reference, so the adapter always sees the current contents.
     */
    private ArrayList<String> mediaList = new ArrayList<>();
    private Myadapter mediaAdapter;

    class Myadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;
            public ImageView iv_photo;
            public RelativeLayout iv_delete;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.iv_photo = rootView.findViewById(R.id.iv_photo);
                this.iv_delete = rootView.findViewById(R.id.iv_delete);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false lets the item take the parent's layout params
            // while RecyclerView does the attaching itself.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_photo_reclyview, parent, false);
            return new Myadapter.ViewContentHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ViewContentHolder holder = (ViewContentHolder) viewHolder;
            GlideUtil.thumbCb(activity, mediaList.get(position), holder.iv_photo);

            // In TaskTableUpdateActivity the delete icon shows whenever more than one item is
            // listed, whatever canDelete says. For example, with canDelete false it is visible for
            // 2 items and hidden for 1; in other activities canDelete alone decides.
            if (activity instanceof TaskTableUpdateActivity && mediaList.size() > 1) {
                holder.iv_delete.setVisibility(View.VISIBLE);
            } else {
                holder.iv_delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
            }
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) activity).showAlertDialog("删除后不可恢复，确定删除该照片?", "删除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            // TaskTableUpdateActivity shows its own loading overlay from its
                            // binding; other activities use the BaseActivity progress dialog.
                            if (activity instanceof TaskTableUpdateActivity) {
                                ((TaskTableUpdateActivity) activity).binding.viewLoading.setVisibility(View.VISIBLE);
                                ((TaskTableUpdateActivity) activity).binding.tvLoading.setText("正在删除...");
                            } else {
                                ((BaseActivity) activity).showDialog("正在删除...");
                            }
                            InitializeDataHelper.removeMediaByPath(mediaList.get(position), new ResultBack() {
                                @Override
                                public void onResultBack(Object obj) {
                                    // The delete callback can arrive after the screen has closed,
                                    // so UI work is skipped once the activity is finishing.
                                    if (activity != null && !activity.isFinishing()) {
                                        if (activity instanceof TaskTableUpdateActivity) {
                                            ((TaskTableUpdateActivity) activity).binding.viewLoading.setVisibility(View.GONE);
                                        } else {
                                            ((BaseActivity) activity).dismissDialog();
                                        }
                                        // "1" means the removal succeeded; on any other result the
                                        // list is left unchanged and a failure toast is shown.
                                        if (obj.toString().equals("1")) {
                                            ((BaseActivity) activity).makeToast("已删除");
                                            mediaList.remove(position);
                                            // A full refresh rebinds every row, so each click
                                            // listener picks up the shifted positions.
                                            notifyDataSetChanged();
                                        } else {
                                            ((BaseActivity) activity).makeToast("删除失败");
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            });
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps so the viewer is not launched twice.
                    if (((BaseActivity) activity).isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(activity, ShowPhotoActivity.class);
                    // The index refers to the same list sent as "list", so the viewer opens on the
                    // tapped photo.
                    intent.putExtra("currentPosition", position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", mediaList);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mediaList.size();
        }
    }

    /**
     * Null is treated as an empty list: the old items are cleared and nothing is added.
     */
    public void setMedias(List<String> mediaList) {
        this.mediaList.clear();
        if (mediaList != null) {
            this.mediaList.addAll(mediaList);
        }
        mediaAdapter.notifyDataSetChanged();
    }
}
