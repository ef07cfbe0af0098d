/*
 * Fetches the records for one table from /HappenView/selectNoViewInfo, builds one
 * CheckPhotoFragment per record and pages through them in a ViewPager. Below the pager, buttons
 * let the user open the shown record for editing, send a reminder about it, or confirm that it
 * really happened. Three maps of record IDs remember what was done in this session, and
 * updateButtonView swaps the buttons for a status text when the shown record is in any of them.
 * setActivity must run before initView, because initView passes activity to CheckPhotoUtil and
 * every callback casts it to BaseActivity.
 */
package com.android.farming.monitor.manage.checkphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.adapter.MyPageAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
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

public class CheckPhotoListFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.btn_remind)
    Button btnRemind;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_message)
    TextView tvMessage;


    /**
     * Host activity set through setActivity; it is cast to BaseActivity for toasts, dialogs and
     * the fragment manager, and it starts the edit screen.
     */
    Activity activity;
    Unbinder unbinder;
    FragmentManager mFragmentManager;
    MyPageAdapter mViewPagerFragmentAdapter;
    /**
     * Filled in the same loop as dataList, so position i in the pager and index i in dataList
     * always refer to the same record.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Indexed by tabIndex in updateButtonView and in every button handler, so tabIndex must stay
     * within 0..size-1 whenever those run.
     */
    ArrayList<CheckPhoto> dataList = new ArrayList<>();
    /**
     * Position of the page the buttons act on; the scroll listener, reduceView and addView change
     * it.
     */
    int tabIndex = 0;
    CheckPhotoUtil checkPhotoUtil;

    /**
     * These three maps are used as sets keyed by RecordID, with the key also stored as the value;
     * updateButtonView checks updateMap first, then sureMap, then sendMap, so an edited record
     * shows the edited text even if it was also confirmed.
     */
    Map<String, String> updateMap = new HashMap<>();//修改了的
    Map<String, String> sureMap = new HashMap<>();//确认发生了的
    Map<String, String> sendMap = new HashMap<>();//发送了提醒
    /**
     * Sent as the table filter in loadData; it stays empty until setActivity supplies a value.
     */
    String tableName = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_check_photo_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        // The buttons stay hidden until at least one record has loaded.
        llButton.setVisibility(View.GONE);
        // Uses activity, so setActivity must already have been called.
        checkPhotoUtil = new CheckPhotoUtil(activity);
    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    public void setActivity(Activity activity, String tableName) {
        this.activity = activity;
        this.tableName = tableName;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Posts cityCode and nUserType from shared preferences plus tableName, then builds the pages
     * from the reply.
     */
    private void loadData() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("tableName", tableName);
        params.put("nUserType", SharedPreUtil.read("nUserType"));
        AsyncHttpClientUtil.postCb("/HappenView/selectNoViewInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                loadingProgress.setVisibility(View.GONE);
                try {
                    Gson gson = new Gson();
                    // Each element of Data becomes a CheckPhotoInfo; with three elements the
                    // fragments receive (info, 0, 3), (info, 1, 3) and (info, 2, 3), so each page
                    // knows its position and the total.
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CheckPhoto checkPhoto = new CheckPhoto();
                        checkPhoto.photoInfo = gson.fromJson(jsonArray.getJSONObject(i).toString(), CheckPhoto.CheckPhotoInfo.class);
                        checkPhoto.fragment = new CheckPhotoFragment();
                        checkPhoto.fragment.setActivity(activity);
                        checkPhoto.fragment.setData(checkPhoto.photoInfo, i, jsonArray.length());
                        mFragmentList.add(checkPhoto.fragment);
                        dataList.add(checkPhoto);
                    }

                } catch (Exception e) {

                }

                // If parsing stops partway, the records added before the error are still shown;
                // with no records the pager is never set up and the buttons stay hidden.
                if (mFragmentList.size() > 0) {
                    initPager();
                    llButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).makeToast("网络服务异常");
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    private void initPager() {
        // The first call builds the adapter on the child fragment manager; later calls empty the
        // adapter and add every fragment in mFragmentList again.
        if (mViewPagerFragmentAdapter == null) {
            mFragmentManager = ((BaseActivity) activity).getSupportFragmentManager();
            mViewPagerFragmentAdapter = new MyPageAdapter(getChildFragmentManager(), mFragmentList);
            viewpager.setAdapter(mViewPagerFragmentAdapter);

        } else {
            mViewPagerFragmentAdapter.delAllPage();
            for (Fragment fragment : mFragmentList) {
                mViewPagerFragmentAdapter.addPage(fragment);
            }
        }
        // onPageScrolled fires repeatedly while a page moves, with position being the leftmost
        // visible page, so tabIndex and the buttons follow the page during a drag, not only once
        // it settles.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabIndex = position;
                updateButtonView(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void refreshLoad() {

    }

    /**
     * Marks a record as edited and redraws the bar for the current page; the id must match a
     * RecordID from dataList to have any visible effect.
     */
    public void updateBack(String id) {
        if (!updateMap.containsKey(id)) {
            updateMap.put(id, id);
        }
        updateButtonView(tabIndex);
    }

    /**
     * Shows the status text for the first map that holds the record, and otherwise shows the
     * buttons; INVISIBLE keeps the button row's space in the layout, while GONE on the text frees
     * its space.
     */
    private void updateButtonView(int index) {
        String recordId = dataList.get(index).photoInfo.RecordID;
        if (updateMap.containsKey(recordId)) {
            tvMessage.setText("已修改");
            tvMessage.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.INVISIBLE);
            return;
        }

        if (sureMap.containsKey(recordId)) {
            tvMessage.setText("已确认发生");
            tvMessage.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.INVISIBLE);
            return;
        }

        if (sendMap.containsKey(recordId)) {
            tvMessage.setText("已发送提醒");
            tvMessage.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.INVISIBLE);
            return;
        }

        tvMessage.setVisibility(View.GONE);
        llButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Steps one page back by lowering tabIndex before moving the pager; nothing here checks that a
     * previous page exists.
     */
    public void reduceView() {
        tabIndex--;
        viewpager.setCurrentItem(tabIndex);
    }

    /**
     * Steps one page forward in the same way; nothing here checks that a next page exists.
     */
    public void addView() {
        tabIndex++;
        viewpager.setCurrentItem(tabIndex);
    }

    @OnClick({R.id.btn_update, R.id.btn_remind, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                // The edit screen is started from the host activity with request code 1001, so its
                // result goes to that activity's onActivityResult and not to this fragment.
                Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
                SingleTabRecord singleTabRecord = new SingleTabRecord();
                singleTabRecord.guid = dataList.get(tabIndex).photoInfo.RecordID;
                singleTabRecord.tabType = dataList.get(tabIndex).photoInfo.type;
                singleTabRecord.sqlName = dataList.get(tabIndex).photoInfo.TableName;
                singleTabRecord.tableName = dataList.get(tabIndex).photoInfo.typeName;
                intent.putExtra("singleTabRecord", singleTabRecord);
                intent.putExtra("tag", "1");
                activity.startActivityForResult(intent, 1001);
                break;
            case R.id.btn_remind:
                // CheckPhotoUtil shows the message dialog and calls back with "1" only after the
                // server accepts the reminder.
                checkPhotoUtil.showSureDialog(dataList.get(tabIndex).photoInfo, new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        String RecordID = dataList.get(tabIndex).photoInfo.RecordID;
                        // "1" adds the record to sendMap so its bar shows the reminder status; any
                        // other result leaves the buttons in place.
                        if (result.equals("1")) {
                            if (!sendMap.containsKey(RecordID)) {
                                sendMap.put(RecordID, RecordID);
                            }
                            updateButtonView(tabIndex);
                        }
                    }
                });
                break;
            case R.id.btn_sure:
                ((BaseActivity) activity).showAlertDialog("确认病虫害真实发生?", "确认", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        checkPhotoUtil.sureHappen(dataList.get(tabIndex).photoInfo.RecordID, new ResultBack() {
                            @Override
                            public void onResultBack(Object result) {
                                String RecordID = dataList.get(tabIndex).photoInfo.RecordID;
                                // "1" means the server replied with Code "0"; the record then goes
                                // into sureMap and the bar switches to the confirmed text.
                                if (result.equals("1")) {
                                    if (!sureMap.containsKey(RecordID)) {
                                        sureMap.put(RecordID, RecordID);
                                    }
                                    updateButtonView(tabIndex);
                                }
                            }
                        });
                    }
                });
                break;

        }
    }


}
