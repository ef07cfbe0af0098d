/*
 * Builds a JMessage chat group for the users of the current city and makes some of them group
 * keepers, through a chain of asynchronous callbacks. CreateGroup picks the user type, and
 * getUserList fetches users from the server and sorts them into member and manager lists. The
 * group is then created and members are added; each manager's UserInfo is fetched, and the results
 * are added as keepers. Every path ends by dismissing the BaseActivity dialog and calling the
 * caller's ResultBack once, with the long group id or an empty string. The lists and counter are
 * instance state filled during a run.
 */
package com.android.farming.monitor.manage.group;

import android.app.Activity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.jmessage.LoginUnit;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateGroupUtil {
    /**
     * Must be a BaseActivity, since every ending path casts it to dismiss its dialog.
     */
    Activity activity;

    ResultBack resultBackCreated;
    /**
     * Set in the create callback and read by every later step of the chain.
     */
    long groupId;


    /**
     * userList gets every fetched user except the logged-in one, managerUserList those of type 3
     * or 4, and userIdList the NetIDs to add as members.
     */
    List<MyUser> userList = new ArrayList<MyUser>();
    List<MyUser> managerUserList = new ArrayList<MyUser>();
    List<String> userIdList = new ArrayList<String>();
    /**
     * Counts answered user-info lookups, not successful ones, so the keeper step starts once every
     * manager has been looked up.
     */
    int managerCount = 0;
    List<UserInfo> userInfos = new ArrayList<>();
    String managerUserId;

    String groupName;
    String pointType;
    String nUserType;

    public CreateGroupUtil(Activity activity) {
        this.activity = activity;
        managerUserId = SharedPreUtil.read("NetID");
    }


    /**
     * The caller receives "" when no member qualifies or group creation fails; otherwise it
     * receives groupId.
     */
    public void CreateGroup(String groupNamePublic, String pointType, ResultBack resultBack) {
        this.pointType = pointType;
        groupName = groupNamePublic;
        resultBackCreated = resultBack;

        nUserType = SharedPreUtil.read("nUserType");
        // With several roles, a group name containing "-检疫" forces type "4" for the server query.
        // For example, MultipleRoles "1" and the name "A-检疫" send "4", while "A" sends the stored
        // type.
        if (SharedPreUtil.read("MultipleRoles").equals("1")) {
            if (groupName.contains("-检疫")) {
                nUserType = "4";
            }
        }


        getUserList(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // With no member ids the chain stops here and createGroup is never called.
                if (userIdList.size() == 0) {
                    ((BaseActivity) activity).dismissDialog();
                    resultBackCreated.onResultBack("");
                    return;
                }

                JMessageClient.createGroup(groupName, "", new CreateGroupCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, long groupID) {
                        //group create result
                        if (groupID != 0) {
                            // A zero id is taken as failure and ends the chain with "".
                            groupId = groupID;
                            addGroupMembers();
                        } else {
                            ((BaseActivity) activity).dismissDialog();
                            resultBackCreated.onResultBack("");
                        }
                    }
                });
            }
        });

    }


    private void addGroupMembers() {
        // addManager runs whatever the add result is.
        JMessageClient.addGroupMembers(groupId, userIdList, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                addManager();
            }
        });
    }

    private void addManager() {
        // The GroupInfo is fetched because keepers are added through a method on that object.
        JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
                // no managers to add: finish right away
                if (managerUserList.size() == 0) {
                    ((BaseActivity) activity).dismissDialog();
                    resultBackCreated.onResultBack(groupId);
                    return;
                }
                // One lookup per manager; answers may arrive in any order, so completion is
                // tracked by count.
                for (MyUser user : managerUserList) {
                    getUserInfo(user.NetID, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            // A null answer is counted but not added, so there can be fewer
                            // keepers than managers. For example, three managers with one null
                            // answer give a count of 3 and two keepers.
                            if (object != null) {
                                UserInfo userInfo = (UserInfo) object;
                                userInfos.add(userInfo);
                            }

                            managerCount++;

                            // True only for the last answer, such as the third of three, so
                            // addGroupManager runs once.
                            if (managerCount == managerUserList.size()) {
                                addGroupManager(groupInfo);
                            }
                        }
                    });
                }
            }
        });
    }

    private void addGroupManager(GroupInfo groupInfo) {
        // The chain finishes with groupId whatever the keeper result code is.
        groupInfo.addGroupKeeper(userInfos, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

                ((BaseActivity) activity).dismissDialog();
                resultBackCreated.onResultBack(groupId);
            }
        });
    }


    private void getUserInfo(String netId, final ResultBack resultBack) {
        JMessageClient.getUserInfo(netId, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                // Passes the lookup result on unchanged, whatever the response code.
                resultBack.onResultBack(userInfo);
            }
        });
    }


    private void getUserList(final ResultBack resultBack) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("cityCode", SharedPreUtil.read("cityCode"));
        requestParams.put("nUserType", nUserType);
        // Both success and failure call resultBack exactly once, so CreateGroup always continues
        // with whatever the lists hold.
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/getCountryUsers", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    Gson gson = new Gson();
                    response.getString("Data");
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        MyUser myUser = gson.fromJson(jObject.toString(), MyUser.class);
                        // The logged-in user is skipped entirely and never joins any list.
                        if (!myUser.NetID.equals(SharedPreUtil.read("NetID"))) {
                            // Managers are also added as members below, because their type is not
                            // "1".
                            if (myUser.nUserType.equals("3") || myUser.nUserType.equals("4")) {
                                managerUserList.add(myUser);
                            }
                            // Every other user is registered through LoginUnit before the member
                            // filter runs.
                            LoginUnit loginUnit = new LoginUnit();
                            loginUnit.RegisterTagUser(myUser.NetID, myUser.Name);
                            userList.add(myUser);

                            // Users not of type "1" always join. Type "1" users join only if their
                            // PointType equals a pointType of "1" or "2"; any other pointType
                            // admits them all. For example, pointType "2" leaves out a user whose
                            // PointType is "1".
                            if (!myUser.nUserType.equals("1")) {
                                userIdList.add(myUser.NetID);
                                continue;
                            }

                            if (pointType.equals("1")) {
                                if (myUser.PointType.equals("1")) {
                                    userIdList.add(myUser.NetID);
                                }
                            } else if (pointType.equals("2")) {
                                if (myUser.PointType.equals("2")) {
                                    userIdList.add(myUser.NetID);
                                }
                            } else {
                                userIdList.add(myUser.NetID);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // A parse error stops the loop but keeps the users already sorted, and
                    // resultBack is still called.
                    ex.printStackTrace();
                }

                resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // No users are added on failure, so on a fresh instance CreateGroup ends with "".
                resultBack.onResultBack("");
            }
        });
    }


}
