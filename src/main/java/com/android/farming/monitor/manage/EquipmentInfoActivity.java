/*
 * Shows the record history of one monitoring device whose entity arrives in the launching intent.
 * The screen fills its header from that entity, then asks the web service for the device's records
 * and parses each JSON object into an EquimentInfo, adding it to both list and allList. initData
 * then shows one of two views. If any record carried a wormItemList, it uses an expandable list
 * with every group open; otherwise it uses a flat RecyclerView. The date and count buttons set
 * sortType, and initSortView sorts allList with ComparatorByType and copies it back into list,
 * which both adapters read. allImgCount and the two longest-name fields are shared by every row,
 * so the columns stay aligned.
 */
package com.android.farming.monitor.manage;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.entity.EquipmentEntity;
import com.android.farming.util.DateTimeTool;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EquipmentInfoActivity extends BaseActivity {
    @BindView(R.id.tv_date_sort)
    TextView tvDateSort;
    @BindView(R.id.tv_count_sort)
    TextView tvCountSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    /**
     * Device entity read from the "EquipmentEntity" extra. It fills the header and supplies the
     * five request parameters sent by getEquipmentList.
     */
    EquipmentEntity data;
    /**
     * Type code from the intent. The value "3" switches to the catch-record layout: it shows
     * llInfo2 and the pest-name column, hides the sort bar and changes the title wording.
     */
    String equipmentType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    @BindView(R.id.ll_info2)
    LinearLayout llInfo2;
    @BindView(R.id.ll_data_count)
    LinearLayout llDataCount;
    @BindView(R.id.ll_data_count2)
    LinearLayout llDataCount2;
    @BindView(R.id.tv_data_count)
    TextView tvDataCount;
    @BindView(R.id.tv_data_count2)
    TextView tvDataCount2;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_imglist)
    TextView tvImglist;
    @BindView(R.id.iv_imglist)
    ImageView ivImglist;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_netname)
    TextView tvNetname;
    @BindView(R.id.ex_list_view)
    ExpandableListView exListView;
    @BindView(R.id.tv_pest_name)
    TextView tvPestName;
    /**
     * Longest child PestName across all records. It is set as the hint of every child name view,
     * and a TextView also measures its hint when sizing, so each child row reserves the same
     * width.
     */
    String maxLegthName = "";
    /**
     * Longest record pestName, kept only for type "3". initData sets it as the hint of the
     * header's pest-name column so the header is as wide as the widest row.
     */
    String maxLegthPestName = "";
    MyExpandableListAdapter expandableListAdapter;
    MyAdapter adapter;
    /**
     * Backing list for both adapters. After a sort it is cleared and refilled from allList, so it
     * holds the same objects in sorted order.
     */
    List<EquimentInfo> list = new ArrayList<>();
    /**
     * Sort source. Collections.sort reorders this list in place before list is rebuilt from it.
     */
    List<EquimentInfo> allList = new ArrayList<>();//全部数据
    //排序 1 时间 2诱虫量
    int sortType = 1;
    /**
     * Total image count over all records. When it is above zero, rows without images make their
     * image link INVISIBLE instead of GONE, so the count column keeps the same position in every
     * row.
     */
    int allImgCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_info);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Reads both intent extras, fills the header, then starts the asynchronous load. The
     * equipmentType extra must be present: if it is null, the first equals call throws.
     */
    private void initView() {
        tvDateSort.setSelected(sortType == 1);
        tvCountSort.setSelected(sortType == 2);
        data = (EquipmentEntity) getIntent().getSerializableExtra("EquipmentEntity");
        equipmentType = getIntent().getStringExtra("equipmentType");
        if (equipmentType.equals("3")) {
            initTileView(data.pestName + "捕虫记录");
        } else {
            initTileView(data.pestName + "上报记录");
        }
        tvDateSort.setSelected(sortType == 1);
        tvCountSort.setSelected(sortType == 2);
        tvNo.setText(data.EquipmentNo);
        tvCode.setText(data.AppCode + "(" + data.EquipmentNo + ")");
        tvCount.setText(String.valueOf(data.wormNum));
        tvUser.setText(data.Name + "(" + data.NetID + ")");
        tvNetname.setText(data.NetName);
        // Selected state marks a device that has a worm count above zero, the same rule the rows
        // use for tv_count.
        tvCount.setSelected(data.wormNum > 0 ? true : false);
        title.setVisibility(View.GONE);
        llInfo.setVisibility(equipmentType.equals("3") ? View.GONE : View.VISIBLE);//虫情测报灯
        llInfo2.setVisibility(equipmentType.equals("3") ? View.VISIBLE : View.GONE);//虫情测报灯
        llSort.setVisibility(View.GONE);//隐藏，有数据后再显示
        tvCount2.setText(String.valueOf(data.wormNum));
        // statusInfo holds HTML markup, so it is rendered rather than shown as raw text.
        tvStatue.setText(Html.fromHtml(data.statusInfo));
        tvCount2.setText(String.valueOf(data.wormNum));
        tvPestName.setVisibility(equipmentType.equals("3") ? View.VISIBLE : View.GONE);
        if (equipmentType.equals("3")) {
            tvName.setText("捕虫时间");
        }
        // Returning true consumes every group click, so groups cannot be collapsed. Together with
        // expandGroup in initData, all records stay expanded.
        exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                return true;
            }
        });
        // The request is asynchronous: the lists, counts and adapters are all set up later in the
        // success callback.
        getEquipmentList();
    }

    /**
     * Sorts allList in place by the current sortType, then rebuilds list from it. For example,
     * with sortType 2 and worm counts 3, 0, 7, list becomes 7, 3, 0. Only the adapter that
     * initData created is non-null, so only that one is refreshed.
     */
    private void initSortView() {
        tvDateSort.setSelected(sortType == 1);
        tvCountSort.setSelected(sortType == 2);
        Comparator comp = new ComparatorByType();
        Collections.sort(allList, comp);
        list.clear();
        list.addAll(allList);
        if (expandableListAdapter != null) {
            expandableListAdapter.notifyDataSetChanged();
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Sends the device's id, NetID, AppCode, type and pestName to CetEquipmentRecord and builds
     * the screen from the JSON array it returns. A loading dialog stays up until one of the two
     * callbacks dismisses it.
     */
    private void getEquipmentList() {
        showDialog("加载中...");
        List<WebParam> param = new ArrayList<>();
        param.add(new WebParam("id", data.id));
        param.add(new WebParam("NetID", data.NetID));
        param.add(new WebParam("AppCode", data.AppCode));
        param.add(new WebParam("type", data.type));
        param.add(new WebParam("pestName", data.pestName));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_TabRecordService, "CetEquipmentRecord", param, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String result_code, String result_data) {
                dismissDialog();
                // Counts records whose wormNum is above zero. The total is added to the count
                // label as "(有虫n条)".
                int errorCount = 0;//有虫数据
                boolean hasPestChild = false;//是否有下拉 子数据
                try {
                    Gson gson = new Gson();
                    // A JSONException at any point ends the loop. Records parsed before it stay in
                    // both lists, and the rest of the callback still runs on them.
                    JSONArray array = new JSONArray(result_data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject data = array.getJSONObject(i);
                        // Gson fills the plain fields. itemList is filled by hand below from the
                        // "wormItemList" key.
                        EquimentInfo info = gson.fromJson(data.toString(), EquimentInfo.class);
                        if (equipmentType.equals("3")) {
                            //记录最长的pestName
                            if (maxLegthPestName.equals("")) {
                                maxLegthPestName = info.pestName;
                            } else {
                                maxLegthPestName = maxLegthPestName.length() < info.pestName.length() ? info.pestName : maxLegthPestName;
                            }
                        }

                        // A single record with this key flips hasPestChild, which switches the
                        // whole screen to the expandable list, even if that record's array is
                        // empty.
                        if (data.has("wormItemList")) {
                            info.itemList = data.getJSONArray("wormItemList");
                            for (int j = 0; j < info.itemList.length(); j++) {
                                JSONObject pestinfo = info.itemList.getJSONObject(j);
                                if (maxLegthName.equals("")) {
                                    maxLegthName = pestinfo.getString("PestName");
                                } else {
                                    maxLegthName = maxLegthName.length() < pestinfo.getString("PestName").length() ? pestinfo.getString("PestName") : maxLegthName;
                                }
                            }
                            hasPestChild = true;
                        }
                        // The same object goes into both lists, so sorting allList and copying it
                        // back never duplicates records.
                        list.add(info);
                        allList.add(info);
                        if (info.imgList != null)
                            allImgCount += info.imgList.size();
                        if (info.wormNum > 0) {
                            errorCount++;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // With no records, the no-data view is shown and the method returns early. The
                // sort bar and title stay hidden and no adapter is created.
                if (list.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodata.setText("暂无记录");
                    return;
                }
                if (allImgCount > 0) {
                    //有图片隐藏，占个位置
                    tvImglist.setVisibility(View.INVISIBLE);
                    ivImglist.setVisibility(View.INVISIBLE);
                } else {
                    tvImglist.setVisibility(View.GONE);
                    ivImglist.setVisibility(View.GONE);
                }

                if (list.size() > 0) {
                    // The sort bar appears only for types other than "3".
                    llSort.setVisibility(equipmentType.equals("3") ? View.GONE : View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    llDataCount.setVisibility(View.VISIBLE);
                    llDataCount2.setVisibility(View.VISIBLE);
                    // For example, 5 records with 2 having worms gives "5条(有虫2条)". The type-3
                    // label at tvDataCount2 always shows the plain count.
                    String str = list.size() + "条";
                    if (errorCount > 0) {
                        //有虫
                        str += ("(有虫" + errorCount + "条)");
                    }
                    tvDataCount.setText(str);
                    tvDataCount2.setText(list.size() + "条");
                }
                initData(hasPestChild);
            }

            @Override
            public void webserviceCallFailed(String result_code, String result_falg) {
                dismissDialog();
                makeToastLong("加载失败");
            }
        });
    }

    /**
     * Shows exactly one of the two list widgets and hides the other. In the expandable case, every
     * group index from 0 to list.size()-1 is expanded.
     */
    private void initData(boolean hasPestChild) {
        tvPestName.setHint(maxLegthPestName);
        if (hasPestChild) {
            //分项
            recyclerView.setVisibility(View.GONE);
            expandableListAdapter = new MyExpandableListAdapter();
            exListView.setAdapter(expandableListAdapter);
            //设置默认展开全部
            for (int p = 0; p < list.size(); p++) {
                exListView.expandGroup(p);
            }
        } else {
            //可排序的
            exListView.setVisibility(View.GONE);
            adapter = new MyAdapter();
            recyclerView.setAdapter(adapter);
        }

    }

    class EquimentInfo {
        public String guid = "";
        public String RDatetime = "";
        public String pestName = "";
        public int wormNum;
        public JSONArray itemList;
        public ArrayList<String> imgList = new ArrayList<>();
    }

    /**
     * Sorts in descending order: it returns 1 when the first value is smaller, which moves it
     * later. For example, wormNum 2 versus 5 gives 1, so the record with 5 comes first. Any
     * exception thrown while reading the values is caught, and the pair is reported as equal.
     */
    class ComparatorByType implements Comparator {
        public int compare(Object o1, Object o2) {
            try {
                EquimentInfo r1 = ((EquimentInfo) o1);
                EquimentInfo r2 = ((EquimentInfo) o2);
                double n1 = 0, n2 = 0;
                // A sortType other than 1 or 2 leaves both values at 0, so every pair compares
                // equal and the stable sort keeps the current order.
                switch (sortType) {
                    case 1:
                        n1 = DateTimeTool.dateToStamp(r1.RDatetime);
                        n2 = DateTimeTool.dateToStamp(r2.RDatetime);
                        break;
                    case 2:
                        n1 = r1.wormNum;
                        n2 = r2.wormNum;
                        break;
                }
                if (n1 < n2) {
                    return 1;
                } else if (n2 < n1) {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Groups are records in list order, and a group's children are the JSON objects in that
     * record's itemList.
     */
    class MyExpandableListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // A record that had no wormItemList keeps a null itemList and reports zero children.
            JSONArray itemList = list.get(i).itemList;
            return itemList == null ? 0 : itemList.length();
        }

        @Override
        public Object getGroup(int i) {
            return list.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            // No child object is exposed; getChildView reads the JSON entry directly from the
            // group's itemList.
            return null;
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                view = (LayoutInflater.from(EquipmentInfoActivity.this)).inflate(R.layout.item_equipment_info, null);
                holder = new Holder();
                holder.ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.tv_count = (TextView) view.findViewById(R.id.tv_count);
                holder.tv_to_img = (TextView) view.findViewById(R.id.tv_to_img);
                holder.iv_go = (ImageView) view.findViewById(R.id.iv_go);
                holder.view_line = view.findViewById(R.id.view_line);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            final EquimentInfo data = list.get(groupPosition);
            holder.tv_time.setText(data.RDatetime);
            holder.tv_count.setText(String.valueOf(data.wormNum));
            holder.tv_count.setSelected(data.wormNum > 0 ? true : false);
            // The listener is set again on every bind so it captures this position's record. It
            // opens the photo viewer at index 0 with the record's image list.
            holder.tv_to_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EquipmentInfoActivity.this, ShowPhotoActivity.class);
                    int currentPosition = 0;
                    intent.putExtra("currentPosition", currentPosition);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", data.imgList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // A group with children hides its own divider, because getChildView draws one under
            // the last child instead.
            if (data.itemList != null && data.itemList.length() > 0) {
                //有子项
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            if (data.imgList != null && data.imgList.size() > 0) {
                holder.tv_to_img.setVisibility(View.VISIBLE);
                holder.iv_go.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the link's space when some other record has images; GONE removes
                // it when no record has any.
                if (allImgCount > 0) {
                    holder.tv_to_img.setVisibility(View.INVISIBLE);
                    holder.iv_go.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_to_img.setVisibility(View.GONE);
                    holder.iv_go.setVisibility(View.GONE);
                }
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                view = (LayoutInflater.from(EquipmentInfoActivity.this)).inflate(R.layout.item_equipment_child, null);
                holder = new Holder();
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
                holder.view_line_child = view.findViewById(R.id.view_line_child);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            // A missing PestName or wormNum key throws JSONException. The exception is caught, and
            // the texts are left as they were.
            try {
                JSONObject pest = list.get(groupPosition).itemList.getJSONObject(childPosition);
                String name = pest.getString("PestName");
                String num = pest.getString("wormNum");
                holder.tv_name.setText(name);
                holder.tv_num.setText(num);
                holder.tv_name.setHint(maxLegthName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the last child shows the line that closes the group. For example, with 3
            // children it is shown at childPosition 2.
            if (childPosition == list.get(groupPosition).itemList.length() - 1) {
                holder.view_line_child.setVisibility(View.VISIBLE);
            } else {
                holder.view_line_child.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        class Holder {
            View view_line;
            public LinearLayout ll_content;
            public TextView tv_time;
            public TextView tv_count;
            public TextView tv_to_img;
            ImageView iv_go;
            View view_line_child;
            TextView tv_name;
            TextView tv_num;
        }
    }

    /**
     * Flat, sortable rows built from the same item layout as the group rows. The pest-name column
     * is shown only for type "3".
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(EquipmentInfoActivity.this).inflate(R.layout.item_equipment_info, parent, false);
            ViewContentHolder holder = new ViewContentHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int posi) {
            final ViewContentHolder holder = (ViewContentHolder) viewHolder;
            final EquimentInfo data = list.get(posi);
            holder.tv_time.setText(data.RDatetime);
            holder.tv_count.setText(String.valueOf(data.wormNum));
            // The visibility is set on every bind because recycled holders may come from any
            // position.
            holder.tv_pest_name.setVisibility(equipmentType.equals("3") ? View.VISIBLE : View.GONE);
            holder.tv_pest_name.setText(data.pestName);
            holder.tv_count.setSelected(data.wormNum > 0 ? true : false);
            holder.tv_to_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EquipmentInfoActivity.this, ShowPhotoActivity.class);
                    int currentPosition = 0;
                    intent.putExtra("currentPosition", currentPosition);
                    Bundle bundle = new Bundle();
                    //传递图片列表
                    bundle.putSerializable("list", data.imgList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Uses the same INVISIBLE-or-GONE rule as the group rows, so both views keep their
            // columns aligned the same way.
            if (data.imgList != null && data.imgList.size() > 0) {
                holder.tv_to_img.setVisibility(View.VISIBLE);
                holder.iv_go.setVisibility(View.VISIBLE);
            } else {
                if (allImgCount > 0) {
                    holder.tv_to_img.setVisibility(View.INVISIBLE);
                    holder.iv_go.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_to_img.setVisibility(View.GONE);
                    holder.iv_go.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_time;
            public TextView tv_count;
            public TextView tv_to_img;
            TextView tv_pest_name;
            ImageView iv_go;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                tv_time = (TextView) v.findViewById(R.id.tv_time);
                tv_count = (TextView) v.findViewById(R.id.tv_count);
                tv_to_img = (TextView) v.findViewById(R.id.tv_to_img);
                tv_pest_name = (TextView) v.findViewById(R.id.tv_pest_name);
                iv_go = (ImageView) v.findViewById(R.id.iv_go);
            }
        }
    }

    @OnClick({R.id.tv_date_sort, R.id.tv_count_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_sort:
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
        }
    }
}
