/*
 * Lists the users who have not yet reported for one mission, and a tap on a phone number calls it.
 * The host must call setActivity before loading. loadData reads data.missionID, and the activity
 * inflates rows, shows toasts and places calls, so it must be a BaseActivity. BaseFragment drives
 * createView, initView, then viewLoad. loadData posts the mission id and, on a response, builds a
 * fresh MyAdapter over userList.
 */
package com.android.farming.monitor.manage.mission;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.util.AsyncHttpClientUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionNoSubFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;


    /**
     * Returned by ButterKnife.bind in createView.
     */
    Unbinder unbinder;
    /**
     * Stays null until the first successful response, which refreshLoad uses as a not-yet-loaded
     * signal.
     */
    MyAdapter adapter;

    ArrayList<MyUser> userList = new ArrayList<>();

    Activity activity;
    Mission data;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.view_recycler_nofreshlist, container, false);
        // Binding here makes recyclerView and loadingProgress available before initView and the
        // loads.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView(View contentView) {
        initView();
    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    /**
     * Reloads only when no response has arrived yet (adapter null) and no request is showing the
     * progress bar, so repeated refreshes do not start overlapping requests.
     */
    @Override
    protected void refreshLoad() {
        if (adapter == null && loadingProgress.getVisibility() == View.GONE) {
            loadData();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Must run before the view loads; both values are read later without null checks.
     */
    public void setActivity(Activity activity, Mission data) {
        this.activity = activity;
        this.data = data;
    }

    private void initView() {
        recyclerView.setBackgroundResource(R.color.white);
    }


    private void loadData() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("missionID", data.missionID);


        AsyncHttpClientUtil.postCb("/tbMissonnew/selectNoReportInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String code = response.getString("Code");
                    // Only Code "0" replaces the rows; any other code leaves userList unchanged,
                    // and the adapter below shows the earlier rows.
                    if (code.equals("0")) {
                        Gson gson = new Gson();
                        userList.clear();

                        // Data is a JSON array carried as a string, so it is parsed a second time.
                        String str = response.getString("Data");
                        JSONArray alarmArr = new JSONArray(str);

                        for (int i = 0; i < alarmArr.length(); i++) {
                            MyUser user = gson.fromJson(alarmArr.getJSONObject(i).toString(), MyUser.class);
                            userList.add(user);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the try block, so even a parse failure installs an adapter and hides
                // the progress bar.
                adapter = new MyAdapter();
                recyclerView.setAdapter(adapter);
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The toast goes through the BaseActivity cast, so activity must be of that type.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                loadingProgress.setVisibility(View.GONE);
                ((BaseActivity) activity).makeToast("加载失败");
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the stored activity rather than the parent's context, so setActivity
            // must have run first.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_nosub_user, parent, false);
            ViewContentHolder holder = new ViewContentHolder(layout);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder content = (ViewContentHolder) holder;
            final MyUser data = userList.get(position);

            content.tvName.setText(data.Name);
            content.tvNetid.setText(data.NetID);
            content.tvNetname.setText(data.NetName);

            content.tvTel.setText(data.Telphone);
            // The listener captures this row's user and is replaced on each bind, so recycled rows
            // dial the right number.
            content.tvTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) activity).callPhone(data.Telphone);
                }
            });

        }

        @Override
        public int getItemCount() {
            return userList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            View rootView;

            TextView tvName, tvNetid, tvNetname, tvTel;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;

                tvName = itemView.findViewById(R.id.tv_name);
                tvNetid = itemView.findViewById(R.id.tv_netid);
                tvNetname = itemView.findViewById(R.id.tv_netname);
                tvTel = itemView.findViewById(R.id.tv_tel);
            }
        }
    }


}
