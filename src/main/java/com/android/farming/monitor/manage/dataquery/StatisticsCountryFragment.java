/*
 * Shows a statistics table for one of two user roles, "3" or "4", fetched from a server for one
 * city and cached per role. loadData posts the role and cityCode, parses the response's Data field
 * into a ResultEntity, and stores it as cebaoEntity or jianyiEntity. initData then filters that
 * cached entity into showList, which MyAdapter renders. Role tabs fetch only when the chosen role
 * has no cache yet, while the two filter tabs just refilter the cache. setActivity must be called
 * before loading, because the dialog, the toasts and row inflation all go through activity.
 */
package com.android.farming.monitor.manage.dataquery;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticsCountryFragment extends BaseFragment {
    @BindView(R.id.tv_cebao)
    TextView tvCebao;
    @BindView(R.id.tv_jianyi)
    TextView tvJianyi;
    StatisticsActivity activity;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    // =2 hides entries whose disCount is 0
    int type = 1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    /**
     * These are the rows currently displayed. MyAdapter reads this list directly, so every change
     * to it is followed by notifyDataSetChanged.
     */
    ArrayList<ResultEntity.ItemEntity> showList = new ArrayList<>();
    MyAdapter myAdapter;
    ResultEntity cebaoEntity = null;
    ResultEntity jianyiEntity = null;
    String nUserType;//测报员=3，普通植保员=4
    /**
     * These hold the longest count and value strings seen so far, starting from the title hints.
     * They only grow: initData replaces them only with strictly longer strings and never resets
     * them.
     */
    String tvMax2 = "";
    String tvMax3 = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_statics_country, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * The private initView must run first because it sets nUserType, which initTypeView compares
     * against.
     */
    @Override
    protected void initView(View root) {
        initView();
        initTypeView();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    private void initView() {
        tvMax2 = tvTitle2.getHint().toString();
        tvMax3 = tvTitle3.getHint().toString();
        tvAll.setText("");
        tvUnit.setText("");
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        llType.setVisibility(View.GONE);
        nUserType = SharedPreUtil.read("nUserType");
        // When MultipleRoles is "1", the stored role is overridden to "3" and the ll_type row is
        // shown. Otherwise that row stays hidden and the stored nUserType is used as read.
        if (SharedPreUtil.read("MultipleRoles").equals("1")) {
            nUserType = "3";
            llType.setVisibility(View.VISIBLE);
        }

    }

    public void setActivity(StatisticsActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicking the tab that is already active does nothing. Example: switching from "3" to "4"
     * while jianyiEntity is still null refreshes the tabs and sends a request. Once jianyiEntity
     * is cached, later switches back to "4" rebuild the table with no request.
     */
    @OnClick({R.id.tv_cebao, R.id.tv_jianyi, R.id.tv_type1, R.id.tv_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cebao:
                if (!nUserType.equals("3")) {
                    nUserType = "3";
                    initTypeView();
                    if (cebaoEntity == null) {
                        loadData();
                    } else {
                        initData();
                    }
                }
                break;
            case R.id.tv_jianyi:
                if (!nUserType.equals("4")) {
                    nUserType = "4";
                    initTypeView();
                    if (jianyiEntity == null) {
                        loadData();
                    } else {
                        initData();
                    }
                }
                break;
            case R.id.tv_type1:
                if (type != 1) {
                    type = 1;
                    initTypeView();
                    initData();
                }
                break;
            case R.id.tv_type2:
                if (type != 2) {
                    type = 2;
                    initTypeView();
                    initData();
                }
                break;
        }
    }

    /**
     * Picks the cached entity for the current role, or an empty list if there is none, and
     * rebuilds showList from it. The unit line is set only for role "4", and it is shown only when
     * the unit is non-empty.
     */
    private void initData() {
        ArrayList<ResultEntity.ItemEntity> list = new ArrayList<>();
        if (nUserType.equals("3") && cebaoEntity != null) {
            tvAll.setText(Html.fromHtml(cebaoEntity.message));
            list = cebaoEntity.resultList;
        }
        if (nUserType.equals("4") && jianyiEntity != null) {
            tvAll.setText(Html.fromHtml(jianyiEntity.message));
            tvUnit.setText(Html.fromHtml(jianyiEntity.unit));
            tvUnit.setVisibility(jianyiEntity.unit.equals("") ? View.GONE : View.VISIBLE);
            list = jianyiEntity.resultList;
        }
        showList.clear();
        for (ResultEntity.ItemEntity entity : list) {
            // Skipped entries also do not count toward the width maxima below.
            if (type == 2 && entity.disCount == 0) {
                continue;
            }
            // Example: with tvMax2 "123" and countStr values "45" then "6789", "45" is shorter and
            // ignored, while "6789" replaces it. A string of equal length keeps the old one.
            if (!entity.countStr.equals(""))
                tvMax2 = tvMax2.length() < entity.countStr.length() ? entity.countStr : tvMax2;
            if (!entity.value.equals(""))
                tvMax3 = tvMax3.length() < entity.value.length() ? entity.value : tvMax3;
            showList.add(entity);
        }
        // A TextView measures its hint as well as its text. Putting the longest strings on the
        // titles, and on every row in onBindViewHolder, can therefore give wrap_content columns
        // one shared width.
        tvTitle2.setHint(tvMax2);
        tvTitle3.setHint(tvMax3);
        myAdapter.notifyDataSetChanged();
    }

    private void initTypeView() {
        // The role tabs are marked selected when they are not the active role, while the filter
        // tabs are marked selected when they are active.
        tvCebao.setSelected(!nUserType.equals("3"));
        tvJianyi.setSelected(!nUserType.equals("4"));
        tvType1.setSelected(type == 1);
        tvType2.setSelected(type == 2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound after the view is destroyed; a response arriving later skips the nulled views.
        unbinder.unbind();
    }

    /**
     * Empties the table before a request, so rows from the other role are not shown while loading.
     * tvUnit is left as it was.
     */
    private void clearData() {
        tvAll.setText("");
        showList.clear();
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Every outcome of the request dismisses the loading dialog first, so the dialog does not stay
     * open after a response.
     */
    private void loadData() {
        clearData();
        activity.showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("nUserType", nUserType);
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/allForwardsToQuery",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        activity.dismissDialog();
                        // Any failure reading Data or parsing it leaves entity null, which ends in
                        // the same failure toast as a network error.
                        ResultEntity entity = null;
                        try {
                            String datas = response.getString("Data");
                            entity = new Gson().fromJson(datas, ResultEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (entity != null) {
                            if (nUserType.equals("3")) {
                                cebaoEntity = entity;
                            } else {
                                jianyiEntity = entity;
                            }
                            if (tvAll != null)
                                initData();
                        } else
                            activity.makeToast("加载失败");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        activity.dismissDialog();
                        activity.makeToast("加载失败");
                    }

                    // A JSON array error body, a plain-string error and even a successful array
                    // response are all routed to the JSONObject failure handler with a null body,
                    // so each one shows the same toast.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        onFailure(statusCode, headers, throwable, (JSONObject) null);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        onFailure(statusCode, headers, throwable, (JSONObject) null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                        onFailure(statusCode, headers, (Throwable) null, (JSONObject) null);
                    }
                });
    }

    /**
     * Renders showList rows from item_country_statis. It inflates through activity, so setActivity
     * must have been called before the RecyclerView lays out.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {

            ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_country_statis, arg0, false);

            ViewContentHolder viewHolder = new ViewContentHolder(view);
            return viewHolder;
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView text1;
            TextView text2;
            TextView text3;
            TextView text4;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.text1 = (TextView) rootView.findViewById(R.id.text1);
                this.text2 = (TextView) rootView.findViewById(R.id.text2);
                this.text3 = (TextView) rootView.findViewById(R.id.text3);
                this.text4 = (TextView) rootView.findViewById(R.id.text4);
            }
        }

        /**
         * Fills the first three cells as HTML and resets both hints on every bind, because
         * recycled holders may still carry hints from an earlier, shorter maximum.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            ResultEntity.ItemEntity itemEntity = showList.get(position);
            viewContentHolder.text1.setText(Html.fromHtml(itemEntity.TableName));
            viewContentHolder.text2.setText(Html.fromHtml(itemEntity.countShowStr));
            viewContentHolder.text3.setText(Html.fromHtml(itemEntity.valueShow));
            viewContentHolder.text2.setHint(tvMax2);
            viewContentHolder.text3.setHint(tvMax3);
        }


        @Override
        public int getItemCount() {
            return showList.size();
        }

    }


    /**
     * Gson fills these classes from the response's Data string. They have no-arg constructors, so
     * keys missing from the JSON keep their empty-string or empty-list defaults, while an explicit
     * JSON null replaces them.
     */
    static class ResultEntity implements Serializable {
        String message = "";
        String unit = "";
        ArrayList<ItemEntity> resultList = new ArrayList<>();

        static class ItemEntity implements Serializable {
            @SerializedName("tableName")
            String TableName = "";
            int count;
            String countStr = "";
            String countShowStr = "";
            String value = "";
            String valueShow = "";
            int disCount;
        }
    }


}
