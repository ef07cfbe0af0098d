/*
 * Presents a two-level area picker in a RecyclerView: cities first, then the counties of a tapped
 * city, with each list headed by a "全部" entry. setData drops back to the city level and either
 * reuses the cached city list or fetches one. A tap on a city asks the host BaseActivity to load
 * its counties, then search reads them from the local database and initData shows them. The chosen
 * city, county and code go to the ItemClickSocial callback. The host must be a BaseActivity whose
 * layout holds recycler_view_chout, since the view lookup and the casts assume both.
 */
package com.android.farming.Activity.main;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.SocialOrgCity2Adapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CityEntity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ItemClickSocial;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;

import java.util.ArrayList;
import java.util.List;

public class SocialOrgCity {
    private Activity activity;
    ItemClickSocial itemClickSocial;
    public SocialOrgCity2Adapter socialOrgCityAdapter;
    private RecyclerView recycler_view_chout;
    /**
     * The adapter's backing list is cleared and refilled in place and never reassigned, so the
     * adapter keeps seeing the same list.
     */
    private List<CityEntity> areaList = new ArrayList<>();
    /**
     * City-level list, which initData replaces with each level-1 list it shows, so later setData
     * calls reuse it instead of fetching.
     */
    private List<CityEntity> cityList = new ArrayList<>();
    String city = "";
    String country = "";
    String cityCode = "";
    int cityPosition = 0;
    /**
     * 1 while cities are shown, 2 while the counties of the city at cityPosition are shown.
     */
    int level = 1;
    String parentId = "";

    public SocialOrgCity(Activity activity, List<CityEntity> cityEntities, ItemClickSocial itemClickSocial) {
        this.activity = activity;
        this.itemClickSocial = itemClickSocial;
        cityList.addAll(cityEntities);
        initView();
    }

    //初始化
    private void initView() {
        recycler_view_chout = activity.findViewById(R.id.recycler_view_chout);
        socialOrgCityAdapter = new SocialOrgCity2Adapter(activity,areaList, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                // At level 1 a tap only records the city and loads its counties; "全部" is picked
                // at once as no area filter. Otherwise the callback fires only at level 2.
                if (level == 1) {
                    if (areaList.get(position).cityName.equals("全部")) {
                        city = "全部";
                        country = "";
                        cityCode = areaList.get(position).id;
                        itemClickSocial.onItemClick(city, country, cityCode, position, cityList);
                        return;
                    }
                    city = areaList.get(position).cityName;
                    parentId = areaList.get(position).id;
                    cityCode = areaList.get(position).id;
                    cityPosition = position;
                    level = 2;
                    // parentId must be set before this call, because search reads that field
                    // rather than this argument.
                    GetRegionById(parentId);
                } else {
                    country = areaList.get(position).cityName;
                    cityCode = areaList.get(position).id;
                    // Picking "全部" among counties reports the whole city with a fixed code and the
                    // city's position in cityList, not the county position.
                    if (country.equals("全部")) {
                        country = "";
                        cityCode = "230000";
                        itemClickSocial.onItemClick(city, country, cityCode, cityPosition, cityList);
                    } else {
                        itemClickSocial.onItemClick(city, country, cityCode, position, areaList);
                    }
                }
            }
        });
        recycler_view_chout.setAdapter(socialOrgCityAdapter);
    }

    private void clear() {
        level = 1;
        parentId = "";
        areaList.clear();
        socialOrgCityAdapter.notifyDataSetChanged();
    }

    //显示view并回显城市
    public void setData(String cityS, String countryS, String cityCodeS) {
        city = cityS;
        country = countryS;
        cityCode = cityCodeS;
        // clear runs after the fields are stored, so initData can still mark the incoming city as
        // selected; it also resets the level and empties the shown list.
        clear();
        if (cityList.size()==0) {
            // The fetch runs with the parentId that clear has just reset.
            GetRegionById(parentId);
        } else {
            initData(cityList);
        }
    }

    //请求获取县域列表
    private void GetRegionById(String cityCode) {
        ((BaseActivity) activity).showDialog("加载中...");
        ((BaseActivity) activity).WholeDistrict(cityCode, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                ((BaseActivity) activity).dismissDialog();
                search();
            }
        });
    }

    //查询数据（areaList）
    private void search() {
        SystemDataBaseUtil dataBase = new SystemDataBaseUtil();
        // Reads the areas under parentId from the local database once the request has returned,
        // and closes the database right after the read.
        List<CityEntity> newAreaList = dataBase.getWholeDistrict(parentId);
        dataBase.close();
        // Index 0 is always the "全部" entry, which the tap handler recognises by its name.
        newAreaList.add(0, new CityEntity("全部", "", level));
        initData(newAreaList);
    }

    private void initData(List<CityEntity> newAreaList) {
        // Ends as the index of the first entry whose name equals the remembered city (level 1) or
        // county (level 2), or -1 if none does.
        int cityIndex = -1;
        String oldCity = "";
        if (level == 1) {
            oldCity = city;
            // Caches this list as the city list, so a later "全部" pick at county level can report
            // it.
            cityList = newAreaList;
        } else {
            oldCity = country;
        }

        for (int i = 0; i < newAreaList.size(); i++) {
            // The level is stamped on each entry as the scan reaches it, and the scan stops at the
            // first name match.
            newAreaList.get(i).level = level;
            if (newAreaList.get(i).cityName.equals(oldCity)) {
                cityIndex = i;
                break;
            } else {
                cityIndex = -1;
            }
        }

        areaList.clear();
        areaList.addAll(newAreaList);
        socialOrgCityAdapter.setIndex(cityIndex);
        socialOrgCityAdapter.notifyDataSetChanged();
    }
}
