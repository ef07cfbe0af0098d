/*
 * Loads the full video list from the GetVideos web service once the view is ready and shows it in
 * a RecyclerView. initView binds the adapter to videosList, and getVideos, called from viewLoad,
 * refills that same list in the success callback and notifies the adapter. The progress bar is
 * only ever hidden here, after either outcome, so its initial visibility comes from the layout.
 */
package com.android.farming.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.farming.Activity.PlantClassActivity;
import com.android.farming.R;
import com.android.farming.adapter.VideoAdapter;
import com.android.farming.config.Constants;
import com.android.farming.entity.VideoEntity;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoFargment extends BaseFragment {

    private View mRootView;

    private ProgressBar loadingProgressBar;

    private RecyclerView recyclerView;

    private VideoAdapter adapter;

    /**
     * Shared with the adapter, so getVideos clears and refills it in place rather than replacing
     * it.
     */
    private List<VideoEntity> videosList = new ArrayList<>();

    private PlantClassActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_video, container, false);
    }

    @Override
    protected void initView(View view) {
        mRootView = view;
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        getVideos();
    }

    /**
     * Must be called before initView, since the adapter is created with whatever activity is set
     * at that point.
     */
    public void setActivity(PlantClassActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        adapter = new VideoAdapter(activity, videosList);
        recyclerView.setAdapter(adapter);

        loadingProgressBar = (ProgressBar) mRootView.findViewById(R.id.loading_progress);
    }

    /**
     * Sends main as false and key and userName as empty strings, with no paging, so each call
     * replaces the whole list with the full response.
     */
    public void getVideos() {

        List<WebParam> webParams = new ArrayList<>();
        webParams.add(new WebParam("main", false));
        webParams.add(new WebParam("key", ""));
        webParams.add(new WebParam("userName", ""));

        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_MainServiceService,
                "GetVideos", webParams,new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String tag, String result) {
                        try {
                            // Cleared before parsing; if the reply is not a JSON array, the
                            // exception skips notifyDataSetChanged and the list stays empty.
                            videosList.clear();
                            JSONArray jsonArray = new JSONArray(result);
                            Gson gson = new Gson();
                            VideoEntity v ;

                            int len = jsonArray.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                v = gson.fromJson(object.toString(), VideoEntity.class);
                                videosList.add(v);
                            }

                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        loadingProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void webserviceCallFailed(String tag, String result) {
                        // On failure the previous list stays as it was, and only the loading
                        // indicator is removed.
                        loadingProgressBar.setVisibility(View.GONE);
                    }
                });
    }
}
