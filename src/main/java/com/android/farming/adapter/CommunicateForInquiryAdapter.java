/*
 * Binds a list of Communicate posts into RecyclerView rows for an inquiry feed. Each row shows
 * author, address and time, an optional topic tag, up to three reply previews, up to three image
 * thumbnails or a single video, and buttons for share, collect, support and reply.
 * onBindViewHolder sets the click listeners and text, calls setDataSatue for the counters and
 * icons, then calls addReply, which ends by calling initImgView for the media. The action
 * callbacks change the Communicate objects inside the caller's list in place and redraw the same
 * holder, so that list is state shared with the caller.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.CommunicateDetailActivity;
import com.android.farming.Activity.ShowPhotoActivity;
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
import com.android.farming.fragment.main.CommunicateFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;
import com.android.farming.wxapi.WxShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passed in must be a BaseActivity, because every listener casts it to call
 * isDoubleClick or noLogin.
 */
public class CommunicateForInquiryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<Communicate> list;
    /**
     * Caps how many replies addReply inflates into a row. It is also the count above which the
     * "共N条回答" link row is shown.
     */
    int showReply=3;
    private String replyFormat = "<font color='#27B28B'>%s</font>: %s";//回复2
    private String replyForNameFormat = "<font color='#27B28B'>%s</font>回复<font color='#27B28B'>%s</font>: %s";//回复1
    /**
     * One instance serves every row. Its position is set on each reply tap, so it holds the
     * position of the most recent reply tap.
     */
    private CommunicateUtil communicateUtil;
    private WxShareUtils wxShareUtils;
    /**
     * Caps the image slots that initImgView fills. Any images beyond it are only counted in
     * tv_count.
     */
    int maxCount=3;//图片显示3个

    public CommunicateForInquiryAdapter(Activity activity, List<Communicate> list) {
        this.activity = activity;
        this.list = list;
        communicateUtil=new CommunicateUtil(activity);
        wxShareUtils=new WxShareUtils();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false. This applies the
        // RecyclerView layout params while letting RecyclerView attach the view itself.
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_communicate_inquiry, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewContentHolder.
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        Communicate data = list.get(position);
        // Listeners are set again on every bind because holders are recycled. Each listener
        // captures the data and position of this bind only.
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {//点击整个item
            @Override
            public void onClick(View view) {
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                // Sends the row position along with the post and starts the screen for a result
                // under CommunicateFragment.updateDetail. The result therefore comes back to the
                // activity's onActivityResult under that request code.
                intent.putExtra("position",position);
                intent.putExtra("Communicate", data);
                activity.startActivityForResult(intent,CommunicateFragment.updateDetail);
            }
        });
        viewContentHolder.ll_share.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View view) {
                View rootView = activity.findViewById(R.id.recycler_view);
                // Stays empty when the post has no images, so the share goes out with text only.
                String imgPath= "";
                // imgList may be null here, as in initImgView.
                if (data.imgList!=null&&data.imgList.size()>0) {
                    imgPath = data.imgList.get(0);
                }
                wxShareUtils.setShareData(activity, rootView,  data.content, imgPath, 3, data.Guid);//id为说说的id
            }
        });
        viewContentHolder.ll_sc.setOnClickListener(new View.OnClickListener() {//收藏
            @Override
            public void onClick(View view) {
                // Stops here when noLogin reports that no user is logged in.
                if (((BaseActivity) activity).noLogin()) {
                    return;
                }
                communicateUtil.collection(data,new ResultBack(){

                    @Override
                    public void onResultBack(Object object) {//收藏成功回调
                        // The local flag is flipped only after the callback fires; the response
                        // object is not read. The icon is then redrawn from that flag.
                        data.collectioned=!data.collectioned;
                        setDataSatue(data,viewContentHolder);
                        // When a post is un-collected while shown in MyCollectActivity, that
                        // screen is told the captured row position so it can drop the row.
                        if (!data.collectioned){
                            if (activity instanceof MyCollectActivity) {
                                ((MyCollectActivity)activity).cancelCollection(position);
                            }
                        }
                    }
                });
            }
        });
        viewContentHolder.ll_support.setOnClickListener(new View.OnClickListener() {//点赞
            @Override
            public void onClick(View view) {
                if (((BaseActivity) activity).noLogin()) {
                    return;
                }
                communicateUtil.support(data.Guid,"1",data.userID,new ResultBack(){

                    @Override
                    public void onResultBack(Object object) {//点赞成功回调
                        // The count is adjusted from the old flag before the flag is flipped. For
                        // example, support 5 with supported true becomes 4 with supported false,
                        // and support 5 with supported false becomes 6 with supported true.
                        if (data.supported){
                            data.support=data.support-1;
                        }else{
                            data.support=data.support+1;
                        }
                        data.supported=!data.supported;
                        setDataSatue(data,viewContentHolder);
                    }
                });
            }
        });
        viewContentHolder.ll_reply.setOnClickListener(new View.OnClickListener() {//回复
            @Override
            public void onClick(View view) {
                if (((BaseActivity) activity).noLogin()) {
                    return;
                }
                // Must be called before setCommunicateData so the util carries this row's position
                // for the reply.
                communicateUtil.setPosition(position);
                communicateUtil.setCommunicateData(1,data.Guid,"","","",data.communicateType,new ResultBack(){

                    @Override
                    public void onResultBack(Object object) {//回复成功回调
                        // Reads the item through list.get(position) using the position captured at
                        // bind. Only this holder's reply count text is updated.
                        list.get(position).reply=list.get(position).reply+1;
                        viewContentHolder.tv_reply_num.setText(String.valueOf(list.get(position).reply));
                    }
                });
            }
        });
        // Draws the support count and the collect and support icons from the current flags. The
        // action callbacks call it again after each change.
        setDataSatue(data,viewContentHolder);

        viewContentHolder.tv_reply_num.setText(String.valueOf(data.reply));//点评
        viewContentHolder.textViewTitle.setText(data.content);
        // The same content goes into both title views, and textViewTitle is further formatted by
        // SystemUtil.setContent. The topic check below decides which of the two is visible.
        SystemUtil.setContent(activity, viewContentHolder.textViewTitle,data);
        viewContentHolder.textviewTitle2.setText(data.content);
        viewContentHolder.textViewName.setText(data.userName);//用户名
        String template = DateTimeTool.getCommunicateTime(data.datetime);
        // Removing all whitespace before comparing means a blank or whitespace-only address is
        // ignored. Otherwise, address "X" and time "T" give "X   T".
        if (data.address!=null&&!data.address.replaceAll("\\s+", "").equals("")) {
            template=data.address+"   "+template;
        }

        viewContentHolder.textViewTime.setText(template);//显示的时间
        // "".equals(null) is false, so a null sickType passes the first test, fails the null
        // check, and takes the else branch.
        if (!"".equals(data.sickType)&&data.sickType!=null) {//话题信息
            viewContentHolder.tv_wen_zhen.setText(data.sickType);
            viewContentHolder.im_wen_zhen.setVisibility(View.VISIBLE);
            viewContentHolder.tv_wen_zhen.setVisibility(View.VISIBLE);
            // With a topic, the tag and the formatted title are shown. Without one, only the plain
            // textviewTitle2 is shown.
            viewContentHolder.textviewTitle2.setVisibility(View.GONE);
            viewContentHolder.textViewTitle.setVisibility(View.VISIBLE);
        }else{
            viewContentHolder.im_wen_zhen.setVisibility(View.GONE);
            viewContentHolder.tv_wen_zhen.setVisibility(View.GONE);
            viewContentHolder.textviewTitle2.setVisibility(View.VISIBLE);
            viewContentHolder.textViewTitle.setVisibility(View.GONE);
        }
        // Also sets up the image or video area, since addReply ends by calling initImgView.
        addReply(data,viewContentHolder,position);
        GlideUtil.thumbHead(activity, data.headPath, viewContentHolder.imageViewHead);
        SystemUtil.setUserRoleType(activity, data.userRole, viewContentHolder.ll_type_content);

        viewContentHolder.imageViewHead.setOnClickListener(new View.OnClickListener() {//点击查看个人信息
            @Override
            public void onClick(View view) {
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                // Does not open the author's home page when the list is already on a user home
                // page.
                if (activity instanceof UserHomePageActivity) {
                    return;
                }
                Intent intent = new Intent(activity, UserHomePageActivity.class);
                intent.putExtra("Communicate",data);
                activity.startActivity(intent);
            }
        });

        // An empty location hides the location row. Any other value is shown in tv_location.
        if (data.location.equals("")){
            viewContentHolder.ll_location.setVisibility(View.GONE);
        }else{
            viewContentHolder.ll_location.setVisibility(View.VISIBLE);
            viewContentHolder.tv_location.setText(data.location);
        }
    }

    /**
     * Shows at most showReply reply previews. For example, 5 replies inflate 3 previews and show
     * "共5条回答", while 2 replies inflate 2 and hide the link row. A null reply list counts as 0 and
     * hides the reply background.
     */
    private void addReply(Communicate data, ViewContentHolder holder, int position){
        ArrayList<Reply> tbFarmreplies = data.tbFarmreplies;//回复列表
        int replyCount=0;
        int count = 0;

        if (tbFarmreplies!=null){
            count=data.tbFarmreplies.size();
            replyCount=data.tbFarmreplies.size();
        }
        if (count>showReply){
            count=showReply;
        }
        holder.ll_reply_count.setVisibility(replyCount>showReply?View.VISIBLE:View.GONE);//显示更多评论
        holder.tv_reply_count.setText("共"+replyCount+"条回答");
        // The listener is set even when ll_reply_count is hidden, because the row's visibility is
        // decided separately above.
        holder.tv_reply_count.setOnClickListener(new View.OnClickListener() {//共N条回答
            @Override
            public void onClick(View view) {
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("Communicate", data);
                activity.startActivityForResult(intent,CommunicateFragment.updateDetail);
            }
        });
        if (replyCount==0){
            holder.replyViewBackground.setVisibility(View.GONE);
        }else{
            holder.replyViewBackground.setVisibility(View.VISIBLE);
        }
        // The reply container must be cleared first. A recycled holder may still hold the previous
        // post's reply views, and new ones would stack under them.
        holder.replyView.removeAllViews();


        for (int i = 0; i < count; i++) {
            Reply reply = data.tbFarmreplies.get(i);
            // Inflated with no parent and added to replyView after it is filled in.
            View replyView  = View.inflate(activity, R.layout.item_reply_communicate2, null);
            CommunicateReplyHolder replyHolder=new CommunicateReplyHolder().getHolder(replyView);
            SystemUtil.setCommunicateReply(activity, replyHolder, reply);
            View line = replyView.findViewById(R.id.line);
            // Hides the divider under the last preview so no line trails the list.
            if (i==(count-1)){
                line.setVisibility(View.GONE);
            }
            holder.replyView.addView(replyView );
        }
        initImgView(data,holder);
    }

    /**
     * Redraws the support count and the collect and support icons from the post's flags.
     * onBindViewHolder and both action callbacks reuse it.
     */
    private void setDataSatue(Communicate communicate, ViewContentHolder holder){
        holder.tv_support.setText(String.valueOf(communicate.support));
        if (communicate.collectioned){
            holder.iv_sc.setImageResource(R.mipmap.tz_shoucang_on);
        }else{
            holder.iv_sc.setImageResource(R.mipmap.tz_shoucang);
        }
        if (communicate.supported){
            holder.iv_support.setImageResource(R.mipmap.icon_zhichi_on);
        }else{
            holder.iv_support.setImageResource(R.mipmap.icon_zhichi);
        }
        // Marks tv_support selected when the post is supported, so any state-list resources on it
        // follow the flag.
        holder.tv_support.setSelected(communicate.supported);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up all child views once per inflated row. The adapter then reaches them through these
     * fields on each bind.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        private TextView tv_location;
        private LinearLayout ll_location;
        public TextView textViewTitle;
        public TextView textviewTitle2;
        public TextView textViewName;
        public TextView textViewTime;
        private ImageView imageViewHead;
        RelativeLayout rl_user_info;
        private ImageView im_wen_zhen;
        private TextView tv_wen_zhen;
        LinearLayout replyView;//回复view
        LinearLayout replyViewBackground;
        TextView tv_reply_count;//回答个数
        LinearLayout ll_reply_count;
        public LinearLayout ll_type_content;//专家、达人
        private LinearLayout ll_share;//分享
        private ImageView iv_sc;//收藏
        private LinearLayout ll_sc;//收藏
        private LinearLayout ll_support;//点赞
        private ImageView iv_support;
        private TextView tv_support;
        private TextView tv_reply_num;
        private LinearLayout ll_reply;
        LinearLayout ll_img;
        LinearLayout ll_video;
        ConstraintLayout view_img1;
        ConstraintLayout view_img2;
        ConstraintLayout view_img3;
        /**
         * initImgView fills and wires only the first three slots; this fourth slot is set to
         * hidden on every bind.
         */
        ConstraintLayout view_img4;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        TextView tv_count;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            tv_location=rootView.findViewById(R.id.tv_location);
            ll_location=rootView.findViewById(R.id.ll_location);
            textViewTitle = (TextView) rootView.findViewById(R.id.tv_title);
            textviewTitle2 = rootView.findViewById(R.id.tv_title2);
            textViewName = (TextView) rootView.findViewById(R.id.tv_username);
            textViewTime = (TextView) rootView.findViewById(R.id.tv_time);
            imageViewHead = (ImageView) rootView.findViewById(R.id.iv_head);
            rl_user_info=rootView.findViewById(R.id.rl_user_info);
            im_wen_zhen=rootView.findViewById(R.id.im_wen_zhen);
            tv_wen_zhen = rootView.findViewById(R.id.tv_wen_zhen);
            replyView=rootView.findViewById(R.id.ll_reply_view);//回复view
            replyViewBackground=rootView.findViewById(R.id.reply_view);
            tv_reply_count = rootView.findViewById(R.id.tv_reply_count);
            ll_reply_count=rootView.findViewById(R.id.ll_reply_count);
            ll_type_content = rootView.findViewById(R.id.ll_type_content);
            ll_share = rootView.findViewById(R.id.ll_share);
            iv_sc = rootView.findViewById(R.id.iv_sc);
            ll_sc = rootView.findViewById(R.id.ll_sc);
            ll_support = rootView.findViewById(R.id.ll_support);
            iv_support = rootView.findViewById(R.id.iv_support);
            tv_support = rootView.findViewById(R.id.tv_support);
            tv_reply_num = rootView.findViewById(R.id.tv_reply_num);
            ll_reply = rootView.findViewById(R.id.ll_reply);
            ll_img=rootView.findViewById(R.id.ll_img);
            ll_video=rootView.findViewById(R.id.ll_video);
            view_img1=rootView.findViewById(R.id.view_img1);
            view_img2=rootView.findViewById(R.id.view_img2);
            view_img3=rootView.findViewById(R.id.view_img3);
            view_img4=rootView.findViewById(R.id.view_img4);
            image1=rootView.findViewById(R.id.image1);
            image2=rootView.findViewById(R.id.image2);
            image3=rootView.findViewById(R.id.image3);
            image4=rootView.findViewById(R.id.image4);
            tv_count=rootView.findViewById(R.id.tv_count);
        }
    }

    /**
     * A post counts as a video when the last entry of imgList ends with ".mp4". Only that entry is
     * played and the other entries are ignored. For example, [a.jpg, b.mp4] shows only b.mp4.
     */
    private void initImgView(Communicate data, ViewContentHolder holder) {
        if (data.imgList!=null&&data.imgList.size()>0&&data.imgList.get(data.imgList.size()-1).endsWith(".mp4")) {

            holder.ll_video.setVisibility(View.VISIBLE);
            holder.ll_img.setVisibility(View.GONE);
            // Clears any video left from an earlier bind of this recycled holder before adding the
            // new one.
            holder.ll_video.removeAllViews();
            new NineGrid(activity).addVideo(data.imgList.get(data.imgList.size()-1),holder.ll_video);
            return;
        }
        holder.ll_video.setVisibility(View.GONE);
        holder.ll_img.setVisibility(View.VISIBLE);
        int imgCount = 0;
        if (data.imgList!=null) {
            imgCount = data.imgList.size();
        }
        // Overrides the VISIBLE set just above, so the image area is hidden when there are no
        // images.
        holder.ll_img.setVisibility(imgCount==0?View.GONE:View.VISIBLE);
        // Every slot and the counter are reset first, so a recycled holder never keeps the
        // previous post's thumbnails.
        holder.view_img1.setVisibility(View.GONE);
        holder.view_img2.setVisibility(View.GONE);
        holder.view_img3.setVisibility(View.GONE);
        holder.view_img4.setVisibility(View.GONE);
        holder.tv_count.setVisibility(View.GONE);
        if (data.imgList==null){
            return;
        }
        if (imgCount>maxCount){
            imgCount=maxCount;
        }
        // Each slot opens the viewer with the full list and starts at that slot's index.
        holder.view_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhoto(0,data.imgList);
            }
        });
        holder.view_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhoto(1,data.imgList);
            }
        });
        holder.view_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhoto(2,data.imgList);
            }
        });
        // imgCount is already capped at maxCount here, so only cases 1 to 3 can occur. A count of
        // 0 leaves all slots hidden.
        switch (imgCount){
            case 1:
                holder.view_img1.setVisibility(View.VISIBLE);
                addImg(holder.image1,data.imgList.get(0));
                break;
            case 2:
                holder.view_img1.setVisibility(View.VISIBLE);
                holder.view_img2.setVisibility(View.VISIBLE);
                addImg(holder.image1,data.imgList.get(0));
                addImg(holder.image2,data.imgList.get(1));
                break;
            case 3:
                holder.view_img1.setVisibility(View.VISIBLE);
                holder.view_img2.setVisibility(View.VISIBLE);
                holder.view_img3.setVisibility(View.VISIBLE);
                addImg(holder.image1,data.imgList.get(0));
                addImg(holder.image2,data.imgList.get(1));
                addImg(holder.image3,data.imgList.get(2));
                break;
        }
        // Shows how many images were left out. For example, 5 images give imgCount 3 and the text
        // "+2".
        if (data.imgList.size()>3){
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText("+"+(data.imgList.size()-imgCount));
        }
    }

    /**
     * Opens ShowPhotoActivity with the whole list passed as a Serializable under "list" and the
     * start index under "currentPosition". Repeated taps that isDoubleClick reports are ignored.
     */
    private void showPhoto(int position, ArrayList<String> list){
        if (((BaseActivity) activity).isDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundleObject = new Bundle();
        bundleObject.putSerializable("list", list);
        intent.putExtras(bundleObject);
        intent.setClass(activity, ShowPhotoActivity.class);
        intent.putExtra("currentPosition", position);
        activity.startActivity(intent);
    }

    /**
     * Sets center-crop before the load so each thumbnail fills its slot. GlideUtil.thumbRadius
     * then loads the URL into the view.
     */
    private void addImg(ImageView img, String url){
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.thumbRadius(activity,url,img);
    }

}
