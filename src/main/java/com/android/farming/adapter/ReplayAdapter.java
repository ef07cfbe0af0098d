/*
 * Lists the replies under one Communicate post with author, time, text, like count and role badge,
 * and lets the user delete their own reply, open an author's home page, answer a reply or toggle a
 * like. Server calls go through one CommunicateUtil built from the activity; their callbacks
 * change the shared Reply objects in place and then either refresh the whole list or only redraw
 * the like widgets of the holder. The delete, reply and like listeners cast the host to
 * BaseActivity, and CommunicateDetailActivity and ArticleActivity hosts get extra handling.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ArticleActivity;
import com.android.farming.Activity.CommunicateDetailActivity;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.Reply;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;

import java.util.List;

public class ReplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Reply> list;
    private Activity activity;
    private CommunicateUtil communicateUtil;
    private Communicate communicate;
    /**
     * Two %s slots: the name being answered, wrapped in a colored font tag, then the reply text;
     * the result is parsed with Html.fromHtml.
     */
    private String content = "回复<font color='#27B28B'>%s</font>: %s";

    public ReplayAdapter(Activity activity, List<Reply> data,  Communicate communicate) {
        this.list = data;
        this.activity = activity;
        this.communicate = communicate;
        communicateUtil = new CommunicateUtil(activity);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_reply_list, parent, false);
        ViewContentHolder viewHolder = new ViewContentHolder(viewGroup);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        Reply data = list.get(position);
        viewContentHolder.textViewName.setText(data.name);
        viewContentHolder.textViewTime.setText(DateTimeTool.getCommunicateTime(data.datetime));
        // An empty replyName shows the text as is; otherwise the format adds the prefix. Example:
        // replyName "A" and content "ok" give the prefix, A in the set color, then ": ok".
        if (data.replyName.equals("")) {
            viewContentHolder.textViewReply.setText(data.content);
        } else {
            String cont = String.format(content, data.replyName, data.content);
            viewContentHolder.textViewReply.setText(Html.fromHtml(cont));
        }

        // Only the last row hides its bottom divider; both branches are set because holders are
        // recycled.
        if (position == list.size() - 1) {
            viewContentHolder.line_bottom.setVisibility(View.GONE);
        } else {
            viewContentHolder.line_bottom.setVisibility(View.VISIBLE);
        }

        setDataSatue(data, viewContentHolder);

        GlideUtil.thumbHead(activity, data.headPath, viewContentHolder.imageViewHead);

        // Compares with the user id stored under "UserId", so only the reply's author sees the
        // delete button.
        if (data.userid.equals(SharedPreUtil.read("UserId"))) {
            viewContentHolder.delete.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.delete.setVisibility(View.GONE);
        }

        viewContentHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).showAlertDialog("确定删除该条评论", "删除", R.color.red, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        // The delete request is sent only after the dialog's positive button is
                        // pressed.
                        communicateUtil.deletereply(data.Guid, new ResultBack() {
                            @Override
                            public void onResultBack(Object result) {
                                // Removes this reply from the list. A full refresh rebinds every
                                // position.
                                list.remove(data);
                                notifyDataSetChanged();
                                // Keeps the host's reply count in step with the list; other hosts
                                // only lose the row.
                                if (activity instanceof CommunicateDetailActivity) {
                                    ((CommunicateDetailActivity) activity).reduceReplyNum();
                                }
                            }
                        });
                    }
                });
            }
        });

        viewContentHolder.imageViewHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserHomePageActivity.class);
                // The profile is built from the reply's own userid, name and headPath.
                intent.putExtra("userData", new UserEntity(data.userid, data.name, data.headPath));
                activity.startActivity(intent);
            }
        });
        // For communicateType "1" an examType of 1 shows the tag image; for any other type the
        // same flag shows reply_top instead. examType is checked for null first because unboxing a
        // null value for the comparison would throw.
        if (communicate.communicateType.equals("1")) {
            viewContentHolder.reply_top.setVisibility(View.GONE);
            if (data.examType != null && data.examType == 1) {
                viewContentHolder.tag.setVisibility(View.VISIBLE);
            } else {
                viewContentHolder.tag.setVisibility(View.GONE);
            }
        } else {
            viewContentHolder.tag.setVisibility(View.GONE);
            if (data.examType != null && data.examType == 1) {
                viewContentHolder.reply_top.setVisibility(View.VISIBLE);
            } else {
                viewContentHolder.reply_top.setVisibility(View.GONE);
            }
        }
        SystemUtil.setUserRoleType(activity, data.userRole, viewContentHolder.ll_type_content);

        viewContentHolder.ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).noLogin()) return;
                // Passes 2, the post's guid, this reply's guid, its author's name and id, and the
                // post's type; the last argument is null.
                communicateUtil.setCommunicateData(2, communicate.Guid, data.Guid, data.name, data.userid, communicate.communicateType, null);
            }
        });


        viewContentHolder.ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).noLogin()) return;
                // The like type sent is "2", or "5" when the host is ArticleActivity.
                String type = "2";
                if (activity instanceof ArticleActivity) type = "5";
                communicateUtil.support(data.Guid, type, data.userid, new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        // The local count changes only once the server call reports back:
                        // supported flips and support moves by one. Example: support 4 and not
                        // liked becomes 5 and liked; a second tap returns to 4.
                        if (data.supported) {
                            data.support = data.support - 1;
                        } else {
                            data.support = data.support + 1;
                        }
                        data.supported = !data.supported;
                        // Redraws only this holder's like icon and count, without a list refresh.
                        setDataSatue(data, viewContentHolder);
                    }
                });
            }
        });
    }

    /**
     * Draws the like state from the Reply: the on or off icon, the text's selected state and the
     * count; String.valueOf is used because setText with an int would read it as a resource id.
     */
    private void setDataSatue(Reply reply, ViewContentHolder viewHolder) {
        if (reply.supported) {
            viewHolder.iv_zc.setImageResource(R.mipmap.icon_zhichi_on);
        } else {
            viewHolder.iv_zc.setImageResource(R.mipmap.icon_zhichi);
        }
        viewHolder.tv_zc.setSelected(reply.supported);
        viewHolder.tv_zc.setText(String.valueOf(reply.support));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public TextView textViewReply;
        public TextView textViewName;
        public TextView textViewTime;
        private ImageView imageViewHead;
        LinearLayout ll_type_content;
        private View line_bottom;
        private LinearLayout ll_reply;
        private LinearLayout ll_support;
        private ImageView iv_zc;
        private TextView tv_zc;
        private ImageView tag;
        private ImageView delete;
        ImageView reply_top;

        public ViewContentHolder(View view) {
            super(view);
            textViewReply = (TextView) view.findViewById(R.id.tv_reply);
            textViewName = (TextView) view.findViewById(R.id.tv_username);
            textViewTime = (TextView) view.findViewById(R.id.tv_time);
            imageViewHead = (ImageView) view.findViewById(R.id.iv_head);
            ll_type_content = view.findViewById(R.id.ll_type_content);
            line_bottom = view.findViewById(R.id.line_bottom);
            ll_reply = view.findViewById(R.id.ll_reply);
            ll_support = view.findViewById(R.id.ll_support);
            iv_zc = view.findViewById(R.id.iv_zc);
            tv_zc = view.findViewById(R.id.tv_zc);
            tag = view.findViewById(R.id.tag);
            delete = view.findViewById(R.id.delete);
            reply_top = view.findViewById(R.id.reply_top);
        }
    }
}
