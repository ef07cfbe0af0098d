/*
 * Lists task types as tappable item_task_type tiles. Each tile shows a name, an icon chosen from
 * that name, and either total and in-progress counts or, for mission tasks, a mission count.
 * Binding also sets each tile's hint to the name of the other item in its pair of positions. A
 * tap, unless the hosting TaskTypeActivity reports a double click, opens MissionActivity for
 * mission tasks, or TaskListActivity with the MyTaskType as the "MyTaskType" extra. The adapter
 * keeps the activity and list it was given and reads both on every bind.
 */
package com.android.farming.monitor.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.MissionActivity;
import com.android.farming.monitor.TaskListActivity;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.entity.MyTaskType;
import com.android.farming.widget.BadgeView;

import java.util.List;

public class TaskTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private TaskTypeActivity activity;
    private List<MyTaskType> list;

    public TaskTypeAdapter(TaskTypeActivity activity, List<MyTaskType> data) {
        this.list = data;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_task_type, parent, false);
        return new ViewContentHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        final MyTaskType data = list.get(pos);
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        viewContentHolder.textViewPlant.setText(data.PlantName);
        // Clears any hint left by a previous bind, because the pairing below may find no partner.
        viewContentHolder.textViewPlant.setHint("");
        // 提示文本取同一行相邻条目的名称
        if (pos % 2 == 0) {
            if ((pos + 1) < list.size())
                viewContentHolder.textViewPlant.setHint(list.get(pos + 1).PlantName);
        } else {
            if (pos > 0)
                viewContentHolder.textViewPlant.setHint(list.get(pos - 1).PlantName);
        }

        viewContentHolder.textViewAllCount.setText(String.valueOf(data.allCount));
        viewContentHolder.textViewIngCount.setText(String.valueOf(data.ingCount));
        // The selected state marks the in-progress count whenever it is above zero, in both
        // branches below.
        viewContentHolder.textViewIngCount.setSelected(data.ingCount > 0);
        if (data.missionTask) {
            // INVISIBLE keeps the count block's space in the layout, unlike the GONE used for the
            // mission block in the other branch; the mission number shows ingCount.
            viewContentHolder.ll_count.setVisibility(View.INVISIBLE);
            viewContentHolder.ll_mission.setVisibility(View.VISIBLE);
            viewContentHolder.tv_mission_num.setText(String.valueOf(data.ingCount));
            viewContentHolder.imageViewIng.setVisibility(View.GONE);
        } else {
            viewContentHolder.ll_count.setVisibility(View.VISIBLE);
            viewContentHolder.ll_mission.setVisibility(View.GONE);
            // Outside mission mode, the in-progress image appears only when at least one task is
            // in progress, and it is hidden again on rebind.
            if (data.ingCount > 0) {
                viewContentHolder.imageViewIng.setVisibility(View.VISIBLE);
            } else {
                viewContentHolder.imageViewIng.setVisibility(View.GONE);
            }
        }
        // getImg falls back to a default icon, so an icon is set on every bind and none carries
        // over from a reused holder.
        int drawId = getImg(data);
        if (drawId != -1)
            viewContentHolder.imageViewPlant.setImageResource(drawId);
        viewContentHolder.linearLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that TaskTypeActivity judges to be a double click returns before any
                // activity starts.
                if (activity.isDoubleClick())
                    return;
                Intent intent = new Intent();
                if (data.missionTask) {
                    intent.setClass(activity, MissionActivity.class);
                } else {
                    intent.setClass(activity, TaskListActivity.class);
                    // Only non-mission tasks carry the item as an extra, so MissionActivity is
                    // started with no extras.
                    intent.putExtra("MyTaskType", data);
                }
                activity.startActivity(intent);
            }
        });
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView textViewPlant;
        TextView textViewAllCount;
        TextView textViewIngCount;
        LinearLayout ll_count;
        LinearLayout ll_mission;
        TextView tv_mission_num;
        ImageView imageViewIng;
        ImageView imageViewPlant;
        BadgeView badgeView;
        RelativeLayout linearLayoutItem;

        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            badgeView = itemView.findViewById(R.id.bage_view);
            textViewPlant = itemView.findViewById(R.id.tv_plant);
            textViewAllCount = itemView.findViewById(R.id.tv_all_num);
            textViewIngCount = itemView.findViewById(R.id.tv_ing_num);
            imageViewIng = itemView.findViewById(R.id.iv_ing);
            imageViewPlant = itemView.findViewById(R.id.iv_plant);
            linearLayoutItem = itemView.findViewById(R.id.ll_item);
            ll_count = itemView.findViewById(R.id.ll_count);
            ll_mission = itemView.findViewById(R.id.ll_mission);
            tv_mission_num = itemView.findViewById(R.id.tv_mission_num);
        }
    }

    /**
     * Picks an icon by exact name first, and then substring checks override that choice in order,
     * so a name containing both "诱" and "检疫" gets icon_jianyi. Any name still unmatched gets
     * icon_nomal_task. PlantName must not be null, because switching on a null String throws.
     */
    private int getImg(MyTaskType item) {
        int drawId = -1;
        switch (item.PlantName) {
            case "大豆":
                drawId = R.mipmap.icon_soybeans;
                break;
            case "水稻":
                drawId = R.mipmap.icon_rice;
                break;
            case "玉米":
                drawId = R.mipmap.icon_corn;
                break;
            case "马铃薯":
                drawId = R.mipmap.icon_potato;
                break;
            case "蔬菜":
                drawId = R.mipmap.icon_vegetables;
                break;
            case "杂食性":
                drawId = R.mipmap.icon_zashi;
                break;
            case "定制任务":
                drawId = R.mipmap.icon_missiion;
                break;
            default:
                break;
        }
        if (item.PlantName.contains("诱")) {
            drawId = R.mipmap.icon_equipment;
        }
        if (item.PlantName.contains("检疫")) {
            drawId = R.mipmap.icon_jianyi;
        }
        if (drawId == -1) {
            drawId = R.mipmap.icon_nomal_task;
        }
        return drawId;
    }
}
