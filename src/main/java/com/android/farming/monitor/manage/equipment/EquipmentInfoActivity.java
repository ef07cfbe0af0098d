/*
 * Shows the report records of one monitoring device: device details at the top, an optional device
 * photo, and a sortable list of per-record pest counts. The device entity, an equipmentType code
 * and a DiseasesInfo arrive as intent extras in initView. Up to three server requests follow in
 * order: getLightEquipImg loads the address and photo, then getEquipmentList fills list and
 * allList (only when the entity's wormNum is above zero), and a row tap may call getPhoto for that
 * record's images. The activity and its inner adapter share list, sortType, maxLegthPestName and
 * filepath, and the adapter is attached only after the record list arrives.
 */
package com.android.farming.monitor.manage.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityEquipmentInfoBinding;
import com.android.farming.entity.DiseasesInfo;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.EquipmentEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EquipmentInfoActivity extends BaseActivity {
    // 1 时间排序/2数量排序
    int sortType = 1;
    /**
     * The value "1" hides the pest-name column both in the header and in every row.
     */
    String equipmentType;
    EquipmentEntity equipmentEntity;
    DiseasesInfo diseasesInfo;

    ActivityEquipmentInfoBinding binding;
    MyAdapter adapter;
    /**
     * Longest wormKind seen in the response; it becomes the hint of the header and of each row's
     * pest-name TextView, and because a TextView also measures its hint, all of them get the width
     * of that longest name.
     */
    String maxLegthPestName = "";
    /**
     * list is what the adapter shows; allList holds the same EquimentInfo objects and is the one
     * that gets sorted, after which list is refilled from it.
     */
    List<EquimentInfo> list = new ArrayList<>();
    List<EquimentInfo> allList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEquipmentInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // The content and the photo block stay hidden while the loading indicator shows, until the
        // first request finishes.
        binding.scrollview.setVisibility(View.GONE);
        binding.llPhoto.setVisibility(View.GONE);
        binding.tvDateSort.setSelected(sortType == 1);
        binding.tvCountSort.setSelected(sortType == 2);

        // These extras must be present: equipmentType and equipmentEntity are dereferenced without
        // null checks, and diseasesInfo is read as soon as records are requested.
        equipmentType = getIntent().getStringExtra("equipmentType");
        equipmentEntity = (EquipmentEntity) getIntent().getSerializableExtra("EquipmentEntity");
        diseasesInfo = (DiseasesInfo) getIntent().getSerializableExtra("diseasesInfo");

        if (equipmentType.equals("1")) {
            binding.tvPestName.setVisibility(View.GONE);
        }

        initTileView(equipmentEntity.pestName + "上报记录");
        binding.tvDateSort.setSelected(sortType == 1);
        binding.tvCountSort.setSelected(sortType == 2);
        binding.loadingProgress.setVisibility(View.VISIBLE);
        // The record list is requested only after the device request completes, on success or
        // failure, so the device rows are already in llDeviceContent before the total-count row is
        // added. A wormNum of zero or less skips the record request and goes straight to the
        // no-data state.
        getLightEquipImg(new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                if (EquipmentInfoActivity.this != null && !EquipmentInfoActivity.this.isFinishing()) {
                    if (equipmentEntity.wormNum > 0) {
                        getEquipmentList();
                    } else {
                        setWormView();
                    }
                }
            }
        });

        binding.tvDateSort.setOnClickListener(listener);
        binding.tvCountSort.setOnClickListener(listener);
        binding.image.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_date_sort:
                    // Tapping the tab that is already selected does nothing, so records stay in
                    // server order until the count tab is chosen.
                    if (sortType != 1) {
                        sortType = 1;
                        initSortView();
                    }
                    break;
                case R.id.tv_count_sort:
                    if (sortType != 2) {
                        sortType = 2;
                        initSortView();
                    }
                    break;
                case R.id.image:
                    if (isDoubleClick()) {
                        return;
                    }
                    // The device photo opens in the viewer only when getLightEquipImg stored a
                    // non-empty filepath.
                    if (!StrUtil.isNull(filepath)) {
                        ArrayList<String> imgList = new ArrayList<>();
                        imgList.add(filepath);
                        Intent intent = new Intent(EquipmentInfoActivity.this, ShowPhotoActivity.class);
                        intent.putExtra("currentPosition", 0); //第几张
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", imgList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    /**
     * Sorts allList by the current sortType, copies it into list and refreshes the adapter if one
     * exists yet; before the records load both lists are empty and the sort has no effect.
     */
    private void initSortView() {
        binding.tvDateSort.setSelected(sortType == 1);
        binding.tvCountSort.setSelected(sortType == 2);
        ComparatorByType comparatorByType = new ComparatorByType();
        Collections.sort(allList, comparatorByType); // allList 都是需要排序的集合
        list.clear();
        list.addAll(allList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts in descending order: compare returns 1 when the first value is smaller, so larger
     * values come first. For example, wormNum 5 sorts before 3, and a later timestamp sorts before
     * an earlier one. Any exception while reading the values makes the pair compare as equal.
     */
    class ComparatorByType implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            try {
                EquimentInfo info1 = (EquimentInfo) o1;
                EquimentInfo info2 = (EquimentInfo) o2;
                double num1 = 0;
                double num2 = 0;
                switch (sortType) {
                    case 1:
                        num1 = DateTimeTool.dateToStamp(info1.dateTime);
                        num2 = DateTimeTool.dateToStamp(info2.dateTime);
                        break;
                    case 2:
                        num1 = info1.wormNum;
                        num2 = info2.wormNum;
                        break;
                }
                if (num1 < num2) {
                    return 1;
                }
                if (num2 < num1) {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Sends the device number and the two table names from diseasesInfo. Each entry of the
     * response's Data.list is parsed with Gson into an EquimentInfo and appended to both list and
     * allList.
     */
    private void getEquipmentList() {
        RequestParams params = new RequestParams();
        params.put("equipmentNo", equipmentEntity.equipmentNo);
        params.put("equipmentTableName", diseasesInfo.sqlTableName);
        params.put("tableName", diseasesInfo.vieweName);
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/findwormNmByEquipment", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jresult) {
                super.onSuccess(statusCode, headers, jresult);
                if (EquipmentInfoActivity.this == null || EquipmentInfoActivity.this.isFinishing()) {
                    return;
                }
                int totalCount = 0;
                try {
                    Gson gson = new Gson();
                    JSONObject jdata = jresult.getJSONObject("Data");
                    JSONArray list = jdata.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        EquimentInfo equimentInfo = gson.fromJson(list.getJSONObject(i).toString(), EquimentInfo.class);
                        // A name replaces the current one only when it is strictly longer, so on a
                        // tie the earlier name is kept.
                        maxLegthPestName = maxLegthPestName.length() < equimentInfo.wormKind.length() ? equimentInfo.wormKind : maxLegthPestName;
                        // Date strings longer than 19 characters are cut to their first 19; for
                        // example, a 21-character value loses its last two characters.
                        if (equimentInfo.dateTime.length() > 19) {
                            equimentInfo.dateTime = equimentInfo.dateTime.substring(0, 19);
                        }
                        EquipmentInfoActivity.this.list.add(equimentInfo);
                        allList.add(equimentInfo);
                        // Only positive counts are added: counts 2, 0 and 4 give a total of 6. A
                        // total of 0 adds no row.
                        if (equimentInfo.wormNum > 0) {
                            totalCount += equimentInfo.wormNum;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the loading state, or shows no-data if nothing parsed. The total row then
                // follows the device rows, and the adapter is attached last.
                setWormView();
                if (totalCount > 0) {
                    addView("诱捕虫数", totalCount + "");
                }
                initData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure the adapter is never attached, so only the device rows are shown.
                if (EquipmentInfoActivity.this != null && !EquipmentInfoActivity.this.isFinishing()) {
                    binding.loadingProgress.setVisibility(View.GONE);
                    binding.scrollview.setVisibility(View.VISIBLE);
                    makeToastLong("加载失败");
                }
            }
        });
    }

    /**
     * When list is empty this hides the sort bar and header and shows the no-data view. With
     * records present it only swaps the loading indicator for the scroll view.
     */
    private void setWormView() {
        if (isFinishing()) {
            return;
        }
        binding.loadingProgress.setVisibility(View.GONE);
        binding.scrollview.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            binding.llSort.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.viewNodata.llNodata.setVisibility(View.VISIBLE);
            binding.viewNodata.tvNodata.setText("暂无记录");
        }
    }

    /**
     * The header hint is read from maxLegthPestName, so this must run after parsing has finished.
     */
    private void initData() {
        binding.tvPestName.setHint(maxLegthPestName);
        adapter = new MyAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Gson target for one record, filled by matching JSON keys. A null imgList means photos were
     * never fetched; an empty one means they were fetched and there are none.
     */
    class EquimentInfo {
        public String equipmentNo;
        public String name;
        public String netId;
        public String netName;
        public String equipmentNum;
        public String dateTime;
        public int wormNum;
        public JSONArray itemList;
        public String recordid;
        public String wormKind = "";
        public ArrayList<String> imgList;
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(EquipmentInfoActivity.this).inflate(R.layout.item_equipment_info, parent, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewContentHolder, int po) {
            ViewContentHolder holder = ((ViewContentHolder) viewContentHolder);
            EquimentInfo data = list.get(po);
            holder.tv_time.setText(data.dateTime);
            holder.tv_count.setText(String.valueOf(data.wormNum));
            if (equipmentType.equals("1")) {
                holder.tv_pest_name.setVisibility(View.GONE);
            } else {
                holder.tv_pest_name.setVisibility(View.VISIBLE);
            }
            holder.tv_pest_name.setText(data.wormKind);
            holder.tv_pest_name.setHint(maxLegthPestName);
            holder.tv_count.setSelected(data.wormNum > 0);
            holder.rl_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isDoubleClick()) {
                        return;
                    }
                    // The first tap fetches the photos, and getPhoto opens the viewer itself once
                    // they arrive.
                    if (list.get(po).imgList == null) {
                        getPhoto(po, data.recordid);
                    } else {
                        if (list.get(po).imgList.size() == 0) {
                            makeToast("无照片信息");
                        } else {
                            Intent intent = new Intent(EquipmentInfoActivity.this, ShowPhotoActivity.class);
                            intent.putExtra("currentPosition", 0); //第几张
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", list.get(po).imgList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_time;
            public TextView tv_count;
            public RelativeLayout rl_img;
            TextView tv_pest_name;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_count = (TextView) itemView.findViewById(R.id.tv_count);
                rl_img = (RelativeLayout) itemView.findViewById(R.id.rl_img);
                tv_pest_name = (TextView) itemView.findViewById(R.id.tv_pest_name);
            }
        }
    }

    /**
     * Fetches the image paths of one record by its recordid and caches them on
     * list.get(position).imgList, so later taps skip the request. The viewer opens at the first
     * image. The dialog shown first is dismissed on both success and failure.
     */
    private void getPhoto(int position, String guid) {
        showDialog("照片获取中...");
        RequestParams params = new RequestParams();
        params.put("guid", guid);
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/findMediaByGuid", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jresult) {
                super.onSuccess(statusCode, headers, jresult);
                dismissDialog();
                try {
                    JSONArray jsonArray = jresult.getJSONArray("Data");
                    // The list is created before the loop, so an empty Data array gives an empty
                    // list and a "no photos" toast, now and on later taps without another request.
                    // If Data cannot be read, imgList stays null, the failure toast shows, and the
                    // next tap retries.
                    if (list.get(position).imgList == null) {
                        list.get(position).imgList = new ArrayList<>();
                    }
                    for (int j = 0; j < jsonArray.length(); j++) {
                        String filepath = jsonArray.getJSONObject(j).getString("filepath");
                        list.get(position).imgList.add(filepath);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (list.get(position).imgList == null) {
                    makeToast("获取失败");
                } else {
                    if (list.get(position).imgList.size() == 0) {
                        makeToast("无照片信息");
                    } else {
                        Intent intent = new Intent(EquipmentInfoActivity.this, ShowPhotoActivity.class);
                        intent.putExtra("currentPosition", 0); //第几张
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", list.get(position).imgList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("加载失败");
            }
        });
    }

    /**
     * Device photo path stored by getLightEquipImg and read by the image click handler.
     */
    String filepath;

    /**
     * Reads Data.lightEquip.place for the address row and Data.lightEquipImg.filepath for the
     * photo, which Glide loads with a placeholder. On success, even after a JSON error, and on
     * failure alike, it adds the device rows and calls resultBack, which starts the next stage. If
     * the activity is finishing, it does neither.
     */
    private void getLightEquipImg(ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("equipmentNo", equipmentEntity.equipmentNo);
        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/getLightEquipImg", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jresult) {
                super.onSuccess(statusCode, headers, jresult);
                if (EquipmentInfoActivity.this == null || EquipmentInfoActivity.this.isFinishing()) {
                    return;
                }
                try {
                    JSONObject jsonObject = jresult.getJSONObject("Data");
                    if (jsonObject.has("lightEquip")) {
                        String place = jsonObject.getJSONObject("lightEquip").getString("place");
                        addView("设备地址", place);
                    }
                    if (jsonObject.has("lightEquipImg")) {
                        filepath = jsonObject.getJSONObject("lightEquipImg").getString("filepath");
                        if (!StrUtil.isNull(filepath)) {
                            binding.llPhoto.setVisibility(View.VISIBLE);
                            Glide.with(EquipmentInfoActivity.this)
                                    .load(filepath)
                                    .placeholder(R.mipmap.icon_default_image)
                                    .into(binding.image);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                addDeveiceInfo();
                resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (EquipmentInfoActivity.this != null && !EquipmentInfoActivity.this.isFinishing()) {
                    addDeveiceInfo();
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * After the optional address row, these rows appear in this fixed order, and missing values
     * are skipped by addView.
     */
    private void addDeveiceInfo() {
        addView("设备编号", equipmentEntity.appCode);
        addView("负责人姓名", equipmentEntity.name);
        addView("网点编号", equipmentEntity.netId);
        addView("网点名称", equipmentEntity.netName);
    }

    /**
     * Appends one "title:" and value row to llDeviceContent. Values that StrUtil.isNull rejects
     * add nothing, so the order of the calls is the display order.
     */
    private void addView(String title, String value) {
        if (StrUtil.isNull(value)) {
            return;
        }
        View contentView = View.inflate(this, R.layout.item_detail_fortab, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_value = (TextView) contentView.findViewById(R.id.tv_value);
        tv_title.setText(title + ":");
        tv_value.setText(value);
        binding.llDeviceContent.addView(contentView);
    }
}
