/*
 * Binds each Reply in the caller's list to a row showing the name, a formatted time, the reply
 * text, the support icon and count, and a round head image. The list is held by reference, so the
 * caller must notify the adapter after changing it. Tapping reply first asks the host
 * BaseActivity's noLogin. If that does not stop the tap, the reply's Guid, name and user id go to
 * the shared AlbumUtil, together with the post Guid and type 2.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.Reply;
import com.android.farming.util.AlbumUtil;
import com.android.farming.util.DateTimeTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Lists replies under one album post; a reply to a reply is addressed to communicate.Guid, the
 * post the creator shows.
 */
public class AlbnumReplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity activity;
    private List<Reply> list;
    private AlbumUtil albumUtil;
    private Communicate communicate;
    /**
     * The first %s is the name being answered and is shown in green, and the second is the reply
     * content; for example replyName "A" and content "ok" give "回复<font color='#27B28B'>A</font>:
     * ok", which is then rendered with Html.fromHtml.
     */
    private String content="回复<font color='#27B28B'>%s</font>: %s";
    public AlbnumReplayAdapter(Activity activity,List<Reply> list,Communicate communicate)
    {
        this.activity=activity;
        this.list=list;
        this.communicate=communicate;
        // One AlbumUtil serves every row's reply button.
        albumUtil=new AlbumUtil(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView=(ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.item_reply_album_list,parent,false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewContentHolder.
        ViewContentHolder viewHolder=(ViewContentHolder) holder;
        // Declared final so the click listeners below capture the reply bound to this row.
        final Reply data=list.get(position);
        viewHolder.textViewName.setText(data.name);
        viewHolder.textViewTime.setText(DateTimeTool.getCommunicateTime(data.datetime));
        // An empty replyName marks a reply to the post itself and is shown as plain text;
        // replyName must be non-null, since equals is called on it.
        if(data.replyName.equals(""))
        {
            viewHolder.textViewReply.setText(data.content);
        }else
        {
            String text= String.format(content,data.replyName,data.content);
            viewHolder.textViewReply.setText(Html.fromHtml(text));
        }

        //最后一项隐藏下划线
        if(position==list.size()-1)
            viewHolder.line_bottom.setVisibility(View.GONE);
        else
            viewHolder.line_bottom.setVisibility(View.VISIBLE);
        //设置支持状态
        setDataSatue(data,viewHolder);
        //图片
        Glide.with(activity).load(data.headPath)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.imageViewHead);


        //回复
        viewHolder.ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When noLogin returns true, the tap ends here and nothing is sent to AlbumUtil.
                if( ((BaseActivity)activity).noLogin())
                {
                    return;
                }
                // Type 2 passes both the post Guid and this reply's Guid, plus its author's name
                // and user id, so the new reply is addressed to this reply's author.
                albumUtil.readyReview(2,communicate.Guid,data.Guid,data.name,data.userid,null);
            }
        });
        //支持
        viewHolder.ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( ((BaseActivity)activity).noLogin())
                {
                    return;
                }

            }
        });
    }


    //设置支持数据的状体
    private void setDataSatue(Reply reply,ViewContentHolder  viewHolder)
    {
        // The supported flag picks between the on and off icons.
        if(reply.supported){
            viewHolder.iv_zc.setImageResource(R.mipmap.icon_zhichi_on);
        }else{
            viewHolder.iv_zc.setImageResource(R.mipmap.icon_zhichi);
        }
        // The selected state follows the same flag, so the count text can be styled the same way
        // as the icon.
        viewHolder.tv_zc.setSelected(reply.supported);
        // Converting to a String matters, because setText with an int would look the number up as
        // a resource id.
        viewHolder.tv_zc.setText(String.valueOf(reply.support));
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once, so binding only sets their content.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public TextView textViewName, textViewTime,textViewReply;
        private ImageView imageViewHead;
        private LinearLayout ll_reply,ll_support;
        private View line_bottom;
        private ImageView iv_zc;
        private TextView tv_zc;
        public ViewContentHolder(View view) {
            super(view);
            this.textViewReply = (TextView) view.findViewById(R.id.tv_reply);
            this.textViewName = (TextView) view.findViewById(R.id.tv_username);
            this.textViewTime = (TextView) view.findViewById(R.id.tv_time);
            this.imageViewHead=(ImageView)view.findViewById(R.id.iv_head);
            this.line_bottom=view.findViewById(R.id.line_bottom);
            this.ll_reply=(LinearLayout)view.findViewById(R.id.ll_reply);
            this.ll_support=(LinearLayout)view.findViewById(R.id.ll_support);
            this.iv_zc=(ImageView)view.findViewById(R.id.iv_zc);
            this.tv_zc=(TextView)view.findViewById(R.id.tv_zc);
        }
    }

}
