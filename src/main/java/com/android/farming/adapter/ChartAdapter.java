/*
 * Shows chat messages in a RecyclerView. Each message is placed on the left or right depending on
 * whether its sender's user name equals the stored UserId. A timestamp appears on the first
 * message and after gaps of five minutes or more. When the host is ChartMessageActivity, each row
 * also shows a check mark, and tapping the left bubble toggles that message in a selection: map
 * holds a JSON string per server message id and mlist holds a matching ChartEntity. Callers read
 * the selection through getSelectMap and getList, or supply one with setMap.
 */
package com.android.farming.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;

import com.android.farming.Activity.ChartMessageActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.ChartEntity;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Copied into every selected entry as recordID and userid. Both stay empty unless the
     * four-argument constructor is used.
     */
    String uuid = "";
    String tagUserid = "";
    String myUserId;
    String urlHost;

    private Activity activity;
    private List<Message> list;
    /**
     * Keyed by the server message id as text. The presence of a key alone decides whether the
     * checked icon is drawn.
     */
    Map<String, Object> map = new HashMap<>();
    List<ChartEntity> mlist = new ArrayList<>();

    public ChartAdapter(Activity activity, List<Message> list) {
        this.list = list;
        this.activity = activity;
        myUserId = SharedPreUtil.read("UserId");
        // The cast requires the activity to be a BaseActivity. Head images are then loaded from
        // this host plus the sender's user name plus ".png".
        urlHost = ((BaseActivity) activity).getHttpHost();
    }

    public ChartAdapter(Activity activity, List<Message> list, String uuid, String tagUserid) {
        this.list = list;
        this.activity = activity;
        this.uuid = uuid;
        this.tagUserid = tagUserid;
        myUserId = SharedPreUtil.read("UserId");
        urlHost = ((BaseActivity) activity).getHttpHost();
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getSelectMap() {
        return map;
    }

    public List<ChartEntity> getList() {
        return mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout holds both the left and right bubbles, so a single view type serves every row
        // and visibility picks the side.
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_chart_right, parent, false);
        // 创建一个ViewHolder
        ViewContentHolder holder = new ViewContentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final Message message = list.get(position);
        // The content of every message is cast to TextContent, so the list must hold only text
        // messages.
        final String content = ((TextContent) message.getContent()).getText();
        String userName = message.getFromUser().getUserName();
        long createTime = message.getCreateTime();
        String time = "";
        // For example, messages at 10:00:00, 10:03:00 and 10:08:30 show a time on the first and
        // third only. The gaps are 3 and 5.5 minutes, checked against the 300000 ms threshold.
        if (position == 0) {
            time = DateTimeTool.getChartTime(createTime, 2);
        } else {
            long time2 = createTime - list.get(position - 1).getCreateTime();
            if (time2 >= 5 * 60 * 1000) {
                time = DateTimeTool.getChartTime(createTime, 2);
            }
        }
        viewHolder.timeView.setText(time);
        // The time row is hidden when empty because holders are reused, and a recycled row would
        // otherwise keep the previous row's visibility.
        if (time.equals("")) {
            viewHolder.timeView.setVisibility(View.GONE);
        } else {
            viewHolder.timeView.setVisibility(View.VISIBLE);
        }
        final String headUrl = urlHost + userName + ".png";
        if (!userName.equals(myUserId)) {
            viewHolder.viewLeft.setVisibility(View.VISIBLE);
            viewHolder.viewRight.setVisibility(View.GONE);
            // DiskCacheStrategy.NONE skips the disk cache, so a changed avatar stored at the same
            // URL is fetched again.
            Glide.with(activity).load(headUrl).placeholder(R.mipmap.icon_user_head).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.imageViewLeft);
            viewHolder.textViewLeftName.setText(content);
        } else {
            viewHolder.viewLeft.setVisibility(View.GONE);
            viewHolder.viewRight.setVisibility(View.VISIBLE);
            Glide.with(activity).load(headUrl).placeholder(R.mipmap.icon_user_head).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.imageViewRight);
            viewHolder.textViewRightName.setText(content);
        }
        if (activity instanceof ChartMessageActivity) {
            viewHolder.imageViewSelect.setVisibility(View.VISIBLE);
            // The server message id is used as the key, so the checked state survives recycling
            // and rebinding of the row.
            final String key = String.valueOf(message.getServerMessageId());
            if (map.containsKey(key)) {
                viewHolder.imageViewSelect.setImageResource(R.mipmap.icon_gouxuan);
            } else {
                viewHolder.imageViewSelect.setImageResource(R.mipmap.icon_gouxuan_false);
            }
            // The click listener is set on viewLeft only.
            viewHolder.viewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting adds a JSON string to map and a ChartEntity to mlist. Deselecting
                    // removes the key from map and the matching entity from mlist.
                    if (!map.containsKey(key)) {
                        long createTime = message.getCreateTime();
                        String value = getValue(content, DateTimeTool.lonToTime(createTime));
                        mlist.add(getEntity(content, DateTimeTool.lonToTime(createTime)));
                        map.put(key, value);
                        viewHolder.imageViewSelect.setImageResource(R.mipmap.icon_gouxuan);
                    } else {
                        map.remove(key);
                        String selectTime = DateTimeTool.lonToTime(message.getCreateTime());
                        // Finds the entity by matching both content and formatted time, and stops
                        // at the first hit. If two selected messages share the same text and time,
                        // removal takes the earliest one in mlist.
                        for (int i = 0; i < mlist.size(); i++) {
                            ChartEntity entity = mlist.get(i);
                            if (content.equals(entity.content) && selectTime.equals(entity.time)) {
                                mlist.remove(i);
                                break;
                            }
                        }
                        viewHolder.imageViewSelect.setImageResource(R.mipmap.icon_gouxuan_false);
                    }
                }
            });
        } else {
            viewHolder.imageViewSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Each call creates a new guid, so the JSON stored in map and the ChartEntity in mlist for the
     * same message carry different guids.
     */
    private String getValue(String content, String time) {
        JSONObject object = new JSONObject();
        try {
            object.put("guid", UUID.randomUUID().toString());
            object.put("recordID", uuid);
            object.put("content", content);
            object.put("time", time);
            object.put("userid", tagUserid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private ChartEntity getEntity(String content, String time) {
        ChartEntity entity = new ChartEntity();
        entity.guid = UUID.randomUUID().toString();
        entity.recordID = uuid;
        entity.content = content;
        entity.time = time;
        entity.userid = tagUserid;
        return entity;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the views of both bubble sides, the time label and the selection icon, so that
     * binding only toggles visibility and sets content.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View viewLeft, viewRight, rootView;
        public TextView textViewLeftName, textViewRightName, timeView;
        public ImageView imageViewLeft, imageViewRight, imageViewSelect;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            timeView = (TextView) rootView.findViewById(R.id.tv_time);
            viewLeft = rootView.findViewById(R.id.rl_left);
            textViewLeftName = (TextView) rootView.findViewById(R.id.tv_left_name);
            imageViewLeft = (ImageView) rootView.findViewById(R.id.iv_head_left);

            viewRight = rootView.findViewById(R.id.rl_right);
            textViewRightName = (TextView) rootView.findViewById(R.id.tv_right_name);
            imageViewRight = (ImageView) rootView.findViewById(R.id.iv_head_right);
            imageViewSelect = (ImageView) rootView.findViewById(R.id.iv_select);
        }
    }
}
