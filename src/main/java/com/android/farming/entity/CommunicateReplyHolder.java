/*
 * Caches the TextViews and LinearLayouts of one row in a post's reply list. getHolder builds and
 * fills a new holder from the given row view.
 */
package com.android.farming.entity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;

/**
 * 评论的小列表
 */

public class CommunicateReplyHolder {
    public TextView tv_name,tv_reply_name,tv_reply_first,tv_reply_content;
    public LinearLayout ll_reply_name, ll_user_role;

    /**
     * Each call creates a new holder and leaves this instance's fields untouched. Any id missing
     * from the view leaves its field null, because findViewById returns null.
     */
    public CommunicateReplyHolder getHolder(View view ){
        CommunicateReplyHolder holder  = new CommunicateReplyHolder();
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.ll_user_role = (LinearLayout) view.findViewById(R.id.ll_user_role);
        holder.ll_reply_name = (LinearLayout) view.findViewById(R.id.ll_reply_name);
        holder.tv_reply_name = (TextView) view.findViewById(R.id.tv_reply_name);
        holder.tv_reply_first = (TextView) view.findViewById(R.id.tv_reply_first);
        holder.tv_reply_content = (TextView) view.findViewById(R.id.tv_reply_content);
        return holder;
    }
}
