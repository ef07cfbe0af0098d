/*
 * Shows one photo, its place among the photos being reviewed, and below it the fields of the
 * record it belongs to. setActivity and setData must run before initView and viewLoad, which read
 * activity, position, count and checkPhotoInfo. Loading shows the image with Glide and posts the
 * record's ids to the detail endpoint. A background thread parses the reply into
 * checkPhotoInfo.taskEntity and passes the Data object to mHandler, which fills llContent with
 * rows. The arrows call back into whichever host activity type owns the fragment.
 */
package com.android.farming.monitor.manage.checkphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitor.TabUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.bumptech.glide.Glide;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单张图片及其记录详情
 */
public class CheckPhotoFragment extends BaseFragment {
    /**
     * The host, used for Glide, row inflation, TabUtil, starting the viewer and the arrow
     * callbacks. It is set through setActivity rather than read from the fragment's attachment.
     */
    Activity activity;
    CheckPhoto.CheckPhotoInfo checkPhotoInfo;
    /**
     * Zero-based index of this photo among count photos. It drives the counter text and decides
     * which arrows are hidden.
     */
    int position;
    int count;
    Unbinder unbinder;
    @BindView(R.id.photo_view)
    ImageView photoView;
    @BindView(R.id.photo_load)
    ImageView photoLoad;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_tab_name)
    TextView tvTabName;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        photoView = view.findViewById(R.id.photo_view);

        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        // The image is requested before the detail request, so the picture can appear while the
        // record is still loading.
        initData();
        loadData();
    }
    @Override
    protected void refreshLoad() {
        // Reloads only when the record is not parsed yet (no taskEntity or an empty field list)
        // and no request is pending. loadingProgress stays visible from loadData until onFailure
        // or the handler hides it.
        if ((checkPhotoInfo.taskEntity == null || checkPhotoInfo.taskEntity.listEntity.size() == 0) && loadingProgress.getVisibility() == View.GONE) {
            loadData();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setData(CheckPhoto.CheckPhotoInfo checkPhotoInfo, int position, int count) {
        this.position = position;
        this.count = count;
        this.checkPhotoInfo = checkPhotoInfo;
    }

    private void initView() {
        // Arrows are only hidden here and never shown again: position 0 hides previous, position
        // count-1 hides next, and a count of 1 hides both. For example, position 2 of 5 keeps both
        // arrows and shows 3/5.
        if (position == 0)
            ivReduce.setVisibility(View.INVISIBLE);
        if (position == count - 1)
            ivAdd.setVisibility(View.INVISIBLE);
        tvCount.setText((position + 1) + "/" + count);
        tvTabName.setText(checkPhotoInfo.typeName);
    }

    private void initData() {
        // photoView gets the photo from filepath, and photoLoad gets the bundled loading image.
        Glide.with(activity).load(checkPhotoInfo.filepath).into(photoView);
        Glide.with(activity).load(R.mipmap.icon_loading).into(photoLoad);
    }

    private void loadData() {
        //加载记录详情
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // The record is identified by its guid, NetId and table name.
        params.put("guid", checkPhotoInfo.RecordID);
        params.put("netID", checkPhotoInfo.NetId);
        params.put("tableName", checkPhotoInfo.TableName);
        AsyncHttpClientUtil.postCb("/ceBaoFunction/selectSingleDetail", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // Parsing runs off the UI thread. The result comes back through mHandler as
                // message 1001, because views may only be touched on the thread that created them.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Starts as an empty object, so the handler always receives a non-null
                        // object even if Data is missing or parsing throws. If taskEntity is still
                        // null at that point, addView returns without adding rows.
                        JSONObject data = new JSONObject();

                        try {
                            data = response.getJSONObject("Data");
                            TaskEntity taskEntity = new TaskEntity();
                            // The tab fields come from the photo info. TabUtil then receives the
                            // entity with the Data object, and its return value becomes
                            // checkPhotoInfo.taskEntity.
                            taskEntity.tabType = checkPhotoInfo.type;
                            taskEntity.tabName = checkPhotoInfo.typeName;
                            taskEntity.SqTabName = checkPhotoInfo.TableName;
                            TabUtil tabUtil = new TabUtil(activity);
                            checkPhotoInfo.taskEntity = tabUtil.parseTabResult(data, taskEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Message message = new Message();
                        message.obj = data;
                        message.what = 1001;
                        mHandler.sendMessage(message);
                    }
                }).start();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                // On failure only the spinner is hidden, so refreshLoad can retry while taskEntity
                // is still empty.
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Hidden for every message, before the what check.
            loadingProgress.setVisibility(View.GONE);
            if (msg.what == 1001) {
                JSONObject data = (JSONObject) msg.obj;
                addView(data);
            }
        }
    };

    /**
     * Rebuilds the detail rows. It clears llContent, maps each mFieldList entry's FieldName to its
     * FieldValue, and adds up to three base rows. It then adds one row per entry of
     * taskEntity.listEntity, in list order.
     */
    private void addView(JSONObject data) {
        if (checkPhotoInfo.taskEntity == null)
            return;

        llContent.removeAllViews();

        // A repeated FieldName overwrites the earlier value in this map.
        Map<String, String> pinfo = new HashMap<>();
        try {
            JSONArray jsonArray = data.getJSONArray("mFieldList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject temp = jsonArray.getJSONObject(i);
                pinfo.put(temp.getString("FieldName"), temp.getString("FieldValue"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addBaseData("姓名", checkPhotoInfo.Name, "", pinfo);
        addBaseData("网点编号", checkPhotoInfo.NetId, "", pinfo);
        // This row's value comes only from the RDatetime field. Without that field the empty
        // default makes addBaseData skip the row.
        addBaseData("调查时间", "", "RDatetime", pinfo);

        for (int i = 0; i < checkPhotoInfo.taskEntity.listEntity.size(); i++) {
            final FieldEntity fieldEntity = checkPhotoInfo.taskEntity.listEntity.get(i);
            View itemView = View.inflate(activity, R.layout.view_item_tabinfo, null);
            TextView textname = itemView.findViewById(R.id.textview);
            TextView textValue = itemView.findViewById(R.id.textvalue);
            RadioGroup radioGroup = itemView.findViewById(R.id.radio_group);
            RadioButton yesRadioButton = itemView.findViewById(R.id.rb_yes);
            RadioButton noRadioButton = itemView.findViewById(R.id.rb_no);

            // Boolean rows show their radio buttons in place of the text value.
            if (fieldEntity.type.equals("Boolean")) {
                radioGroup.setVisibility(View.VISIBLE);
                textValue.setVisibility(View.GONE);

                // Any radioButtonValue other than 1 checks the no button, so both 0 and 2 show no.
                yesRadioButton.setChecked(fieldEntity.radioButtonValue == 1);
                noRadioButton.setChecked(!(fieldEntity.radioButtonValue == 1));
                // Literal backslash-n sequences in field names become real line breaks, in this
                // branch and the next.
                textname.setText(fieldEntity.name.replace("\\n", "\n"));
                llContent.addView(itemView);
            } else {
                String name = fieldEntity.name;
                name = name.replace("\\n", "\n");
                textname.setText(name);
                textValue.setText(fieldEntity.textValue);
                llContent.addView(itemView);
            }
        }
    }

    /**
     * Adds one label/value row. A non-empty key found in pinfo replaces the passed value with the
     * trimmed map value, and an empty result adds no row. For example, "  x " shows as "x", and a
     * Name row with an empty name is skipped.
     */
    private void addBaseData(String name, String value, String key, Map<String, String> pinfo) {
        if (!key.equals("") && pinfo.containsKey(key))
            value = pinfo.get(key).trim();
        if (value.equals(""))
            return;
        View itemView = View.inflate(activity, R.layout.view_item_tabinfo, null);
        TextView textname = itemView.findViewById(R.id.textview);
        TextView textValue = itemView.findViewById(R.id.textvalue);
        textname.setText(name);
        textValue.setText(value);
        llContent.addView(itemView);
    }

    /**
     * photo_view opens the viewer with a one-item list holding this photo at index 0. Each arrow
     * calls reduceView or addView on the host if it is one of the two known activity types, and
     * does nothing for any other host.
     */
    @OnClick({R.id.photo_view, R.id.iv_reduce, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_view://查看大图
                ArrayList<String> pictures = new ArrayList<>();
                pictures.add(checkPhotoInfo.filepath);
                final Intent intent = new Intent(activity, ShowPhotoActivity.class);
                intent.putExtra("currentPosition", 0);
                Bundle mbundle = new Bundle();
                mbundle.putSerializable("list", pictures);
                intent.putExtras(mbundle);
                activity.startActivity(intent);
                break;
            case R.id.iv_reduce:
                if (activity instanceof CheckPhotoDetailActivity) {
                    ((CheckPhotoDetailActivity) activity).reduceView();
                }
                if (activity instanceof CheckPhotoActivity) {
                    ((CheckPhotoActivity) activity).reduceView();
                }
                break;
            case R.id.iv_add:
                if (activity instanceof CheckPhotoDetailActivity) {
                    ((CheckPhotoDetailActivity) activity).addView();
                }
                if (activity instanceof CheckPhotoActivity) {
                    ((CheckPhotoActivity) activity).addView();
                }
                break;
        }
    }
}
