/*
 * Binds a search bar in the host Activity: two date pickers, city and county selectors, a keyword
 * field and a query button. The constructor finds each view by a fixed id, so the layout must
 * contain all of them, sets the default date range and routes every click through one listener.
 * search checks the dates and stores startTime, endTime and key in public fields, then notifies
 * resultBack or a ProjectDeviceDetailActivity host. showArray loads region lists and sets cityCode
 * as the user picks. The host must be a BaseActivity.
 */
package com.android.farming.util;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CityEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.manage.equipment.ProjectDeviceDetailActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SearchUtil {
    DateTimeTool dateTimeTool;
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
    Activity activity;
    TextView tvStartTime;
    TextView tvEndTime;
    EditText etInput;//关键字
    LinearLayout ll_time;//日期
    public String startTime;//开始日期
    public String endTime;//结束日期
    public String key="";//关键字
    ResultBack resultBack;
    RelativeLayout rl_city;//所在市
    RelativeLayout rl_country;//所在县
    RelativeLayout rl_key;
    private AlertDialogUtil alertDialogUtil;

    /**
     * cityCode is the output of a region pick: a city id with "00" appended, a county id as is, or
     * "" when the pick has no id.
     */
    public String cityCode,country,city,code,type;
    TextView tvCity;//所在市
    TextView tvCountry;//所在县
    /**
     * Both lists are replaced on each region load, and both start with a shared placeholder entry.
     */
    private List<CityEntity> cityList=new ArrayList<>();//城市列表
    private List<CityEntity> countryList=new ArrayList<>();//区县列表

    public SearchUtil(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
        alertDialogUtil=new AlertDialogUtil(activity);
        tvStartTime=(TextView) activity.findViewById(R.id.start_time);
        tvEndTime=(TextView) activity.findViewById(R.id.end_time);
        etInput=(EditText) activity.findViewById(R.id.et_input);
        ll_time=(LinearLayout)activity.findViewById(R.id.ll_time);
        rl_city=(RelativeLayout)activity.findViewById(R.id.rl_city);
        rl_country=(RelativeLayout)activity.findViewById(R.id.rl_country);
        tvCity=(TextView)activity.findViewById(R.id.tv_city);
        tvCountry=(TextView)activity.findViewById(R.id.tv_country);
        rl_key= (RelativeLayout)activity.findViewById(R.id.rl_key);
        startTime=getOldDate(-30);
        // endTime is always today in yyyy-MM-dd form unless the host is a
        // ProjectDeviceDetailActivity.
        endTime=dfDate.format(new Date());
        // A device-detail host passes its range as intent extras "start" and "end", which also
        // fill the text views.
        if (activity instanceof ProjectDeviceDetailActivity){
            startTime=activity.getIntent().getStringExtra("start");
            endTime=activity.getIntent().getStringExtra("end");
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
        }else {
            // Other hosts default to today and the six days before, but only hints are set, so
            // search asks for dates until both are picked.
            startTime=getOldDate(-6);
            tvStartTime.setHint("开始日期");
            tvEndTime.setHint("结束日期");
        }

        tvCity.setHint("选择市");
        tvCountry.setHint("选择区县");

        tvStartTime.setOnClickListener(listener);
        tvEndTime.setOnClickListener(listener);
        rl_city.setOnClickListener(listener);
        rl_country.setOnClickListener(listener);
        activity.findViewById(R.id.cha_xun).setOnClickListener(listener);
    }
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // DateTimeTool is made on the first date click and reused for both pickers afterwards.
            switch (v.getId()){
                case R.id.start_time:
                    if (dateTimeTool==null)
                        dateTimeTool=new DateTimeTool(activity);
                    dateTimeTool.showDatePickerDialogPests(tvStartTime);
                    break;
                case R.id.end_time:
                    if (dateTimeTool==null)
                        dateTimeTool=new DateTimeTool(activity);
                    dateTimeTool.showDatePickerDialogPests(tvEndTime);
                    break;
                case R.id.rl_city:// 市选择
                    showArray("1",tvCity);
                    break;
                case R.id.rl_country:// 区县选择
                    showArray("2",tvCountry);
                    break;
                case R.id.cha_xun:
                    search();
                    break;
            }
        }
    };
    /**
     * Holds the city id used to load counties; showArray resets it and its callback reads it.
     */
    String parentId="";
    // 搜索检查
    private void search(){
        // Checks the text, not the hint, so hint-only fields count as empty.
        if (tvStartTime.getText().toString().equals("")
                ||tvEndTime.getText().toString().equals("")) {
            ((BaseActivity)activity).makeToast("请选择查询日期");
            return;
        }
        startTime=tvStartTime.getText().toString();
        endTime=tvEndTime.getText().toString();
        if(!tvStartTime.getText().toString().equals("") || !tvEndTime.getText().toString().equals(""))
        {
            try {
                // Compares the parsed yyyy-MM-dd strings; the same day passes because after is
                // strict, and a parse error is only printed, so the search goes on.
                if(dfDate.parse(tvStartTime.getText().toString()).after(dfDate.parse(tvEndTime.getText().toString())))
                {
                    ((BaseActivity)activity).makeToast("开始日期不能大于结束日期");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        key=etInput.getText().toString().trim();
        // If resultBack is set it hides the keyboard, shows a loading dialog and is called with
        // "".
        if (resultBack!=null){
            ((BaseActivity)activity).hideSoftInput();
            ((BaseActivity)activity).showDialog("加载中...");
            resultBack.onResultBack("");
        }

        // A device-detail host runs its own search and reads the public fields itself.
        if (activity instanceof ProjectDeviceDetailActivity){
            ((BaseActivity)activity).hideSoftInput();
           ((ProjectDeviceDetailActivity)activity).search();
        }
    }

    //获取几天前
    public static String  getOldDate(int distanceDay){
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        // Adds distanceDay to the day of the month and lets Calendar roll over, so -6 on the 3rd
        // lands in the previous month; the result is returned as yyyy-MM-dd.
        Date beginDate = new Date();Calendar date = Calendar.getInstance();date.setTime(beginDate);date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);  Date endDate = null;  try{endDate = dft.parse(dft.format(date.getTime()));  }catch (Exception e){}  return dft.format(endDate);
    }


    //地区选择
    public void showArray(final String type, final TextView textView){
        // The current text is kept so that picking the same value again changes nothing.
        final String oldValue=textView.getText().toString();
        parentId="";
        // Counties need a chosen city: its id is looked up by name in cityList, and parentId stays
        // "" when no entry matches.
        if(type.equals("2"))
        {
            String city=tvCity.getText().toString();
            if (city.equals(""))
            {
                ((BaseActivity)activity).makeToast("请先选择所在城市");
                return;
            }
            for(CityEntity info:cityList)
            {
                if(info.cityName.equals(city))
                {
                    parentId=info.id;
                    break;
                }
            }
        }
        //加载
        ((BaseActivity)activity).showDialog("加载中...");
        ((BaseActivity)activity).GetRegionById(parentId,new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                ((BaseActivity)activity).dismissDialog();
                // 加载数据
                SystemDataBaseUtil util = new SystemDataBaseUtil();
                cityList = util.getDistrict("");
                countryList = util.getDistrict(parentId);
                // One placeholder entry is put at index 0 of both lists so the user can choose
                // nothing.
                CityEntity info = new CityEntity();
                info.cityName = "暂不选择";
                cityList.add(0, info);
                countryList.add(0, info);
                util.close();
                List<CityEntity> areaList;
                if (type.equals("1"))
                    areaList = cityList;
                else
                    areaList = countryList;
                // 列表为空时不弹出选择框
                if(areaList.size()==0)
                    return;
                String[] array = new String[areaList.size()];
                for (int i = 0; i < areaList.size(); i++) {
                    array[i] = areaList.get(i).cityName;
                }

                // The picker writes the choice into textView before this callback; a new city
                // clears the county text, and cityCode becomes the id with "00" appended, e.g. id
                // "5201" gives "520100".
                alertDialogUtil.showVarietiesDialogByTextView(textView, type, array,new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        if(oldValue.equals(textView.getText().toString()))
                            return;
                        if(type=="1"){
                            tvCountry.setText("");
                            for (CityEntity info : cityList) {
                                if (info.cityName.equals(object.toString())) {
                                    if(!"".equals(info.id))
                                    {
                                        cityCode = info.id+"00";
                                    }
                                    else
                                        cityCode = "";
                                }
                            }
                        }
                        // A county pick uses its id unchanged as cityCode.
                        if(type=="2")
                        {
                            for (CityEntity info : countryList) {
                                if (info.cityName.equals(object.toString())) {
                                    if(!"".equals(info.id))
                                    {
                                        cityCode = info.id;
                                    }
                                    else
                                        cityCode = "";
                                }
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Stores the value in the public code field.
     */
    public void setDateCode(String code){
        this.code=code;
    }
}
