/*
 * Shows the details of one net: a list of village names and a list of crop area entries, loaded
 * from /myTask/findNetParticulars with the net ID. Data holds a JSON array whose first element
 * carries a "village" array and whose later elements each map to a CropAreaEntity. The content
 * area stays hidden until a reply has been parsed in full. The host must be a VillageTaskActivity,
 * whose loading dialog wraps the request and whose toasts report failures. setActivity, called by
 * the host or by initView on re-creation, provides both the host and the net ID.
 */
package com.android.farming.monitor.manage.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitor.manage.manahelp.CropAreaEntity;
import com.android.farming.monitor.manage.manahelp.CropAreaInFoAdapter;
import com.android.farming.monitor.manage.manahelp.VillageInFoAdapter;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.widget.MyListView;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VillageTaskFragment extends BaseFragment {
    public CropAreaInFoAdapter cropAreaInFoAdapter;
    public VillageInFoAdapter villageInFoAdapter;
    public VillageTaskActivity activity;
    /**
     * Both lists are shared with their adapters by reference; they are cleared and refilled in
     * place on each successful load.
     */
    public List<String> mVillage = new ArrayList<String>();
    public List<CropAreaEntity> mListCrop = new ArrayList<CropAreaEntity>();
    public MyListView list_view_ct;
    public MyListView list_view_zwfj;
    public String NetID;
    LinearLayout llContent;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_village_manage_info, container, false);
    }


    /**
     * Must be called before the view is created, since initView builds the adapters with this
     * activity; a fragment the system restores takes both from its host in initView.
     */
    public void setActivity(VillageTaskActivity act, String netId) {
        activity = act;
        NetID = netId;
    }

    @Override
    protected void initView(View view) {
        if (activity == null)
            setActivity((VillageTaskActivity) getActivity(), ((VillageTaskActivity) getActivity()).netId);
        llContent = view.findViewById(R.id.ll_content);
        // Hidden until a reply parses, so a failed or malformed load leaves no stale content on
        // screen.
        llContent.setVisibility(View.GONE);
        list_view_ct = (MyListView) view.findViewById(R.id.list_view_ct);
        list_view_zwfj = (MyListView) view.findViewById(R.id.list_view_zwfj);
        villageInFoAdapter = new VillageInFoAdapter(activity, mVillage);
        cropAreaInFoAdapter = new CropAreaInFoAdapter(activity, mListCrop);
        list_view_ct.setAdapter(villageInFoAdapter);
        list_view_zwfj.setAdapter(cropAreaInFoAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void refreshLoad() {

    }

    @Override
    protected void viewLoad() {
        getManageQueryInFo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void getManageQueryInFo() {
        RequestParams params = new RequestParams();
        params.put("netId", NetID);
        // The dialog opens before the request and is closed in each callback below.
        activity.showDialog("正在加载...");
        AsyncHttpClientUtil.postCb("/myTask/findNetParticulars", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                try {
                    // The lists are cleared first, so a repeated load replaces the old rows
                    // instead of adding to them.
                    mVillage.clear();
                    mListCrop.clear();
                    // On Android, getString also returns the text of a non-string value, so this
                    // works whether Data arrives as an encoded string or as the array itself.
                    String basicInFo = response.getString("Data");
                    JSONArray arr = new JSONArray(basicInFo);

                    // First element holds the village names, the rest are crop area entries
                    JSONArray villageArr = arr.getJSONObject(0).getJSONArray("village");
                    for (int i = 0; i < villageArr.length(); i++) {
                        String village = villageArr.getString(i);
                        mVillage.add(village);
                    }
                    Gson gson = new Gson();
                    // Starts at 1 to skip the village element; for example, an array of 3 gives 2
                    // crop entries.
                    for (int i = 1; i < arr.length(); i++) {
                        CropAreaEntity entity = gson.fromJson(arr.getJSONObject(i).toString(), CropAreaEntity.class);
                        mListCrop.add(entity);
                    }
                    villageInFoAdapter.notifyDataSetChanged();
                    cropAreaInFoAdapter.notifyDataSetChanged();
                    // Shown only when every step above succeeds; a JSONException skips this line.
                    llContent.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The library calls this variant when the error body parses as JSON and the one below
            // when it is plain text; both close the dialog and show the same toast.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToastLong("加载失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                activity.dismissDialog();
                activity.makeToastLong("加载失败");
            }
        });
    }


}
