/*
 * Backs one tab of FlyingDetailActivity, showing either service groups, task records or comments.
 * Which one is fixed by the dataType passed at construction. Both onCreateViewHolder and
 * onBindViewHolder compare dataType with the activity's serviceIndex, recordIndex and
 * evaluateIndex, casting the activity to FlyingDetailActivity each time, so that is the only valid
 * host. getItemViewType is not overridden, so every row of one adapter gets the same holder type.
 * Every list element must match dataType: DictionaryGroup for services, TaskRecord for records and
 * Evaluate for comments, or the cast in the init method fails.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.FlyingDetailActivity;
import com.android.farming.Activity.organization.entity.TaskRecord;
import com.android.farming.R;
import com.android.farming.entity.DictionaryGroup;
import com.android.farming.entity.Evaluate;
import com.android.farming.entity.store.TbSocialorganizationDetail;
import com.android.farming.util.DateTimeTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 防治详情 table
 */
public class FlyingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds mixed element types as Object; the element class is decided by dataType, not per item.
     */
    private List<Object> list;
    private Activity activity;
    /**
     * Chosen once per adapter; it is compared with the host activity's index fields, not with
     * viewType.
     */
    private int dataType;

    public FlyingDetailAdapter(Activity activity, List<Object> list, int dataType) {
        this.list = list;
        this.activity = activity;
        this.dataType = dataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ViewGroup itemView;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Picks the layout from dataType alone. A dataType equal to none of the three indices
        // reaches the final return null.
        if (dataType == ((FlyingDetailActivity) activity).serviceIndex) {
            itemView = (ViewGroup) layoutInflater.inflate(R.layout.view_organization_service, parent, false);
            return new ViewServiceHolder(itemView);
        } else if (dataType == ((FlyingDetailActivity) activity).recordIndex) {
            itemView = (ViewGroup) layoutInflater.inflate(R.layout.item_task_record, parent, false);
            return new ViewRecordHolder(itemView);
        } else if (dataType == ((FlyingDetailActivity) activity).evaluateIndex) {
            itemView = (ViewGroup) layoutInflater.inflate(R.layout.item_evaluate, parent, false);
            return new ViewEvaluateHolder(itemView);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The three checks are separate ifs, so a dataType equal to more than one index would run
        // more than one init method on the same row.
        Object object = list.get(position);
        if (dataType == ((FlyingDetailActivity) activity).serviceIndex) {
            initService(object, holder, position);
        }
        if (dataType == ((FlyingDetailActivity) activity).recordIndex) {
            initRecord(object, holder);
        }
        if (dataType == ((FlyingDetailActivity) activity).evaluateIndex) {
            initEvaluate(object, holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewServiceHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_type;
        public LinearLayout ll_content;

        public ViewServiceHolder(View view) {
            super(view);
            this.rootView = view;
            this.tv_type = (TextView) view.findViewById(R.id.tv_type);
            this.ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        }
    }

    public class ViewRecordHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView textView0;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView tv_address;
        ImageView iv_delete;

        public ViewRecordHolder(View view) {
            super(view);
            this.rootView = view;
            this.textView0 = (TextView) view.findViewById(R.id.text0);
            this.textView1 = (TextView) view.findViewById(R.id.text1);
            this.textView2 = (TextView) view.findViewById(R.id.text2);
            this.textView3 = (TextView) view.findViewById(R.id.text3);
            this.textView4 = (TextView) view.findViewById(R.id.text4);
            this.tv_address = (TextView) view.findViewById(R.id.tv_address);
            this.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Shows a group heading and one nested row per TbSocialorganizationDetail in itemObjectList.
     * An empty itemObjectList leaves only the heading.
     */
    private void initService(Object object, RecyclerView.ViewHolder holder, int position) {
        DictionaryGroup data = (DictionaryGroup) object;
        ViewServiceHolder viewHolder = (ViewServiceHolder) holder;
        viewHolder.tv_type.setText(data.typeName);
        // Recycled holders still contain rows added for an earlier group, so they are cleared
        // first; without this, rows would pile up on every rebind.
        viewHolder.ll_content.removeAllViews();
        for (int j = 0; j < data.itemObjectList.size(); j++) {
            TbSocialorganizationDetail itemViewData = (TbSocialorganizationDetail) data.itemObjectList.get(j);
            // Inflated with a null parent, so the item root's layout_* attributes are not resolved
            // against ll_content.
            View itemView = View.inflate(activity, R.layout.item_organization_service, null);
            TextView textViewName = (TextView) itemView.findViewById(R.id.tv_name);
            TextView textViewNum = (TextView) itemView.findViewById(R.id.tv_num);
            textViewName.setText(itemViewData.name);
            // String concatenation turns num into text, so setText receives a CharSequence; a
            // plain int passed to setText would be read as a resource id.
            textViewNum.setText(itemViewData.num + "");
            viewHolder.ll_content.addView(itemView);
        }
    }

    /**
     * Copies one TaskRecord into the shared task-record layout. Pesticide use is combined as type,
     * then amount and unit in brackets, so "A", 50 and "ml" become "A (50ml)". The period shows as
     * start " 至 " end.
     */
    private void initRecord(Object object, RecyclerView.ViewHolder holder) {
        final TaskRecord data = (TaskRecord) object;
        ViewRecordHolder viewHolder = (ViewRecordHolder) holder;
        viewHolder.textView0.setText(data.taskType);
        viewHolder.textView1.setText(data.taskPlantType);
        viewHolder.textView2.setText(data.taskArea + "");
        viewHolder.textView3.setText(data.pesticidesType + " (" + data.consumption + data.consumptionUnit + ")");
        viewHolder.textView4.setText(data.taskStartTime + " 至 " + data.taskEndTime);
        viewHolder.tv_address.setText(data.taskAddress);
        // The delete icon belongs to the shared item_task_record layout and is hidden for every
        // record shown here.
        viewHolder.iv_delete.setVisibility(View.GONE);
    }

    /**
     * Binds a comment the same way as EvaluateAdapter, with a divider handled per position.
     */
    private void initEvaluate(Object object, RecyclerView.ViewHolder holder, int position) {
        final Evaluate data = (Evaluate) object;
        final ViewEvaluateHolder viewHolder = (ViewEvaluateHolder) holder;
        // The head image skips both the memory and disk caches and is circle-cropped, with the
        // user-head placeholder meanwhile.
        Glide.with(activity).load(data.headPath)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.imageViewHead);
        viewHolder.tv_username.setText(data.userName);
        viewHolder.tv_time.setText(DateTimeTool.getCommunicateTime(data.dateTime));
        viewHolder.tv_reply.setText(data.content);
        // The divider is hidden only on the last row; with 3 comments, position 2 has none and
        // positions 0 and 1 keep theirs.
        viewHolder.line_bottom.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Uses the same item_evaluate layout as EvaluateAdapter but also holds line_bottom, which this
     * adapter toggles per row.
     */
    public class ViewEvaluateHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageViewHead;
        public TextView tv_username;
        public TextView tv_time;
        public TextView tv_reply;
        View line_bottom;

        public ViewEvaluateHolder(View view) {
            super(view);
            this.rootView = view;
            this.imageViewHead = (ImageView) view.findViewById(R.id.iv_head);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_reply = (TextView) view.findViewById(R.id.tv_reply);
            line_bottom = view.findViewById(R.id.line_bottom);
        }
    }
}
