/*
 * Shows the details of one recovery user passed in through the launching Intent. The user's fields
 * are flattened into dataMap, which a background thread hands to ReadXMLOpt to build the form
 * entries. The handler then renders those entries into llContent on the main thread, along with
 * any attached media. Separately, insertData fills the weight and count rows straight from the
 * user object and picks which block to show by user type. initSaveData must finish before loadTab
 * starts, because the worker thread reads dataMap.
 */
package com.android.farming.Activity.pesticidewast;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.util.AddTabViewUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.monitor.adapter.MediaShowAdapter;
import com.android.farming.widget.MyGridView;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 县版  站点详细信息
 */
 public class NyAdminSiteMessageByCountryActivity extends BaseActivity {

    /**
     * Maps field name to string value; initSaveData fills it and ReadXMLOpt.read receives it as
     * the form's values.
     */
    Map<String ,String> dataMap = new HashMap();
    ReadXMLOpt readXMLOpt;
    /**
     * Holds the form entries; listEntity is written on the worker thread and read by the handler
     * after message 1001.
     */
    TaskEntity data = new TaskEntity();
    AddTabViewUtil  addTabView;

    @BindView(R.id.scrollView)
    ScrollView  scrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_weight1)
    TextView tvWeight1;
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    @BindView(R.id.tv_weight2)
    TextView tvWeight2;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_weight3)
    TextView tvWeight3;
    @BindView(R.id.tv_count3)
    TextView tvCount3;
    @BindView(R.id.ll_kucun)
    LinearLayout llKucun;
    @BindView(R.id.ll_kucun2)
    LinearLayout llKucun2;
    @BindView(R.id.tv_weight5)
    TextView tvWeight5;



    private NyRecoveryUser nyRecoveryUser = new NyRecoveryUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_admin_site_message_by_country);
        ButterKnife.bind(this);
        // Must run before initView, because every later step reads this object.
        nyRecoveryUser = (NyRecoveryUser)getIntent().getSerializableExtra("nyRecoveryUser");
        initView();
    }

    private void initView() {
        initTileView("站点详细信息");
        // A failure here is only logged, so dataMap may be empty or partly filled and the form is
        // built from whatever keys made it in.
        try {
            initSaveData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created before loadTab so the worker thread has a reader to use.
        readXMLOpt = new ReadXMLOpt(this);
        loadTab();
        // Runs at once on the main thread and does not wait for the form to load.
        insertData();
    }



    private void loadTab(){
        // The XML form is read off the main thread, and the result goes back through mHandler
        // because views may only be touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                data.listEntity = readXMLOpt.read("农药废弃物回收", "农药废弃物回收用户备案.xml",dataMap);
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * Created during field initialization on the main thread, so messages from the worker are
     * handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1001:
                    scrollView.setVisibility(View.VISIBLE);
                    addTabView = new AddTabViewUtil(NyAdminSiteMessageByCountryActivity.this,llContent,data);
                    addTabView.addDetailView();


                    // The media grid stays empty when the user has no media list.
                    if (nyRecoveryUser.getTbFarmmediaList() != null) {
                        MediaShowAdapter mediaShowAdapter = new MediaShowAdapter(NyAdminSiteMessageByCountryActivity.this, nyRecoveryUser.getTbFarmmediaList());
                        gridView.setAdapter(mediaShowAdapter);
                    }
                    break;
            }
        }
    };

    /**
     * Turns the object into a JSON string through toString, then copies each top-level key with
     * its value as a string. For example, {"userType":"A","x":3} gives userType→"A" and x→"3".
     */
    private void initSaveData() throws Exception{    //返回数据把String数据转换回去
        String string = nyRecoveryUser.toString();
        JSONObject json = new JSONObject(string);
        Iterator it = json.keys();
        while(it.hasNext()){
            String key = (String)it.next();
            String value = json.getString(key);
            dataMap.put(key,value);
        }
        // Put after the loop, so it overrides any "cityCode" key that came from the JSON.
        dataMap.put("cityCode",nyRecoveryUser.getCityArea());
    }

    private void insertData() {
        // Type "E" shows the real stock weight row.
        if("E".equals(nyRecoveryUser.getUserType())){
            llKucun2.setVisibility(View.VISIBLE);
            tvWeight5.setText("" +nyRecoveryUser.stockRealWeight);
        }
        // Matches any type that is a substring of "AB", such as "A", "B" or "AB", and then shows
        // the recovered and stocked weight and count for bags and bottles.
        if("AB".contains(nyRecoveryUser.getUserType())){
            llKucun.setVisibility(View.VISIBLE);
            // Concatenating with "" turns each field into text for setText.
            tvWeight.setText(""+nyRecoveryUser.bagWeightRecovery);
            tvCount.setText(""+nyRecoveryUser.bagNumberRecovery);

            tvWeight1.setText(""+nyRecoveryUser.bottleWeightRecovery);
            tvCount1.setText(""+nyRecoveryUser.bottleNumberRecovery);

            tvWeight2.setText(""+nyRecoveryUser.bagWeightStock);
            tvCount2.setText(""+nyRecoveryUser.bagNumberStock);

            tvWeight3.setText(""+nyRecoveryUser.bottleWeightStock);
            tvCount3.setText(""+nyRecoveryUser.bottleNumberStock);
        }
    }
}
