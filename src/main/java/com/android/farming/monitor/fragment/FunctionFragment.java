/*
 * Shows a list of feature screens inside the task screen. createView inflates the list layout and
 * binds recyclerView, and initView fills menuList and attaches a MenuAdapter. Tapping a row starts
 * the activity class stored in that row's ManageFunction. The statistics entry is added only when
 * the stored user type reads "1", so the list has two or three rows. The adapter inflates rows and
 * starts screens with the TaskTypeActivity passed to setActivity, so setActivity must be called
 * before the list lays out its rows.
 */
package com.android.farming.monitor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitor.AddSampleActivity;
import com.android.farming.monitor.MyStatisticsActivity;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.entity.ManageFunction;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.util.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Host activity, used as the Context for inflating rows and for building the launch Intent. It
     * is null until setActivity runs.
     */
    TaskTypeActivity activity;
    /**
     * Backing data that MenuAdapter reads on every count and bind. A change shows only after the
     * adapter is replaced or notified.
     */
    List<ManageFunction> menuList = new ArrayList<>();
    Unbinder unbinder;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler_list, container, false);
        // Binding fills recyclerView from the newly inflated view, and initView then uses that
        // field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View contentView) {
        initView();
    }

    @Override
    protected void refreshLoad() {

    }

    @Override
    protected void viewLoad() {

    }

    @Override
    protected void initListener() {

    }


    public void setActivity(TaskTypeActivity activity) {
        this.activity = activity;
    }


    /**
     * Runs each time the view is initialised and rebuilds menuList from scratch, so a second call
     * shows each entry once.
     */
    private void initView() {
        recyclerView.setBackgroundResource(R.color.white);
        menuList.clear();
        menuList.add(new ManageFunction("我的地图", R.mipmap.icon_my_map, MyMapActivity.class));
        // Only user type "1" gets the statistics entry, placed between the map entry and the
        // sample entry. Any other type gives a two-row list of map and sample.
        if (SharedPreUtil.read("nUserType").equals("1"))
            menuList.add(new ManageFunction("测报统计", R.mipmap.icon_tongji, MyStatisticsActivity.class));
        menuList.add(new ManageFunction("病虫害样本采集", R.mipmap.icon_sample, AddSampleActivity.class));

        // A fresh adapter on each call makes the list read menuList again from the first entry.
        MenuAdapter myAdapter = new MenuAdapter();
        recyclerView.setAdapter(myAdapter);
    }


    class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_manger, parent, false);
            ViewContentHolder holder = new ViewContentHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder myHolder = (ViewContentHolder) holder;
            // data is final so the click listener can capture this row's entry. Setting a new
            // listener on each bind replaces the one left from the row this holder showed before
            // it was recycled.
            final ManageFunction data = menuList.get(position);
            myHolder.textViewName.setText(data.menuName);
            myHolder.imageView.setImageResource(data.resIcon);
            myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, data.clz);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return menuList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView textViewName;
            ImageView imageView;


            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                textViewName = (TextView) itemView.findViewById(R.id.tv_name);
                imageView = (ImageView) itemView.findViewById(R.id.image);
            }

        }
    }
}
