/*
 * Shows a two-level menu of group headers, each with a three-column grid of entries, and opens the
 * activity an entry names when it is tapped. updateData turns a flat FunctionMenu list into
 * FunctionMenuGoup groups in dataList, which MyGroupAdapter renders. Each group row builds its own
 * MyChildAdapter over that group's entries. A tap goes through startClass, which resolves the
 * class by name and passes the entry's menu name as the title extra.
 */
package com.android.farming.Activity.query;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.main.MainMenuUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.entity.FunctionMenuGoup;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class QueryActivity extends BaseActivity {

    MyGroupAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    List<FunctionMenuGoup> dataList = new ArrayList<>();
    /**
     * Column count for every group's inner grid.
     */
    int spanCount = 3;
    MainMenuUtil mainMenuUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        initTileView(title);
        // MainMenuUtil receives this activity, the 数据查询 label and the outer list; updateData is
        // public so that the menu list can be supplied from outside this class.
        mainMenuUtil = new MainMenuUtil(this,"数据查询",recyclerView);
    }

    /**
     * Hides the progress bar and rebuilds all groups from a flat list. Only consecutive entries
     * with the same typeName share a group, so types A, A, B, A give three groups: A with two
     * entries, B with one, and A with one. An empty list leaves dataList empty.
     */
    public void updateData(List<FunctionMenu> list) {
        loadingProgress.setVisibility(View.GONE);
        dataList.clear();
        for (int i = 0; i < list.size(); i++) {
            FunctionMenu menu = list.get(i);
            if (i == 0) {
                FunctionMenuGoup group = new FunctionMenuGoup(menu.typeName);
                group.list.add(menu);
                dataList.add(group);
            } else {

                if (dataList.get(dataList.size() - 1).groupName.equals(menu.typeName)) {
                    dataList.get(dataList.size() - 1).list.add(menu);
                } else {
                    FunctionMenuGoup group = new FunctionMenuGoup(menu.typeName);
                    group.list.add(menu);
                    dataList.add(group);
                }
            }
        }

        // The adapter is created on the first call only; later calls reuse it and just report that
        // the data changed.
        if (adapter == null) {
            adapter = new MyGroupAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();

        }
    }

    void startClass(FunctionMenu data) {

        // A null or empty activity name means the entry opens nothing.
        if (data.activity != null && !data.activity.equals("")) {
            Class mClass = null;

            try {
                // The name must be a fully qualified class name, and surrounding whitespace is
                // trimmed first. Any lookup failure is printed and leaves mClass null, so the tap
                // has no effect.
                mClass = Class.forName(data.activity.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mClass != null) {
                Intent intent = new Intent(this, mClass);
                // The menu name becomes the started screen's title; LimitUseActivity, for example,
                // reads this extra to choose its mode.
                intent.putExtra("title", data.menuName);
                startActivity(intent);
            }
        }
    }

    class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(QueryActivity.this).inflate(R.layout.item_menu_group, viewGroup, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewContentHolder holder = (ViewContentHolder) viewHolder;

            FunctionMenuGoup data = dataList.get(i);
            holder.text.setText(data.groupName);
            // A fresh grid manager and child adapter are set on every bind, because a recycled
            // holder may still be showing another group's entries.
            GridLayoutManager layoutManager = new GridLayoutManager(QueryActivity.this, spanCount, GridLayoutManager.VERTICAL, false);
            holder.recyclerView.setLayoutManager(layoutManager);
            MyChildAdapter myChildAdapter = new MyChildAdapter(data.list);
            holder.recyclerView.setAdapter(myChildAdapter);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;
            TextView text;
            RecyclerView recyclerView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                text = (TextView) rootView.findViewById(R.id.text);
                recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            }
        }
    }

    class MyChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Entries of one group; this is the same list object the group holds, not a copy.
         */
        List<FunctionMenu> itemList;

        MyChildAdapter(List<FunctionMenu> itemlist) {
            itemList = itemlist;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(QueryActivity.this).inflate(R.layout.item_menu_child, viewGroup, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewContentHolder holder = (ViewContentHolder) viewHolder;

            final FunctionMenu data = itemList.get(i);
            holder.textViewName.setText(data.menuName);
            // resIcon is first tried as the name of a mipmap resource in this package.
            // getIdentifier returns 0 when no such resource exists, and the string is then passed
            // to Glide to load instead.
            int resouceId = getResources().getIdentifier(data.resIcon, "mipmap", getPackageName());
            if (resouceId != 0)
                holder.imageView.setImageResource(resouceId);
            else
                Glide.with(QueryActivity.this).load(data.resIcon).into(holder.imageView);
            // data is final so that the listener captures this entry; binding the holder again
            // replaces the listener with one for the new entry.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startClass(data);
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;
            ImageView imageView;
            TextView textViewName;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                imageView = (ImageView) rootView.findViewById(R.id.image);
                textViewName = (TextView) rootView.findViewById(R.id.tv_name);
            }
        }
    }
}
