/*
 * Draws a line chart of seven day points with two dialogs: one picks one of five product names,
 * the other one of two time ranges. ButterKnife binds the two text fields and the click handler in
 * createView and releases them in onDestroyView. initDataQuXian fills the chart when the view is
 * set up and again after each product choice. Its y values come from Math.random, not from any
 * request.
 */
package com.android.farming.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.Activity.MarketDemandActivity;
import com.android.farming.R;
import com.android.farming.bean.PointDataBean;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.widget.QuXianJiaGeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MarketTrendFragment extends BaseFragment {
    @BindView(R.id.tv_type)
    EditText tvType;
    @BindView(R.id.tv_data)
    EditText tvData;
    Unbinder unbinder, unbinder1;
    private MarketDemandActivity activity;
    /**
     * Built in initView from activity, so setActivity must be called before the view is created.
     */
    private AlertDialogUtil alertDialogUtil;
    /**
     * Options for the product dialog; choosing one regenerates the chart.
     */
    private String[] arr = {"石硫合剂","吡虫啉","啶虫脒","螺虫乙酯","甲基硫菌灵"};
    private String[] data = {"最近七天","最近一个月"};

    private QuXianJiaGeView customView1;
    private List<PointDataBean> pointDataBeanList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_marker_trend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        alertDialogUtil = new AlertDialogUtil(activity);
        customView1 = (QuXianJiaGeView) view.findViewById(R.id.customView1);

        initDataQuXian();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {

    }

    @OnClick({R.id.iv_type, R.id.tv_type, R.id.rl_type, R.id.iv_data, R.id.tv_data, R.id.r2_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_type:
            case R.id.tv_type:
            case R.id.rl_type:
                alertDialogUtil.showCropVarietiesDialog(tvType, "选择", arr, new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        initDataQuXian();
                    }
                });
                break;
            case R.id.iv_data:
            case R.id.tv_data:
            case R.id.r2_type:
                // No callback is passed, so picking a range only fills tvData and the chart keeps
                // its points.
                alertDialogUtil.showCropVarietiesDialog(tvData, "选择", data, null);
                break;
        }
    }
    private void initDataQuXian(){
        //获取当前日期
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Calendar cal = Calendar.getInstance();

        // 收集
        List<String> values = new ArrayList<>();
        // 获取前七天的日期
        cal.setTime(new Date());
        // The first pass adds no days and each later pass subtracts one, collecting today and the
        // six days before it, newest first, as month-day labels.
        for (int i = 0; i <7 ; i++) {
            cal.add(Calendar.DAY_OF_MONTH, i == 0 ? 0 : -1);
            values.add(sdf.format(cal.getTime()));
        }

        pointDataBeanList.clear();
        // Walks the labels backwards, so the point list runs from the oldest day to today.
        for (int i = values.size()-1; i >=0 ; i--) {
            // Math.random() lies in [0,1), so y is an integer from 1 to 10. For example, 0.37
            // gives 4.7, which casts to 4.
            int y_value = (int) (Math.random() * 10 + 1);
            pointDataBeanList.add(new PointDataBean(values.get(i),y_value));
        }

        customView1.setYValues(pointDataBeanList);
        customView1.invalidate(); // 重绘

    }

    public void setActivity(MarketDemandActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and click binding set up in createView.
        unbinder.unbind();
    }


}
