/*
 * Lists the survey tasks saved on the device for the current NetID that have not yet been
 * reported, and lets the user delete one, report them in batches of at most maxCount, or see one
 * task's point on a map. search reloads the shared list from the local database, and the adapter,
 * the delete handler and the report flow all read that same list by position. submitAll copies the
 * first entries into submitList, uploads the media of those tasks that have any, then hands
 * submitList and the upload result array to CompleteSurvey. updateStatue then writes status
 * updates for the same submitList entries. The map views are built on the first showMap call, and
 * a base map callback finishes their setup.
 */
package com.android.farming.monitor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.entity.RequestEntity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.CompleteSurvey;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.adapter.LocalTaskAdapter;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.OSSClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.TaskEntity;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SavedTaskFragment extends BaseFragment {
    private TaskTypeActivity activity;
    private List<TaskEntity> list = new ArrayList<>();
    private List<TaskEntity> submitList = new ArrayList<>();
    public LocalTaskAdapter adapter;
    Button btnSubmitAll;
    OSSClientUtil ossClientUtil = new OSSClientUtil();
    public static final int maxCount = 5;
    public static final int updateTask = 2001;
    RecyclerView recyclerView;
    View view;
    /**
     * Delete handler for a row, where position indexes list, the adapter's backing list. After the
     * user confirms, the record is deleted from the database and the row is removed only if the
     * database reports deleted rows.
     */
    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(final int position) {
            activity.showAlertDialog("确定删除?", "删除", R.color.red, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    // The guid is read before list.remove shifts the indexes, because the map
                    // check below still needs it.
                    final String guid = list.get(position).guid;
                    final FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                    int ret = fileDataBaseUtil.deleteTaskById(guid);
                    // The land's update time is touched only when the task has a landId.
                    if (list.get(position).landId != null)
                        fileDataBaseUtil.updateLanInfoUpdateTime(list.get(position).landId);
                    fileDataBaseUtil.close();

                    if (ret > 0) {
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        // If the deleted task is the one shown on the map, the map is hidden. A
                        // non-null locationTask means showMap has already run, so mapLayout is
                        // set.
                        if (locationTask != null && locationTask.guid.equals(guid)) {
                            mapLayout.setVisibility(View.GONE);
                        }
                    } else {
                        activity.makeToastLong("删除失败");
                    }
                    // This also runs when the delete fails, so the report button stays in step
                    // with an empty list.
                    if (list.size() == 0) {
                        btnSubmitAll.setVisibility(View.GONE);
                    }
                    activity.updateSaveCount();
                }
            });
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_saved_task, container, false);
    }

    @Override
    protected void viewLoad() {
        search();
    }

    @Override
    protected void refreshLoad() {
        search();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        this.view = view;
        recyclerView = view.findViewById(R.id.recycler_view);
        btnSubmitAll = view.findViewById(R.id.btn_submit_all);
        // The adapter is built here. search returns early while adapter is null, so nothing loads
        // before initView has run.
        initView();
    }

    public void setActivity(TaskTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initView() {
        // The adapter holds this same list instance, so search can clear and refill it in place
        // and then only notify.
        adapter = new LocalTaskAdapter(activity, list);
        adapter.setItemClick(itemClick);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_submit_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAll();
            }
        });
    }

    /**
     * Fills submitList with the first min(list.size(), maxCount) tasks. For example, 7 saved tasks
     * give 5 entries and 3 saved tasks give 3.
     */
    private void setSubmitList() {
        submitList.clear();
        int count = maxCount;
        if (list.size() < maxCount) {
            count = list.size();
        }

        for (int i = 0; i < count; i++) {
            submitList.add(list.get(i));
        }
    }

    /**
     * A non-empty list is kept as it is, and the database is queried only when nothing is loaded.
     */
    public void loadData() {
        if (list.size() == 0)
            search();
    }

    public void updateStatue() {
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        for (TaskEntity taskEntity : submitList) {
            fileDataBaseUtil.updateTaskStatueById(taskEntity.guid);
            fileDataBaseUtil.updateLanInfoStatue(taskEntity.landId);
        }
        fileDataBaseUtil.close();
        // The database writes above happen even if the activity is gone. Only the UI updates are
        // skipped.
        if (activity == null || activity.isFinishing())
            return;
        activity.updateSaveCount();
        adapter.clearUpload();
    }


    public void search() {
        if (adapter == null)
            return;
        this.list.clear();

        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();

        // The query is scoped to the stored NetID with the status argument "0".
        ArrayList<TaskEntity> taskEntities = fileDataBaseUtil.queryTask(SharedPreUtil.read("NetID"), "0", "");
        this.list.addAll(taskEntities);
        fileDataBaseUtil.close();

        adapter.notifyDataSetChanged();
        // The report button is shown only when at least one saved task exists.
        if (this.list.size() > 0) {
            btnSubmitAll.setVisibility(View.VISIBLE);
        } else {
            btnSubmitAll.setVisibility(View.GONE);
        }
    }

    //task location
    private RelativeLayout mapLayout;
    private MapView mMapView;
    private Callout callout;
    private View showView;
    private TaskEntity locationTask;
    /**
     * One overlay is reused for every task. showLocation clears it each time, so at most one
     * marker is shown.
     */
    private GraphicsOverlay taskLayer = new GraphicsOverlay();
    PictureMarkerSymbol symbol;
    BaseMapManger baseMapManger;
    private TextView textViewLoading;
    RelativeLayout close;

    /**
     * The map views and the base map are set up once, on the first call. Later calls swap
     * locationTask, move the marker and callout to it, and show the layout again.
     */
    public void showMap(TaskEntity taskEntity) {
        // locationTask is set before any map check, so a base map callback that is still pending
        // uses the latest task.
        locationTask = taskEntity;
        if (mMapView == null) {
            mMapView = view.findViewById(R.id.mapview);
            mapLayout = view.findViewById(R.id.rl_mp);
            mapLayout.setVisibility(View.GONE);
            // The load callback runs initMap before showLocation, because showLocation needs
            // callout and showView, and textViewLoading is assigned in initMap.
            baseMapManger = new BaseMapManger(activity, mMapView, new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    initMap();
                    showLocation();
                    textViewLoading.setVisibility(View.GONE);
                }
            });
        } else if (callout != null) {
            showLocation();
        }
        // On a later call the layout is shown straight away, and once the map has loaded the
        // marker and callout are moved to the current task.
        mapLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once, after the base map loads: it attaches taskLayer, takes the map's callout, and
     * builds the popup view that all later showLocation calls reuse.
     */
    private void initMap() {
        mMapView.getGraphicsOverlays().add(taskLayer);
        mapLayout.setVisibility(View.VISIBLE);
        textViewLoading = view.findViewById(R.id.tv_loading);
        callout = mMapView.getCallout();

        showView = activity.getLayoutInflater().inflate(R.layout.view_task_location_pop, null);
        showView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the popup opens the collection screen for the task currently shown. The
                // activity receives the result under request code updateTask (2001).
                Intent intent = new Intent(getActivity(), TaskTableCollectActivity.class);
                intent.putExtra("TaskEntity", locationTask);
                activity.startActivityForResult(intent, updateTask);
                mapLayout.setVisibility(View.GONE);
            }
        });

        close = view.findViewById(R.id.rl_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * longitude is x and latitude is y, both parsed from strings, so a non-numeric value throws
     * NumberFormatException. The view is centred at the scale MapUtil.getScale returns.
     */
    private void showLocation() {
        double x = Double.parseDouble(locationTask.longitude);
        double y = Double.parseDouble(locationTask.latitude);
        Point point = new Point(x, y);
        mMapView.setViewpointCenterAsync(point, MapUtil.getScale(mMapView));

        taskLayer.getGraphics().clear();
        // The first time, the symbol is created asynchronously and the marker is added in its
        // callback, while the callout below shows at once. Later calls reuse the cached symbol.
        if (symbol == null) {
            ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_to_location, 1.3f, new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    if (result != null) {
                        symbol = (PictureMarkerSymbol) result;
                        Graphic pointGraphic = new Graphic(point, symbol);
                        taskLayer.getGraphics().add(pointGraphic);
                    }
                }
            });
        } else {
            Graphic pointGraphic = new Graphic(point, symbol);
            taskLayer.getGraphics().add(pointGraphic);
        }

        callout.setContent(showView);
        callout.setLocation(point);
        callout.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void submitAll() {
        // A new report is refused while the adapter reports any upload in progress.
        if (adapter.getUploadingCount() > 0) {
            activity.makeToast("数据正在上报中,请稍后再试");
            return;
        }
        String title = "";
        // With more tasks than maxCount, the dialog text is the submitTitle resource formatted
        // with 5. Otherwise it asks to report all tasks.
        if (list.size() > maxCount) {
            title = String.format(activity.getResources().getString(R.string.submitTitle), maxCount);
        } else {
            title = "确定上报所有调查表?";
        }

        // submitList is fixed before the dialog, so the confirm handler and updateStatue both work
        // on the same subset.
        setSubmitList();

        activity.showAlertDialog(title, "确定", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                List<List<Media>> medlist = new ArrayList<>();
                List<String> typeList = new ArrayList<>();
                // Only tasks that have media add an entry, and medlist and typeList stay
                // index-aligned. For example, if the second of three tasks has no media, both
                // lists have size 2 and index 1 refers to the third task.
                for (TaskEntity taskEntity : submitList) {
                    //查询媒体文件
                    ArrayList<Media> medias = fileDataBaseUtil.queryMedias(taskEntity.guid);
                    if (medias.size() == 0) {
                        continue;
                    }
                    medlist.add(medias);
                    typeList.add(taskEntity.SqTabName);
                }
                fileDataBaseUtil.close();

                // The adapter is given the whole batch, including tasks without media, before any
                // upload starts.
                adapter.setSubmitData(submitList);
                if (medlist.size() > 0) {
                    ossClientUtil.uploadFileCbAll(medlist, typeList, new ResultBack() {
                        @Override
                        public void onResultBack(Object o) {

                            // code stays "" if the cast or field access throws, and the check
                            // below then treats it as a failure.
                            JSONArray resultArray = new JSONArray();
                            String code = "";
                            try {
                                RequestEntity requestEntity = (RequestEntity) o;
                                code = requestEntity.code;
                                if (code.equals("0")) {
                                    resultArray = (JSONArray) requestEntity.object;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (code.equals("0")) {
                                CompleteSurvey completeSurvey = new CompleteSurvey(activity);
                                // On success, the whole batch is reported together with the array
                                // returned by the media upload.
                                completeSurvey.submitAllRecords(submitList, resultArray);
                            } else {
                                //拍照上报失败
                                if (activity == null || activity.isFinishing())
                                    return;
                                activity.dismissDialogCanClose();
                                activity.showSureDialog("照片上报失败");
                                // After a photo upload failure, the adapter's upload state is
                                // cleared so that submitAll can be tried again.
                                adapter.clearUpload();
                            }
                        }
                    });
                } else {
                    // If no task in the batch has media, records are reported directly with an
                    // empty result array.
                    CompleteSurvey completeSurvey = new CompleteSurvey(activity);
                    completeSurvey.submitAllRecords(submitList, new JSONArray());
                }
            }
        });
    }
}
