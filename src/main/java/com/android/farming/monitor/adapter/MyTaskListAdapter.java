/*
 * Expandable list adapter with TabListEntity entries as groups and each entry's taskList of
 * TaskRule items as children. getGroupView renders a header, or a separator row when the task name
 * is empty, plus an optional survey button. That button opens MultipleCollectActivity only once
 * BaseActivity.hasLocation passes. getChildView reads the TaskRule for its position and picks the
 * label, badge colour, arrow, photo and bottom spacer from its fields. Both views reuse recycled
 * rows through the shared Holder.
 */
package com.android.farming.monitor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.TabListEntity;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

public class MyTaskListAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    /**
     * The caller's list is stored by reference, so changes to it appear only after
     * notifyDataSetChanged is called.
     */
    private List<TabListEntity> list;

    public MyTaskListAdapter(final Activity activity, List<TabListEntity> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group's taskList must be non-null, since its size is read directly.
        return list.get(i).taskList.size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // getChildView reads taskList directly, so this returns null instead of the TaskRule.
        return null;
    }

    @Override
    public long getGroupId(int i) {
        // Ids are just positions, which is why hasStableIds reports false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int i, boolean b, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (view == null) {
            // Inflating with a null parent means the root layout params from the item layout are
            // not applied.
            view = LayoutInflater.from(activity).inflate(R.layout.item_group_mytask, null);
            holder = new Holder();
            holder.parentName = (TextView) view.findViewById(R.id.tv_group_name);
            holder.btnSurvey = (Button) view.findViewById(R.id.btn_survey);
            holder.ll_parent_view = (RelativeLayout) view.findViewById(R.id.ll_parent_view);
            holder.ll_parent_line = (RelativeLayout) view.findViewById(R.id.ll_parent_line);
            holder.line_parent = view.findViewById(R.id.line_parent);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        TabListEntity tabListEntity = list.get(i);
        // An empty TaskName turns the header into a separator: the name row and line are hidden
        // and ll_parent_line is shown. A null TaskName would throw here.
        if (tabListEntity.TaskName.equals("")) {
            holder.ll_parent_view.setVisibility(View.GONE);
            holder.ll_parent_line.setVisibility(View.VISIBLE);
            holder.line_parent.setVisibility(View.GONE);
        } else {
            holder.ll_parent_view.setVisibility(View.VISIBLE);
            holder.line_parent.setVisibility(View.VISIBLE);
            holder.ll_parent_line.setVisibility(View.GONE);
        }
        holder.parentName.setText(tabListEntity.TaskName);
        if (tabListEntity.canSurveyMultiple) {
            holder.btnSurvey.setVisibility(View.VISIBLE);
        } else {
            holder.btnSurvey.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so a recycled header uses the current group
        // index i.
        holder.btnSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's activity must be a BaseActivity; when hasLocation returns false
                // the click does nothing.
                boolean location = ((BaseActivity) activity).hasLocation();
                if (!location) {
                    return;
                }
                Intent intent = new Intent(activity, MultipleCollectActivity.class);
                // The group is passed whole under the key "TabListEntity", so TabListEntity must
                // be Serializable for this cast to succeed.
                intent.putExtra("TabListEntity", (Serializable) list.get(i));
                activity.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int pChildtPosition, boolean b, View view, ViewGroup viewGroup) {
        TabListEntity tabListEntity = list.get(groupPosition);
        final TaskRule taskRule = tabListEntity.taskList.get(pChildtPosition);
        Holder holder = null;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_my_task, null);
            holder = new Holder();
            holder.childName = (TextView) view.findViewById(R.id.tv_name);
            holder.textViewDate = (TextView) view.findViewById(R.id.tv_date);
            holder.textViewType = (TextView) view.findViewById(R.id.tv_type);
            holder.imageViewGo = (ImageView) view.findViewById(R.id.iv_go);
            holder.childBottom = view.findViewById(R.id.child_bottom);
            holder.imageViewPhoto = (ImageView) view.findViewById(R.id.iv_photo);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.textViewDate.setText(taskRule.showCycle);
        holder.textViewType.setText(taskRule.tabCycleMessage);
        // An empty cycle message hides the badge; a null message would throw.
        if (taskRule.tabCycleMessage.equals("")) {
            holder.textViewType.setVisibility(View.GONE);
        } else {
            holder.textViewType.setVisibility(View.VISIBLE);
        }
        // A tabCycleType of "1" gives a green badge and any other value gives yellow.
        if (taskRule.tabCycleType.equals("1"))
            holder.textViewType.setBackgroundResource(R.drawable.bg_green);
        else
            holder.textViewType.setBackgroundResource(R.drawable.bg_yellow);
        String tableName = taskRule.TableCharName;
        // Rows with SurveyMultiple 1 show TabOtherName and all others show TableCharName.
        if (taskRule.SurveyMultiple == 1) {
            tableName = taskRule.TabOtherName;
        }
        holder.childName.setText(tableName);
        // The arrow appears only for rows that are in cycle and have SurveyMultiple 0.
        if (taskRule.isInCycle && taskRule.SurveyMultiple == 0) {
            holder.imageViewGo.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewGo.setVisibility(View.GONE);
        }
        // Only the last child of the last group shows the spacer. For example, with 3 groups where
        // the last has 2 children, only group 2, child 1 matches.
        if (groupPosition == list.size() - 1 && pChildtPosition == tabListEntity.taskList.size() - 1) {
            holder.childBottom.setVisibility(View.VISIBLE);
        } else {
            holder.childBottom.setVisibility(View.GONE);
        }
        if (taskRule.SurveyMultiple == 1) {
            holder.imageViewPhoto.setVisibility(View.VISIBLE);
            // Photos load only for multiple-survey rows, with a placeholder shown meanwhile and a
            // circular crop.
            Glide.with(activity).load(taskRule.PhotoPath).placeholder(R.mipmap.img_defalt_round).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imageViewPhoto);
        } else {
            holder.imageViewPhoto.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * One holder type serves both row kinds: group rows fill the header fields and child rows fill
     * the rest.
     */
    class Holder {
        TextView parentName;
        Button btnSurvey;
        TextView childName;
        TextView textViewDate;
        TextView textViewType;
        ImageView imageViewGo;
        View childBottom, line_parent;
        RelativeLayout ll_parent_view, ll_parent_line;
        ImageView imageViewPhoto;
    }

}
