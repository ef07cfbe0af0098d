/*
 * Binds a list of CheckImage records to cards. Each card shows a main thumbnail, a second
 * thumbnail and a count when there are several images, and a column of field rows. From a card the
 * user can open its images in ShowPhotoActivity, open CheckDataActivity for the record with
 * request code 1002, or toggle the record in checkMap. checkMap is keyed by recordId and capped at
 * maxCount, and after each toggle the hosting BatchCheckActivity or CheckPhotoActivity is told to
 * update its selected count. The activity must therefore be a BaseActivity and one of those two
 * hosts, or the casts fail.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.monitor.manage.examine.entity.CheckImage;
import com.android.farming.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity;

    /**
     * Held by reference, so the caller's list and this adapter see the same records.
     */
    private List<CheckImage> list;

    //choice
    public Map<String, String> checkMap = new HashMap<>();
    /**
     * Upper bound on selected records. Once the map holds 20 entries, a further selection is
     * refused with a toast.
     */
    public final int maxCount = 20;

    //ViewHolder
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        View rootView;

        TextView tv_count;
        ImageView iv_photo_more;

        LinearLayout ll_detail;
        ImageView iv_photo;
        ImageView iv_select;
        View view_select;
        LinearLayout ll_content;

        ConstraintLayout cl_view;

        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tv_count = itemView.findViewById(R.id.tv_count);
            ll_detail = itemView.findViewById(R.id.ll_detail);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_photo_more = itemView.findViewById(R.id.iv_photo_more);
            iv_select = itemView.findViewById(R.id.iv_select);
            cl_view = itemView.findViewById(R.id.cl_view);
            view_select = itemView.findViewById(R.id.view_select);
            ll_content = itemView.findViewById(R.id.ll_content);

        }
    }


    //constructor
    public CheckImageAdapter(Activity activity, List<CheckImage> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_check_images, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;

        final CheckImage data = list.get(position);

        // With more than one image, the count text shows the total (for example 3 images gives
        // "共3张") and the image at index 1 fills the extra thumbnail. With one image or none, both
        // are hidden.
        if (data.imageList.size() > 1){
            viewContentHolder.tv_count.setText("共" + data.imageList.size()+"张");
            viewContentHolder.tv_count.setVisibility(View.VISIBLE);
            viewContentHolder.iv_photo_more.setVisibility(View.VISIBLE);
            GlideUtil.thumbCb(activity, data.imageList.get(1), viewContentHolder.iv_photo_more);
        } else {
            viewContentHolder.tv_count.setVisibility(View.GONE);
            viewContentHolder.iv_photo_more.setVisibility(View.GONE);
        }


        // The main thumbnail always comes from filepath, not from imageList.
        GlideUtil.thumbCb(activity, data.filepath, viewContentHolder.iv_photo);


        // Selection state is redrawn from checkMap on every bind, because holders are recycled
        // between records.
        if (checkMap.containsKey(data.recordId)) {
            viewContentHolder.view_select.setVisibility(View.VISIBLE);
            viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan);
        } else {
            viewContentHolder.view_select.setVisibility(View.GONE);
            viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan_false);
        }

        viewContentHolder.cl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeated taps caught by the host's double-click guard.
                if (((BaseActivity)activity).isDoubleClick()){
                    return;
                }
                Intent intent = new Intent(activity, ShowPhotoActivity.class);
                intent.putExtra("currentPosition", 0);
                Bundle bundle = new Bundle();
                // The viewer gets imageList when it is non-empty; otherwise it gets a one-item
                // list holding filepath. It always starts at position 0.
                if (data.imageList.size() > 0){
                    bundle.putSerializable("list", data.imageList);
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(data.filepath);

                    bundle.putSerializable("list", list);
                }
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        // Old rows are cleared first, since a recycled holder may still carry rows from another
        // record.
        viewContentHolder.ll_content.removeAllViews();
        for (MapEntity mapEntity : data.fieldList) {
            View view = View.inflate(activity, R.layout.view_item_tabinfo, null);
            TextView textView = view.findViewById(R.id.textview);
            TextView textvalue = view.findViewById(R.id.textvalue);
            TextView tvDisName = view.findViewById(R.id.tv_disname);

            textView.setText(mapEntity.Key);
            // A type of "true" paints the value red. A type of "1" moves the value into tv_disname
            // and blanks the value column. Each row is newly inflated, so no colour carries over.
            if (mapEntity.type.equals("true")){//红色
                textvalue.setTextColor(Color.parseColor("#f75353"));
            }
            if (mapEntity.type.equals("1")){
                tvDisName.setVisibility(View.VISIBLE);
                tvDisName.setText(mapEntity.Value);
                textvalue.setText("");
            } else {
                textvalue.setText(mapEntity.Value);
            }

            viewContentHolder.ll_content.addView(view);
        }


        viewContentHolder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity)activity).isDoubleClick()){
                    return;
                }
                Intent intent = new Intent(activity, CheckDataActivity.class);
                intent.putExtra("guid", data.recordId);
                intent.putExtra("tableName", data.tableName);
                intent.putExtra("typeName", data.typeName);
                intent.putExtra("netID", data.netId);
                // The adapter position travels as checkIndex, and CheckDataActivity hands it back
                // with RESULT_OK so the host can locate the row.
                intent.putExtra("checkIndex", position);
                activity.startActivityForResult(intent, 1002);
            }
        });



        viewContentHolder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a selection is always allowed. Adding is refused for records flagged
                // errorData, and when the map already holds maxCount entries.
                if (checkMap.containsKey(data.recordId)) {
                    checkMap.remove(data.recordId);
                } else {
                    if (data.errorData){//异常
                        ((BaseActivity) activity).makeToast("发生指标过高，请在详情中进行查看审核");
                        return;
                    }
                    if (checkMap.size() >= maxCount) {
                        ((BaseActivity) activity).makeToast("最多可选择" + maxCount + "条");
                        return;
                    }
                    checkMap.put(data.recordId, data.recordId);
                }

                // Updates this holder directly instead of notifying the adapter, so only the
                // tapped card is redrawn.
                if (checkMap.containsKey(data.recordId)) {
                    viewContentHolder.view_select.setVisibility(View.VISIBLE);
                    viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan);
                } else {
                    viewContentHolder.view_select.setVisibility(View.GONE);
                    viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan_false);
                }

                // Any activity that is not a BatchCheckActivity is cast to CheckPhotoActivity to
                // refresh its fragment's count.
                if (activity instanceof BatchCheckActivity) {
                    ((BatchCheckActivity) activity).checkImageFragment.updateCheckCount();
                } else {
                    ((CheckPhotoActivity) activity).checkImageFragment.updateCheckCount();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
