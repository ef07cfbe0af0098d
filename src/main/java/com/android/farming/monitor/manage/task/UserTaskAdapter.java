/*
 * Feeds an ExpandableListView from a list of CebaoUserGroup. Each group is a header row showing
 * PlantName. Each entry of the group's taskList is a child row showing TableCharName, showCycle
 * and a tabCycleMessage badge. The adapter keeps the caller's list reference, so the owner fills
 * that list and then calls notifyDataSetChanged. Group rows and child rows share one Holder class:
 * group rows fill only parentName, and child rows fill the other three fields.
 */
package com.android.farming.monitor.manage.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.monitor.entity.CebaoUserGroup;
import com.android.farming.monitor.entity.CebaoUserTask;

import java.util.List;

public class UserTaskAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    /**
     * This is the list the owner passes in, not a copy; rows read from it on every bind.
     */
    private List<CebaoUserGroup> list;

    public UserTaskAdapter(Activity context, List<CebaoUserGroup> list) {
        this.activity = context;
        this.list = list;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No object is returned for a child; getChildView reads the task straight from list.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they change when the list changes; hasStableIds reports
        // false for that reason.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose taskList is empty has zero children.
        return list.get(groupPosition).taskList.size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {
        final CebaoUserTask userTask = list.get(groupPosition).taskList.get(childPosition);
        Holder holder = null;
        // A freshly inflated row gets a Holder stored in its tag, and a recycled row reuses that
        // holder, so findViewById runs once per row view.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_user_task,
                    null);
            holder = new Holder();
            holder.childName = view.findViewById(R.id.tv_name);
            holder.textViewDate = view.findViewById(R.id.tv_date);
            holder.textViewTYpe = view.findViewById(R.id.tv_type);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.childName.setText(userTask.TableCharName);
        holder.textViewDate.setText(userTask.showCycle);
        holder.textViewTYpe.setText(userTask.tabCycleMessage);
        // An empty message hides the badge; a non-empty one shows it, which a recycled row needs
        // because it may have been hidden before.
        if (userTask.tabCycleMessage.equals(""))
            holder.textViewTYpe.setVisibility(View.GONE);
        else
            holder.textViewTYpe.setVisibility(View.VISIBLE);
        // Type "1" gets a green badge and any other value, including empty, gets a yellow one.
        if (userTask.tabCycleType.equals("1"))
            holder.textViewTYpe.setBackgroundResource(R.drawable.bg_green);
        else
            holder.textViewTYpe.setBackgroundResource(R.drawable.bg_yellow);
        return view;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View view, ViewGroup parent) {
        // A recycled group row is rebound with only the new PlantName.
        final CebaoUserGroup group = list.get(groupPosition);
        Holder holder = null;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_group_task, null);
            holder = new Holder();
            holder.parentName = view.findViewById(R.id.tv_group_name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.parentName.setText(group.PlantName);
        return view;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    class Holder {
        TextView childName;
        TextView parentName;
        TextView textViewDate;
        TextView textViewTYpe;
    }
}
