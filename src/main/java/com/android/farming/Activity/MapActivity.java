/*
 * Shows a map page where the user picks a plant and one of its diseases from a two-column drawer,
 * and the map fragment reloads its points for that choice. On create it builds the single map
 * fragment, wires the two selection lists, then requests the plant/disease catalogue from the
 * server. The catalogue arrives as flat rows that are grouped by plant into disTypeList, headed by
 * a "全部" group, and padded; setData then shows the first group. The adapters work on the shared
 * lists disTypeList and itemList, and choices are written back to tvPlant, tvDisname, plant and
 * diseasesInfo. Location updates received while the page is resumed are passed on to the map
 * fragment.
 */
package com.android.farming.Activity;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.adapter.SelectItemAdapter;
import com.android.farming.adapter.SelectTypeAdapter;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMapBinding;
import com.android.farming.entity.DicEntity;
import com.android.farming.entity.DiseasesInfo;
import com.android.farming.farmfield.MapPointFragment;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapActivity extends BaseActivity {
   /**
    * Created in initFragmetList before initView runs, because the selection callbacks and the
    * click listener call into it directly.
    */
   public MapPointFragment mapPointFragment;
    /**
     * Holds the typeName of the group last tapped in the left list, which can differ from tvPlant
     * until a disease is chosen for it.
     */
    public String plant = "";
    private FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    SelectTypeAdapter selectTypeAdapter;
    /**
     * Plant groups built by getData, each with its disease list; after a successful parse the
     * first entry is the "全部" group.
     */
    List<DicEntity> disTypeList = new ArrayList<>();
    /**
     * Backs the right-hand adapter, so it is always cleared and refilled in place rather than
     * replaced, letting notifyDataSetChanged pick up the new rows.
     */
    List<DiseasesInfo> itemList = new ArrayList<>();
    SelectItemAdapter selectItemAdapter;
    ActivityMapBinding binding;
    public DiseasesInfo diseasesInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = com.android.farming.databinding.ActivityMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: the fragment must exist before the listeners that use it, and getData
        // runs last because its reply fills the lists the adapters from initView display.
        initFragmetList();
        initView();
        getData();

    }


    @Override
    protected void onResume() {
        // Registered again on every resume so location changes reach this page while it is in
        // front.
        LocationHelper.setUpdateLocationCallBack(locationCallBack);
        super.onResume();
    }

    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void locationChange(Location location) {
            // Updates are forwarded only while the activity is not finishing and the fragment
            // exists.
            if (MapActivity.this != null && !MapActivity.this.isFinishing()) {
                if (mapPointFragment != null) {
                    mapPointFragment.updateLocation();
                }
            }
        }

        @Override
        public void addLocatoin(Location location) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private void initView() {
        binding.rlPlantview.setOnClickListener(listener);
        binding.rlDisview.setOnClickListener(listener);
        initTileView(getResources().getString(R.string.cure_title));
        selectTypeAdapter = new SelectTypeAdapter(this, disTypeList, new ResultBack() {
            @Override
            public void onResultBack(Object Index) {
                int index = (int) Index;
                plant = disTypeList.get(index).typeName;
                itemList.clear();
                itemList.addAll(disTypeList.get(index).itemList);
                // Picking the "全部" group applies at once and reloads the map; picking any other
                // plant only moves the highlight and waits for a disease to be chosen on the
                // right.
                if (plant.equals("全部")) {
                    selectItemAdapter.setSelectValue("");
                    selectItemAdapter.notifyDataSetChanged();
                    // Takes the first entry of the group; for "全部", whose list holds only padding
                    // rows added in getData, this gives a blank disease name.
                    diseasesInfo = itemList.get(0);
                    binding.tvDisname.setText(itemList.get(0).disName);
                    binding.tvPlant.setText(plant);
                    binding.drawerLayout.closeDrawer();
                    mapPointFragment.updateLoadPoint();
                } else {
                    // Keeps the current disease highlighted if the newly listed group contains one
                    // with the same name.
                    selectItemAdapter.setSelectValue(binding.tvDisname.getText().toString());
                    selectItemAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.recyclerViewLeft.setAdapter(selectTypeAdapter);
        selectItemAdapter = new SelectItemAdapter(this, itemList, new ResultBack() {
            @Override
            public void onResultBack(Object Index) {
                int index = (int) Index;
                // Choosing the disease already shown for the plant already shown does nothing, so
                // the map points are not reloaded without need.
                if (itemList.get(index).disName.equals(binding.tvDisname.getText().toString())
                        && plant.equals(binding.tvPlant.getText().toString())) {
                    return;
                }
                // Commits the choice: the map fragment reads the new disease when updateLoadPoint
                // reloads the points.
                diseasesInfo = itemList.get(index);
                binding.tvDisname.setText(itemList.get(index).disName);
                binding.tvPlant.setText(plant);
                binding.drawerLayout.closeDrawer();
                mapPointFragment.updateLoadPoint();
            }
        });
        binding.recyclerViewRight.setAdapter(selectItemAdapter);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_disview
                    || id == R.id.rl_plantview) {
                // The drawer cannot be opened while the map fragment's loading view is shown.
                if (mapPointFragment.llLoading.getVisibility() == View.VISIBLE) {
                    return;
                }
                openSelect();
            }
        }
    };


    public void initFragmetList() {
         mapPointFragment = new MapPointFragment();
         mapPointFragment.setActivity(this);
        mFragmentList.add(mapPointFragment);
        binding.viewPager.setScanScroll(false);
        mFragmentManager = getSupportFragmentManager();
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(mViewPagerFragmentAdapter);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.requestDisallowInterceptTouchEvent(true);
    }


    private void getData() {
        RequestParams params = new RequestParams();
        // Sends an empty parameter set; the reply's "Data" array carries one row per plant and
        // disease pair.
        AsyncHttpClientUtil.postCb("/PestTrendManagement/findDiseasesType", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    int max = 0;
                    // Rows are grouped by adjacency: a row joins the last group if its plantName
                    // matches, otherwise it starts a new group. Example: A/d1, A/d2, B/d3 gives
                    // A{d1,d2} and B{d3}; a plant that reappears after another gets a second
                    // group.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String plantName = jsonArray.getJSONObject(i).getString("plantName");
                        String diseasesName = jsonArray.getJSONObject(i).getString("diseasesName");
                        String tableName = jsonArray.getJSONObject(i).getString("tableName");
                        // Taken before the current row is added, so it points at the group that
                        // was last before this row, or -1 on the first row.
                        int index = disTypeList.size() - 1;
                        if (i == 0) {
                            DicEntity dicEntity = new DicEntity(plantName);
                            dicEntity.itemList.add(new DiseasesInfo(diseasesName, tableName));
                            disTypeList.add(dicEntity);
                        } else {
                            if (plantName.equals(disTypeList.get(index).typeName)) {
                                DiseasesInfo diseasesInfo = new DiseasesInfo(diseasesName, tableName);
                                disTypeList.get(index).itemList.add(diseasesInfo);
                            } else {
                                DicEntity dicEntity = new DicEntity(plantName);
                                dicEntity.itemList.add(new DiseasesInfo(diseasesName, tableName));
                                disTypeList.add(dicEntity);
                            }
                        }
                        // max is updated from that earlier group, so it grows with group sizes as
                        // the loop moves on.
                        if (index != -1) {
                            if (max < disTypeList.get(index).itemList.size()) {
                                max = disTypeList.get(index).itemList.size();
                            }
                        }
                    }
                    // Puts the "全部" group at the front unless it already leads the list; nothing
                    // is inserted when the reply had no rows.
                    if (disTypeList.size() > 0 && !disTypeList.get(0).typeName.equals("全部")) {
                        disTypeList.add(0, new DicEntity("全部"));
                    }
                    // Raises max to the group count. Example: groups A{2 items}, B{1 item} plus
                    // "全部" make 3 groups, so max becomes 3 and every list is filled up to 3
                    // entries.
                    if (max < disTypeList.size()) {
                        max = disTypeList.size();
                    }
                    // pad every group's item list to the same length
                    for (int i = 0; i < disTypeList.size(); i++) {
                        for (int j = disTypeList.get(i).itemList.size(); j < max; j++) {
                            // Padding entries use the single-argument constructor, so they add
                            // rows without a table name.
                            disTypeList.get(i).itemList.add(new DiseasesInfo(""));
                        }
                    }
                } catch (Exception e) {
                    // A parse error stops the loop partway; whatever was built so far is still
                    // shown by setData below.
                    e.printStackTrace();
                }
                // The lists are filled even if the page is finishing, but the views are touched
                // only while it is still alive.
                if (MapActivity.this != null && !MapActivity.this.isFinishing()) {
                    setData();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                // On failure nothing is shown and the lists stay empty, so the drawer opens with
                // no entries.
                if (MapActivity.this != null && MapActivity.this.isFinishing()) {
                    return;
                }
            }
        });
    }

    private void setData() {
        // Shows the first group, which is "全部" after a successful parse, and loads its entries
        // into itemList so the right list is ready on first open.
        if (disTypeList.size() > 0) {
            binding.tvPlant.setText(disTypeList.get(0).typeName);
            plant = disTypeList.get(0).typeName;
            itemList.addAll(disTypeList.get(0).itemList);
            if (disTypeList.get(0).itemList.size() > 0) {
                binding.tvDisname.setText(disTypeList.get(0).itemList.get(0).disName);
                diseasesInfo = itemList.get(0);
            }
        }
    }

    private void openSelect() {
        binding.drawerLayout.openDrawerView();
        // If itemList is still empty but groups exist, fill it from the first group; otherwise
        // rebuild it from the group whose name matches tvPlant, leaving it empty if none matches.
        if (disTypeList.size() > 0 && itemList.size() == 0) {
            itemList.addAll(disTypeList.get(0).itemList);
        } else {
            itemList.clear();
            String plantName = binding.tvPlant.getText().toString();
            for (int i = 0; i < disTypeList.size(); i++) {
                if (disTypeList.get(i).typeName.equals(plantName)) {
                    itemList.addAll(disTypeList.get(i).itemList);
                    break;
                }
            }
        }
        // Both highlights follow the labels on screen, so the drawer reopens on the current plant
        // and disease.
        selectTypeAdapter.setSelectValue(binding.tvPlant.getText().toString());
        selectItemAdapter.setSelectValue(binding.tvDisname.getText().toString());
        selectItemAdapter.notifyDataSetChanged();
        selectTypeAdapter.notifyDataSetChanged();
    }
}
