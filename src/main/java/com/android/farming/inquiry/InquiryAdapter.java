/*
 * Binds inquiry posts to RecyclerView rows. Each row shows the poster, title, time, reply count,
 * an optional disease tag, location and images, then a preview of at most showReply replies. Every
 * list element is cast to Communicate, and on click the activity is cast to BaseActivity, so both
 * casts must hold. Tapping a row or its reply-count footer opens CommunicateDetailActivity for a
 * result with the request code InquiryNewFragment.updateDetail and passes the row position.
 * addReply rebuilds the reply preview from scratch on each bind.
 */
package com.android.farming.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.CommunicateDetailActivity;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.Activity.util.NineGrid;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.CommunicateReplyHolder;
import com.android.farming.entity.Reply;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * recycler的适配器
 */
class InquiryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The most replies drawn in a row's preview. It is also the threshold above which the
     * total-count footer appears.
     */
    int showReply = 3;
    private Activity activity;
    /**
     * Read by position in onBindViewHolder and getItemCount. Every element must be a Communicate.
     */
    private List<Object> list;

    private CommunicateUtil communicateUtil;
    /**
     * HTML templates that color names green. replyFormat takes a name and text. replyForNameFormat
     * takes the replier, the replied-to user and the text, in that order.
     */
    private String replyFormat = "<font color='#27B28B'>%s</font>: %s";
    private String replyForNameFormat = "<font color='#27B28B'>%s</font>回复<font color='#27B28B'>%s</font>: %s";

    public InquiryAdapter(Activity activity, List<Object> list) {
        this.activity = activity;
        this.list = list;
        communicateUtil = new CommunicateUtil(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_inquiry, parent, false);
        RecyclerView.ViewHolder viewHolder = null;
        viewHolder = new ViewContentHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder contentHolder = (ViewContentHolder) holder;
        final Communicate data = (Communicate) list.get(position);

        // The listener is reset on each bind, so a recycled row opens the post it currently shows.
        // The position passed along is the one captured at bind time.
        contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without launching anything when the activity's isDoubleClick reports
                // true.
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("communicateId", data.Guid);
                intent.putExtra("communicateData", data);
                activity.startActivityForResult(intent, InquiryNewFragment.updateDetail);
            }
        });

        // The tag strip is hidden explicitly when StrUtil.isNull reports no sickType, so a
        // recycled row does not keep an earlier post's tag.
        if (StrUtil.isNull(data.sickType)) {
            contentHolder.ll_tag.setVisibility(View.GONE);
        } else {
            contentHolder.ll_tag.setVisibility(View.VISIBLE);
            contentHolder.tv_wen_zhen.setText(data.sickType);
        }

        SystemUtil.setContent(activity, contentHolder.textViewTitle, data);
        contentHolder.textViewTime.setText(DateTimeTool.getCommunicateTime(data.datetime));
        contentHolder.tv_reply_num.setText(String.valueOf(data.reply));
        SystemUtil.setUserRoleType(activity, data.userRole, contentHolder.ll_user_type);

        contentHolder.textViewName.setText(data.userName);

        GlideUtil.thumbHead(activity, data.headPath, contentHolder.imageViewHead);

        // Location shows only for a non-null address that is not all whitespace; otherwise the
        // location view is hidden.
        if (data.address != null && !data.address.replaceAll("\\s+", "").equals("")) {
            contentHolder.tv_location.setVisibility(View.GONE);
            contentHolder.tv_location.setVisibility(View.VISIBLE);
            contentHolder.tv_location.setText(data.address);
        } else {
            contentHolder.tv_location.setVisibility(View.GONE);
        }
        NineGrid nineGrid = new NineGrid(activity, contentHolder.layoutOneImg, contentHolder.layoutTwoImg, contentHolder.layoutThreeImg);
        // When imgList is null, showImg is not called for this row.
        if (data.imgList != null) {
            nineGrid.showImg(data.imgList);
        }
        addReply(data, contentHolder, position);
    }

    private void addReply(Communicate data, ViewContentHolder contentHolder, final int position) {
        // replySize is the number of replies drawn and tatolSize is the full count. Both stay 0
        // when tbFarmreplies is null.
        int replySize = 0, tatolSize = 0;
        if (data.tbFarmreplies != null) {
            replySize = data.tbFarmreplies.size();
            tatolSize = data.tbFarmreplies.size();
        }
        // Worked case: 5 replies give replySize 3 and tatolSize 5, so three previews are drawn and
        // the footer shows a total of 5. 2 replies draw both and hide the footer.
        if (replySize > showReply) {
            replySize = showReply;
        }

        contentHolder.replyCountView.setVisibility(tatolSize > showReply ? View.VISIBLE : View.GONE);
        // The count text is set even when the footer is hidden.
        contentHolder.tvReplyCount.setText("共" + tatolSize + "条回答");

        contentHolder.replyCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                intent.putExtra("position", position);
                // This launch passes the post under the key Communicate, with position but no
                // communicateId, unlike the row click.
                intent.putExtra("Communicate", data);
                activity.startActivityForResult(intent, InquiryNewFragment.updateDetail);
            }
        });

        Reply comment;
        // With zero replies, both the preview container and its divider line are hidden.
        contentHolder.replyView.setVisibility(tatolSize == 0 ? View.GONE : View.VISIBLE);
        contentHolder.reply_view_line.setVisibility(tatolSize == 0 ? View.GONE : View.VISIBLE);
        // Clearing first is required because holders are recycled. Without it, previews from an
        // earlier post would pile up under the new ones.
        contentHolder.replyView.removeAllViews();
        View commentView;
        for (int i = 0; i < replySize; i++) {
            comment = data.tbFarmreplies.get(i);
            // A fresh reply view is inflated for each drawn reply on every bind, then filled by
            // SystemUtil.setCommunicateReply.
            commentView = View.inflate(activity, R.layout.item_reply_communicate, null);
            CommunicateReplyHolder replyHolder = new CommunicateReplyHolder().getHolder(commentView);
            SystemUtil.setCommunicateReply(activity, replyHolder, comment);
            contentHolder.replyView.addView(commentView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        private TextView tv_wen_zhen;
        public TextView textViewName, textViewTitle, textViewTime;
        TextView tv_reply_num, tv_location;

        LinearLayout ll_tag;
        public LinearLayout ll_user_type, layoutOneImg, layoutTwoImg, layoutThreeImg;
        LinearLayout replyContent;
        LinearLayout replyCountView, replyView;
        TextView tvReplyCount;
        private ImageView imageViewHead;
        View reply_view_line;

        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ll_tag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
            tv_wen_zhen = (TextView) itemView.findViewById(R.id.tv_wen_zhen);
            textViewTitle = (TextView) itemView.findViewById(R.id.tv_title);
            textViewName = (TextView) itemView.findViewById(R.id.tv_username);
            ll_user_type = (LinearLayout) itemView.findViewById(R.id.ll_type_content);
            textViewTime = (TextView) itemView.findViewById(R.id.tv_time);
            imageViewHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_reply_num = (TextView) itemView.findViewById(R.id.tv_reply_num);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);

            layoutOneImg = (LinearLayout) itemView.findViewById(R.id.ll_one_img);
            layoutTwoImg = (LinearLayout) itemView.findViewById(R.id.ll_two_img);
            layoutThreeImg = (LinearLayout) itemView.findViewById(R.id.ll_three_img);
            reply_view_line = itemView.findViewById(R.id.reply_view_line);

            replyView = (LinearLayout) itemView.findViewById(R.id.reply_view);//评论内容
            replyContent = (LinearLayout) itemView.findViewById(R.id.ll_reply_count);//评论总数
            replyCountView = (LinearLayout) itemView.findViewById(R.id.reply_count_view);
            tvReplyCount = (TextView) itemView.findViewById(R.id.tv_reply_count);
        }
    }
}
