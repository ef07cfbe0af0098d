/*
 * Shows per-area statistics inside a StatisticsActivity for one of two categories, keyed by
 * nUserType "3" and "4". A filter type of 1 shows all rows and a type of 2 shows only rows whose
 * disCount is non-zero. loadData posts the category to the CetStatisticsForCountry service and
 * caches the parsed ResultEntity in cebaoEntity or jianyiEntity. initData then filters that cache
 * into showList, which MyAdapter binds. Switching category fetches only when its cache is empty,
 * while switching filter type always reuses the cache; setActivity must come first, because
 * dialogs, toasts and row inflation go through the activity.
 */
package com.android.farming.monitor.manage.manahelp;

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
import com.android.farming.config.Constants;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.manage.StatisticsActivity;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatisticsCountryFragment extends BaseFragment {
    StatisticsActivity activity;
    @BindView(R.id.tv_cebao)
    TextView tvCebao;
    @BindView(R.id.tv_jianyi)
    TextView tvJianyi;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    Unbinder unbinder;
    MyAdapter myAdapter;
    String nUserType;
    /**
     * 1 lists every row; 2 hides rows whose disCount is 0.
     */
    int type = 1;
    /**
     * Rows currently bound by MyAdapter; initData rebuilds it and clearData empties it.
     */
    ArrayList<ResultEntity.ItemEntity> showList = new ArrayList<>();
    /**
     * Cached replies per category, kept for the fragment's life so switching back needs no
     * request.
     */
    ResultEntity cebaoEntity = null;
    ResultEntity jianyiEntity = null;
    /**
     * Longest countStr and value seen so far, set as hints on the header and on every row so all
     * of them carry the same text.
     */
    String tvMax2 = "";
    String tvMax3 = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_statics_country, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initView(View view) {
        initView();
        initTypeView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        // Loads the category chosen in initView.
        loadData();
    }

    private void initView() {

        // Starts from the layout's own header hints, so the longest-string search never goes below
        // them.
        tvMax2 = tvTitle2.getHint().toString();
        tvMax3 = tvTitle3.getHint().toString();

        tvAll.setText("");
        tvUnit.setText("");

        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);

        llType.setVisibility(View.GONE);

        // A stored MultipleRoles of "1" overrides the saved type with "3" and reveals llType;
        // otherwise llType stays hidden.
        nUserType = SharedPreUtil.read("nUserType");
        if (SharedPreUtil.read("MultipleRoles").equals("1")) {
            nUserType = "3";
            llType.setVisibility(View.VISIBLE);
        }
    }

    public void setActivity(StatisticsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each branch stops early when the choice is already active, which avoids a needless reload or
     * rebuild.
     */
    @OnClick({R.id.tv_cebao, R.id.tv_jianyi, R.id.tv_type1, R.id.tv_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cebao:
                if (nUserType.equals("3")) break;
                nUserType = "3";
                initTypeView();
                // Fetches only when this category has no cached reply; otherwise rebuilds from the
                // cache.
                if (cebaoEntity == null) {
                    loadData();
                } else {
                    initData();
                }
                break;
            case R.id.tv_jianyi:
                if (nUserType.equals("4")) break;
                nUserType = "4";
                initTypeView();
                if (jianyiEntity == null) {
                    loadData();
                } else {
                    initData();
                }
                break;
            // The filter type works on cached data only, so no request is made.
            case R.id.tv_type1:
                if (type == 1) break;
                type = 1;
                initTypeView();
                initData();
                break;
            case R.id.tv_type2:
                if (type == 2) break;
                type = 2;
                initTypeView();
                initData();
                break;
        }
    }

    /**
     * When the current category has no cached entity, datas stays empty: the list clears, but
     * tvAll and tvUnit keep their text.
     */
    private void initData() {
        ArrayList<ResultEntity.ItemEntity> datas = new ArrayList<>();

        if (nUserType.equals("3") && cebaoEntity != null) {
            tvAll.setText(Html.fromHtml(cebaoEntity.message));
            tvUnit.setText(Html.fromHtml(cebaoEntity.unit));
            // An empty unit hides its view rather than showing a blank line.
            tvUnit.setVisibility(cebaoEntity.unit.equals("") ? View.GONE : View.VISIBLE);
            datas = cebaoEntity.resultList;
        }

        if (nUserType.equals("4") && jianyiEntity != null) {
            tvAll.setText(Html.fromHtml(jianyiEntity.message));
            tvUnit.setText(Html.fromHtml(jianyiEntity.unit));
            tvUnit.setVisibility(jianyiEntity.unit.equals("") ? View.GONE : View.VISIBLE);
            datas = jianyiEntity.resultList;
        }

        showList.clear();
        for (ResultEntity.ItemEntity item : datas) {
            // Filter type 2 skips rows with a zero disCount; skipped rows also do not count toward
            // the hint lengths.
            if (type == 2 && item.disCount == 0) continue;

            if (!item.countStr.equals("")) {
                // Compares lengths, not values: a 2-character hint is replaced by a countStr of
                // "1250" (4 characters), and a later "98" leaves it at "1250". The maxima only
                // grow, across categories and filter changes.
                tvMax2 = tvMax2.length() < item.countStr.length() ? item.countStr : tvMax2;
            }
            if (!item.value.equals("")) {
                tvMax3 = tvMax3.length() < item.value.length() ? item.value : tvMax3;
            }
            showList.add(item);
        }
        // Set before notifyDataSetChanged so that rebound rows pick up the same hints.
        tvTitle2.setHint(tvMax2);
        tvTitle3.setHint(tvMax3);
        myAdapter.notifyDataSetChanged();
    }

    private void initTypeView() {
        // The category buttons are selected when they are not the active one, the opposite of the
        // filter buttons below.
        tvCebao.setSelected(!nUserType.equals("3"));
        tvJianyi.setSelected(!nUserType.equals("4"));
        tvType1.setSelected(type == 1);
        tvType2.setSelected(type == 2);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound fields here, and the tvAll null check in the load callback
        // relies on that.
        unbinder.unbind();
    }

    private void clearData() {
        tvAll.setText("");
        showList.clear();
        myAdapter.notifyDataSetChanged();
    }

    private void loadData() {

        // Emptying the list first keeps the previous category's rows from showing while the
        // request runs.
        clearData();
        activity.showDialog("加载中...");
        String MethodName = "CetStatisticsForCountry";
        List<WebParam> paramList = new ArrayList<>();
        paramList.add(new WebParam("NetID", SharedPreUtil.read("NetID")));
        paramList.add(new WebParam("managerType", nUserType));
        paramList.add(new WebParam("city", SharedPreUtil.read("City")));
        paramList.add(new WebParam("country", SharedPreUtil.read("Country")));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_TabRecordService, MethodName, paramList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String result) {
                activity.dismissDialog();
                // A parse exception and a null parse result both leave entity null and end in the
                // failure toast.
                ResultEntity entity = null;
                try {
                    Gson gson = new Gson();
                    entity = gson.fromJson(result, ResultEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (entity != null) {
                    // The reply is filed under nUserType as it stands when the reply arrives.
                    if (nUserType.equals("3")) {
                        cebaoEntity = entity;
                    } else {
                        jianyiEntity = entity;
                    }
                    // tvAll is null once the view is destroyed and unbound; the entity stays
                    // cached for a later view.
                    if (tvAll != null) {
                        initData();
                    }
                } else {
                    activity.makeToast("加载失败");
                }
            }

            @Override
            public void webserviceCallFailed(String methodName, String result) {
                activity.dismissDialog();
                activity.makeToast("加载失败");
            }
        });
    }

    /**
     * Gson fills these fields by name from the reply; the empty-string defaults stand in for
     * missing keys, which the equals("") checks rely on. The nested classes are static, so Gson
     * builds them through their constructors and the defaults are set.
     */
    static class ResultEntity implements Serializable {
        String message = "";
        String unit = "";
        ArrayList<ItemEntity> resultList = new ArrayList<>();

        /**
         * countStr and value feed the hint lengths, countShowStr and valueShow are what rows
         * display, and disCount drives filter type 2.
         */
        static class ItemEntity implements Serializable {
            String TableName = "";
            String countStr = "";
            String countShowStr = "";
            int count;
            String value = "";
            String valueShow = "";
            int disCount;
        }
    }

    /*
    自定义适配器
    */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates through activity, so setActivity must have run before rows are created.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_country_statis, parent, false);
            return new ViewContentHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewContentHolder myHolder = (ViewContentHolder) holder;
            ResultEntity.ItemEntity item = showList.get(position);

            myHolder.text1.setText(Html.fromHtml(item.TableName));
            myHolder.text2.setText(Html.fromHtml(item.countShowStr));
            myHolder.text3.setText(Html.fromHtml(item.valueShow));
            // Each row gets the same longest strings as hints as the header columns.
            myHolder.text2.setHint(tvMax2);
            myHolder.text3.setHint(tvMax3);
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView text1, text2, text3, text4;
            public View rootView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                text1 = rootView.findViewById(R.id.text1);
                text2 = rootView.findViewById(R.id.text2);
                text3 = rootView.findViewById(R.id.text3);
                text4 = rootView.findViewById(R.id.text4);
            }
        }

    }
}
