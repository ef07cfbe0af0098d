/*
 * Drives a two-level picker: a left list of disease types and a right list of the entries of the
 * selected type, with the chosen type and entry shown in two text views. Callers construct it,
 * call setData to attach the views, then call getDisTypeList to load the types for the stored City
 * and Country. Once loaded, the first type and its first entry are reported through the
 * ResultBack. openSelect and close show and hide the panel, and a tap in the right list commits
 * the choice and reports it.
 */
package com.android.farming.monitor.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.adapter.SelectItemAdapter;
import com.android.farming.adapter.SelectTypeAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.AnimationConst;
import com.android.farming.config.Constants;
import com.android.farming.entity.DicEntity;
import com.android.farming.entity.DiseasesInfo;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecondLeveUtil {
    Activity activity;
    ResultBack resultBack;
    RecyclerView recyclerViewLeft, recyclerViewRight;
    LinearLayout llSelect;
    TextView textView1, textView2;
    /**
     * Type name picked in the left list but not yet committed; it is copied into textView1 only
     * when an entry is chosen on the right.
     */
    String textViewValue = "";
    SelectItemAdapter selectItemAdapter;
    SelectTypeAdapter selectTypeAdapter;

    public SecondLeveUtil(Activity activity, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
    }

    /**
     * Must run before getDisTypeList or openSelect, because initView builds the adapters that
     * those methods and the tap callbacks use.
     */
    public void setData(RecyclerView recyclerViewLeftS, RecyclerView recyclerViewRightS, LinearLayout llSelectS, TextView textView1S, TextView textView2S) {
        recyclerViewLeft = recyclerViewLeftS;
        recyclerViewRight = recyclerViewRightS;
        llSelect = llSelectS;
        textView1 = textView1S;
        textView2 = textView2S;
        initView();
    }

    /**
     * itemList is the live backing list of the right adapter, so it is always cleared and refilled
     * in place rather than replaced; disTypeList backs the left adapter and is filled by
     * getDisTypeList.
     */
    List<DiseasesInfo> itemList = new ArrayList<>();
    List<DicEntity> disTypeList = new ArrayList<>();


    private void initView() {
        selectTypeAdapter = new SelectTypeAdapter(activity, disTypeList, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                // Tapping a type only previews its entries, and textView1 keeps the committed type
                // until an entry is picked.
                int position = (int) obj;
                textViewValue = disTypeList.get(position).typeName;
                itemList.clear();
                itemList.addAll(disTypeList.get(position).itemList);
                selectItemAdapter.setSelectValue(textView1.getText().toString());
                selectItemAdapter.notifyDataSetChanged();
            }
        });
        recyclerViewLeft.setAdapter(selectTypeAdapter);

        selectItemAdapter = new SelectItemAdapter(activity, itemList, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                int position = (int) obj;
                // Returns without committing when the tapped entry's name equals the text
                // currently in textView1.
                if (itemList.get(position).disName.equals(textView1.getText().toString())) {
                    return;
                }
                diseasesInfo = itemList.get(position);
                textView2.setText(itemList.get(position).disName);
                textView1.setText(textViewValue);
                close();
                resultBack.onResultBack(diseasesInfo);
            }
        });
        recyclerViewRight.setAdapter(selectItemAdapter);


    }

    public void getDisTypeList() {

        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("City", SharedPreUtil.read("City")));
        params.add(new WebParam("Country", SharedPreUtil.read("Country")));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_DiseasesService, "GetDiseasesInfo", params, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String reqAddress, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Gson gson = new Gson();
                    JSONArray jsonList = jsonObject.getJSONArray("DisTypeList");
                    // dataSize starts at the number of types, so the padding target is the larger
                    // of the type count and the longest entry list: 3 types with 2, 5 and 1
                    // entries are all padded to 5, while 6 types with 2 entries each are all
                    // padded to 6.
                    int dataSize = jsonList.length();
                    for (int i = 0; i < jsonList.length(); i++) {
                        JSONObject jsonData = jsonList.getJSONObject(i);
                        DicEntity dicEntity = gson.fromJson(jsonData.toString(), DicEntity.class);
                        disTypeList.add(dicEntity);
                        if (dataSize < dicEntity.itemList.size()) {
                            dataSize = dicEntity.itemList.size();
                        }
                    }
                    // pad every type's item list with blank entries up to the same length
                    for (int i = 0; i < disTypeList.size(); i++) {
                        for (int j = disTypeList.get(i).itemList.size(); j < dataSize; j++) {
                            disTypeList.get(i).itemList.add(new DiseasesInfo(""));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Runs even when parsing failed, so any types added before the exception are still
                // shown.
                setTypeData();
            }

            @Override
            public void webserviceCallFailed(String reqAddress, String msg) {
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("加载失败");
            }
        });

    }

    private void setTypeData() {
        // With no types, the loading dialog is dismissed and nothing is reported; with types but
        // an empty first list, the type is shown but no entry is reported.
        if (disTypeList.size() > 0) {
            textView1.setText(disTypeList.get(0).typeName);
            textViewValue = disTypeList.get(0).typeName;
            itemList.addAll(disTypeList.get(0).itemList);
            if (disTypeList.get(0).itemList.size() > 0) {
                textView2.setText(disTypeList.get(0).itemList.get(0).disName);
                diseasesInfo = itemList.get(0);
                resultBack.onResultBack(diseasesInfo);
            }
        } else {
            ((BaseActivity) activity).dismissDialog();
        }

    }

    public DiseasesInfo diseasesInfo;

    public void close() {
        llSelect.setVisibility(View.GONE);
        // AnimationConst holds shared animation objects, so the 200 ms duration is set on them
        // before each start.
        AnimationConst.topClose.setDuration(200);
        llSelect.startAnimation(AnimationConst.topClose);
    }

    public void openSelect() {
        llSelect.setVisibility(View.VISIBLE);
        AnimationConst.topOpen.setDuration(200);
        llSelect.startAnimation(AnimationConst.topOpen);
        // On the first opening after load, itemList is empty and is filled from the first type;
        // otherwise the right list is rebuilt from the type whose name matches textView1, which
        // discards any uncommitted preview.
        if (disTypeList.size() > 0 && itemList.size() == 0) {
            itemList.addAll(disTypeList.get(0).itemList);
        } else {
            itemList.clear();
            String value = textView1.getText().toString();
            for (int i = 0; i < disTypeList.size(); i++) {
                if (disTypeList.get(i).typeName.equals(value)) {
                    itemList.addAll(disTypeList.get(i).itemList);
                    break;
                }
            }
        }
        selectTypeAdapter.setSelectValue(textView1.getText().toString());
        selectItemAdapter.setSelectValue(textView2.getText().toString());
        selectItemAdapter.notifyDataSetChanged();
        selectTypeAdapter.notifyDataSetChanged();
    }
}
