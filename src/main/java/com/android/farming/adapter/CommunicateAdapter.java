/*
 * Binds a list of Communicate posts into RecyclerView rows. Each row shows the author, time and
 * address, the content, an optional sick-type tag, up to three inline replies, an image grid, and
 * buttons for share, collect, support and reply. Every row uses one layout and one
 * ViewContentHolder, and onBindViewHolder fills it and installs click listeners that capture that
 * row's Communicate object and position. Collect, support, reply and delete go through one shared
 * CommunicateUtil, and their callbacks change the captured Communicate in place before refreshing
 * the row's views. The host must be a BaseActivity, because listeners cast it for login,
 * double-click and dialog helpers, and its concrete type changes which views appear and what
 * follows an uncollect.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.CommunicateDetailActivity;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.user.MyCollectActivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.Activity.util.NineGrid;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.CommunicateReplyHolder;
import com.android.farming.entity.Reply;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.wxapi.WxShareUtils;

import java.util.List;

public class CommunicateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // maximum number of replies shown inline under each post
    int showReply = 3;
    /**
     * Host activity, used for inflation and navigation. Row and reply-count taps start the detail
     * screen with startActivityForResult on it using request code 4002, so the result returns to
     * this activity.
     */
    private Activity activity;
    /**
     * Backing list, stored by reference from the constructor. Deleting a post removes the entry
     * from this same list, so the caller's list sees the removal too.
     */
    private List<Communicate> list;
    /**
     * One CommunicateUtil shared by all rows. The reply button sets its position before each call,
     * so the stored position is that of whichever row last pressed reply.
     */
    private CommunicateUtil communicateUtil;
    private WxShareUtils wxShareUtils;

    public void setNodata(boolean nodata) {
        this.nodata = nodata;

    }

    private boolean nodata = false;

    public CommunicateAdapter(Activity activity, List<Communicate> communicateList) {
        this.activity = activity;
        this.list = communicateList;
        // Both helpers are built once per adapter and reused by every row's listeners.
        communicateUtil = new CommunicateUtil(activity);
        wxShareUtils = new WxShareUtils();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the parent's layout params apply, while
        // RecyclerView attaches the view itself.
        View root = LayoutInflater.from(activity).inflate(R.layout.item_communicate_list, parent, false);
        RecyclerView.ViewHolder viewContentHolder = new ViewContentHolder(root);
        return viewContentHolder;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates ViewContentHolder instances.
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final Communicate data = list.get(position);
        // Tapping the row opens the detail screen with this post and its adapter position, so the
        // host can match the 4002 result to the row.
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An early return when isDoubleClick reports a repeat tap keeps a quick second tap
                // from starting a second detail screen.
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("Communicate", data);
                activity.startActivityForResult(intent, 4002);
            }
        });
        viewContentHolder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share call is given a view from the host layout, and a user home page
                // supplies recycler_view1 instead of recycler_view.
                View view = activity.findViewById(R.id.recycler_view);
                if(activity instanceof UserHomePageActivity){
                    view = activity.findViewById(R.id.recycler_view1);
                }
                // Posts without images share with an empty image path rather than null. A null
                // imgList is treated the same as an empty one, as in the grid code further down.
                String imagePath = data.imgList != null && data.imgList.size() > 0 ? data.imgList.get(0) : "";
                // Passes the post text, the chosen image path and the post Guid to the share
                // helper.
                wxShareUtils.setShareData(activity, view, data.content, imagePath, 3, data.Guid);


            }
        });
        viewContentHolder.ll_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect, support and reply each stop here when noLogin reports true, before any
                // CommunicateUtil call is made.
                if (((BaseActivity) activity).noLogin()) {
                    return;
                }
                communicateUtil.collection(data, new ResultBack() {
                    @Override
                    public void onResultBack(final Object object) {
                        // The collected flag flips only inside the callback, after CommunicateUtil
                        // reports back. For example, true becomes false, the icon switches to
                        // tz_shoucang, and inside MyCollectActivity the host is told to drop this
                        // position.
                        data.collectioned = !data.collectioned;
                        setDataSatue(data, viewContentHolder);
                        if (!data.collectioned) {
                            if (activity instanceof MyCollectActivity) {
                                ((MyCollectActivity) activity).cancelCollection(position);

                            }
                        }
                    }
                });


            }
        });
        viewContentHolder.ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).noLogin()) {
                    return;
                }
                communicateUtil.support(data.Guid, "1", data.userID, new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        // The count is adjusted before the flag flips, because the branch reads
                        // the old flag. With support 5 and supported false, the result is 6 and
                        // true, and a second successful tap returns it to 5 and false.
                        if (data.supported) {
                            data.support = data.support - 1;
                        } else {
                            data.support = data.support + 1;
                        }
                        data.supported = !data.supported;
                        setDataSatue(data, viewContentHolder);
                    }
                });
            }
        });
        viewContentHolder.ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).noLogin()) {
                    return;
                }
                // The row position is stored in the shared util before setCommunicateData starts
                // the reply, so the util holds this row's index.
                communicateUtil.setPosition(position);
                communicateUtil.setCommunicateData(1, data.Guid, "", "", "", data.communicateType, new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        // On success the list entry's reply count goes up by one and only the
                        // number text is refreshed. The inline reply rows are not rebuilt until
                        // this row is bound again.
                        list.get(position).reply = list.get(position).reply + 1;
                        viewContentHolder.tv_reply_num.setText(String.valueOf(list.get(position).reply));
                    }
                });


            }
        });
        // Fills the support and collect state first, then the text fields. Listeners set above
        // stay tied to this position and object until the holder is rebound.
        setDataSatue(data, viewContentHolder);
        viewContentHolder.tv_reply_num.setText(String.valueOf(data.reply));
        viewContentHolder.textViewName.setText(data.userName);
        String time = DateTimeTool.getCommunicateTime(data.datetime);
        String location = "";
        // An address made only of whitespace counts as empty. For example, "  " yields just the
        // time, while "Town" yields "Town", three spaces, then the time.
        if (data.address != null && !data.address.replaceAll("\\s+", "").equals("")) {
            location = data.address + "   " + time;
        } else {
            location = time;
        }
        viewContentHolder.textViewTime.setText(location);

        SystemUtil.setContent(activity, viewContentHolder.textViewTitle, data);
        // The sick-type label and its icon are shown or hidden together, and they show only when
        // sickType is non-null and non-empty.
        if (!"".equals(data.sickType) && data.sickType != null) {
            viewContentHolder.tv_wen_zhen.setText(data.sickType);
            viewContentHolder.im_wen_zhen.setVisibility(View.VISIBLE);
            viewContentHolder.tv_wen_zhen.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.im_wen_zhen.setVisibility(View.GONE);
            viewContentHolder.tv_wen_zhen.setVisibility(View.GONE);
        }
        addReply(data, viewContentHolder, position);
        GlideUtil.thumbHead(activity, data.headPath, viewContentHolder.imageViewHead);

        SystemUtil.setUserRoleType(activity, data.userRole, viewContentHolder.ll_type_content);
        // A fresh NineGrid is built on every bind over the three image rows, and showImg is only
        // called when imgList is non-null.
        NineGrid nineGird = new NineGrid(activity, viewContentHolder.layoutOneImg, viewContentHolder.layoutTwoImg, viewContentHolder.layoutThreeImg);
        if (data.imgList != null) {
            nineGird.showImg(data.imgList);
        }

        // The avatar opens the author's home page. When the host is already a
        // UserHomePageActivity, the tap does nothing.
        viewContentHolder.imageViewHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof UserHomePageActivity) {
                    return;
                }
                Intent intent = new Intent(activity, UserHomePageActivity.class);
                intent.putExtra("Communicate", data);
                activity.startActivity(intent);
            }
        });

        // The location row is hidden when location is the empty string; otherwise it is shown with
        // that text.
        if (data.location.equals("")) {
            viewContentHolder.ll_location.setVisibility(View.GONE);
        } else {
            viewContentHolder.ll_location.setVisibility(View.VISIBLE);
            viewContentHolder.tv_location.setText(data.location);
        }
    }

    /**
     * Rebuilds the inline reply area for one row. It draws at most showReply replies, shows a
     * total-count link only when there are more, and shows the delete button only to the author on
     * a user home page. Both the drawn count and the total come from tbFarmreplies, with a null
     * list counted as zero.
     */
    private void addReply(Communicate data, ViewContentHolder viewContentHolder, int position) {
        int replyNum = 0;
        int showNum = 0;
        if (data.tbFarmreplies != null) {
            replyNum = data.tbFarmreplies.size();
            showNum = data.tbFarmreplies.size();
        }
        // Caps the number drawn. With 5 replies and showReply 3, three are drawn and the link
        // shows a total of 5. With exactly 3 replies, three are drawn and the link stays hidden.
        replyNum = replyNum > showReply ? showReply : replyNum;
        if (showNum <= showReply) {
            viewContentHolder.ll_reply_count.setVisibility(View.GONE);
        } else {
            viewContentHolder.ll_reply_count.setVisibility(View.VISIBLE);
        }
        // The total text is set even while the link is hidden, so it is already current if a later
        // bind shows the link.
        viewContentHolder.tv_reply_count.setText("共" + showNum + "条回答");
        // The count link opens the same detail screen, with the same 4002 request code, as tapping
        // the row.
        viewContentHolder.tv_reply_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("Communicate", data);
                activity.startActivityForResult(intent, 4002);
            }
        });
        // The whole reply background is hidden when the post has no replies.
        viewContentHolder.replyViewBackground.setVisibility(showNum == 0 ? View.GONE : View.VISIBLE);
        // Clears reply views left from a previous binding of this recycled holder before the new
        // ones are added.
        viewContentHolder.replyView.removeAllViews();
        for (int i = 0; i < replyNum; i++) {
            // The loop only runs when replyNum is above zero, which requires a non-null
            // tbFarmreplies, so this read never touches a null list.
            Reply reply = data.tbFarmreplies.get(i);
            View addView = View.inflate(activity, R.layout.item_reply_communicate, null);
            CommunicateReplyHolder communicateReplyHolder = new CommunicateReplyHolder().getHolder(addView);
            SystemUtil.setCommunicateReply(activity, communicateReplyHolder, reply);
            viewContentHolder.replyView.addView(addView);
        }
        // Delete is visible only on UserHomePageActivity, and only when the UserId stored in
        // SharedPreUtil equals the post's userID.
        if (activity instanceof UserHomePageActivity) {
            if (SharedPreUtil.read("UserId").equals(data.userID)) {
                viewContentHolder.delete.setVisibility(View.VISIBLE);
            } else {
                viewContentHolder.delete.setVisibility(View.GONE);
            }
        } else {
            viewContentHolder.delete.setVisibility(View.GONE);
        }
        // Delete first asks for confirmation. After CommunicateUtil reports the deletion, it
        // removes the entry at the position captured at bind time and redraws the whole list.
        viewContentHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).showAlertDialog("确定删除?", "删除", R.color.red, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        communicateUtil.deleteCommunocate(data, new ResultBack() {
                            @Override
                            public void onResultBack(Object object) {
                                list.remove(position);
                                notifyDataSetChanged();
                            }
                        });

                    }
                });
            }
        });

    }

    /**
     * Brings the support count text and the collect and support icons in line with data's flags.
     * It runs at bind time and again after each collect or support callback.
     */
    private void setDataSatue(Communicate data, ViewContentHolder viewContentHolder) {
        viewContentHolder.tv_support.setText(String.valueOf(data.support));
        if (data.collectioned) {
            viewContentHolder.iv_sc.setImageResource(R.mipmap.tz_shoucang_on);
        } else {
            viewContentHolder.iv_sc.setImageResource(R.mipmap.tz_shoucang);
        }
        if (data.supported) {
            viewContentHolder.iv_support.setImageResource(R.mipmap.icon_zhichi_on);
        } else {
            viewContentHolder.iv_support.setImageResource(R.mipmap.icon_zhichi);
        }
        // The support count's selected state follows supported, alongside the icon swap above.
        viewContentHolder.tv_support.setSelected(data.supported);
    }

    /**
     * Holds every view a row needs, looked up once per inflated row so that binding does not
     * repeat findViewById.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView textViewTitle;
        private TextView tv_location;
        private LinearLayout ll_location;
        public TextView textViewName;
        public TextView textViewTime;
        public LinearLayout ll_type_content;
        private ImageView imageViewHead;
        RelativeLayout rl_user_info;
        LinearLayout replyView, replyViewBackground;
        TextView tv_reply_count;
        LinearLayout ll_reply_count;
        private LinearLayout ll_share;
        private ImageView iv_sc;
        private LinearLayout ll_sc;
        private LinearLayout ll_support;
        private ImageView iv_support;
        private TextView tv_support;
        private TextView tv_reply_num;
        private LinearLayout ll_reply;
        public LinearLayout layoutOneImg;
        public LinearLayout layoutTwoImg;
        public LinearLayout layoutThreeImg;
        private ImageView im_wen_zhen;
        private TextView tv_wen_zhen;

        TextView delete;

        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            ll_location = (LinearLayout) itemView.findViewById(R.id.ll_location);
            ll_type_content = (LinearLayout) itemView.findViewById(R.id.ll_type_content);
            textViewTitle = (TextView) itemView.findViewById(R.id.tv_title);
            textViewName = (TextView) itemView.findViewById(R.id.tv_username);
            textViewTime = (TextView) itemView.findViewById(R.id.tv_time);
            imageViewHead = (ImageView) itemView.findViewById(R.id.iv_head);
            rl_user_info = (RelativeLayout) itemView.findViewById(R.id.rl_user_info);
            replyView = (LinearLayout) itemView.findViewById(R.id.ll_reply_view);
            replyViewBackground = (LinearLayout) itemView.findViewById(R.id.reply_view);
            tv_reply_count = (TextView) itemView.findViewById(R.id.tv_reply_count);
            ll_reply_count = (LinearLayout) itemView.findViewById(R.id.ll_reply_count);
            ll_share = (LinearLayout) itemView.findViewById(R.id.ll_share);
            iv_sc = (ImageView) itemView.findViewById(R.id.iv_sc);
            ll_sc = (LinearLayout) itemView.findViewById(R.id.ll_sc);
            ll_support = (LinearLayout) itemView.findViewById(R.id.ll_support);
            iv_support = (ImageView) itemView.findViewById(R.id.iv_support);
            tv_support = (TextView) itemView.findViewById(R.id.tv_support);
            tv_reply_num = (TextView) itemView.findViewById(R.id.tv_reply_num);
            ll_reply = (LinearLayout) itemView.findViewById(R.id.ll_reply);
            layoutOneImg = (LinearLayout) itemView.findViewById(R.id.ll_one_img);
            layoutTwoImg = (LinearLayout) itemView.findViewById(R.id.ll_two_img);

            layoutThreeImg = (LinearLayout) itemView.findViewById(R.id.ll_three_img);
            im_wen_zhen = (ImageView) itemView.findViewById(R.id.im_wen_zhen);
            tv_wen_zhen = (TextView) itemView.findViewById(R.id.tv_wen_zhen);
            delete = (TextView) itemView.findViewById(R.id.delete);

        }
    }

}
