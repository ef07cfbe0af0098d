/*
 * Binds a list of MarkeEntity market posts to RecyclerView rows and turns taps on a row into
 * navigation or server calls. onBindViewHolder fills each ViewContentHolder from one entity and
 * attaches listeners. A tap on the row opens the detail screen, and a tap on the author area opens
 * the author's home page. The like, favourite and reply areas send work through support,
 * collection and the shared CommunicateUtil. The like and favourite callbacks run only after a
 * success reply, then change the same MarkeEntity in place and repaint the holder, so list and
 * screen stay in step without a full refresh.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.MarketSupplyDetailActivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.entity.UserEntity;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.Activity.util.NineGrid;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MarkeEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class MarketSupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Must be a BaseActivity, because the listeners cast it to check double clicks and login.
     */
    private Activity activity;
    /**
     * Held by reference, not copied, so the callbacks below edit the caller's entities directly,
     * and the caller must notify the adapter after changing the list itself.
     */
    private List<MarkeEntity> list;
    /**
     * One helper for the whole adapter. The reply listener sets its position right before each
     * setData call, so the position belongs to the last tapped row.
     */
    private CommunicateUtil marleySupplyUtil;

    public MarketSupplyAdapter(Activity activity, List<MarkeEntity> list) {
        this.activity = activity;
        this.list=list;
        marleySupplyUtil=new CommunicateUtil(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.item_marketsupply_list, parent, false);
        return new ViewContentHolder(root);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever builds ViewContentHolder.
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final MarkeEntity data = list.get(position);
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps as judged by the activity, so a quick double tap starts a
                // single detail screen.
                if (((BaseActivity)activity).isDoubleClick()){
                    return;
                }
                Intent intent=new Intent(activity,MarketSupplyDetailActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("MarkeEntity",data);
                // The host gets the result under request code 4001, and the position extra tells
                // it which row was opened.
                activity.startActivityForResult(intent,4001);
            }
        });
        viewContentHolder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity)activity).isDoubleClick()){
                    return;
                }
                Intent intent=new Intent(activity, UserHomePageActivity.class);
                // Only the author's id, name and head image path go into the UserEntity for the
                // home page.
                intent.putExtra("userData",new UserEntity(data.UserID,data.Name,data.headPath));
                activity.startActivity(intent);
            }
        });

        // Both branches set an icon, so a recycled holder never keeps the like or favourite state
        // of an earlier row.
        if (data.supported) {
            viewContentHolder.iv_support.setImageResource(R.mipmap.icon_zhichi_on);
        } else {
            viewContentHolder.iv_support.setImageResource(R.mipmap.icon_zhichi);
        }
        if (data.collectioned) {
            viewContentHolder.iv_sc.setImageResource(R.mipmap.tz_shoucang_on);
        } else {
            viewContentHolder.iv_sc.setImageResource(R.mipmap.tz_shoucang);
        }

        // RecordType "1" marks a supply post: it is labelled with a supply quantity and shows the
        // price row. Any other value is a wanted post, and its price row is gone. RecordType must
        // not be null, because equals is called on it.
        if(data.RecordType.equals("1")){
            viewContentHolder.tv_num_title.setText("供应数量：");
            viewContentHolder.ll_price.setVisibility(View.VISIBLE);
        }else {
            viewContentHolder.tv_num_title.setText("求购数量：");
            viewContentHolder.ll_price.setVisibility(View.GONE);
        }

        viewContentHolder.tv_num.setText(data.ProductNum);
        viewContentHolder.tv_support.setSelected(data.supported);
        viewContentHolder.textViewTitle.setText(data.ProductName);
        viewContentHolder.textViewName.setText(data.Name);
        viewContentHolder.tv_content.setText(data.ProductContents);
        // The empty-string prefix turns the count into text. A bare int passed to setText would be
        // taken as a string resource id.
        viewContentHolder.tv_support.setText(""+data.support);
        viewContentHolder.tv_reply_num.setText(""+data.reply);
        viewContentHolder.tv_ProductTotalPrice.setText(data.ProductSigPrice);
        viewContentHolder.textViewTime.setText(DateTimeTool.getCommunicateTime(data.createTime));

        // Memory and disk caches are both skipped, so the head image is fetched again on every
        // bind and a changed avatar shows at once. CircleCrop makes it round.
        Glide.with(activity).load(data.headPath).placeholder(R.mipmap.icon_user_head).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewContentHolder.imageViewHead);

        //头像角色标注
        SystemUtil.setHeadRoleImg(activity,data.userRole,viewContentHolder.imageViewV);

        // A fresh NineGrid per bind lays out imgList across the three image rows of this holder.
        NineGrid nineGrid=new NineGrid(activity,viewContentHolder.layoutOneImg,viewContentHolder.layoutTwoImg,viewContentHolder.layoutThreeImg);
        nineGrid.showImg(data.imgList);

        //点赞
        viewContentHolder.ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of these three actions returns early when noLogin reports true.
                if (((BaseActivity) activity).noLogin()){
                    return;
                }
                // The server receives type "4" and the author id, and the local change waits for
                // its success reply. For example, support 5 with supported false becomes 6 with
                // true, and a second success turns it back to 5 with false.
                support(data.Guid, "4", data.UserID,new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        //把点赞的数据服务器上传了，但是并没有更新本地的list，需要手动更新
                        if (data.supported) {
                            data.support--;
                        } else {
                            data.support++;
                        }
                        data.supported = !data.supported;
                        viewContentHolder.tv_support.setText(String.valueOf(data.support));
                        if (data.supported) {
                            viewContentHolder.iv_support.setImageResource(R.mipmap.icon_zhichi_on);
                        } else {
                            viewContentHolder.iv_support.setImageResource(R.mipmap.icon_zhichi);
                        }
                        viewContentHolder.tv_support.setSelected(data.supported);
                    }
                });

            }
        });
        //收藏
        viewContentHolder.ll_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).noLogin()){
                    return;
                }
                // As with the like action, the favourite flag flips only after the server reports
                // success, from false to true or back.
                collection(data,new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        data.collectioned = !data.collectioned;
                        if (data.collectioned) {
                            viewContentHolder.iv_sc.setImageResource(R.mipmap.tz_shoucang_on);
                        } else {
                            viewContentHolder.iv_sc.setImageResource(R.mipmap.tz_shoucang);
                        }
                    }
                });
            }
        });
        //评论
        viewContentHolder.ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).noLogin()){
                    return;
                }
                // Set before setData so the helper knows which row the reply belongs to.
                marleySupplyUtil.setPosition(position);
                marleySupplyUtil.setData(1, data.Guid, "", "", "",new ResultBack() {
                    @Override
                    public void onResultBack(Object data) {
                        // The callback parameter named data hides the row's data, so the count is
                        // reached through list.get(position). One reply adds 1, so 3 becomes 4.
                        list.get(position).reply+=1;
                        viewContentHolder.tv_reply_num.setText(String.valueOf(list.get(position).reply));
                    }
                });

            }
        });

    }


    /**
     * One flag for every row: while a like request is in flight, taps on any row's like area are
     * ignored.
     */
    boolean isSupportIng=false;//限制一下发送同一条数据
    /**
     * Posts one like toggle for recordID and calls resultBack only on a success Code. The current
     * user id is read from SharedPreUtil at call time.
     */
    public void support(String recordID, String type, String supportForUserId,final ResultBack resultBack) {
        if (isSupportIng) {
            return;
        }
        isSupportIng = true;
        RequestParams params = new RequestParams();
        params.put("recordID", recordID);
        params.put("userID", SharedPreUtil.read("UserId"));
        params.put("type", type);
        params.put("supportForUserId", supportForUserId);
        AsyncHttpClientUtil.post("/a/QuanZi/farmsupport/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Cleared before the Code is read, so a rejected or unparsable reply still lets
                // the next tap send.
                isSupportIng = false;
                try {
                    // Success means the Code string contains "0". A missing Code or any other
                    // exception is swallowed, and the callback is skipped.
                    if (response.getString("Code").contains("0")) {
                        resultBack.onResultBack("");

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                // Both failure variants clear the flag. Without this, one failed request would
                // block all later likes.
                isSupportIng = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                isSupportIng = false;
            }

        });
    }

    /**
     * Same single in-flight rule as isSupportIng, applied to favourite requests.
     */
    boolean isCollectionMarkeIng=false;//限制一下发送同一条数据
    /**
     * Public entry that hands off to startCollection.
     */
    public void collection(MarkeEntity marketCommodityEntity,final ResultBack resultBack) {
        startCollection(marketCommodityEntity,resultBack);
    }
    private void startCollection(MarkeEntity marketCommodityEntity,final ResultBack resultBack) {
        if (isCollectionMarkeIng) {
            return;
        }
        isCollectionMarkeIng = true;
        RequestParams params = new RequestParams();
        try {
            // Each request carries a new random guid. Type is put as the number 4, while support
            // sends its type as a string.
            params.put("guid", UUID.randomUUID().toString());
            params.put("userID", SharedPreUtil.read("UserId"));
            params.put("recordID", marketCommodityEntity.Guid);
            params.put("type", 4);
        }catch (Exception e){
            e.printStackTrace();
        }
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Cleared as soon as a reply arrives, before the Code check.
                isCollectionMarkeIng = false;

                try {
                    // Same success rule as support: a Code containing "0" runs the callback, and
                    // anything else, or a parse error, does not.
                    if (response.getString("Code").contains("0")) {
                        resultBack.onResultBack("");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                // Clearing the flag on a JSON failure lets the user try again.
                isCollectionMarkeIng = false;
            }

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once per inflated row, so each bind reuses the same references.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView textViewTitle;
        public TextView textViewName;
        private TextView tv_ProductTotalPrice;
        private TextView textViewNomore;
        public LinearLayout layoutOneImg;
        public LinearLayout layoutTwoImg;
        public LinearLayout layoutThreeImg;
        public TextView tv_content;
        private ImageView imageViewHead;
        public TextView textViewTime;
        private LinearLayout ll_reply;

        private LinearLayout ll_share;
        private ImageView iv_sc;
        private LinearLayout ll_sc;
        private LinearLayout ll_support;
        private ImageView iv_support;
        private TextView tv_support;
        private TextView tv_reply_num;

        ImageView imageViewV;

        private LinearLayout ll_price;
        private TextView tv_num_title;
        private TextView tv_num;

        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            textViewTitle = (TextView) rootView.findViewById(R.id.tv_title);
            textViewName = (TextView) rootView.findViewById(R.id.tv_username);
            textViewTime = (TextView) rootView.findViewById(R.id.tv_time);
            imageViewHead = (ImageView) rootView.findViewById(R.id.iv_head);
            imageViewV= (ImageView) rootView.findViewById(R.id.iv_v);

            this.tv_ProductTotalPrice = (TextView) itemView.findViewById(R.id.tv_ProductTotalPrice);
            this.ll_share = (LinearLayout) itemView.findViewById(R.id.ll_share);
            this.iv_sc = (ImageView) itemView.findViewById(R.id.iv_sc);
            this.ll_sc = (LinearLayout) itemView.findViewById(R.id.ll_sc);
            this.ll_support = (LinearLayout) itemView.findViewById(R.id.ll_support);
            this.iv_support = (ImageView) itemView.findViewById(R.id.iv_support);
            this.tv_support = (TextView) itemView.findViewById(R.id.tv_support);
            this.tv_reply_num = (TextView) itemView.findViewById(R.id.tv_reply_num);
            textViewNomore = (TextView) rootView.findViewById(R.id.tv_nomore);
            this.ll_reply = (LinearLayout) itemView.findViewById(R.id.ll_reply);

            tv_content = (TextView) rootView.findViewById(R.id.tv_content);
            layoutOneImg = (LinearLayout) itemView.findViewById(R.id.ll_one_img);
            layoutTwoImg = (LinearLayout) itemView.findViewById(R.id.ll_two_img);
            layoutThreeImg = (LinearLayout) itemView.findViewById(R.id.ll_three_img);

            ll_price= (LinearLayout) itemView.findViewById(R.id.ll_price);
            tv_num_title= (TextView) itemView.findViewById(R.id.tv_num_title);
            tv_num= (TextView) itemView.findViewById(R.id.tv_num);
        }

    }



}
