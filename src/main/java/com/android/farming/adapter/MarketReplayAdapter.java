/*
 * Shows the replies under one market post, each with avatar, role badge, name, relative time,
 * reply text and a support counter. Binding shows plain text, or an HTML string that highlights
 * the addressee when replyName is set. Tapping the avatar opens UserHomePageActivity. Reply and
 * support taps first require a login through the hosting BaseActivity, then go through one shared
 * CommunicateUtil. The support callback changes the Reply's own flag and count, so the Reply
 * objects in the list hold what the screen shows.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.entity.UserEntity;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MarkeEntity;
import com.android.farming.entity.Reply;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.DateTimeTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MarketReplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<Reply> list;
    private MarkeEntity communicate;
    private CommunicateUtil communicateUtil;
    /**
     * communicate is the post being replied under, and its Guid goes with every reply request. One
     * CommunicateUtil is built per adapter and shared by all rows.
     */
    public MarketReplayAdapter(Activity activity, List<Reply> list,MarkeEntity communicate){
        super();
        this.activity = activity;
        this.list = list;
        this.communicate = communicate;
        communicateUtil = new CommunicateUtil(activity);
    }

    /**
     * Two %s slots take replyName and then content, and the font tag colours only the name. For
     * replyName "A" and content "ok", A appears in colour after the prefix, followed by ": ok".
     */
    private String content = "回复<font color='#27B28B'>%s</font>: %s";
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_reply_list, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(itemView);
        return viewContentHolder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
       final Reply data = list.get(position);
        viewContentHolder.textViewName.setText(data.name);
        viewContentHolder.textViewTime.setText(DateTimeTool.getCommunicateTime(data.datetime));;
        // An empty replyName gets the plain content. Otherwise the name is inserted into the
        // template and Html.fromHtml parses the result.
        if(data.replyName.equals("")){
            viewContentHolder.textViewReply.setText(data.content);
        }else{
            String text = String.format(content,data.replyName,data.content);
            viewContentHolder.textViewReply.setText(Html.fromHtml(text));
        }
        // Both branches are needed because holders are recycled, and one that once showed the last
        // row would otherwise keep its line hidden. With 3 replies, only position 2 hides it.
        if (position == list.size() - 1) {//最后一条的时候隐藏掉下面的线条
            viewContentHolder.line_bottom.setVisibility(View.GONE);
        } else {
            viewContentHolder.line_bottom.setVisibility(View.VISIBLE);
        }
        setDataSatue(data,viewContentHolder);
        // skipMemoryCache and DiskCacheStrategy.NONE make Glide fetch the avatar again on every
        // bind. CircleCrop cuts it to a circle, and the placeholder shows until it loads.
        Glide.with(activity)
                .load(data.headPath)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewContentHolder.imageViewHead);

        SystemUtil.setHeadRoleImg(activity,data.userRole, viewContentHolder.imageViewV);
        viewContentHolder.imageViewHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserHomePageActivity.class);
                intent.putExtra("userData", new UserEntity(data.userid, data.name, data.headPath));
                activity.startActivity(intent);
            }
        });
        viewContentHolder.ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap stops when noLogin returns true. The cast requires the activity to be a
                // BaseActivity, otherwise the click throws ClassCastException.
                if(((BaseActivity) activity).noLogin()) return;
                // Hands CommunicateUtil the post Guid, this reply's Guid, and its author's name
                // and user id.
                communicateUtil.setData(1,communicate.Guid,data.Guid,data.name,data.userid,null);
            }
        });
        viewContentHolder.ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((BaseActivity) activity).noLogin()) return;
                // The count changes only after CommunicateUtil calls back. For example, support 5
                // with supported false becomes 6 and true, and a second round trip returns it to 5
                // and false.
                communicateUtil.support(data.Guid,"6",data.userid, new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        if(data.supported){
                            data.support -= 1;
                        }else{
                            data.support += 1;
                        }
                        data.supported = !data.supported;
                        setDataSatue(data,viewContentHolder);
                    }
                });
            }
        });
    }
    /**
     * Keeps the icon, the selected state and the count text in step with the Reply. String.valueOf
     * is needed because setText with an int would look up a resource id.
     */
    private void setDataSatue(Reply reply, ViewContentHolder holder){
        if(reply.supported) {
            holder.iv_zc.setImageResource(R.mipmap.icon_zhichi_on);
        }else{
            holder.iv_zc.setImageResource(R.mipmap.icon_zhichi);
        }
        holder.tv_zc.setSelected(reply.supported);
        holder.tv_zc.setText(String.valueOf(reply.support));
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public TextView textViewReply,textViewName,textViewTime;
        private ImageView imageViewHead;
        ImageView imageViewV;
        private View line_bottom;

        private LinearLayout ll_reply;
        private LinearLayout ll_support;
        private ImageView iv_zc;
        private TextView tv_zc;
        public ViewContentHolder(View view) {
            super(view);

            textViewReply = (TextView) view.findViewById(R.id.tv_reply);
            textViewName = (TextView) view.findViewById(R.id.tv_username);
            textViewTime = (TextView) view.findViewById(R.id.tv_time);
            imageViewHead = (ImageView) view.findViewById(R.id.iv_head);

            imageViewV = (ImageView) view.findViewById(R.id.iv_v);
            line_bottom = view.findViewById(R.id.line_bottom);

            ll_reply = (LinearLayout) view.findViewById(R.id.ll_reply);
            ll_support = (LinearLayout) view.findViewById(R.id.ll_support);
            iv_zc = (ImageView) view.findViewById(R.id.iv_zc);
            tv_zc = (TextView) view.findViewById(R.id.tv_zc);

        }

    }
}
