/*
 * Screen for choosing the watermark text size and colour and which items are shown, with each
 * change saved at once to SharedPreUtil. initData loads the saved colour and size step and builds
 * the six toggle rows. initView then wires the adapter, colour dialog and size seek bar, so the
 * listeners attach only after the first progress is set. Each change calls setResult(RESULT_OK) so
 * the screen that opened this one can tell that settings changed. The stored keys are the same
 * ones WaterMarkUtil reads when it draws the overlay.
 */
package com.android.farming.Activity.tool.watermark;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkSettingActivity extends BaseActivity {
    RecyclerView recyclerView;
    SeekBar seekbarShow;
    SeekBar seekbar;
    TextView tvSize;
    View viewColor;
    /**
     * The seek bar listener snaps this to 0, 25, 50, 75 or 100, and initSize looks it up in
     * WaterMarkConfig.progressList.
     */
    int showProgress = 50;
    int textColor = Color.WHITE;
    SelectColorDialog selectColorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_mark_setting);
        recyclerView = findViewById(R.id.recycler_view);
        seekbarShow = findViewById(R.id.seekbar_show);
        seekbar = findViewById(R.id.seekbar);
        tvSize = findViewById(R.id.tv_size);
        viewColor = findViewById(R.id.view_color);
        findViewById(R.id.ll_color).setOnClickListener(listener);
        findViewById(R.id.iv_add).setOnClickListener(listener);
        initData();
        initView();
    }

    /**
     * Opens the colour picker for the colour row. selectColorDialog is created in initView, which
     * onCreate runs before any click can arrive.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.ll_color)
            {
               selectColorDialog.showDialog();
            }
        }
    };

    /**
     * Must run before initView. The seek bars get their stored position here while no change
     * listener is attached, so restoring them neither saves nor calls setResult. The six rows, in
     * this order, become the adapter's positions.
     */
    private void initData() {
        textColor = StrUtil.convertInt(SharedPreUtil.read("markColor"));
        showProgress = StrUtil.convertInt(SharedPreUtil.read("markSizeIndex"));
        seekbar.setProgress(showProgress);
        seekbarShow.setProgress(showProgress);
        dataList.add(new WaterMarkEntity("经度", "markLongitude"));
        dataList.add(new WaterMarkEntity("纬度", "markLatitude"));
        dataList.add(new WaterMarkEntity("海拔", "markAltitude"));
        dataList.add(new WaterMarkEntity("地址", "markAddress"));
        dataList.add(new WaterMarkEntity("天气", "markWeather"));
        dataList.add(new WaterMarkEntity("备注", "markRemarks"));
    }

    List<WaterMarkEntity> dataList = new ArrayList<>();

    private void initView() {
        initTileView("水印设置");
        initSize();
        MyAdapter adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        viewColor.setBackgroundColor(textColor);
        // The picker hands back a colour int. It is stored as its decimal string under markColor,
        // which WaterMarkUtil.updatemarkSetting parses back.
        selectColorDialog = new SelectColorDialog(this, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                textColor = (int) result;
                SharedPreUtil.save("markColor", textColor+"");
                viewColor.setBackgroundColor(textColor);
                setResult(RESULT_OK);
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Rounds the raw position to the nearest quarter: up to 12.5 gives 0, up to 37.5
                // gives 25, up to 62.5 gives 50, up to 87.5 gives 75, and the rest give 100. For
                // example, 40 falls in the band above 37.5 and up to 50, so it becomes 50.
                if (progress <= 100 / 8.0f) {
                    showProgress = 0;
                } else if (progress <= 100 / 4.0f) {
                    showProgress = 25;
                } else if (progress <= 100 / 8.0f * 3) {
                    showProgress = 25;
                } else if (progress <= 100 / 2.0f) {
                    showProgress = 50;
                } else if (progress <= 100 / 8.0f * 5) {
                    showProgress = 50;
                } else if (progress <= 100 / 4.0f * 3) {
                    showProgress = 75;
                } else if (progress <= 100 / 8.0f * 7) {
                    showProgress = 75;
                } else if (progress <= 100) {
                    showProgress = 100;
                }
                // Moves the thumb to the snapped step. Each snapped value maps back to itself, so
                // any callback this triggers settles on the same step.
                seekbar.setProgress(showProgress);
                seekbarShow.setProgress(showProgress);
                setResult(RESULT_OK);
                SharedPreUtil.save("markSizeIndex", String.valueOf(showProgress));
                initSize();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Previews the chosen size on tvSize. It uses the sizeList entry at the position where
     * showProgress appears in progressList, and falls back to position 2 when it matches none.
     */
    private void initSize() {
        int index = 2;
        for (int i = 0; i < WaterMarkConfig.progressList.length; i++) {
            if (showProgress == WaterMarkConfig.progressList[i]) {
                index = i;
                break;
            }
        }
        tvSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, WaterMarkConfig.sizeList[index]);
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(WaterMarkSettingActivity.this).inflate(R.layout.item_water_reamrk_setting, parent, false);
            return new ViewContentHolder(layout);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            WaterMarkEntity data = dataList.get(position);
            viewContentHolder.tv_name.setText(data.name);
            // Detached before setChecked, so restoring a recycled holder's state cannot fire the
            // listener bound to the row it showed before.
            viewContentHolder.view_switch.setOnCheckedChangeListener(null);
            if (data.switchState.equals("1")) {
                viewContentHolder.view_switch.setChecked(true);
                viewContentHolder.tv_state.setText("已开启");
            } else {
                viewContentHolder.view_switch.setChecked(false);
                viewContentHolder.tv_state.setText("已关闭");
            }
            viewContentHolder.view_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String state = isChecked ? "1" : "0";
                    // Skips the save when the switch already matches the stored state, so
                    // repeating the same value writes nothing.
                    if (state.equals(data.switchState)) {
                        return;
                    }
                    setResult(RESULT_OK);
                    data.switchState = isChecked ? "1" : "0";
                    SharedPreUtil.save(data.fieldName, data.switchState);
                    // markUpdated tells WaterMarkUtil.initView that the user has made choices, so
                    // it stops seeding its defaults.
                    SharedPreUtil.save("markUpdated", "1");
                    if (isChecked) {
                        viewContentHolder.tv_state.setText("已开启");
                    } else viewContentHolder.tv_state.setText("已关闭");
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public ViewContentHolder(@NonNull View layoutTop) {
                super(layoutTop);
                rootView = layoutTop;
                tv_name = layoutTop.findViewById(R.id.tv_name);
                view_switch = layoutTop.findViewById(R.id.view_switch);
                tv_state = layoutTop.findViewById(R.id.tv_state);
            }

            public View rootView;
            TextView tv_name;
            Switch view_switch;
            TextView tv_state;
        }
    }
}
