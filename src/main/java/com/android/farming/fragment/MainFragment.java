/*
 * Runs the home tab: an auto-scrolling image pager, a news list, horizontal rows of users and
 * learning videos, and buttons that open other screens. createView inflates the layout, initView
 * wires views to adapters, viewLoad fills the data, and refreshLoad reacts to a changed district.
 * Each adapter holds one of this fragment's lists, so the lists are changed in place and the
 * adapter is then notified. The district stored under districtCountry in SharedPreUtil is shown in
 * the header and sent with the user request.
 */
package com.android.farming.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.farming.Activity.AddCommunicateActivity;
import com.android.farming.Activity.DefendControlActivty;
import com.android.farming.Activity.DistrictActivity;
import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.Activity.LearnActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MapActivity;
import com.android.farming.Activity.MoreNewsActivity;
import com.android.farming.Activity.NetUserActivity;
import com.android.farming.Activity.PlantClassActivity;
import com.android.farming.Activity.SearchActivity;
import com.android.farming.Activity.util.UserPopWindow;
import com.android.farming.R;
import com.android.farming.adapter.LearnAdapter;
import com.android.farming.adapter.NewsAdapter;
import com.android.farming.adapter.ShowImgPagerAdapter;
import com.android.farming.adapter.UsersAdapter;
import com.android.farming.config.Constants;
import com.android.farming.entity.NetUser;
import com.android.farming.entity.News;
import com.android.farming.entity.VideoEntity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.widget.MyListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MainFragment extends BaseFragment implements View.OnClickListener {

    private View mRootView;
    private ViewPager viewPagerImg;
    private MainActivity activity;
    private TextView textViewDistrict;

    private MyListView listView;
    private NewsAdapter newsAdapter;

    private UsersAdapter usersAdapter;
    private RecyclerView recyclerView;

    private LearnAdapter learnAdapter;
    private RecyclerView recyclerViewLearn;

    private UserPopWindow userPopWindow;
    
    /**
     * A single runnable instance is reused so that removeCallbacks cancels exactly the pending
     * post. It reposts itself every period milliseconds (5000, five seconds).
     */
    private MyRunnable myRunnable = new MyRunnable();
    private int period = 5000;
    private Handler postHandler = new Handler();
    /**
     * Image addresses shared with showImgPagerAdapter. They are filled in initTopData after the
     * adapter exists, which is why the adapter is notified there.
     */
    private List<String> topImgs = new ArrayList<>();
    private ShowImgPagerAdapter showImgPagerAdapter;
    /**
     * Pager position that the auto-scroll advances from. onPageScrolled keeps it in step with
     * manual swipes.
     */
    private int imgIndex = 0;

    private List<News> newsList = new ArrayList<>();
    private List<NetUser> netUserList = new ArrayList<>();
    private List<VideoEntity> videosList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Cancels the pending auto-scroll post so the handler stops calling into the pager once the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        postHandler.removeCallbacks(myRunnable);
        super.onDestroy();
    }
    
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_main, container, false);
    }
    
    @Override
    protected void initView(View rootView) {
    	mRootView = rootView;
        initView();
    }
    
    /**
     * Asks the activity for districts and the dictionary, and fills the local pager and news data.
     * It then starts the two web requests whose callbacks fill the user and video rows.
     */
    @Override
    protected void viewLoad() {
    	activity.getDistricts(null);
        activity.getDictionary();
        initTopData();
        getUsers();
        getVideos();
    }
    
    @Override
    protected void refreshLoad() {
    	// Reloads users only when the stored district is non-empty and differs from the header
    	// text. An empty stored value leaves both the header and the user row unchanged.
    	String district = SharedPreUtil.read("districtCountry");
        if (!district.equals("") && !district.equals(textViewDistrict.getText().toString())) {
            textViewDistrict.setText(district);
            getUsers();
        }
        
        super.refreshLoad();
    }

    /**
     * 获取新闻 数据
     */
    private void initTopData() {
        // Three fixed image addresses; the pager has nothing to show until these are added and the
        // adapter is notified.
        topImgs.add("http://img0.imgtn.bdimg.com/it/u=1389061017,3977758879&fm=26&gp=0.jpg");
        topImgs.add("http://image.nbd.com.cn/uploads/articles/images/118553/4.x_large.jpg");
        topImgs.add("http://photocdn.sohu.com/20130819/Img384474722.jpg");
        showImgPagerAdapter.notifyDataSetChanged();

        // News items come from News.getData() rather than a web request. They are appended to the
        // list the NewsAdapter already holds.
        newsList.addAll(new News().getData());
        newsAdapter.notifyDataSetChanged();
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Records the page being scrolled so the next timed advance continues from a page the
            // user swiped to. For example, after a swipe to page 2 the timer moves to page 3.
            imgIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            // With one image or none, the runnable does not repost itself, so auto-scrolling stops
            // until initView posts it again.
            if (topImgs.size() > 1) {
                // Example: at index 1, the tick selects page 2 and schedules the next tick 5000 ms
                // later.
                imgIndex++;
                viewPagerImg.setCurrentItem(imgIndex);
                postHandler.postDelayed(myRunnable, period);
            }
        }
    }

    private void initView() {
        viewPagerImg = mRootView.findViewById(R.id.view_img_pager);
        viewPagerImg.addOnPageChangeListener(pageChangeListener);
        showImgPagerAdapter = new ShowImgPagerAdapter(activity, topImgs);
        viewPagerImg.setAdapter(showImgPagerAdapter);
        // Removing before posting keeps a single timer chain if initView runs again for the same
        // fragment.
        postHandler.removeCallbacks(myRunnable);
        postHandler.postDelayed(myRunnable, period);

        mRootView.findViewById(R.id.tv_dist).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_camera).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_dist).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_tomap).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_fangzhi).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_add_map).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_plant_class).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_search).setOnClickListener(this);
        
        // Same view as the tv_dist registered above. It shows the stored district only when one
        // has been saved.
        textViewDistrict = mRootView.findViewById(R.id.tv_dist);
        String district = SharedPreUtil.read("districtCountry");
        if (!district.equals("")) {
        	textViewDistrict.setText(district);
        }

        listView = mRootView.findViewById(R.id.list_view);
        newsAdapter = new NewsAdapter(activity, newsList);
        listView.setAdapter(newsAdapter);
        mRootView.findViewById(R.id.iv_news).setOnClickListener(this);

        recyclerView = mRootView.findViewById(R.id.recycler_view);
        usersAdapter = new UsersAdapter(activity, netUserList, new ItemClick() {
            @Override
            public void onItemClick(int index) {
                // index is the tapped row in netUserList. userPopWindow is assigned further down
                // in this method, before any tap can arrive.
                userPopWindow.showPopupWindow(netUserList.get(index));
            }
        });
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, which gives a sideways-scrolling row;
        // the video row below uses the same setting.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, 0, false);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setAdapter(usersAdapter);
        mRootView.findViewById(R.id.iv_users).setOnClickListener(this);
        userPopWindow = new UserPopWindow(activity, recyclerView);

        recyclerViewLearn = mRootView.findViewById(R.id.recycler_view_learn);
        learnAdapter = new LearnAdapter(activity, videosList);
        LinearLayoutManager horizontalLayoutManagerLearn = new LinearLayoutManager(activity, 0, false);
        recyclerViewLearn.setLayoutManager(horizontalLayoutManagerLearn);
        recyclerViewLearn.setAdapter(learnAdapter);
        mRootView.findViewById(R.id.iv_learns).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks the activity reports as double clicks are dropped before any screen is opened.
        if (activity.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_camera:
                activity.startActivity(new Intent(activity, AddCommunicateActivity.class));
                break;
            case R.id.ll_tomap:
                // The map and control screens require login; when activity.noLogin() returns true,
                // nothing is started here.
                if (activity.noLogin()) {
                    return;
                }
                activity.startActivity(new Intent(activity, MapActivity.class));
                break;
            case R.id.ll_fangzhi:
                if (activity.noLogin()) {
                    return;
                }
                activity.startActivity(new Intent(activity, DefendControlActivty.class));
                break;
            case R.id.ll_add_map:
                activity.startActivity(new Intent(activity, FarmingMapActivity.class));
                break;
            case R.id.ll_plant_class:
                activity.startActivity(new Intent(activity, PlantClassActivity.class));
                break;
            case R.id.ll_search:
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.iv_news:
                activity.startActivity(new Intent(activity, MoreNewsActivity.class));
                break;
            case R.id.iv_users:
                activity.startActivity(new Intent(activity, NetUserActivity.class));
                break;
            case R.id.iv_learns:
                activity.startActivity(new Intent(activity, LearnActivity.class));
                break;
            case R.id.tv_dist:
            case R.id.iv_dist:
                // Started through the activity, so the result for request code 1001 goes to the
                // activity's onActivityResult, not to this fragment. updateDistrict can then apply
                // the stored district.
                activity.startActivityForResult(new Intent(activity, DistrictActivity.class), 1001);
                break;
            default:
            	break;
        }
    }

    /**
     * Must be set before initView, because the adapters, the pop window and onClick all use this
     * activity.
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when the stored district is empty or already shown. Otherwise it updates the
     * header and reloads users for the new district.
     */
    public void updateDistrict() {
        String oldS = textViewDistrict.getText().toString();
        String newS = SharedPreUtil.read("districtCountry");
        if (oldS.equals(newS) || newS.equals("")) {
            return;
        }
        textViewDistrict.setText(newS);
        getUsers();
    }

    /**
     * Sends the stored district and main=true to the GetUsers service. On success, the list is
     * rebuilt from the JSON array with Gson, one NetUser per element.
     */
    public void getUsers(){
        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("country", SharedPreUtil.read("districtCountry")));
        params.add(new WebParam("main", true));
        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far, "GetUsers", params, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String response){
                try {
                    // Clearing before parsing means a malformed response leaves the list empty or
                    // partly filled, and in that case the adapter is not notified.
                    netUserList.clear();
                    JSONArray array = new JSONArray(response);
                    Gson gson = new Gson();
                    for (int i=0; i < array.length(); i++) {
                        NetUser user = gson.fromJson(array.getJSONObject(i).toString(), NetUser.class);
                        netUserList.add(user);
                    }
                    // The user section becomes visible once a non-empty result arrives; an empty
                    // result leaves its visibility as it was.
                    if (netUserList.size() > 0) {
                        activity.findViewById(R.id.user_view).setVisibility(View.VISIBLE);
                    }
                    usersAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void webserviceCallFailed(String methodName, String response) {}
        });
    }

    /**
     * Same pattern as getUsers but without the district, filling videosList for the learning row.
     * No section visibility is changed here.
     */
    public void getVideos(){
        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("main", true));
        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far, "GetVideos", params, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String response){
                try {
                    videosList.clear();
                    JSONArray array = new JSONArray(response);
                    Gson gson = new Gson();
                    for (int i=0; i < array.length(); i++) {
                        VideoEntity entity = gson.fromJson(array.getJSONObject(i).toString(), VideoEntity.class);
                        videosList.add(entity);
                    }
                    learnAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void webserviceCallFailed(String methodName, String response) {}
        });
    }

	/**
	 * No listeners are added here; all click wiring happens in initView.
	 */
	@Override
	protected void initListener() {}
}
