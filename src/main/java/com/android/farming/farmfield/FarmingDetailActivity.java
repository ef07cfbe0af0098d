/*
 * Shows one farm field, passed in as a serialized Farming extra, as a map with the field outline,
 * a header with name, area and crop, and six tab panels picked from two horizontal tab strips.
 * onCreate runs initView, which fills tabViews and titleList, and then initMap. Only the map
 * manager's ready callback draws the polygon and calls initData, which builds both tab strips and
 * runs initTab, so tabs exist only after that callback. The shared tabIndex drives which panel is
 * visible, and each tab object is created the first time it is selected and then kept. Edits go
 * through addFarmingActivity, and onActivityResult pushes the new record into the open tabs,
 * redraws the outline and sets this screen's result for its caller.
 */
package com.android.farming.farmfield;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.addFarmingActivity;
import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisMapHandle;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.adapter.TabSelectAdapter2;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityFarmingDetailBinding;
import com.android.farming.entity.Farming;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.MapUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.android.farming.widget.MyScrollView;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;

import java.util.ArrayList;

public class FarmingDetailActivity extends BaseActivity {

    ActivityFarmingDetailBinding binding;
    BaseMapManger baseMapManger;

    /**
     * Overlay holding the field outline. The map-ready callback adds it to the map view, and
     * updateInfo keeps the outline as graphic 0.
     */
    GraphicsOverlay layer = new GraphicsOverlay();

    /**病虫害*/
    final int cureIndex = 0;
    /**病虫预警*/
    final int diseaseWarn = 1;
    /**种植方案*/
    final int plantIndex = 2;
    /**农事*/
    final int workIndex = 3;
    /**效益分析*/
    final int benefitIndex = 4;
    /**地块信息*/
    final int farmIndex = 5;


    /**
     * Field being shown. updateInfo replaces it after an edit, tabs created later receive the
     * replaced record, and setUpdateReult sends it back to the caller.
     */
    Farming data;
    /**
     * Selected tab position, shared by both tab strips, initViewVisible and initTab. It starts at
     * 0, so the first panel opens first.
     */
    int tabIndex = 0;

    ArrayList<View> tabViews = new ArrayList<>();
    ArrayList<String> titleList = new ArrayList<>();

    /**
     * Tab objects stay null until their tab is first selected, and initTab creates each one at
     * most once.
     */
    PlantProgrammeTab plantProgrammeTab;
    FarmCureTab farmCureTab;
    DiseaseWarnTab diseaseWarnTab;
    FarmWorkTab farmWorkTab;
    FarmBenefitAnalysisTab farmBenefitAnalysisTab;
    FarmDetailTab farmDetailTab;
    /**
     * Built in initMap before the map manager starts, and reused by updateInfo when the outline is
     * redrawn.
     */
    SimpleFillSymbol simpleFillSymbol;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFarmingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView reads data.plantCrop right away, so this extra must be present and carry a crop
        // name.
        data = (Farming) getIntent().getSerializableExtra("farming");
        initView();
    }

    @Override
    protected void onDestroy() {
        // Only the work and benefit tabs receive onDestroy. Each is null-checked because it exists
        // only if the user opened that tab.
        if (farmWorkTab != null) {
            farmWorkTab.onDestroy();
        }
        if (farmBenefitAnalysisTab != null) {
            farmBenefitAnalysisTab.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        binding.ivUpdate.setOnClickListener(listener);
        binding.llFarmInfo.setOnClickListener(listener);
        initTileView("地块详情");
        // Shows the pinned title bar rlTitleTop only while viewLine is scrolled out of sight.
        // getLocalVisibleRect returns false when no part of viewLine lies inside the scroll view's
        // bounds.
        binding.scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Rect scrollBounds = new Rect();
                binding.scrollView.getHitRect(scrollBounds);
                /**判断控件是否可见*/
                if (binding.viewLine.getLocalVisibleRect(scrollBounds)) {
                    binding.rlTitleTop.setVisibility(View.GONE);
                } else {
                    binding.rlTitleTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // The order of these adds must follow the index constants, from cureIndex 0 to farmIndex
        // 5.
        tabViews.add(binding.viewFarmCure);
        tabViews.add(binding.viewDiseaseWarn);
        tabViews.add(binding.viewFarmPlantprogramme);
        tabViews.add(binding.viewFarmWork);
        tabViews.add(binding.viewFarmBenefit);
        tabViews.add(binding.viewFarmDetail);
        titleList.add("病虫信息");
        // The warning tab gets a title only for the two crops named here. Other crops get an empty
        // title so that "种植方案" and the later titles keep their positions 2 to 5.
        if (data.plantCrop.equals("水稻") || data.plantCrop.equals("马铃薯")) {
            titleList.add("预警分析");
        } else {
            titleList.add("");
        }
        titleList.add("种植方案");
        titleList.add("农事投入");
        titleList.add("效益分析");
        titleList.add("地块信息");
        // Runs last because the map callback depends on titleList and tabViews already being
        // filled.
        initMap();
    }

    /**
     * Shows only the panel at tabIndex. For example, tabIndex 3 makes viewFarmWork visible and
     * sets the other five panels to GONE.
     */
    private void initViewVisible() {
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == tabIndex) {
                tabViews.get(i).setVisibility(View.VISIBLE);
            } else {
                tabViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void initData() {
        // Both strips show the same titleList. A click in either strip sets tabIndex and updates
        // the other adapter's highlighted index, so both strips always mark the same tab.
        CenterLayoutManager centerLayoutManager1 = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewTitle.setLayoutManager(centerLayoutManager1);
        adapte1 = new TabSelectAdapter2(this, titleList, new ItemClick() {
            @Override
            public void onItemClick(int pos) {
                // A click on the tab that is already selected does nothing. Otherwise the strip
                // scrolls the tab toward the center, the selection is synced and the panel is
                // switched.
                if (tabIndex != pos) {
                    centerLayoutManager1.smoothScrollToPosition(binding.recyclerViewTitle, new RecyclerView.State(), pos);
                    tabIndex = pos;
                    adapte2.setIndex(tabIndex);
                    adapte2.notifyDataSetChanged();
                    initTab();
                }
            }
        });
        binding.recyclerViewTitle.setAdapter(adapte1);
        CenterLayoutManager centerLayoutManager2 = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewTitle2.setLayoutManager(centerLayoutManager2);
        adapte2 = new TabSelectAdapter2(this, titleList, new ItemClick() {
            @Override
            public void onItemClick(int pos) {
                if (tabIndex != pos) {
                    centerLayoutManager2.smoothScrollToPosition(binding.recyclerViewTitle, new RecyclerView.State(), pos);
                    tabIndex = pos;
                    adapte1.setIndex(tabIndex);
                    adapte1.notifyDataSetChanged();
                    initTab();
                }
            }
        });
        binding.recyclerViewTitle2.setAdapter(adapte2);
        // This first call shows panel 0 and creates farmCureTab.
        initTab();
    }

    private void initMap() {
        binding.tvMapName.setText(data.fieldName);
        binding.tvMapArea.setText(MapUtil.getAreaWithMu(data.area));
        binding.tvMapCrop.setText(data.plantCrop + "(" + data.variety + ")");
        // Semi-transparent red fill with a red outline 1 wide, used for the field polygon.
        simpleFillSymbol = ArcgisSymbol.createSimpleFillSymbol(Color.parseColor("#80FF0000"), Color.RED, 1f);
        // The callback runs once the map is ready. It attaches the overlay, draws the polygon
        // built from pointCoordinatesList and zooms to it with padding 70. Only then does it build
        // the tabs and show the info header.
        baseMapManger = new BaseMapManger(FarmingDetailActivity.this, binding.mapview, true, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                binding.mapview.getGraphicsOverlays().add(layer);
                Polygon pPoly = MapUtil.getPolygonByList(data.pointCoordinatesList);
                // If no polygon can be built from the point list, nothing is drawn and the view is
                // not moved, but the tabs are still built.
                if (pPoly != null) {
                    final Graphic graphic = new Graphic(pPoly, simpleFillSymbol);
                    layer.getGraphics().add(graphic);
                    binding.mapview.setViewpointGeometryAsync(pPoly, 70);
                }
                initData();
                binding.llFarmInfo.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Assigned in initData. Each adapter's click listener calls the other, and both are assigned
     * before the strips can receive a click.
     */
    TabSelectAdapter2 adapte1;
    TabSelectAdapter2 adapte2;

    /**
     * Refreshes panel visibility and then lazily creates the selected tab. On reselect, only the
     * farm detail tab is refreshed; the other tabs keep the state they built on creation. The cure
     * tab also receives the map view and its own panel.
     */
    private void initTab() {
        initViewVisible();
        switch (tabIndex) {
            case cureIndex:
                if (farmCureTab == null) {
                    farmCureTab = new FarmCureTab(this, data, binding.mapview, tabViews.get(tabIndex));
                }
                break;
            case plantIndex://种植方案
                if (plantProgrammeTab == null) {
                    plantProgrammeTab = new PlantProgrammeTab(this, data);
                }
                break;
            case workIndex:
                if (farmWorkTab == null) {
                    farmWorkTab = new FarmWorkTab(this, data);
                }
                break;
            case diseaseWarn:
                if (diseaseWarnTab == null) {
                    diseaseWarnTab = new DiseaseWarnTab(this, data);
                }
                break;
            case benefitIndex:
                if (farmBenefitAnalysisTab == null) {
                    farmBenefitAnalysisTab = new FarmBenefitAnalysisTab(this, data);
                }
                break;
            case farmIndex:
                if (farmDetailTab == null) {
                    farmDetailTab = new FarmDetailTab(this, data);
                }else{
                    farmDetailTab.refresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The header text is always updated. The outline is redrawn only when the map has loaded and
     * the record has hasUpdateGeometry set.
     */
    private void updateInfo(Farming farming) {
        data = farming;
        binding.tvMapName.setText(data.fieldName);
        binding.tvMapArea.setText(MapUtil.getAreaWithMu(data.area));
        binding.tvMapCrop.setText(data.plantCrop + "(" + data.variety + ")");
        if (ArcgisMapHandle.mapIsLoaded(binding.mapview) && data.hasUpdateGeometry) {
            Geometry geometry = null;
            try {
                // A JSON parse failure or a geometry that is not a Polygon ends in the catch
                // block, which only prints. The header text has already changed by then.
                geometry = Geometry.fromJson(farming.geometry);
                if (geometry != null) {
                    Polygon pPoly = (Polygon) geometry;
                    final Graphic graphic = new Graphic(pPoly, simpleFillSymbol);
                    // Adds the graphic if the overlay is empty; otherwise it replaces graphic 0,
                    // so the overlay holds a single outline.
                    if (layer.getGraphics().size() == 0) {
                        layer.getGraphics().add(graphic);
                    } else {
                        layer.getGraphics().set(0, graphic);
                    }
                    binding.mapview.setViewpointGeometryAsync(pPoly, 20);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Repeated taps reported by isDoubleClick return early, so the editor is not opened
            // twice.
            if (isDoubleClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_update:
                case R.id.ll_farm_info:
                    // Both the edit icon and the info header open the editor with the current
                    // record. Its result comes back in onActivityResult under request code 2001.
                    Intent intent = new Intent(FarmingDetailActivity.this, addFarmingActivity.class);
                    intent.putExtra("farming", data);
                    startActivityForResult(intent, 2001);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2001 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            Farming result = (Farming) bundle.getSerializable("farming");
            boolean delete = bundle.getBoolean("delete");
            // setDeleteReult sets the deletion result for the caller and calls finish.
            if (delete) {
                setDeleteReult();
            }
            // Only tabs already created are told about the edit. Tabs created later use data,
            // which updateInfo replaces in the next step.
            if (result != null) {
                if (farmDetailTab != null) {
                    farmDetailTab.setUpdateData(result);
                }
                if (plantProgrammeTab != null) {
                    plantProgrammeTab.refreshData(result);
                }
                updateInfo(result);
                // Sets the result without finishing, so the caller gets the edited record whenever
                // this screen closes.
                setUpdateReult();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the caller's own position extra, which defaults to 0, together with delete true, and
     * closes this screen.
     */
    private void setDeleteReult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        bundle.putBoolean("delete", true);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Same position extra as setDeleteReult, plus the current record under "farming".
     */
    private void setUpdateReult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        bundle.putSerializable("farming", data);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
    }


    /**
     * false hides the info block, the title and the pinned tab bar. true shows the first two again
     * and restores the pinned bar with the same viewLine visibility test as the scroll listener.
     * Nothing happens once the activity is finishing.
     */
    public void hideOrShowTab(boolean bln) {
        if (isFinishing()) {
            return;
        }
        binding.rlTitleTop.setVisibility(View.GONE);
        if (bln) {
            Rect scrollBounds = new Rect();
            binding.scrollView.getHitRect(scrollBounds);
            if (binding.viewLine.getLocalVisibleRect(scrollBounds)) {
                binding.rlTitleTop.setVisibility(View.GONE);
            } else {
                binding.rlTitleTop.setVisibility(View.VISIBLE);
            }
        }
        binding.viewFarmInfo.setVisibility(bln ? View.VISIBLE : View.GONE);
        binding.title.setVisibility(bln ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // On the work or benefit tab, back is passed to that tab's canBack and super.onKeyDown
            // is skipped, so Activity's default back handling is not started from this key press.
            // All other tabs use the default.
            if (tabIndex == workIndex && farmWorkTab != null) {
                farmWorkTab.canBack();
                return false;
            }
            if (tabIndex == benefitIndex && farmBenefitAnalysisTab != null) {
                farmBenefitAnalysisTab.canBack();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
