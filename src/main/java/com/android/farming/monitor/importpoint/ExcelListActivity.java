/*
 * Lists the .xls and .xlsx files found directly in the folder given by the "path" extra, lets the
 * user filter them by name, and returns the chosen file's path as the activity result. A
 * background thread scans the folder, writes the entries through SystemDataBaseUtil and loads
 * allList back from it, then posts message 1001. The handler copies allList into list, which is
 * the adapter's data. Each text change rebuilds list from allList. Tapping a row sets RESULT_OK
 * with a "filePath" extra and finishes.
 */
package com.android.farming.monitor.importpoint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityExcelListBinding;
import com.android.farming.entity.FileEntity;
import com.android.farming.sqlite.SystemDataBaseUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 文件列表
 */
public class ExcelListActivity extends BaseActivity {
    ActivityExcelListBinding binding;
    String path = "";
    /**
     * list is what the adapter shows, while allList keeps every loaded file; filtering copies from
     * allList into list.
     */
    ArrayList<FileEntity> list = new ArrayList<>();
    ArrayList<FileEntity> allList = new ArrayList<>();
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExcelListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getAllFiles();
    }

    private void initView() {

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvKey.setText("");
            }
        });


        // The search bar stays hidden unless loading finds more than 15 files.
        binding.rlSearch.setVisibility(View.GONE);
        path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        initTileView(title);


        binding.viewNodata.tvNodata.setText("暂无内容");
        adapter = new MyAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.tvKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until loading has filled allList, typing changes nothing.
                if (allList.size() == 0) {
                    return;
                }
                // All whitespace is stripped from the key, so " a b" becomes "ab"; matching is a
                // case-sensitive substring test on fileName.
                String keyStr = binding.tvKey.getText().toString().replaceAll("\\s+", "");
                if (keyStr.equals("")) {
                    // An empty key restores the full list and hides the clear button.
                    binding.ivClear.setVisibility(View.INVISIBLE);
                    list.clear();
                    list.addAll(allList);
                } else {
                    list.clear();
                    binding.ivClear.setVisibility(View.VISIBLE);
                    for (FileEntity entity : allList) {
                        if (entity.fileName.contains(keyStr)) {
                            list.add(entity);
                        }
                    }
                }
                initData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //获取所有文件
    private void getAllFiles() {
        // The progress dialog is dismissed in the handler, and every exit of the worker posts 1001
        // so that always happens.
        showDialog("加载中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                //原始数据
                ArrayList<FileEntity> filesList = new ArrayList<>();
                File sdcardDir = new File(path);
                // A missing folder or an empty or unreadable listing ends early, leaving allList
                // empty so the no-data view appears.
                if (!sdcardDir.exists()) {
                    handler.sendEmptyMessage(1001);
                    return;
                }
                File[] files = sdcardDir.listFiles(); //读取文件夹
                if (files == null || files.length == 0) {
                    handler.sendEmptyMessage(1001);
                    return;
                }
                for (File file : files) {
                    // Folders are skipped, and the extension test is case-sensitive, so a name
                    // ending in ".XLSX" is not listed.
                    if (!file.isDirectory() && (file.getAbsolutePath().endsWith(".xlsx") || file.getAbsolutePath().endsWith(".xls"))) {
                        FileEntity entity = new FileEntity();
                        try {
                            entity.fileName = file.getName();
                            entity.filePath = file.getAbsolutePath();
                            entity.lastModified = file.lastModified();
                            // The display time is the file's last-modified time, formatted with
                            // dfTime.
                            entity.fileTime = dfTime.format(new Date(file.lastModified()));
                            filesList.add(entity);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // The files shown are those getFileList returns after the insert, not filesList
                // itself, so their content and order come from the database.
                SystemDataBaseUtil sysDb = new SystemDataBaseUtil();
                sysDb.insertFileTab(filesList);
                allList = sysDb.getFileList();
                sysDb.close();
                handler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * Created on the main thread, so it can update views that the worker thread must not touch.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (allList.size() > 15) {
                    binding.rlSearch.setVisibility(View.VISIBLE);
                }
                list.addAll(allList);
                dismissDialog();
                initData();
            }
            return false;
        }
    });

    /**
     * Refreshes the adapter and shows the no-data view when list is empty.
     */
    private void initData() {
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            binding.viewNodata.llNodata.setVisibility(View.VISIBLE);
        } else {
            binding.viewNodata.llNodata.setVisibility(View.GONE);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(ExcelListActivity.this).inflate(R.layout.item_file, parent, false);
            return new ViewContentHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder h = (ViewContentHolder) holder;
            FileEntity data = list.get(position);

            h.tvName.setText(data.fileName);
            h.tvTime.setText(data.fileTime);
            h.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The caller receives the chosen file's absolute path under the key
                    // "filePath".
                    Intent i = new Intent();
                    Bundle b = new Bundle();
                    b.putString("filePath", data.filePath);
                    i.putExtras(b);
                    setResult(RESULT_OK, i);
                    ExcelListActivity.this.finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tvName;
            TextView tvTime;

            public ViewContentHolder(View v) {
                super(v);
                this.rootView = v;
                tvName = rootView.findViewById(R.id.tv_name);
                tvTime = rootView.findViewById(R.id.tv_time);
            }
        }
    }
}
