/*
 * Lists the survey villages and crop-area entries for one NetID as a page inside
 * VillageTaskActivity's pager. setActivity must run before the view is built, because initView
 * passes the activity to both adapters and the load uses it for the dialog and toasts. viewLoad
 * starts getManageQueryInFo, which refills the two lists the adapters were built over and then
 * notifies them.
 */
package com.android.farming.monitor.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.config.Constants;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.manage.manahelp.CropAreaEntity;
import com.android.farming.monitor.manage.manahelp.CropAreaInFoAdapter;
import com.android.farming.monitor.manage.manahelp.VillageInFoAdapter;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.widget.MyListView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VillageTaskFragment extends BaseFragment {

    /**
     * The owning screen, used as the adapters' context and for the loading dialog and toasts.
     */
    public VillageTaskActivity activity;
    Unbinder unbinder;

    /**
     * Backing lists for the two adapters; the load clears and refills these same instances instead
     * of reassigning them.
     */
    public List<String> mVillage = new ArrayList<>();
    public List<CropAreaEntity> mListCrop = new ArrayList<>();

    public VillageInFoAdapter villageInFoAdapter;
    public CropAreaInFoAdapter cropAreaInFoAdapter;
    public MyListView list_view_ct;
    public MyListView list_view_zwfj;

    public String NetID;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_village_manage_info, container, false);
        // This class has no annotated view fields; the Unbinder is kept only so onDestroyView can
        // release the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setActivity(VillageTaskActivity activity, String netId) {
        this.activity = activity;
        this.NetID = netId;
    }

    @Override
    protected void initView(View view) {
        // Views are looked up by id by hand and cast to MyListView.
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
    protected void viewLoad() {
        getManageQueryInFo();
    }

    @Override
    protected void refreshLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in createView.
        unbinder.unbind();
    }

    /**
     * 查询调查点和主要作物
     */
    private void getManageQueryInFo() {
        List<WebParam> param = new ArrayList<>();
        param.add(new WebParam("NetID", NetID));
        // The dialog is shown through the activity, so setActivity must have been called.
        activity.showDialog("正在加载...");
        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS, "getManageQueryInFo", param,
                new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String result) {
                activity.dismissDialog();
                try {
                    // Both lists are cleared before parsing, so a failed parse leaves them empty
                    // or partly filled rather than holding the old data.
                    mVillage.clear();
                    mListCrop.clear();
                    JSONArray jsonArray = new JSONArray(result);

                    // Element 0 holds the village names, and every later element is one crop-area
                    // entry. For example, [{"village":["A","B"]},{...},{...}] gives mVillage 2
                    // names and mListCrop 2 entries.
                    JSONArray jsonArrayVillage = jsonArray.getJSONObject(0).getJSONArray("village");
                    for (int i = 0; i < jsonArrayVillage.length(); i++) {
                        mVillage.add(jsonArrayVillage.getString(i));
                    }

                    Gson gson = new Gson();
                    for (int i = 1; i < jsonArray.length(); i++) {
                        CropAreaEntity entity = gson.fromJson(jsonArray.getJSONObject(i).toString(), CropAreaEntity.class);
                        mListCrop.add(entity);
                    }

                    villageInFoAdapter.notifyDataSetChanged();
                    cropAreaInFoAdapter.notifyDataSetChanged();

                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    // The adapters are still notified so the lists show whatever was parsed before
                    // the error.
                    villageInFoAdapter.notifyDataSetChanged();
                    cropAreaInFoAdapter.notifyDataSetChanged();
                    activity.makeToastLong("加载失败");
                }
            }

            @Override
            public void webserviceCallFailed(String methodName, String result) {
                // The lists keep their previous contents here.
                activity.dismissDialog();
                activity.makeToastLong("加载失败");
            }
        });

    }


}
