/*
 * Hosts the community screen: a pager that cannot be swiped, with three child pages (all posts, my
 * posts, my replies) switched by header tabs, plus a horizontal tag strip that filters the
 * all-posts page. index holds the selected page, and setTab makes the header styles and pager
 * position follow it. tagId is shared state read by CommunicateAllFragment when it builds
 * requests. Picking a tag sets tagId and calls allFragment.refreshData. setActivity must be called
 * first, because the child fragments receive activity when created and the views use it.
 */
package com.android.farming.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.main.FuctionUseRecordUtil;
import com.android.farming.R;
import com.android.farming.adapter.MyPageAdapter;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.CommunicateTag;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.fragment.MyReplyFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.CenterLayoutManager;
import com.android.farming.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CommunicateFragment extends BaseFragment {
    private MainActivity activity;
    private MyPageAdapter mViewPagerFragmentAdapter;
    View view;
    RecyclerView recyclerViewTitle;
    MyAdapter adapter;
    CenterLayoutManager centerLayoutManager;
    ArrayList<CommunicateTag> tagList = new ArrayList<>();

    LinearLayout llTitle;
    TextView tvLeft,tvRight;
    View line1,line2;
    RelativeLayout rlMenu1,rlMenu2;
    TextView text2,text3;
    View viewTopBar,viewLeft,viewRight;

    CustomViewPager viewCommunPager;

    /**
     * Child pages, created in initFragmetList and added in the order that gives pager positions 0,
     * 1 and 2.
     */
    CommunicateAllFragment allFragment;
    CommunicateMeFragment meFragment;
    public MyReplyFragment myReplyFragment;

    /**
     * Selected page: 0 all posts, 1 my posts, 2 my replies. It equals the pager position through
     * setTab.
     */
    int index = 0;
    /**
     * Empty means no tag filter. CommunicateAllFragment omits the type parameter and accepts any
     * new post in that case.
     */
    public String tagId = "";           //id为空时显示全部

    /**
     * Request codes. addCommu is passed by CommunicateAllFragment when it opens
     * AddCommunicateActivity.
     */
    public static final int addCommu = 4001;
    public static final int updateDetail = 4002;
    public static final int woyaomai = 3001;
    public static final int woyaomai_ = 3011;

    /**
     * The order of this list defines pager positions, which must match the values of index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_commun_tab, container, false);
    }

    @Override
    protected void initView(View view) {
        this.view = view;
        // Looks up the views and creates the child fragments. The pager adapter is only attached
        // later, in viewLoad through initView.
        buildView();
        initFragmetList();
    }

    @Override
    protected void viewLoad(){
        FuctionUseRecordUtil.saveFunctionNameUse("圈子");
        initView();
        // initView also requests the tags. setTagData rebuilds tagList and the adapter on each
        // callback, so repeated callbacks replace the strip rather than adding to it.
        activity.getCommunicateTag(new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                setTagData();
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    /**
     * 加载框架布局
     */
    private void buildView() {

        text2 = (TextView) view.findViewById(R.id.text2);
        text3 = (TextView) view.findViewById(R.id.text3);
        viewCommunPager = (CustomViewPager) view.findViewById(R.id.view_commun_pager);
        viewTopBar = view.findViewById(R.id.view_top_bar);

        recyclerViewTitle = (RecyclerView) view.findViewById(R.id.recycler_view_title);
        llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        tvLeft = (TextView) view.findViewById(R.id.tv_left);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        rlMenu1 = (RelativeLayout) view.findViewById(R.id.rl_menu1);
        rlMenu2 = (RelativeLayout) view.findViewById(R.id.rl_menu2);
        viewLeft = view.findViewById(R.id.view_left);
        viewRight = view.findViewById(R.id.view_right);
        rlMenu1.setOnClickListener(listener);
        rlMenu2.setOnClickListener(listener);
        view.findViewById(R.id.ll_left).setOnClickListener(listener);
        view.findViewById(R.id.ll_right).setOnClickListener(listener);
    }

    /**
     * ll_left selects page 0 and ll_right selects page 1. rl_menu1 and rl_menu2, shown only on the
     * right side, switch between pages 1 and 2. Each case returns early when its page is already
     * selected, skipping a redundant setTab.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_left:
                    if (index == 0) {
                        return;
                    }
                    index = 0;
                    setTab();
                    break;
                case R.id.ll_right:
                    // The login check comes before the index check, so a user who is not logged in
                    // cannot open the personal pages from the right tab.
                    if (activity.noLogin()) {
                        return;
                    }
                    if (index == 1) {
                        return;
                    }
                    index = 1;
                    setTab();
                    break;
                case R.id.rl_menu1:
                    if (index == 1) {
                        return;
                    }
                    index = 1;
                    setTab();
                    break;
                case R.id.rl_menu2:
                    if (index == 2) {
                        return;
                    }
                    index = 2;
                    setTab();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Switches the filter to the tag with id "1". tagId is set even when no tag matches or the
     * adapter is not built yet. In those cases the next all-posts load uses the filter, but
     * nothing scrolls or reloads now.
     */
    public void toConsultation() {
        tagId = "1";
        for (int i = 0;i<tagList.size();i++) {
            CommunicateTag tag = tagList.get(i);
            if (tag.tagId.equals(tagId)) {
                if (adapter != null) {
                    centerLayoutManager.smoothScrollToPosition(recyclerViewTitle,new RecyclerView.State(), i);
                    adapter.notifyDataSetChanged();
                    allFragment.refreshData();
                }
                break;
            }
        }

    }
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    private void initFragmetList(){
        //第一页
        allFragment = new CommunicateAllFragment();
        allFragment.setActivity(activity);
        mFragmentList.add(allFragment);
        //第二页
        meFragment = new CommunicateMeFragment();
        meFragment.setActivity(activity);
        mFragmentList.add(meFragment);
        myReplyFragment = new MyReplyFragment();
        myReplyFragment.setActivity(activity);
        mFragmentList.add(myReplyFragment);
    }

    /**
     * Delegates to the visible page only. Each page decides for itself whether a reload is needed.
     */
    public void refresh(){
        if(index == 0){
            allFragment.refresh();
        }else if(index == 1){
            meFragment.refresh();
        }else{
            myReplyFragment.refresh();
        }
    }

    private void initView() {
          // Sizes the spacer at the top to the status bar height, so the header sits below the
          // status bar.
          int statusBarHeight = StatusBarCompat.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = viewTopBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewTopBar.setLayoutParams(layoutParams);
        setTab();
        //设置自定义viewpager不滑动
        viewCommunPager.setScanScroll(false);
        //设置viewpager适配器,绑定fragment
        mViewPagerFragmentAdapter = new MyPageAdapter(getChildFragmentManager(), mFragmentList);
        viewCommunPager.setAdapter(mViewPagerFragmentAdapter);
        CenterLayoutManager manager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false);
        recyclerViewTitle.setLayoutManager(manager);
        activity.getCommunicateTag(new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                setTagData();
            }
        });
    }

    /**
     * Reads the tags of type 1 from the local database and closes it. The "全部" entry is prepended
     * only when tags exist, so an empty result leaves the strip empty.
     */
    private void setTagData(){
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        tagList = systemDataBaseUtil.getCommunicateTagList(1);
        systemDataBaseUtil.close();
        if (tagList.size() > 0) {
            tagList.add(0, new CommunicateTag("全部"));
        }
        centerLayoutManager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false);
        recyclerViewTitle.setLayoutManager(centerLayoutManager);
        adapter = new MyAdapter();
        recyclerViewTitle.setAdapter(adapter);
    }

    /**
     * position indexes the list of the visible post page. The replies page has no per-item update
     * and reloads through update() instead.
     */
    public void updtaeDataStatue(Communicate communicate, int position) {
        if (index == 0) {
            allFragment.updtaeDataStatue( communicate, position);
        } else if (index == 1) {
            meFragment.updtaeDataStatue(communicate, position);
        } else {
            myReplyFragment.update();
        }
    }

    /**
     * A new post is offered to both post pages when either is visible, and each decides whether to
     * reload. While the replies page is shown, nothing happens.
     */
    public void addComminite(Communicate communicate) {
        if (index == 0 || index == 1) {
            allFragment.addComminite(communicate);
            meFragment.addComminite(communicate);
        }
    }

    /**
     * Adapter for the tag strip, reading the shared tagList and tagId. Rows are highlighted by
     * comparing tagId and reload the all-posts page when a new tag is picked.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup group = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_tag, parent,false);
            return new ViewContentHolder(group);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            final CommunicateTag data = tagList.get(position);
            viewHolder.text.setText(data.tagName);

            // The row whose tagId equals the current filter is shown selected, with its underline
            // visible.
            if (tagId.equals(data.tagId)) {
                viewHolder.text.setSelected(true);
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.text.setSelected(false);
                viewHolder.line.setVisibility(View.INVISIBLE);
            }
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected tag does nothing. Otherwise the strip centers the
                    // tapped row, the filter changes, all rows rebind to move the highlight, and
                    // the all-posts list reloads.
                    if (!tagId.equals(data.tagId)) {
                        centerLayoutManager.smoothScrollToPosition(recyclerViewTitle,new RecyclerView.State(), position);
                        tagId = data.tagId;
                        notifyDataSetChanged();
                        allFragment.refreshData();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return tagList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView text;
            View line;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                text = (TextView) rootView.findViewById(R.id.text);
                line = rootView.findViewById(R.id.line);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Applies index to the header and pager. Example with index 2: the left tab is unselected at
     * 18sp and the right tab selected at 23sp. The tag strip is hidden, both menus are shown with
     * text3 and line2 active, and the pager moves to page 2.
     */
    private void setTab() {
        tvLeft.setSelected(index == 0);
        tvRight.setSelected(index != 0);
        tvLeft.getPaint().setFakeBoldText(index == 0);
        tvRight.getPaint().setFakeBoldText(index != 0);
        viewLeft.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        viewRight.setVisibility(index != 0 ? View.VISIBLE : View.GONE);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 0 ? 23 : 18);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 0 ? 18 : 23);

        llTitle.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        rlMenu1.setVisibility(index != 0 ? View.VISIBLE : View.GONE);
        rlMenu2.setVisibility(index != 0 ? View.VISIBLE : View.GONE);

        text2.setSelected(index == 1);
        text3.setSelected(index == 2);
        line1.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        line2.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        viewCommunPager.setCurrentItem(index);
    }

}
