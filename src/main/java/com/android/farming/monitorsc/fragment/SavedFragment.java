/*
 * Lists report records kept in the local database for the current network id and lets the user
 * open or delete them. initView(View) finds the views and builds the adapter. viewLoad and
 * refreshLoad both rerun search, which refills the shared list from DbDataUtil. The host activity
 * must be set through setActivity before rows are bound or clicked, because inflation, dialogs,
 * toasts and navigation all go through it.
 */
package com.android.farming.monitorsc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.monitorsc.MonitorInvestigationActivity;
import com.android.farming.monitorsc.ReportOrUpdateActivity;
import com.android.farming.monitorsc.db.DbDataUtil;
import com.android.farming.monitorsc.eitity.ReportDataEntity;
import com.android.farming.util.SharedPreUtil;

import java.util.ArrayList;

public class SavedFragment extends BaseFragment {
    private MonitorInvestigationActivity activity;
    RecyclerView recyclerView;
    Button btnSubmitAll;
    View view;
    private SaveAdapter adapter;
    private ArrayList<ReportDataEntity> list = new ArrayList<>();
    /**
     * Request code used when opening a record for editing. The result goes back to the host
     * activity, since that activity is the one that starts it.
     */
    public static final int updateTask = 2001;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_task, container, false);
    }

    @Override
    protected void initView(View view) {
        this.view = view;
        recyclerView = view.findViewById(R.id.recycler_view);
        btnSubmitAll = view.findViewById(R.id.btn_submit_all);
        // Builds the adapter. search returns early while the adapter is null, so calling it before
        // this point does nothing.
        initView();
    }

    @Override
    protected void viewLoad() {
        search();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void refreshLoad() {
        search();
    }

    public void setActivity(MonitorInvestigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        // The bulk-submit button starts hidden, and nothing in this class shows it again.
        btnSubmitAll.setVisibility(View.GONE);
        adapter = new SaveAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Deletes only after the user confirms. position is the row index captured when the row was
     * bound. Because each deletion calls notifyDataSetChanged and rebinds every row, the next
     * delete gets a fresh index.
     */
    private void delete(final String guid, final int position) {
        activity.showAlertDialog("确定删除?", "删除", R.color.red, new PositiveButtonClick() {
            @Override
            public void onClick() {
                DbDataUtil dbDataUtil = new DbDataUtil();
                // A result of zero or less counts as failure; the list is then left as it was.
                int result = dbDataUtil.deleteTaskById(guid);
                dbDataUtil.close();
                if (result > 0) {
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    activity.makeToast("删除失败");
                }
                if (list.size() == 0) {
                    btnSubmitAll.setVisibility(View.GONE);
                }
                // Runs whether or not the delete worked, so the activity recounts its saved
                // records every time.
                activity.updateSaveCount();
            }
        });
    }

    /**
     * Rebuilds the list from scratch: clears it, queries rows for the stored "NetID" with the
     * filter value "0", and adds them. If the query returns nothing, the list stays empty and the
     * submit button is hidden.
     */
    public void search() {
        if (adapter == null) {
            return;
        }
        list.clear();
        DbDataUtil dbDataUtil = new DbDataUtil();
        ArrayList<ReportDataEntity> listRepor = dbDataUtil.queryDataList(SharedPreUtil.read("NetID"), "0");
        list.addAll(listRepor);
        dbDataUtil.close();
        adapter.notifyDataSetChanged();
        if (list.size() <= 0)
            btnSubmitAll.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    class SaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup rowView = (ViewGroup) LayoutInflater.from(activity).
                    inflate(R.layout.item_local_task, parent, false);
            return new ViewContentHolder(rowView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final ViewContentHolder viewHolder = (ViewContentHolder) holder;
            final ReportDataEntity data = list.get(position);
            // The location area is hidden, and its click handler does nothing.
            viewHolder.locationView.setVisibility(View.GONE);
            viewHolder.locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(data.guid, position);
                }
            });
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a tap that the activity reports as a double click, so the editor
                    // does not open twice.
                    if (activity.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(activity, ReportOrUpdateActivity.class);
                    // The whole entity is sent as a Serializable extra, so the editor gets a copy
                    // rather than the list's object.
                    intent.putExtra("ReportDataEntity", data);
                    activity.startActivityForResult(intent, updateTask);
                }
            });
            viewHolder.textViewName.setText(data.typeName);
            viewHolder.textViewTime.setText(data.createTime);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView textViewName, textViewTime;
            RelativeLayout locationView;
            ImageView deleteView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                textViewName = itemView.findViewById(R.id.tv_name);
                textViewTime = itemView.findViewById(R.id.tv_time);
                locationView = itemView.findViewById(R.id.ll_location);
                deleteView = itemView.findViewById(R.id.rl_delete);
            }
        }
    }
}
