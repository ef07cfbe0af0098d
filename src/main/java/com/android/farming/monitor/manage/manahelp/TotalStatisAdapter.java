/*
 * Renders each TotalEntity as name, count and a progress bar. setData supplies the shared scale,
 * and each bind sets the name column to the measured width of maxName. Until setData is called,
 * the column is only as wide as its padding and maxNum is 0.
 */
package com.android.farming.monitor.manage.manahelp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.databinding.ItemTotalStatisBinding;
import com.android.farming.monitor.entity.TotalEntity;

import java.util.List;

/**
 * Bar chart of a statistics list: one row per unit, the bar scaled to the largest count. The name
 * column is as wide as the longest name, so the bars start in one line.
 */
public class TotalStatisAdapter extends RecyclerView.Adapter<TotalStatisAdapter.ViewContentHolder> {
    private Activity activity;
    private List<TotalEntity> list;
    private String maxName = "";
    /**
     * 0 until setData; ProgressBar keeps progress within its max, so a max of 0 leaves every bar
     * empty.
     */
    private int maxNum;

    public TotalStatisAdapter(Activity activity, List<TotalEntity> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * maxName is the longest unit name, maxNum the largest count of the list.
     */
    public void setData(String maxName, int maxNum) {
        // No notify call follows, so rows already bound keep their old width and scale until
        // rebound.
        this.maxName = maxName;
        this.maxNum = maxNum;
    }

    @NonNull
    @Override
    public ViewContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewContentHolder(ItemTotalStatisBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewContentHolder holder, int position) {
        ItemTotalStatisBinding binding = holder.binding;
        TotalEntity data = list.get(position);
        binding.tvName.setText(data.DPName);
        binding.tvNum.setText(String.valueOf(data.nSum));
        // The width is maxName's text width in this row's paint plus both paddings, the same for
        // every row so the bars line up; a 120px name with 8px padding on each side gives 136px.
        int nameWidth = (int) binding.tvName.getPaint().measureText(maxName)
                + binding.tvName.getPaddingLeft() + binding.tvName.getPaddingRight();
        ViewGroup.LayoutParams params = binding.rlName.getLayoutParams();
        params.width = nameWidth;
        binding.rlName.setLayoutParams(params);
        // Max is set before progress so each value is scaled against the list maximum; a row whose
        // nSum equals maxNum fills its bar.
        binding.progress.setMax(maxNum);
        binding.progress.setProgress(data.nSum);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewContentHolder extends RecyclerView.ViewHolder {
        ItemTotalStatisBinding binding;

        public ViewContentHolder(ItemTotalStatisBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
