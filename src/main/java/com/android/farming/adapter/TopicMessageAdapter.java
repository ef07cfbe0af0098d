/*
 * Shows a list of topic messages, each with its content text and a coloured tag chosen by
 * communicateType. Type "1" gets a diagnosis tag, plus an icon and label for sickType when that is
 * present. Any other type gets a topic tag and hides the icon and label. Every branch sets the
 * visibility of both views, so a recycled row never keeps the icon or label from an earlier
 * message.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.message.entity.TopicMessage;
import com.android.farming.R;
import com.android.farming.util.StrUtil;

import java.util.ArrayList;

public class TopicMessageAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Activity activity;
    /**
     * Declared as Object, but onBindViewHolder casts each element to TopicMessage, so every
     * element must be one or binding throws ClassCastException.
     */
    ArrayList<Object> list;
    public TopicMessageAdapter(Activity activity, ArrayList<Object> list){
        this.activity = activity;
        this.list = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup view =  (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_topic_massage,viewGroup,false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) viewholder;
        TopicMessage topicMessage = (TopicMessage) list.get(i);
        viewContentHolder.text.setText(topicMessage.content);
        // communicateType must be non-null because equals is called on it. Any value other than
        // "1", including an empty string, takes the topic branch.
        if(topicMessage.communicateType.equals("1")){
            viewContentHolder.tv_tag.setText("#病虫问诊");
            viewContentHolder.tv_tag.setTextColor(Color.parseColor("#4C94FF"));
            // When sickType is null or empty the views are hidden, so a recycled holder
            // does not show the previous row's sickType.
            if(!StrUtil.isNull(topicMessage.sickType)){
                viewContentHolder.im_wen_zhen.setVisibility(View.VISIBLE);
                viewContentHolder.tv_wen_zhen.setVisibility(View.VISIBLE);
                viewContentHolder.tv_wen_zhen.setText(topicMessage.sickType);
            }else {
                viewContentHolder.im_wen_zhen.setVisibility(View.GONE);
                viewContentHolder.tv_wen_zhen.setVisibility(View.GONE);
            }
        }else {
            // Hiding both views here undoes a diagnosis row's icon and label when the holder is
            // reused for a topic message.
            viewContentHolder.tv_tag.setText("#话题");
            viewContentHolder.tv_tag.setTextColor(Color.parseColor("#FF7C6D"));
            viewContentHolder.im_wen_zhen.setVisibility(View.GONE);
            viewContentHolder.tv_wen_zhen.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up the tag, sickType icon, sickType label and content views once per created row, so
     * binds only set their values.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView tv_tag,tv_wen_zhen;
        ImageView im_wen_zhen;
        TextView text;
        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            tv_tag = rootView.findViewById(R.id.tv_tag);
            tv_wen_zhen = rootView.findViewById(R.id.tv_wen_zhen);
            im_wen_zhen = rootView.findViewById(R.id.im_wen_zhen);
            text = rootView.findViewById(R.id.text);
        }
    }
}
