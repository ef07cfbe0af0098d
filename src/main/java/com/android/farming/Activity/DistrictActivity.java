/*
 * Lets the user pick a city and then a district, saves the choice in shared preferences and
 * closes. onCreate fetches regions through GetRegionById, then search reads the top-level list
 * from the local SQLite store, sorts it and puts two fixed rows in front: the saved selection and
 * the located place. Tapping a city row loads its districts into countryList, from the database or
 * from the server when none are stored, and shows them in a popup. Tapping a district saves the
 * city, the district and its code. The letter bar jumps the list to a letter's first row.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.CityAdapter;
import com.android.farming.adapter.CountryAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CityEntity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.ComparatorDistrict;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.QuickLocationBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DistrictActivity extends BaseActivity{
    private ListView mCityLit;
    private CityAdapter cityAdapter;
    private QuickLocationBar mQuicLocationBar;
    private PopupWindow mPopWindow;
    private RecyclerView recyclerView;
    private CountryAdapter countryAdapter;
    /**
     * Name of the city row last tapped; it is saved alongside the district picked in the popup.
     */
    private String city;
    /**
     * Backing list of CityAdapter; search fills it once and puts two synthetic rows first, so real
     * cities start at index 2.
     */
    private List<CityEntity> list = new ArrayList<>();
    /**
     * Shared with CountryAdapter, so it is only cleared and refilled, never replaced; a new list
     * object would leave the adapter showing the old one.
     */
    private List<CityEntity> countryList = new ArrayList<>();
    /**
     * Read from preferences in search; row 1 can only be chosen when both this and locationCountry
     * are non-empty.
     */
    private String locationCity = "";
    private String locationCountry = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_districtctivity);
        initView();
        showDialog("加载中...");
        // The list is built in this callback whatever the result, so search reads whatever the
        // local database holds by then.
        GetRegionById("",new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                dismissDialog();
                search();
            }
        });
    }
    private void initView(){
        initTileView("选择城市");
        mCityLit = (ListView) findViewById(R.id.city_list_search);
        cityAdapter = new CityAdapter(this,list ,new ItemClick() {
            @Override
            public void onItemClick(final int position) {
                // row 0 shows the current selection, row 1 the located city
                if(position == 0){
                    return;
                }else if(position == 1){
                    // Picking the located place stores an empty district code, since that row has
                    // no database id.
                    if(!locationCity.equals("") && !locationCountry.equals("")){
                        SharedPreUtil.save("districtCity",locationCity);
                        SharedPreUtil.save("districtCountry",locationCountry);
                        SharedPreUtil.save("districtCityCode","");
                        finish();
                    }
                    return ;
                }
                // Any other position is a real city row read from the database.
                selectCountry(position);
            }
        });
        mCityLit.setAdapter(cityAdapter);
        mQuicLocationBar = (QuickLocationBar) findViewById(R.id.city_loactionbar);
        mQuicLocationBar.setOnTouchLitterChangedListener(new LetterListViewListener());
    }
    private void selectCountry(final int position) {
        city = list.get(position).cityName;
        searchCountry(list.get(position).id);
        // An empty district list means this city's districts are not stored locally yet, so they
        // are fetched by the city id and read again before the popup opens.
        if(countryList.size() == 0) {
            showDialog("正在加载...");
            GetRegionById(list.get(position).id,new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    dismissDialog();
                    // An empty-string result counts as a failed fetch, and the popup is not shown.
                    if (object.equals("")) {
                        makeToast("获取失败");
                    } else {
                        searchCountry(list.get(position).id);
                        showPopupWindow();
                    }
                }
            });
        }else {
            showPopupWindow();
        }
    }
    /**
     * Replaces the contents of countryList with the districts stored under the given parent id.
     * Each call opens and closes its own database helper.
     */
    private void searchCountry(String id){
        countryList.clear();
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        countryList.addAll(systemDataBaseUtil.getDistrict(id));
        systemDataBaseUtil.close();
    }

    private void search(){
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // An empty parent id selects the top-level cities.
        list.addAll(systemDataBaseUtil.getDistrict(""));
        systemDataBaseUtil.close();
        Collections.sort(list, new ComparatorDistrict());
        String filer  = SharedPreUtil.read("districtCity");
        String filer2  = SharedPreUtil.read("districtCountry");
        // Display row for the saved choice, built from the saved city and district joined by a
        // space.
        CityEntity cityEntity = new CityEntity(filer + " "+filer2);
        locationCity = SharedPreUtil.read("locationCity");
        locationCountry = SharedPreUtil.read("locationCountry");
        CityEntity entity = new CityEntity(locationCity + " "+locationCountry);
        // The location row goes in first and the saved row then goes in at index 0. This leaves
        // the saved row at 0 and the location row at 1, the positions the click handler expects.
        list.add(0,entity);
       list.add(0,cityEntity);
        // The adapter is re-initialised only after both rows are inserted, so whatever it derives
        // from the list sees the final order.
        cityAdapter.initData();
        cityAdapter.notifyDataSetChanged();
    }
    private class LetterListViewListener implements QuickLocationBar.OnTouchLetterChangedListener{

        @Override
        public void touchLetterChanged(String letter) {
            // "#" jumps to row 0, the top of the list, where the two fixed rows sit.
            if (letter.equals("#")) {
                mCityLit.setSelection(0);
            } else {
                Map<String, Integer> map = cityAdapter.getCityMap();
                // A letter with no entry in the adapter's map leaves the list where it is.
                if (map.get(letter) != null) {
                    int position = map.get(letter);
                    mCityLit.setSelection(position);
                }
            }
        }

    }
    public void showPopupWindow() {
        // The popup and its adapter are built on first use. The adapter is created over the
        // already-filled countryList, so it needs no refresh then.
        if (mPopWindow == null) {
            View popupView = View.inflate(this, R.layout.pop_list_district, null);
            mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPopupWindow(popupView);
            mPopWindow.showAtLocation(mCityLit, Gravity.BOTTOM, 0, 0);
        } else {
            mPopWindow.showAtLocation(mCityLit, Gravity.BOTTOM, 0, 0);
            // Later calls reuse the popup, so the adapter is told that countryList has changed.
            countryAdapter.notifyDataSetChanged();
        }
    }
    private void initPopupWindow(View popupView){
        recyclerView = (RecyclerView)popupView.findViewById(R.id.recycler_view_country);
        countryAdapter = new CountryAdapter(this,countryList, new ItemClick() {
            @Override
            public void onItemClick(int pos) {
                // selectCountry sets city before the popup opens, so it is saved paired with the
                // tapped district's name and id.
                SharedPreUtil.save("districtCity",city);
                SharedPreUtil.save("districtCountry",countryList.get(pos).cityName);
                SharedPreUtil.save("districtCityCode",countryList.get(pos).id);
                finish();
            }
        });
        recyclerView.setAdapter(countryAdapter);
        // A tap on the popup's root view closes it without saving a choice.
        popupView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }
}
