/*
 * Shows the locally stored sessions in a one-page ViewPager whose page stacks a RecyclerView under
 * an empty-state view with a refresh icon. loadData reads the sessions from the local database
 * into the shared list, and the adapter binds each row from that list. For each row it asks
 * TrainUtil for the session state and window, and the database for the sign-in record. A sign-in
 * re-checks the window at tap time, records through TrainUtil and rebinds every row. initView must
 * run before loadData, because loadData uses the adapter and the empty view it creates.
 */
package com.android.farming.Activity.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityTrainSigninBinding;
import com.android.farming.databinding.ItemTrainBinding;
import com.android.farming.databinding.ViewTrainsigninBinding;
import com.android.farming.sqlite.SystemDataBaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训签到: the training sessions kept on this phone for the signed-in user, with their state and
 * a sign-in button that works inside the sign-in window (TrainUtil). Sign-ins made offline are
 * sent later by the main screen. The phone's date is checked first, since the window depends on
 * it.
 */
public class TrainSigninActivity extends BaseActivity {
    ActivityTrainSigninBinding binding;
    ViewTrainsigninBinding emptyBinding;
    TrainUtil trainUtil;
    SystemUtil systemUtil;
    /**
     * Filled in place by loadData; the adapter reads this same list object, so it must not be
     * replaced.
     */
    List<Train> list = new ArrayList<>();
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainSigninBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTileView("培训签到");
        // Both helpers are created before initView and loadData, since rows bind through trainUtil
        // as soon as data is loaded.
        trainUtil = new TrainUtil(this);
        systemUtil = new SystemUtil();
        systemUtil.getSysDate(this);
        initView();
        loadData();
    }

    private void initView() {
        binding.viewMenu.setVisibility(View.GONE);
        FrameLayout page = new FrameLayout(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        page.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Attached to page after the RecyclerView, so the empty-state view is drawn over the list;
        // loadData toggles its refreshView.
        emptyBinding = ViewTrainsigninBinding.inflate(getLayoutInflater(), page, true);
        emptyBinding.ivRefreh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        binding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Exactly one page; the same FrameLayout is added and removed, and it is its own
                // key object, hence the identity check below.
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private void loadData() {
        // A helper is opened and closed per read, so no database handle outlives this call.
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        List<Train> trains = systemDataBaseUtil.getTrainingTabList();
        systemDataBaseUtil.close();
        list.clear();
        list.addAll(trains);
        adapter.notifyDataSetChanged();
        // The empty state shows only when no sessions are stored; with one or more rows it is
        // hidden and the list shows.
        emptyBinding.refreshView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private String getSigninState(Train train) {
        // Called once per bound row, so each bind opens and closes its own database helper; an
        // empty string means no sign-in is recorded.
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        String state = systemDataBaseUtil.getSigninState(train.recordId);
        systemDataBaseUtil.close();
        return state;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5001 returns from the system date settings.
        if (requestCode == 5001) {
            systemUtil.setDateBack(null);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemTrainBinding itemBinding = ItemTrainBinding.inflate(getLayoutInflater(), parent, false);
            return new ViewContentHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ItemTrainBinding item = ((ViewContentHolder) holder).itemBinding;
            final Train train = list.get(position);
            item.tvTitle.setText(train.startTime + " 至 " + train.endTime);
            // Only 1 and 2 have their own labels; any other value, e.g. 3, reads as 已结束.
            int state = trainUtil.getTrainState(train);
            item.tvState.setText(state == 1 ? "未开始" : state == 2 ? "进行中" : "已结束");
            item.tvDetail.setVisibility(View.GONE);
            // A row counts as signed once any non-empty sign-in state is stored for its recordId.
            boolean signed = !getSigninState(train).equals("");
            // The button is enabled only when the row is not yet signed and TrainUtil says the
            // window is open; a signed row shows 已签到 and is disabled.
            boolean canSignin = !signed && trainUtil.canSignin(train);
            item.btnSignCount.setText(signed ? "已签到" : "签到");
            item.btnSignCount.setEnabled(canSignin);
            item.btnSignCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early on a tap that isDoubleClick flags as a repeat.
                    if (isDoubleClick()) {
                        return;
                    }
                    // Re-checked at tap time because the window may have closed since the row was
                    // bound; rebinding then disables the button.
                    if (!trainUtil.canSignin(train)) {
                        makeToast("不在签到时间内");
                        notifyDataSetChanged();
                        return;
                    }
                    trainUtil.signIn(train);
                    makeToast("签到成功");
                    // Rebinding all rows rereads the sign-in state, so this row now shows 已签到 and
                    // is disabled.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewContentHolder extends RecyclerView.ViewHolder {
            ItemTrainBinding itemBinding;

            ViewContentHolder(ItemTrainBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
