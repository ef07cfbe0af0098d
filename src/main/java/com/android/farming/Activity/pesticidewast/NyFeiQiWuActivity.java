package com.android.farming.Activity.pesticidewast;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.entity.FunctionMenuGoup;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class NyFeiQiWuActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MyGroupAdapter myGroupAdapter;
    ArrayList<FunctionMenuGoup> dataList = new ArrayList<>();
    NyRecoveryUser nyRecoveryUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nongyaofeiqiwu_record);
        ButterKnife.bind(this);
        initView();
        getDictionary("农药回收用户类型", "0", "", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        initTileView("农药包装废弃物回收处理");
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();
        if (nyRecoveryUser == null)
            return;
        //采集
        if ("ABC".contains(nyRecoveryUser.getUserType())) {
            List<FunctionMenu> functionMenuList = new ArrayList<>();
            functionMenuList.add(new FunctionMenu("回收信息采集", R.mipmap.icon_huishou_caiji, RecoveryOfPesticideWasteActivity.class));
            functionMenuList.add(new FunctionMenu("回收记录", R.mipmap.icon_huishou_jilu, NyFeiQiWuHuiShouJiLuActivity.class));
            dataList.add(new FunctionMenuGoup("回收", functionMenuList));
        }
        //转运  处理转运：A、D  库存转运：B、C
        if ("ABCD".contains(nyRecoveryUser.getUserType())) {
            List<FunctionMenu> functionMenuList = new ArrayList<>();
            if("AD".contains(nyRecoveryUser.getUserType())){
                functionMenuList.add(new FunctionMenu("处理转运", R.mipmap.icon_ny_zhuanyun, NyFeiQiWuHuiShouZhanXinXiActivity.class));
            }else{
                functionMenuList.add(new FunctionMenu("库存转运", R.mipmap.icon_ny_zhuanyun, NyFeiQiWuHuiShouZhanXinXiActivity.class));
            }
            functionMenuList.add(new FunctionMenu("转运记录", R.mipmap.icon_zhuanyunjilu, NyFeiQiWuZhuanYunJiLuActivity.class));
            dataList.add(new FunctionMenuGoup("转运", functionMenuList));
            for (FunctionMenu menu : functionMenuList) {
                if ("转运记录".equals(menu.menuName)) {
                    menu.readCount = MessageUtil.unReadZhuanYunBoHui;
                }
            }
        }
        //接收：C、D、E
        if ("CDE".contains(nyRecoveryUser.getUserType())) {
            List<FunctionMenu> functionMenuList = new ArrayList<>();
            if("D".equals(nyRecoveryUser.getUserType())){
                functionMenuList.add(new FunctionMenu("存储点接收", R.mipmap.icon_zhuanyunieshou, NyFeiQiWuZhuanYunJieShouJiLuActivity.class));
            }else if("E".equals(nyRecoveryUser.getUserType())){
                functionMenuList.add(new FunctionMenu("接收", R.mipmap.icon_zhuanyunieshou, NyFeiQiWuZhuanYunJieShouJiLuActivity.class));
            }else{
                functionMenuList.add(new FunctionMenu("转运接收", R.mipmap.icon_zhuanyunieshou, NyFeiQiWuZhuanYunJieShouJiLuActivity.class));
            }

            if("E".equals(nyRecoveryUser.getUserType())){
                dataList.add(new FunctionMenuGoup("废弃物处置接收", functionMenuList));
            }else{
                dataList.add(new FunctionMenuGoup("接收", functionMenuList));
            }
            for (FunctionMenu menu : functionMenuList) {
                if (menu.menuName.contains("接收")) {
                    menu.readCount = MessageUtil.unReadZhuanYunJieShou;
                }
            }
        }

        //库存
        if ("ABCD".contains(nyRecoveryUser.getUserType())) {
            List<FunctionMenu> functionMenuList = new ArrayList<>();
            if ("D".equals(nyRecoveryUser.getUserType())) {
                functionMenuList.add(new FunctionMenu("县级储运站库存", R.mipmap.icon_kucun, NyFeiQiKuCunJiLuActivity.class));
            } else if ("A".equals(nyRecoveryUser.getUserType())) {
                functionMenuList.add(new FunctionMenu("实时库存", R.mipmap.icon_kucun, NyFeiQiKuCunJiLuActivity.class));
            } else {
                functionMenuList.add(new FunctionMenu("转入库存", R.mipmap.icon_kucun, NyFeiQiKuCunJiLuActivity.class));
            }

            dataList.add(new FunctionMenuGoup("库存", functionMenuList));
        }

        myGroupAdapter = new MyGroupAdapter();
        recyclerView.setAdapter(myGroupAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001 && resultCode == RESULT_OK) {
            for (int i = 0; i < dataList.size(); i++) {
                FunctionMenuGoup menuGoup = dataList.get(i);
                for (int j = 0; j < menuGoup.list.size(); j++) {
                    if (menuGoup.list.get(j).menuName.equals("转运记录")) {
                        menuGoup.list.get(j).readCount = MessageUtil.unReadZhuanYunBoHui;
                    }
                    if (menuGoup.list.get(j).menuName.contains("接收")) {
                        menuGoup.list.get(j).readCount = MessageUtil.unReadZhuanYunJieShou;
                    }
                }
            }
            myGroupAdapter.notifyDataSetChanged();
        }
    }

    class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(NyFeiQiWuActivity.this).inflate(R.layout.item_menu_group2, parent, false);
            return new ViewContentHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            FunctionMenuGoup goup = dataList.get(position);
            viewHolder.text.setText(goup.groupName);
            GridLayoutManager layoutManager = new GridLayoutManager(NyFeiQiWuActivity.this, 2, GridLayoutManager.VERTICAL, false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            MyChildAdapter myChildAdapter = new MyChildAdapter(goup.list);
            viewHolder.recyclerView.setAdapter(myChildAdapter);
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
                this.rootView = itemView;
                this.text = (TextView) itemView.findViewById(R.id.text);
                this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            }
        }
    }

    class MyChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<FunctionMenu> itemList;

        MyChildAdapter(List<FunctionMenu> itemList) {
            this.itemList = itemList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(NyFeiQiWuActivity.this).inflate(R.layout.item_menu_child, parent, false);
            return new ViewContentHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            final FunctionMenu data = itemList.get(position);
            viewHolder.textViewName.setText(data.menuName);

            //未登录无消息提示
            boolean logined = SharedPreUtil.read("logined").equals("1");
            if (data.readCount > 0 && logined) {
                viewHolder.badgeView.setVisibility(View.VISIBLE);
                viewHolder.badgeView.setBadgeCount(data.readCount);
            } else {
                viewHolder.badgeView.setVisibility(View.GONE);
                viewHolder.badgeView.setBadgeCount(0);
            }

            viewHolder.imageView.setImageResource(data.resIconId);

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setClass(NyFeiQiWuActivity.this, data.clz);
                    startActivityForResult(intent, 1001);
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
            BadgeView badgeView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                this.imageView = (ImageView) itemView.findViewById(R.id.image);
                this.textViewName = (TextView) itemView.findViewById(R.id.tv_name);
                this.badgeView = (BadgeView) itemView.findViewById(R.id.bage_view);
            }
        }
    }
}
