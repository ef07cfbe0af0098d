/*
 * Tools menu. A fixed list of Tool entries, each holding a label, an icon resource and the
 * activity class to open, is filled in initView and shown by MyAdapter in the recycler view.
 * Tapping a row starts that entry's activity and passes its label as the "title" extra, which
 * MixingWaterActivity reads back as its own title. The list is filled before the adapter is
 * attached, and getItemCount reads its size directly.
 */
package com.android.farming.Activity.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的工具
 */

public class ToolActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing data for MyAdapter; positions in the recycler view index straight into this list.
     */
    ArrayList<Tool> list = new ArrayList<Tool>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("我的工具");
        // The order of these adds is the display order of the rows.
        list.add(new Tool("GPS工具", R.mipmap.icon_tool_gps, GpsToolActivity.class));
        list.add(new Tool("计算兑水用药", R.mipmap.icon_tool_duishui, MixingWaterActivity.class));
        MyAdapter myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            //参数 1为布局，2为父控件，3为false
            ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(ToolActivity.this).inflate(R.layout.item_tool, viewGroup, false);
            //把刚加载得的viewGroup2传入到ViewContentHolder的构造中
            ViewContentHolder vch = new ViewContentHolder(viewGroup2);
            return vch;
        }

        //第二个方法，参数1为刚生成的ViewHolder，参数2为第几个item,从0开始
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The Tool is captured as final so the click listener opens the entry bound at this
            // position.
            final Tool data1 = list.get(i);
            final ViewContentHolder data2 = (ViewContentHolder) viewHolder;
            // The icon is drawn as the background of view_bg rather than through the image view.
            data2.view_bg.setBackgroundResource(data1.resIcon);
            data2.tvName.setText(data1.name);
            // The listener is replaced on every bind, so a recycled row always launches its
            // current entry.
            data2.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent2 = new Intent();
                    // The tool name doubles as the title of the opened screen.
                    intent2.putExtra("title", data1.name);
                    intent2.setClass(ToolActivity.this, data1.clz);
                    startActivity(intent2);
                }
            });

        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public ImageView image;
            public TextView tvName;
            RelativeLayout view_bg;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                this.image = (ImageView) itemView.findViewById(R.id.image);
                this.tvName = (TextView) itemView.findViewById(R.id.tv_name);
                this.view_bg = (RelativeLayout) itemView.findViewById(R.id.view_bg);
            }
        }
    }

    /**
     * Row entry that pairs a display name and a drawable id with the activity class to launch.
     */
    class Tool {
        String name;
        int resIcon;
        Class<?> clz;

        public Tool(String name, int resIcon, Class<?> clz) {
            this.name = name;
            this.resIcon = resIcon;
            this.clz = clz;
        }
    }
}
