/*
 * Shows a list of prize holders with masked names and phones, plus a join button that opens
 * AddPrizeActivity. onCreate darkens the status bar and inflates the binding. initView then sizes
 * a top spacer, wires the button and hands a fixed list to PrizePopleAdapter.
 */
package com.android.farming.Activity.greenprevention;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.android.farming.databinding.ActivityPrizeBinding;
import com.android.farming.util.StatusBarCompat;

import java.util.ArrayList;

public class PrizeActivity extends AppCompatActivity {
    /**
     * The adapter keeps this same list object, so later changes here reach the RecyclerView only
     * after the adapter is notified.
     */
    ArrayList<PrizePople> dataList = new ArrayList<>();
    ActivityPrizeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarDark(this);
        binding = ActivityPrizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // On KitKat and later, the spacer view is set to exactly the status bar height, so the
        // content below it starts under the status bar area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParams = binding.viewTopBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            binding.viewTopBar.setLayoutParams(layoutParams);
        }
        binding.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrizeActivity.this,AddPrizeActivity.class));
            }
        });

        // Eight fixed entries are added. Each phone string has 11 characters, so the adapter shows
        // every phone in its masked form.
        dataList.add(new PrizePople("王一明", "13000000001"));
        dataList.add(new PrizePople("赵二", "13000000002"));
        dataList.add(new PrizePople("钱三丰", "13000000003"));
        dataList.add(new PrizePople("孙四海", "13000000004"));
        dataList.add(new PrizePople("吴五岳", "13000000005"));
        dataList.add(new PrizePople("郑六安", "13000000006"));
        dataList.add(new PrizePople("陈七", "13000000007"));
        dataList.add(new PrizePople("冯八方", "13000000008"));
        PrizePopleAdapter adapter = new PrizePopleAdapter(this,dataList);
        binding.recyclerView.setAdapter(adapter);
    }
}
