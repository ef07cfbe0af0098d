/*
 * Drives the album strip on a user page: the constructor looks up the views in the host activity
 * and attaches a horizontal RecyclerView whose inner adapter reads photoAlbumList directly.
 * initView must run before loadPhotoAlbum, because the response handler uses the adapter and views
 * it assigns. loadPhotoAlbum posts a first-page request for up to five albums, refills the shared
 * list from the response, and switches between the album views and the empty-state view. Whether
 * the shown user is the stored logged-in user decides the empty-state text and whether the request
 * carries a type filter.
 */
package com.android.farming.Activity.album;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.PhotoAlbumActivity;
import com.android.farming.R;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.entity.UserEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoAlbumTab {

    Activity activity;
    UserEntity userData;

    /**
     * 存放相册集合
     */
    List<PhotoAlbum> photoAlbumList = new ArrayList<>();

    PhotoAlbumAdapter photoAlbumAdapter;

    private LinearLayout ll_top;
    private TextView tv_album_num;
    RecyclerView recyclerViewPhoto;
    TextView tvNodata;
    LinearLayout llNodata;
    private LinearLayout ll_photo;

    TextView tvDate;

    /**
     * tv底部长度
     */
    View tvWidth;

    /**
     * 底部长度
     */
    int marginWidth;

    /**
     * 日期长度
     */
    int dateWidth;


    /**
     * 构造函数
     *
     * @param activity
     */
    public PhotoAlbumTab(Activity activity, UserEntity userData) {
        this.activity = activity;
        this.userData = userData;
        initView();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        ll_top = activity.findViewById(R.id.ll_top_photo);
        ll_photo = activity.findViewById(R.id.ll_photo);
        tv_album_num = activity.findViewById(R.id.tv_album_num);
        recyclerViewPhoto = activity.findViewById(R.id.recycler_view_album);
        tvNodata = activity.findViewById(R.id.tv_nodata_photo);
        llNodata = activity.findViewById(R.id.ll_nodata_photo);
        tvDate = activity.findViewById(R.id.tv_date);
        tvWidth = activity.findViewById(R.id.tv_width);

        // Compares the profile's userId with the "UserId" saved in SharedPreUtil to tell the owner
        // from a visitor; loadPhotoAlbum repeats the same check.
        if (userData.userId.equals(SharedPreUtil.read("UserId"))) {
            tvNodata.setText("您还没有上传相册,快去上传吧!");
        } else {
            tvNodata.setText("Ta还没有上传或公开的相册");
        }

        // Tapping the arrow opens PhotoAlbumActivity for the same user, passing userData as an
        // extra.
        activity.findViewById(R.id.iv_go_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailsIntent = new Intent(activity, PhotoAlbumActivity.class);
                detailsIntent.putExtra("userData", userData);
                activity.startActivity(detailsIntent);
            }
        });

        // measure(0, 0) passes UNSPECIFIED specs, so each view reports its natural width even
        // before the first layout pass has run.
        tvDate.measure(0, 0);
        tvWidth.measure(0, 0);
        dateWidth = tvDate.getMeasuredWidth();
        marginWidth = tvWidth.getMeasuredWidth();


        //设置横向的布局管理器
        recyclerViewPhoto.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        photoAlbumAdapter = new PhotoAlbumAdapter();
        recyclerViewPhoto.setAdapter(photoAlbumAdapter);

    }

    /**
     * 相册查询
     */
    public void loadPhotoAlbum() {


        RequestParams params = new RequestParams();
        params.put("pageNum", 1);
        params.put("pageSize", 5);
        // Only visitors send type=1; the owner's request leaves the parameter out.
        if (!userData.userId.equals(SharedPreUtil.read("UserId"))) {
            params.put("type", 1);
        }
        params.put("userId", userData.userId);

        AsyncHttpClientUtil.post("/UserManagement/UserService/selectUserPhotoAlbum", params, new JsonHttpResponseHandler() {

            /**
             * 请求成功，用JSONObject解析
             * @param statusCode http返回状态码
             * @param headers http头
             * @param response 返回的JSON
             */
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Cleared on every successful response, so each load replaces the albums rather
                // than appending to them.
                photoAlbumList.clear();
                // Stops before touching any view once the host activity is gone or finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                try {
                    Gson gson = new Gson();
                    // "Data" holds a JSON string, not an object, so it is parsed a second time to
                    // reach "total" and "records".
                    String resultString = response.getString("Data");
                    JSONObject jsonObject1 = new JSONObject(resultString);
                    // Shows the server's total count, which can be larger than the five records
                    // returned, for example "(12)".
                    tv_album_num.setText("(" + jsonObject1.getString("total") + ")");
                    JSONArray jsonArray = jsonObject1.getJSONArray("records");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        PhotoAlbum photoAlbum = gson.fromJson(jsonObject.toString(), PhotoAlbum.class);
                        photoAlbumList.add(photoAlbum);
                    }
                } catch (JSONException e) {
                    // On a JSON error the albums already added stay in the list, and the adapter
                    // and visibility still update from that partial list.
                    e.printStackTrace();
                }
                photoAlbumAdapter.notifyDataSetChanged();

                // An empty list hides both the header and the strip and shows the no-data view;
                // any album reverses this.
                if (photoAlbumList.size() == 0) {
                    ll_top.setVisibility(View.GONE);
                    ll_photo.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    ll_top.setVisibility(View.VISIBLE);
                    ll_photo.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                }
            }

            /**
             * 请求失败
             * @param statusCode http 返回状态码
             * @param headers http 头
             * @param throwable 抛出的异常
             * @param response 返回的JSON
             */
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                // Only delegates to the superclass, so after a failure the list and visibility
                // stay as they were.
                super.onFailure(statusCode, headers, throwable, response);
            }
        });
    }


    /**
     * 相册adapter
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_photo_album, viewGroup, false);
            // Card width is (screen width − 40) / 2.5, so about two and a half cards fit on
            // screen; on a 1080 px screen that is 1040 / 2.5 = 416 px.
            int widthPixels = ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.width = (int) ((widthPixels - 40) / 2.5);
            root.setLayoutParams(layoutParams);
            return new ViewContentHolder(root);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            final PhotoAlbum data = photoAlbumList.get(position);
            ViewContentHolder contentHolder = (ViewContentHolder) holder;
            GlideUtil.thumbRadius(activity, data.getImgSrc(), contentHolder.image);
            contentHolder.tvName.setText(data.getTitle());
            // getNum() is passed straight to setText, so its value is shown as the count text.
            contentHolder.tvNum.setText(data.getNum());

            contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens AlbumListDetailsActivity with the tapped album and the profile user,
                    // so that screen knows whose album it shows.
                    Intent intent = new Intent(activity, AlbumListDetailsActivity.class);
                    intent.putExtra("PhotoAlbum",data);
                    intent.putExtra("userData", userData);
                    activity.startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            return photoAlbumList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;
            public ImageView image;
            public TextView tvName;
            public TextView tvNum;

            public ViewContentHolder(View itemView) {
                super(itemView);

                this.rootView = itemView;
                this.image = itemView.findViewById(R.id.image);
                this.tvName = itemView.findViewById(R.id.tv_name);
                this.tvNum = itemView.findViewById(R.id.tv_num);
            }
        }
    }

}
