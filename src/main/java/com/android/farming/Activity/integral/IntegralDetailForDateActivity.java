/*
 * Shows the points earned on one day, broken down by source. The date and total arrive as the
 * "datetime" and "integral" extras sent from IntegralDateTab's rows. The date is posted with the
 * user id to /integral/getIntegralByDate while a loading dialog is shown. Reply entries are
 * grouped by their "type" value into IntegralEntity rows of dataList, each holding IntegralItem
 * children. MyAdapter draws a group either as a single line with its own total or as a list of
 * child lines.
 */
package com.android.farming.Activity.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.integral.entity.IntegralEntity;
import com.android.farming.Activity.integral.entity.IntegralItem;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntegralDetailForDateActivity extends BaseActivity {

    RecyclerView recyclerView;
    String dateTime;
    int integral;
    TextView tvDate, tvIntegral;

    MyAdapter adapter;
    ArrayList<IntegralEntity> dataList = new ArrayList<IntegralEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail_for_date);
        initView();
    }

    private void initView() {
        initTileView("积分详情");
        tvDate = findViewById(R.id.tv_date);
        tvIntegral = findViewById(R.id.tv_integral);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

        dateTime = getIntent().getStringExtra("datetime");
        // A missing extra gives 0, which the header shows as "0".
        integral = getIntent().getIntExtra("integral", 0);
        tvDate.setText(dateTime);
        tvIntegral.setText(integral + "");
        showDialog("加载中...");
        getTodayIntegral();
    }

    private void getTodayIntegral() {
        RequestParams params = new RequestParams();
        params.put("dateTime", dateTime);
        params.put("userId", SharedPreUtil.read("UserId"));

        AsyncHttpClientUtil.post("/integral/getIntegralByDate", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject Data) {
                super.onSuccess(statusCode, headers, Data);
                dismissDialog();
                // Used only as a set of group keys already added to dataList. It decides between
                // starting a new group and merging into an existing one.
                Map<String, String> map = new HashMap<String, String>();
                try {
                    JSONArray array = Data.getJSONArray("Data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jobj = array.getJSONObject(i);
                        // Each entry needs integralType, integral, type and name. A missing key
                        // throws and ends the loop, keeping the groups built so far without
                        // showing a toast.
                        String type = jobj.getString("integralType");
                        int itemIntegral = jobj.getInt("integral");
                        String recordId = jobj.getString("type");
                        String recordname = jobj.getString("name");
                        IntegralEntity entity = new IntegralEntity(recordId, itemIntegral, 0);
                        IntegralItem item = new IntegralItem(recordname, itemIntegral, 0, type);

                        // For an existing group, the code finds it by type and then looks for a
                        // child with the same recordId. A matching child has its integral summed;
                        // otherwise the item is appended. Example: two entries for the same group
                        // and item, worth 2 and 3, leave one child worth 5.
                        if (map.containsKey(recordId)) {
                            for (int k = 0; k < dataList.size(); k++) {
                                IntegralEntity entity1 = dataList.get(k);
                                if (entity1.type.equals(recordId)) {
                                    // The inner loop keeps scanning after a hit, so index ends at
                                    // the last matching child.
                                    int index = -1;
                                    for (int n = 0; n < entity1.itemList.size(); n++) {
                                        if (item.recordId.equals(entity1.itemList.get(n).recordId)) {
                                            index = n;
                                        }
                                    }
                                    if (index == -1) {
                                        dataList.get(k).itemList.add(item);
                                    } else {//存在哪项，则叠加积分
                                        IntegralItem oldItem = dataList.get(k).itemList.get(index);
                                        dataList.get(k).itemList.get(index).integral = oldItem.integral + item.integral;
                                    }
                                }
                            }
                        } else {
                            // A new group starts with this entry's item as its only child.
                            map.put(recordId, recordId);
                            entity.itemList.add(item);
                            dataList.add(entity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Refreshed even after a parse error, so any groups already built are shown.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject Data) {
                super.onFailure(statusCode, headers, throwable, Data);
                // On failure the loading dialog closes and a toast appears, while the list stays
                // as it was.
                dismissDialog();
                makeToast("加载失败");
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(IntegralDetailForDateActivity.this).inflate(R.layout.item_integral_detail_date, parent, false);
            return new ViewContentHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyAdapter.ViewContentHolder contentHolder = (MyAdapter.ViewContentHolder) holder;
            IntegralEntity model = dataList.get(position);
            contentHolder.tn_name.setText(model.type);
            // Holders are reused, so child views from a previously bound group are removed before
            // this one is drawn.
            contentHolder.ll_item.removeAllViews();
            // A group whose only child has the group's own name is drawn as a single line with the
            // group's integral. The "+" value and icon show only when that value is above 0.
            if (model.itemList.size() == 1 && model.type.equals(model.itemList.get(0).name)) {
                contentHolder.ll_item.setVisibility(View.GONE);
                contentHolder.image.setVisibility(model.integral > 0 ? View.VISIBLE : View.GONE);
                contentHolder.tv_num.setVisibility(model.integral > 0 ? View.VISIBLE : View.GONE);
                contentHolder.tv_num.setText("+" + model.integral);
            } else {
                contentHolder.ll_item.setVisibility(View.VISIBLE);
                contentHolder.image.setVisibility(View.GONE);
                contentHolder.tv_num.setVisibility(View.GONE);
                // Otherwise one child layout is inflated for each item, showing its name and, when
                // above 0, its "+" value and icon. The group line's own number and icon are
                // hidden.
                for (int i = 0; i < model.itemList.size(); i++) {
                    IntegralItem item = model.itemList.get(i);
                    View view = View.inflate(IntegralDetailForDateActivity.this, R.layout.item_integral_detail_date_child, null);
                    TextView tvName = view.findViewById(R.id.tv_name1);
                    ImageView ivImage = view.findViewById(R.id.image1);
                    TextView tvNum = view.findViewById(R.id.tv_num1);
                    ivImage.setVisibility(item.integral > 0 ? View.VISIBLE : View.GONE);
                    tvNum.setVisibility(item.integral > 0 ? View.VISIBLE : View.GONE);
                    tvName.setText(item.name);
                    tvNum.setText("+" + item.integral);
                    contentHolder.ll_item.addView(view);
                }
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView tn_name, tv_num;
            public View rootView;
            ImageView image;
            LinearLayout ll_item;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                tn_name = (TextView) itemView.findViewById(R.id.tn_name);
                image = (ImageView) itemView.findViewById(R.id.image);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);
                ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            }
        }
    }

}
