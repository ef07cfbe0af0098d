/*
 * Shows a reusable dialog for browsing a pest photo atlas: a column of crop tabs beside a
 * two-column grid of pest headers and images for the chosen crop. showDialog builds the view and
 * both adapters once. On each new showing it reloads the groups from the local database through
 * initData, preselects the crop equal to plant, and scrolls to the pest header whose name appears
 * in typeName. loadData fetches the album from the server, saves names and images to the database
 * and reruns initData. typeList and imgList are the lists the two adapters display, so they are
 * changed in place and followed by notifyDataSetChanged.
 */
package com.android.farming.monitor.atlas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.entity.Atlas;
import com.android.farming.monitor.entity.AtlasGroup;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowAtlasDialog {
    Activity activity;
    AlertDialog dialog;
    RecyclerView recyclerView, recyclerView2;
    ProgressBar loadingProgress;
    TextView tv_width;
    /**
     * Holds the crop groups from the database plus one trailing empty-named entry; the type
     * adapter shows this same list.
     */
    List<AtlasGroup> typeList = new ArrayList<AtlasGroup>();
    AtlasTypeAdapter atlasTypeAdapter;
    AtlasTypeImgAdapter atlasTypeImgAdapter;
    /**
     * Position in typeList of the crop whose images fill imgList; kept in step with
     * atlasTypeAdapter.select.
     */
    int index = 0;
    ArrayList<Atlas> imgList = new ArrayList<Atlas>();
    /**
     * Holds the longest crop name seen, cut to five characters, and becomes the hint of tv_width;
     * it is never reset, so it carries over between calls.
     */
    String maxLengthName = "";
    String plant = "";
    String typeName = "";
    /**
     * Set only after a fetch is parsed and saved, so later showings of this instance skip the
     * network while groups exist.
     */
    boolean hasLoadedData = false;

    public ShowAtlasDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(final String plant, String typeName) {
        this.plant = plant;
        this.typeName = typeName;
        // The view and adapters are built on the first call only; later calls reuse them.
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_atlas_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            initDialogView(view);
        }
        // A call while the dialog is visible stops here without refreshing the lists, although
        // plant and typeName have already been overwritten.
        if (dialog.isShowing()) {
            return;
        }
        // initData has to run before loadData, because loadData decides whether to fetch from the
        // size of typeList.
        initData();
        loadData();
        dialog.show();
        // After showing, the window is stretched to the full screen width while keeping its
        // current height.
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        dialog.getWindow().setLayout(metric.widthPixels, dialog.getWindow().getAttributes().height);

    }

    private void initData() {
        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
        ArrayList<AtlasGroup> list = dataBaseUtil.getAtlasList();
        typeList.clear();
        typeList.addAll(list);
        if (typeList.size() > 0) {
            // The empty-named entry is added only when real groups exist and always goes after
            // them; the type adapter ignores clicks on it.
            typeList.add(new AtlasGroup(""));
        }
        // index and select keep their previous values when plant is empty or not found, unless
        // they fall outside the reloaded list.
        if (!plant.equals("")) {
            // Takes the first group whose crop equals plant; the empty entry is skipped.
            for (int i = 0; i < typeList.size(); i++) {
                if (!typeList.get(i).crop.equals("")) {
                    if (typeList.get(i).crop.equals(plant)) {
                        index = i;
                        atlasTypeAdapter.select = i;
                        break;
                    }
                }
            }
        }
        // For example, an old index of 4 with a reloaded list of 3 groups falls back to the first
        // group.
        if (index >= typeList.size()) {
            index = 0;
            atlasTypeAdapter.select = 0;
        }
        atlasTypeAdapter.notifyDataSetChanged();
        setWidth();
        imgList.clear();
        if (typeList.size() > 0) {
            // index was brought back in range of the reloaded list above.
            imgList.addAll(typeList.get(index).imgList);
            // Finds the first header whose pest name is contained in typeName; with no match,
            // itemIndex keeps its previous value.
            for (int i = 0; i < typeList.get(index).imgList.size(); i++) {
                Atlas atlas = typeList.get(index).imgList.get(i);
                if (atlas.itemType == AtlasTypeImgAdapter.TYPE_NAME) {
                    if (typeName.contains(atlas.pestName)) {
                        atlasTypeImgAdapter.itemIndex = i;
                        break;
                    }
                }
            }
        }
        atlasTypeImgAdapter.notifyDataSetChanged();
        // Scrolls only when the remembered index still falls inside the new image list.
        if (atlasTypeImgAdapter.itemIndex < imgList.size()) {
            recyclerView2.scrollToPosition(atlasTypeImgAdapter.itemIndex);
        }
    }

    private void setWidth() {
        // Keeps the longest crop name; on equal length the later group's name replaces the one
        // held.
        for (AtlasGroup group : typeList) {
            if (maxLengthName.equals("")) {
                maxLengthName = group.crop;
            } else {
                maxLengthName = (maxLengthName.length() > group.crop.length()) ? maxLengthName : group.crop;
            }
        }
        // Caps the hint at five characters, e.g. a seven-character name keeps only its first five.
        if (maxLengthName.length() > 5) {
            maxLengthName = maxLengthName.substring(0, 5);
        }
        tv_width.setHint(maxLengthName);

    }

    private void initDialogView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view1);
        recyclerView2 = view.findViewById(R.id.recycler_view2);
        loadingProgress = view.findViewById(R.id.loading_progress);
        tv_width = view.findViewById(R.id.tv_width);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A tap on the root layout itself, rather than on a child that handles clicks, also closes
        // the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebJsActivity.class);
                intent.putExtra("homePage", "myTools/identify");
                activity.startActivity(intent);
            }
        });
        // When a crop tab is clicked, imgList is swapped for that group's images and the grid
        // returns to the top.
        atlasTypeAdapter = new AtlasTypeAdapter(activity, typeList, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                index = (int) obj;
                imgList.clear();
                imgList.addAll(typeList.get(index).imgList);
                atlasTypeImgAdapter.notifyDataSetChanged();
                recyclerView2.scrollToPosition(0);
            }
        });
        recyclerView.setAdapter(atlasTypeAdapter);
        atlasTypeImgAdapter = new AtlasTypeImgAdapter(activity, imgList);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        // Name rows span the full width, images take one column each
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Name rows fill both columns, so every pest's images start on a new row.
                if (atlasTypeImgAdapter.getItemViewType(position) == AtlasTypeImgAdapter.TYPE_NAME) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(atlasTypeImgAdapter);
    }

    private void loadData() {
        // With nothing cached, the spinner shows and a fetch always runs; otherwise the fetch runs
        // only if this instance has not fetched yet and TabUtil permits the refresh.
        if (typeList.size() == 0) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            if (hasLoadedData) {
                return;
            }
            if (!TabUtil.canLoadData(TabUtil.refreshAtlas, "")) {
                return;
            }
        }
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.postCb("/common/getPestAlbumList",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // The response is dropped once the host activity is finishing, because
                        // updating views and showing toasts need a live activity.
                        if (activity == null || activity.isFinishing()) return;
                        try {
                            Map<String, Atlas> cacheMap = new HashMap<>();
                            ArrayList<Atlas> dbList = new ArrayList<Atlas>();
                            Gson gson = new Gson();
                            JSONArray jsonArray = response.getJSONArray("Data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Atlas atlas = gson.fromJson(jsonArray.getJSONObject(i).toString(), Atlas.class);
                                // Keeps the first record for each pest name, with sort set to its
                                // response position; e.g. names A, B, A give A sort 0 and B sort
                                // 1, while all three records are still saved as images.
                                if (!cacheMap.containsKey(atlas.pestName)) {
                                    atlas.sort = i;
                                    cacheMap.put(atlas.pestName, atlas);
                                }
                                dbList.add(atlas);
                            }
                            SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                            dataBaseUtil.insertAtlasName(cacheMap);
                            dataBaseUtil.insertAtlasImg(dbList);
                            dataBaseUtil.close();
                            // Reached only when parsing and every database write succeed; any
                            // failure leaves the refresh unmarked and hasLoadedData false.
                            TabUtil.loadedData(TabUtil.refreshAtlas, "");
                            hasLoadedData = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even after a parse failure, so the dialog shows whatever the
                        // database holds.
                        initData();
                        loadingProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (activity == null || activity.isFinishing()) return;
                        loadingProgress.setVisibility(View.GONE);
                        // The failure toast appears only when there is nothing cached to show.
                        if (typeList.size() == 0) {
                            ((BaseActivity) activity).makeToast("加载失败");
                        }
                    }
                });
    }
}
