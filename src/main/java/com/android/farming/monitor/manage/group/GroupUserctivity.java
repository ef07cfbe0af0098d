/*
 * Shows the members of one group chat, ranked by user role. initView reads the GroupChat extra,
 * shows a loading dialog and asks JMessageClient for the group's members, turning each member's
 * user name and nickname into a MyUser in memberUserList. Only after that list is filled does
 * getUserInfo post the city code and a role code to the server, storing the returned users in
 * mapNetUser keyed by NetID. initData then copies role, net name and avatar from matching server
 * users onto the members, sorts them by role rank and hands the list to the adapter.
 */
package com.android.farming.monitor.manage.group;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.UserInfo;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.adapter.GroupUserAdapter;
import com.android.farming.monitor.entity.GroupChat;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群成员
 */
public class GroupUserctivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    GroupUserAdapter groupUserAdapter;
    GroupChat groupChat;

    /**
     * Filled in the IM callback, enriched and sorted in initData, then passed to the adapter as
     * the displayed list.
     */
    List<MyUser> memberUserList = new ArrayList<>();    //群成员
    /**
     * Server users keyed by NetID, used by initData to find each member's server record by the IM
     * user name.
     */
    Map<String,MyUser> mapNetUser = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_userctivity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The caller must put a GroupChat under the key "GroupChat"; the title line below reads
        // its fields.
        groupChat=(GroupChat) getIntent().getSerializableExtra("GroupChat");
        initTileView(groupChat.country+groupChat.groupPublicName);

        showDialog("加载中...");
        getGroupMembers();
    }

    //得到群成员
    private void getGroupMembers() {
        JMessageClient.getGroupMembers(groupChat.groupId, new RequestCallback<List<GroupMemberInfo>>() {
            @Override
            public void gotResult(int i, String s, List<GroupMemberInfo> groupMemberInfos) {
                // An empty or missing member list ends loading here, so no server request is made
                // and no adapter is set. The result code and message are not checked.
                if (groupMemberInfos==null||groupMemberInfos.size()==0){
                    dismissDialog();
                    return;
                }
                for (GroupMemberInfo groupMemberInfo : groupMemberInfos) {
                    UserInfo userInfo = groupMemberInfo.getUserInfo();
                    // Members without user info are skipped, so the count in the title can be
                    // lower than the group's size.
                    if (userInfo==null) continue;
                    MyUser myUser=new MyUser();
                    myUser.NetID =userInfo.getUserName();
                    myUser.Name =userInfo.getNickname();
                    memberUserList.add(myUser);
                }
                // The server request starts only after every member has been collected, so
                // initData has both sides to match.
                getUserInfo();
            }
        });
    }


    /**
     * 加载群里的朋友们
     */
    private void getUserInfo() {

        RequestParams rq = new RequestParams();
        rq.put("cityCode", SharedPreUtil.read("cityCode"));
        // Groups whose public name contains 检疫 query role code 4; all other groups query role code
        // 3.
        if (groupChat.groupPublicName.contains("检疫"))
        rq.put("nUserType", "4");   //用户身份
        else
            rq.put("nUserType", "3");   //用户身份

        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/getCountryUsers", rq, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    Gson gson = new Gson();
                    // Each Data element becomes a MyUser, and a later element with the same NetID
                    // replaces an earlier one. A parse error stops the loop, but users already
                    // read are kept and the screen still loads.
                    JSONArray arr = response.getJSONArray("Data");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jsonObject = arr.getJSONObject(i);
                        MyUser user = gson.fromJson(jsonObject.toString(), MyUser.class);
                        mapNetUser.put(user.NetID, user);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Success and failure both lead to initData, so the member list appears even when
                // the server lookup fails, just without roles or avatars.
                dismissDialog();
                initData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                initData();
            }
        });


    }

    private void initData() {
        // The title becomes the display name plus the member count, e.g. 12 members gives
        // "name(12)". With no members the earlier title stays.
        if (memberUserList.size()>0)
            initTileView(groupChat.showGroupName+"("+memberUserList.size() +")");
        //把名字整合一下
        try {
            for (int i = 0; i < memberUserList.size(); i++) {
                // Members are matched by NetID, which holds the IM user name. A member with no
                // server match keeps only its nickname and keeps whatever nUserType MyUser starts
                // with.
                if (mapNetUser.containsKey(memberUserList.get(i).NetID)) {
                    MyUser u = mapNetUser.get(memberUserList.get(i).NetID);
                    memberUserList.get(i).nUserType=u.nUserType;
                    memberUserList.get(i).NetName=u.NetName;
                    memberUserList.get(i).headUrl=u.headUrl;
                    memberUserList.get(i).NetID=u.NetID;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        ComparatorByType comparatorByType = new ComparatorByType();
        // Collections.sort is stable, so members of equal rank keep the order the IM service
        // returned.
        Collections.sort(memberUserList, comparatorByType);//排序

        groupUserAdapter=new GroupUserAdapter(GroupUserctivity.this,memberUserList);
        recyclerView.setAdapter(groupUserAdapter);
    }


    //用Comparator算法来实现排序 根据网络ID 最后三位比较大小
    private int ComparatorNetId(MyUser o1, MyUser o2) {

        // Compares the numeric value of the last three characters of each NetID. For example,
        // "u007" gives 7 and "u120" gives 120, so the first ranks lower. IDs shorter than three
        // characters, and tails that are not digits, compare as equal.
        try {
            if (o1.NetID.equals("") || o1.NetID.length() < 3 | o2.NetID.equals("") || o2.NetID.length() < 3) {
                return 0;
            }
            int idTail1 = Integer.parseInt(o1.NetID.substring(o1.NetID.length() - 3, o1.NetID.length()));
            int idTail2 = Integer.parseInt(o2.NetID.substring(o2.NetID.length() - 3, o2.NetID.length()));
            if (idTail1 > idTail2)//根据网络ID后三位比较两个对象的大小
                return 1;
            else if (idTail1 < idTail2)
                return -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    //依据身份重新定义排序
    private int getConvertType(String type){
        // Maps a role code to a sort rank: "3"→1, "4"→2, "1"→3 and "2"→4. Any other code gets 0,
        // so those users sort before all known roles.
        int tempType=0;
        // A null type is ranked like an unknown type.
        if (type==null) return tempType;
        switch (type){
            case "3":
                tempType=1;
                break;
            case "4":
                tempType=2;
                break;
            case "1":
                tempType=3;
                break;
            case "2":
                tempType=4;
                break;
        }
        return tempType;
    }

    //根据身份来比较排序
    class ComparatorByType implements Comparator {
        /**
         * Orders users ascending by rank from getConvertType. For example, a role "4" user (rank
         * 2) sorts after a role "3" user (rank 1), and equal ranks return 0.
         */
        @Override
        public int compare(Object o1, Object o2) {
            try {
                // An element that is not a MyUser throws here; the exception is caught and the
                // pair is treated as equal.
                MyUser so1 = (MyUser) o1;
                MyUser so2 = (MyUser) o2;
                if (getConvertType(so1.nUserType) > getConvertType(so2.nUserType)) {
                    return 1;
                } else if (getConvertType(so1.nUserType) < getConvertType(so2.nUserType)) {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
