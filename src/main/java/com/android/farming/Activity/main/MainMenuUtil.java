package com.android.farming.Activity.main;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MapActivity;
import com.android.farming.Activity.organization.OrganizationUtil;
import com.android.farming.adapter.MainMenuAdapter;
import com.android.farming.adapter.MyChildAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务器配置的功能菜单
 * The menu named menuName is fetched from the server, stored with SystemDataBaseUtil.insertFunction
 * and handed back to the screen that shows it: the home tab's grid is drawn here (with it come the
 * home news categories, 首页子菜单), the "mine" tab
 * rebuilds its own list from the database, and the other screens get the stored list through their
 * updateData / updateMenuData methods.
 */
public class MainMenuUtil {

    public static final String homeMenu = "首页";
    public static final String mineMenu = "我的";

    Activity activity;
    String menuName;
    RecyclerView recyclerView;
    MainMenuAdapter mainMenuAdapter;
    String userId = "", isLogin = "";

    public MainMenuUtil(Activity activity, String menuName, RecyclerView recyclerView) {
        this.activity = activity;
        this.menuName = menuName;
        this.recyclerView = recyclerView;
        // 首页先显示本地缓存的菜单
        if (activity instanceof MainActivity && menuName.equals(homeMenu)) {
            SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
            updateView(dataBaseUtil.getFunctionList(menuName));
        }
        loadMenuList();
    }

    /**
     * Fetches again only when the login state or the user changed since the last load, because the
     * server's menu depends on the user.
     */
    public void refresh() {
        if (!SharedPreUtil.read("logined").equals(isLogin) || !SharedPreUtil.read("UserId").equals(userId)) {
            loadMenuList();
        }
    }

    public void loadMenuList() {
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        getMenu(menuName, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (activity == null || activity.isFinishing()) return;
                if (object != null) {
                    SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                    dataBaseUtil.insertFunction((JSONArray) object, activity, menuName);
                }
                SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                updateView(dataBaseUtil.getFunctionList(menuName));
            }
        }, true);
        if (activity instanceof MainActivity && menuName.equals(homeMenu)) {
            loadNewsTitleMenu();
        }
    }

    /**
     * 首页子菜单: the home page's news categories, stored like the other menus; the home tab's
     * MainDataUtil shows them again from the database.
     */
    private void loadNewsTitleMenu() {
        getMenu(MainDataUtil.newsTypeTitle, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (activity == null || activity.isFinishing()) return;
                new SystemDataBaseUtil().insertFunction((JSONArray) object, activity, MainDataUtil.newsTypeTitle);
                MainActivity mainActivity = (MainActivity) activity;
                if (mainActivity.mainFragment != null && mainActivity.mainFragment.mainDataUtil != null) {
                    mainActivity.mainFragment.mainDataUtil.refreshNewsTitleData();
                }
            }
        });
    }

    /**
     * 获取菜单
     * resultBack gets the menu rows as a JSONArray; nothing is called back when the request fails.
     */
    public static void getMenu(String menuName, final ResultBack resultBack) {
        getMenu(menuName, resultBack, false);
    }

    /**
     * With backOnFailure the callback also runs on failure, with null, so the screen can stop its
     * loading view and keep the stored menu.
     */
    private static void getMenu(String menuName, final ResultBack resultBack, final boolean backOnFailure) {
        RequestParams params = new RequestParams();
        params.put("functionName", menuName);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.post("/mainController/getFunctionMenu", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray array = null;
                try {
                    if (response.getString("Code").equals("0")) {
                        array = new JSONArray(response.getString("Data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (array != null) {
                    resultBack.onResultBack(array);
                } else if (backOnFailure) {
                    resultBack.onResultBack(null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (backOnFailure) {
                    resultBack.onResultBack(null);
                }
            }
        });
    }

    /**
     * 把菜单交给显示它的页面
     */
    private void updateView(List<FunctionMenu> list) {
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (menuName.equals(mineMenu)) {
                if (mainActivity.mineFragment != null) mainActivity.mineFragment.updateMenu();
            } else {
                setMainMenu(list);
            }
        } else if (activity instanceof MapActivity) {
            if (((MapActivity) activity).mapPointFragment != null)
                ((MapActivity) activity).mapPointFragment.updateData(list);
        } else if (activity instanceof TaskTypeActivity) {
            if (((TaskTypeActivity) activity).myTaskFargment != null)
                ((TaskTypeActivity) activity).myTaskFargment.updateMenuData(list);
        } else {
            // The other menu screens (data query, tools, monitoring management) list the menu
            // themselves through a public updateData(List).
            try {
                Method method = activity.getClass().getMethod("updateData", List.class);
                method.invoke(activity, list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //首页菜单
    private void setMainMenu(List<FunctionMenu> list) {
        if (recyclerView == null) return;
        int spanCount = getSpanCount(list.size());
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false));
        mainMenuAdapter = new MainMenuAdapter((MainActivity) activity, list);
        mainMenuAdapter.setpanCount(spanCount);
        recyclerView.setAdapter(mainMenuAdapter);
    }

    /**
     * Columns for a menu grid of size items: at most five a row, spread so that the rows are as
     * full as possible, e.g. 4 gives 4, 6 gives 3, 8 gives 4, 10 gives 5.
     */
    public static int getSpanCount(int size) {
        if (size <= 0) return 1;
        int rows = (size + 4) / 5;
        return (size + rows - 1) / rows;
    }

    /**
     * 打开菜单对应的页面
     * A menu with a webPageName opens that H5 page in WebJsActivity; otherwise the activity class
     * named by the menu is started with the menu name as its title.
     */
    public static void classJump(final FunctionMenu menu, final Activity activity) {
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity.isDoubleClick()) return;
            if ("1".equals(menu.needLogin) && baseActivity.noLogin()) return;
        }
        if (StrUtil.isNull(menu.webPageName) && StrUtil.isNull(menu.activity)) return;
        if (menu.activity.contains("TaskRecordListActivity") && activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.showDialog("加载中...");
            OrganizationUtil.getSocialByUserId(new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    baseActivity.dismissDialog();
                    if (OrganizationUtil.findOrganizationUser() == null) {
                        baseActivity.makeToast("您还没有登记防治组织");
                    } else {
                        MyChildAdapter.startClass(baseActivity, menu);
                    }
                }
            });
            return;
        }
        MyChildAdapter.startClass((BaseActivity) activity, menu);
    }
}
