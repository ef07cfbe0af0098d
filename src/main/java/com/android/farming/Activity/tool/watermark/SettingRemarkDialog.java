/*
 * Opens a full-screen popup, placed at the bottom relative to the activity's iv_take_camera view,
 * for editing a watermark remark shown in a TextView the caller supplies. The input field starts
 * with that TextView's trimmed text. The list below it holds past remarks loaded from
 * SystemDataBaseUtil under keyType. Sending writes the trimmed text back to the TextView and saves
 * a whitespace-free copy to the database, and also to the list if it is new there. A row can be
 * tapped to refill the field, or its close icon tapped to delete it from both the list and the
 * database.
 */
package com.android.farming.Activity.tool.watermark;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.sqlite.SystemDataBaseUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingRemarkDialog {
    private View view;
    Activity activity;
    private PopupWindow mPopWindow;
    RecyclerView recyclerView;
    EditText etKey;
    List<String> list = new ArrayList<>();
    RemarkAdapter remarkAdapter;
    /**
     * The same category string is passed to every insert, search and delete call, so they all work
     * on one remark history.
     */
    String keyType = "水印备注";
    View showPopView;
    TextView tvRemark;

    public SettingRemarkDialog(Activity activity) {
        this.activity = activity;
        // The anchor is looked up once, so the activity's layout must already contain
        // iv_take_camera when this object is built.
        showPopView = activity.findViewById(R.id.iv_take_camera);
    }

    public void showDialog(TextView tvRemark) {
        this.tvRemark = tvRemark;
        // Each call inflates a new view and popup and reloads the history, so nothing from an
        // earlier showing is reused.
        view = View.inflate(activity, R.layout.setting_remark_dialog, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Asks for the soft keyboard to be visible while the popup is open. The field also
        // requests focus in initPopupWindow.
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // initPopupWindow must run first because it assigns etKey, which the next line fills.
        initPopupWindow();
        etKey.setText(tvRemark.getText().toString().trim());
        mPopWindow.showAtLocation(showPopView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 初始化弹窗
     */
    private void initPopupWindow() {
        etKey = view.findViewById(R.id.et_key);
        etKey.requestFocus();
        recyclerView = view.findViewById(R.id.recycler_view);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });


        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextView gets trimmed text with inner spaces kept, while the saved key drops
                // all whitespace. For example, "  east field 2 " shows as "east field 2" but is
                // stored as "eastfield2".
                tvRemark.setText(etKey.getText().toString().trim());
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String key = etKey.getText().toString().replaceAll("\\s+", "");
                systemDataBaseUtil.insertSearchKey(key, keyType);
                systemDataBaseUtil.close();
                // The database insert has already run. This loop only keeps the on-screen list
                // free of duplicates, closing without adding when the key is already present.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(key)) {
                        mPopWindow.dismiss();
                        return;
                    }
                }
                list.add(key);
                remarkAdapter.notifyDataSetChanged();
                mPopWindow.dismiss();
            }
        });

        // The adapter reads the outer list field on every call, so reassigning list on the next
        // lines still feeds it.
        remarkAdapter = new RemarkAdapter();
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // The key is read before showDialog copies the remark into the field, so it comes from the
        // freshly inflated field's text.
        String key = etKey.getText().toString().replaceAll("\\s+", "");
        list = systemDataBaseUtil.searchHistoryList(key, keyType);
        systemDataBaseUtil.close();

        recyclerView.setAdapter(remarkAdapter);

    }


    class RemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_remark_history, parent, false);
            return new ViewContentHolder(itemView);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewContentHolder viewHolder = (ViewContentHolder) holder;
            viewHolder.textViewName.setText(list.get(position));

            viewHolder.imageClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                    // position is the value captured at bind time. The notifyDataSetChanged call
                    // afterwards rebinds every row, so the captured positions match the shortened
                    // list again.
                    systemDataBaseUtil.deleteSearchHistory(list.get(position), false, keyType);
                    list.remove(position);
                    systemDataBaseUtil.close();
                    notifyDataSetChanged();
                }
            });


            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Tapping a row only refills the input field; nothing is saved until send is
                    // pressed.
                    etKey.setText(list.get(position));
                }
            });

            // Only the last row hides its divider.
            if (position == list.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public ImageView imageClose;
            public TextView textViewName;
            private View line;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                imageClose = (ImageView) itemView.findViewById(R.id.iv_close);
                textViewName = (TextView) itemView.findViewById(R.id.tv_name);
                line = itemView.findViewById(R.id.line);
            }
        }
    }

}
