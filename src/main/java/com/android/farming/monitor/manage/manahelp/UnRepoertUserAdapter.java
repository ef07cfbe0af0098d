/*
 * Binds each MyUser to an item that carries its own header; the list is held by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.android.farming.monitor.manage.manahelp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.databinding.ItemUnreportUserBinding;
import com.android.farming.monitor.entity.MyUser;

import java.util.List;

/**
 * Users who have not reported: name, NetID and network name; the title row shows above the first
 * entry only.
 */
public class UnRepoertUserAdapter extends RecyclerView.Adapter<UnRepoertUserAdapter.ViewContentHolder> {
    private Activity activity;
    private List<MyUser> list;

    public UnRepoertUserAdapter(Activity activity, List<MyUser> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false: the XML layout params apply and RecyclerView adds
        // the view itself.
        return new ViewContentHolder(ItemUnreportUserBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewContentHolder holder, int position) {
        ItemUnreportUserBinding binding = holder.binding;
        MyUser data = list.get(position);
        // Visibility is set both ways on every bind because holders are recycled; a view that once
        // showed position 0 must hide the header when reused further down.
        binding.llTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.lineTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.tvName.setText(data.Name);
        binding.tvNetid.setText(data.NetID);
        binding.tvNetname.setText(data.NetName);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewContentHolder extends RecyclerView.ViewHolder {
        ItemUnreportUserBinding binding;

        public ViewContentHolder(ItemUnreportUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
