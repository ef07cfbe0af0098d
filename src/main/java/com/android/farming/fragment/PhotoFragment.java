/*
 * Shows a user's photos as two lists: a horizontal strip of album cards on top, and a three-column
 * grid of photos grouped under date headers. Both adapters read straight from fields of the
 * fragment, `photoAlbumList` and `photoList`. `initView` wires the layout managers and adapters.
 * `viewLoad` then runs `test`, which fills both lists with fixed entries and refreshes the grid.
 * `setActivity` must be called before the view is built, because the inflaters, layout managers
 * and Glide all use `activity` as their context.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 照片界面
 */
public class PhotoFragment extends BaseFragment {
    /**
     * Context for inflation, layout managers, Glide and the window service; it stays null until
     * `setActivity` runs, and every adapter callback dereferences it.
     */
    Activity activity;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    PhotoGroupAdapter adapter;
    /**
     * Flat list mixing date headers and photos in display order; each header is followed by the
     * photos of that day, and the grid adapter indexes it by adapter position.
     */
    ArrayList<GroupPhoto> photoList = new ArrayList<>();
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_width)
    View tvWidth;
    @BindView(R.id.recycler_view_photo)
    RecyclerView recyclerViewPhoto;
    Unbinder unbinder;

    //图片
    int spanCount = 3;
    PhotoAlbumAdapter photoAlbumAdapter;
    /**
     * Albums for the horizontal strip, read by `PhotoAlbumAdapter` by position.
     */
    List<PhotoAlbum> photoAlbumList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_tab_photo, container, false);
        // Fills every `@BindView` field from the inflated layout; the returned `Unbinder` is kept
        // so `onDestroyView` can null those fields again.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        initView();
    }

    @Override
    protected void viewLoad() {
        test();
    }

    private void initView() {
        tvNodata.setText("暂无内容");
        // Passing 0 as both specs means `MeasureSpec.UNSPECIFIED`, so each view reports its
        // natural width before any layout pass has run.
        tvDate.measure(0,0);
        tvWidth.measure(0,0);
        dateWidth = tvDate.getMeasuredWidth();
        marginWidth = tvWidth.getMeasuredWidth();
        //相册列表
        LinearLayoutManager manager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        // Horizontal and not reversed, so albums scroll left to right.
        recyclerViewPhoto.setLayoutManager(manager);
        photoAlbumAdapter = new PhotoAlbumAdapter();
        recyclerViewPhoto.setAdapter(photoAlbumAdapter);
        //图片
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,spanCount, RecyclerView.VERTICAL,false);
        // Gives date headers the full row and each photo one column, so every day's photos start
        // on a fresh row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads `adapter`, which is assigned a few lines below; the lookup is only queried
                // during layout, after that assignment.
                if (adapter.getItemViewType(position) == TYPE_DATE){
                    return spanCount;
                }else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PhotoGroupAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; any later use of them in this fragment would throw a
        // `NullPointerException`.
        unbinder.unbind();
    }

    /**
     * View-type codes stored in `GroupPhoto.itemType`; they are returned by `getItemViewType` and
     * switched on when holders are created.
     */
    final int TYPE_DATE = 1;
    final int TYPE_IMG = 2;
    int dateWidth;
    int marginWidth;
    private void test() {
        // Content is added synchronously here, so the loading indicator is simply hidden.
        loadingProgress.setVisibility(View.GONE);
        PhotoAlbum photoAlbum = new PhotoAlbum();
        photoAlbum.setImgSrc("https://gimg2.baidu.com/image_search/src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20190821%2F9b5fe2e4480147798f5c85e0c77a20b6.jpeg&refer=http%3A%2F%2F5b0988e595225.cdn.sohucs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1613617657&t=4aedf6b06b4b55912297a1aff12e6cda");
        photoAlbum.setNum("12张");
        photoAlbum.setTitle("草地贪夜蛾");
        photoAlbum.setType("公开");
        PhotoAlbum photoAlbum1 = new PhotoAlbum();
        photoAlbum1.setImgSrc("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3340338128,2765008515&fm=26&gp=0.jpg");
        photoAlbum1.setNum("8张");
        photoAlbum1.setTitle("稻瘟病");
        photoAlbum1.setType("私密");
        PhotoAlbum photoAlbum2 = new PhotoAlbum();
        photoAlbum2.setImgSrc("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1025811227,3624963312&fm=26&gp=0.jpg");
        photoAlbum2.setNum("5张");
        photoAlbum2.setTitle("病虫害样本集");
        photoAlbum2.setType("私密");
        photoAlbumList.add(photoAlbum);
        photoAlbumList.add(photoAlbum1);
        photoAlbumList.add(photoAlbum2);
        // Unpadded year, month and day separated by CJK unit characters; for example, the first of
        // January is written without a leading zero.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年M月d日");
        // Six groups, where `i` is the number of days back from today; group 0 is today.
        for (int i =0;i<6;i++){
            Calendar calendar = Calendar.getInstance();
            // `Calendar` is lenient, so subtracting past the first of the month rolls back into
            // the previous month, for example day 1 minus 1 becomes that month's last day.
            calendar.set(Calendar.DATE,calendar.get(Calendar.DATE)-i);
            GroupPhoto groupPhoto = new GroupPhoto();
            groupPhoto.itemType = TYPE_DATE;
            groupPhoto.date = simpleDateFormat.format(calendar.getTime());
            photoList.add(groupPhoto);
            // Group `i` gets `i + 2` photos, that is 2, 3 up to 7. This adds 27 photos and 6
            // headers, 33 rows in all.
            for (int j = 0;j < i+2 ;j++){
                GroupPhoto groupPhoto1 = new GroupPhoto();
                groupPhoto1.photoInfo.date = simpleDateFormat.format(calendar.getTime());
                // Only the fifth group, `i == 4`, carries a year label.
                if (i ==4) {
                    groupPhoto1.photoInfo.Year = "2019年";
                }
                groupPhoto1.itemType = TYPE_IMG;
                String imgUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20190821%2F9b5fe2e4480147798f5c85e0c77a20b6.jpeg&refer=http%3A%2F%2F5b0988e595225.cdn.sohucs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1613617657&t=4aedf6b06b4b55912297a1aff12e6cda";
                // Even `j` uses the second URL and odd `j` keeps the first, so the two images
                // alternate within a group.
                if (j%2 == 0){
                    imgUrl = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3340338128,2765008515&fm=26&gp=0.jpg";
                }
                groupPhoto1.photoInfo.imgUrl = imgUrl;
                photoList.add(groupPhoto1);
            }
        }
        // Only the grid adapter is notified here.
        adapter.notifyDataSetChanged();
    }

    //照片列表
    class PhotoGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Inflates the header or the photo cell according to the view type that `getItemViewType`
         * reported for the row.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            switch (viewType){
                case TYPE_DATE:
                    ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.item_date_photo,parent,false);
                    return new DateHolder(viewGroup);
                case TYPE_IMG:
                    viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.item_user_photo,parent,false);
                    return new ViewPhotoHolder(viewGroup);
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GroupPhoto groupPhoto = photoList.get(position);
            // The casts below are sound because the holder was created for this same row's
            // `itemType`.
            if (groupPhoto.itemType == TYPE_DATE){
                DateHolder dateHolder = (DateHolder) holder;
                dateHolder.tv_date.setText(groupPhoto.date);
            }else {
                ViewPhotoHolder viewPhotoHolder = (ViewPhotoHolder) holder;
                PhotoInfo photoInfo = photoList.get(position).photoInfo;
                RequestBuilder<Drawable> builder = Glide.with(activity)
                        .load(photoInfo.imgUrl)
                        .placeholder(R.mipmap.icon_default_image);
                // `thumbnail(0.5f)` first shows a half-resolution version while the full image
                // loads; the placeholder covers the time before either arrives.
                builder.thumbnail(0.5f).into(viewPhotoHolder.iv_photo);
            }
        }

        /**
         * Feeds both `onCreateViewHolder` and the span lookup, so a row's layout and its column
         * span always agree.
         */
        @Override
        public int getItemViewType(int position) {
            return photoList.get(position).itemType;
        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }

        public class ViewPhotoHolder extends RecyclerView.ViewHolder{
            public View rootView;
            public ImageView iv_photo;
            public ViewPhotoHolder(View rootView){
                super(rootView);
                this.rootView = rootView;
                this.iv_photo = (ImageView) rootView.findViewById(R.id.iv_photo);
            }
        }

        //日期
        public class DateHolder extends RecyclerView.ViewHolder{
            public View rootView;
            public TextView tv_date;
            public DateHolder(View rootView){
                super(rootView);
                this.rootView = rootView;
                this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
            }

        }

    }

    //相册列表
    class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.item_photo_album,parent,false);
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            // Sizes each card so about two and a half fit across the screen, hinting that the
            // strip scrolls. For example, a 1080 px wide display gives (1080 − 40) / 2.5 = 416 px
            // per card.
            layoutParams.width = (int) ((width -40)/(2.5));
            viewGroup.setLayoutParams(layoutParams);
            return new ViewContentHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhotoAlbum photoAlbum = photoAlbumList.get(position);
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            // Corner radius is `DensityUtil.dip2px(3)` pixels, applied as a bitmap transform so
            // the thumbnail is rounded as well.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(3)));
            RequestBuilder<Drawable> builder = Glide.with(activity).load(photoAlbum.getImgSrc())
                    .apply(options)
                    .thumbnail(0.3f)
                    .placeholder(R.drawable.img_defalt_radius);
            builder.into(viewContentHolder.image);
            viewContentHolder.tvName.setText(photoAlbum.getTitle());
            viewContentHolder.tvNum.setText(photoAlbum.getNum());
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @Override
        public int getItemCount() {
            return photoAlbumList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder{
            public View rootView;
            public ImageView image;
            public TextView tvName;
            public TextView tvNum;
            public ViewContentHolder(View rootView){
                super(rootView);
                this.rootView = rootView;
                this.image = (ImageView) rootView.findViewById(R.id.image);
                this.tvName = (TextView)rootView.findViewById(R.id.tv_name);
                this.tvNum = (TextView)rootView.findViewById(R.id.tv_num);
            }
        }
    }

    /**
     * One grid row: `itemType` picks header or photo, `date` is shown by headers, and `photoInfo`
     * is used by photo cells.
     */
    class GroupPhoto {
        int itemType;
        public int width;
        public String date = "";
        public PhotoInfo photoInfo = new PhotoInfo();
    }

    /**
     * Per-photo data; `Year` is set for one group only, and otherwise stays empty.
     */
    class PhotoInfo{
        public String Year = "";
        public String date = "";
        public String imgUrl = "";
    }
}
