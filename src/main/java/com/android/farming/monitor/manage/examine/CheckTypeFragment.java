/*
 * Loads per-group and per-type counts of records with check state 0 or 1 from
 * /HappenView/selectTypeNumNew for a date range and optional users, and shows them through
 * CheckTypeAdapter. The host CheckPhotoActivity is set through setActivity and is used for every
 * dialog, toast and screen start. Tapping a type opens BatchCheckActivity through the host with
 * request code 10021. updateData then applies the count returned from that screen to the shown
 * list, or reloads when that count is larger than the one shown. Loads start from viewLoad and
 * from the search button.
 */
package com.android.farming.monitor.manage.examine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.CheckType;
import com.android.farming.entity.CheckTypeEntity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.util.SelectMoreUserUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.ShowDatePicker;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckTypeFragment extends BaseFragment
{
    ProgressBar loadingProgress;
    RecyclerView rlViewRight;
    EditText etNetid, etStart, etEnd;
    /**
     * Shared with CheckTypeAdapter; loadType and updateData change it and then notify the adapter.
     */
    public List<CheckTypeEntity> list = new ArrayList<>();
    public CheckTypeAdapter checkTypeAdapter;
    ShowDatePicker showDatePicker;
    /**
     * Captured at each loadType, so BatchCheckActivity gets the users the shown counts were loaded
     * for, not a later selection that has not been searched yet.
     */
    String NetId = "";
    View rootView;
    /**
     * Set by setActivity; initView hands it to ShowDatePicker, SelectMoreUserUtil, the layout
     * manager and the adapter, so it has to be set before the view is initialized.
     */
    CheckPhotoActivity activity;
    SelectMoreUserUtil selectMoreUserUtil;

    public CheckTypeFragment()
    {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_check_photo_type, container, false);
        return rootView;
    }

    @Override
    protected void initView(View view)
    {
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        rlViewRight = (RecyclerView) rootView.findViewById(R.id.rl_view_right);
        etStart = (EditText) rootView.findViewById(R.id.et_start);
        etEnd = (EditText) rootView.findViewById(R.id.et_end);
        etNetid = (EditText) rootView.findViewById(R.id.et_netid);
        rootView.findViewById(R.id.et_start).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_center).setOnClickListener(listener);
        rootView.findViewById(R.id.et_end).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_select).setOnClickListener(listener);
        rootView.findViewById(R.id.et_netid).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_search).setOnClickListener(listener);
        initView();
    }

    @Override
    protected void viewLoad()
    {
        // The first load of the counts runs from this hook.
        loadType();
    }

    @Override
    protected void initListener()
    {

    }

    @Override
    protected void refreshLoad()
    {

    }

    public void setActivity(CheckPhotoActivity activity)
    {
        this.activity = activity;
    }

    private void initView()
    {
        showDatePicker = new ShowDatePicker(activity, 1);
        selectMoreUserUtil = new SelectMoreUserUtil(activity, new ResultBack()
        {
            @Override
            public void onResultBack(Object responseData)
            {
                // Only the selected names are shown here; the ids are read from selectMoreUserUtil
                // when loadType runs.
                etNetid.setText(selectMoreUserUtil.getShowName(2));
            }
        });
        rlViewRight.setLayoutManager(new LinearLayoutManager(activity));
        checkTypeAdapter = new CheckTypeAdapter(activity, list, new ResultBack()
        {
            @Override
            public void onResultBack(Object responseData)
            {
                CheckType checkType = (CheckType) responseData;
                // Passes the tapped type's table, name and survey type with the filters of the
                // last load, and starts through the host activity so its onActivityResult receives
                // request 10021.
                Intent go = new Intent(activity, BatchCheckActivity.class);
                go.putExtra("tableName", checkType.tableName);
                go.putExtra("typeName", checkType.typeAliasName);
                go.putExtra("surveyType", checkType.SurveyType);
                go.putExtra("netId", NetId);
                go.putExtra("startTime", showDatePicker.searchStart);
                go.putExtra("endTime", showDatePicker.searchEnd);
                activity.startActivityForResult(go, 10021);
            }
        });
        rlViewRight.setAdapter(checkTypeAdapter);
        List<String> dateList = DateTimeTool.getDateList(10);
        String a = dateList.get(0);
        String b = dateList.get(1);
        // searchStart and searchEnd keep the full date strings used in requests, while the fields
        // show them without their first five characters.
        showDatePicker.searchStart = a;
        showDatePicker.searchEnd = b;
        etStart.setText(a.substring(5, a.length()));
        etEnd.setText(b.substring(5, b.length()));
        showDatePicker.setDefaultDate(a, b);
    }

    View.OnClickListener listener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.et_start:
                // Each of these date controls opens the same dialog, which edits both fields.
                case R.id.tv_center:
                case R.id.iv_select:
                case R.id.et_end:
                    showDatePicker.showDialog(etStart, etEnd);
                    break;
                case R.id.et_netid:
                    selectMoreUserUtil.showSelect();
                    break;
                case R.id.tv_search:
                    loadType();
                    break;
            }
        }
    };

    private void loadType()
    {
        // The visible progress bar serves as the in-flight flag, so search taps while a request
        // runs are ignored.
        if (loadingProgress.getVisibility() == View.VISIBLE)
        {
            return;
        }
        NetId = selectMoreUserUtil.getNetIds();
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams requestParams = new RequestParams();
        requestParams.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        requestParams.put("myCityCode", SharedPreUtil.read("cityCodeNet"));
        requestParams.put("checkState", "0,1");
        // With no range chosen, the request covers the current year's first day through the end of
        // today.
        if (showDatePicker.searchStart.equals("") || showDatePicker.searchEnd.equals(""))
        {
            requestParams.put("startTime", DateTimeTool.year.format(new Date()) + "-01-01 00:00:00");
            requestParams.put("endTime", DateTimeTool.dfDate.format(new Date()) + " 23:59:59");
        } else
        {
            requestParams.put("startTime", showDatePicker.searchStart + " 00:00:00");
            requestParams.put("endTime", showDatePicker.searchEnd + " 23:59:59");
        }
        // An empty selection or "全部" sends no netId, so the counts are not limited to particular
        // users.
        if (!NetId.equals("") && !NetId.equals("全部"))
        {
            requestParams.put("netId", NetId);
        }
        requestParams.put("townshipNetId", SharedPreUtil.read("NetID"));
        // Old counts are cleared before the request, so the list is empty while loading and stays
        // empty if the request fails.
        list.clear();
        checkTypeAdapter.notifyDataSetChanged();
        AsyncHttpClientUtil.postCb("/HappenView/selectTypeNumNew", requestParams, new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);
                if (activity == null)
                {
                    return;
                }
                if (activity.isFinishing())
                {
                    return;
                }
                // Cleared again so the list holds only this response's groups.
                list.clear();
                try
                {
                    Gson gson = new Gson();
                    JSONArray dataArray = response.getJSONArray("Data");
                    for (int i = 0; i < dataArray.length(); i++)
                    {
                        CheckTypeEntity vp = gson.fromJson(dataArray.getJSONObject(i).toString(), CheckTypeEntity.class);
                        list.add(vp);
                    }
                    checkTypeAdapter.notifyDataSetChanged();
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    checkTypeAdapter.notifyDataSetChanged();
                }
                loadingProgress.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
                super.onFailure(statusCode, headers, responseString, throwable);
                // This failure variant only hides the progress bar and shows no message.
                loadingProgress.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
            {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null)
                {
                    return;
                }
                if (activity.isFinishing())
                {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                // A read timeout gets its own message; other errors show the generic service
                // failure only while the host is not paused and this fragment is visible.
                if (throwable.getMessage() != null && throwable.getMessage().contains("Read timed out"))
                {
                    activity.makeToast("请求超时");
                } else
                {
                    if (activity.activityIsPause || isVisible == false)
                    {
                        return;
                    }
                    activity.makeToast(activity.getResources().getString(R.string.service_fail));
                }
            }
        });
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
    /**
     * Applies the remaining count for one table returned from BatchCheckActivity. Example: a group
     * at 10 with a type at 4 and a returned count of 1 gives jianNum 3, so the type shows 1 and
     * the group 7; a count of 0 removes the type, and a group that falls to 0 is removed as well.
     */
    public void updateData(Intent data)
    {
        Bundle extras = data.getExtras();
        int count = extras.getInt("count");
        String tableName = extras.getString("tableName");
        for (int i = 0; i < list.size(); i++)
        {
            CheckTypeEntity entity = list.get(i);
            for (int j = 0; j < entity.list.size(); j++)
            {
                CheckType bean = entity.list.get(j);
                if (bean.tableName.equals(tableName))
                {
                    // A larger count than shown means the local numbers are stale
                    if (count > bean.num)
                    {
                        loadType();
                        return;
                    }
                    // Difference between the old and new count for this type, which is subtracted
                    // from the group total below.
                    int jianNum = bean.num - count;
                    list.get(i).list.get(j).num = count;
                    if (list.get(i).list.get(j).num <= 0)
                    {
                        list.get(i).list.remove(j);
                    }
                    list.get(i).num = list.get(i).num - jianNum;
                    if (list.get(i).num <= 0)
                    {
                        list.remove(i);
                    }
                    // Ends the search within this group; the outer loop still checks later groups
                    // for the same table name.
                    break;
                }
            }
        }
        checkTypeAdapter.notifyDataSetChanged();
    }
}
