/*
 * Dialog that lets the user pick exactly two enforcement officers from the users of the stored
 * city code. showDialog fetches the user list once and caches it in allUserList, then showList
 * builds the dialog. Each later call reuses both the cached list and the same dialog instance.
 * userList is the filtered, displayed view. selectList holds the current picks, seeded from the
 * two given ids and toggled by row taps through selectOrCancel. Confirming with exactly two picks
 * passes them to the host activity's updateUsers, so the host must be a
 * PlantQuarantineLawActivity.
 */
package com.android.farming.Activity.law;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.law.entity.LawUser;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowUserList {
    private Activity activity;
    private AlertDialog myDialog;
    /**
     * Full cached result of the user request; it is filled once and never cleared, so later
     * dialogs do not hit the server again.
     */
    ArrayList<LawUser> allUserList = new ArrayList<>();
    /**
     * Rows currently shown by the adapter: the search result, or all users with the preselected
     * ones first.
     */
    ArrayList<LawUser> userList = new ArrayList<>();
    /**
     * Users picked in the dialog, kept at no more than two by selectOrCancel; showList rebuilds it
     * from userId1/userId2 on each open, so unconfirmed picks are dropped.
     */
    ArrayList<LawUser> selectList = new ArrayList<>();
    UserApdater apdater;
    String userId1;
    String userId2 = "";

    public ShowUserList(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the two ids to preselect, then shows the cached list or loads it first. The host
     * activity must extend BaseActivity for the loading dialog calls.
     */
    public void showDialog(String userId1, String userId2) {
        this.userId1 = userId1;
        this.userId2 = userId2;
        // A non-empty cache skips the network. An empty or failed earlier response leaves it
        // empty, so the request is tried again on the next call.
        if (allUserList.size() > 0) {
            showList();
        } else {
            ((BaseActivity) (activity)).showDialog("加载中...");
            RequestParams params = new RequestParams();
            params.put("cityCode", SharedPreUtil.read("cityCode"));
            AsyncHttpClientUtil.post("/agriculturalLawPatro/selectUserInfo", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // "Data" is read as a JSON array of user objects, each mapped to LawUser
                        // by Gson.
                        JSONArray jsonArray = response.getJSONArray("Data");
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LawUser user = gson.fromJson(jsonArray.getJSONObject(i).toString(), LawUser.class);
                            allUserList.add(user);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((BaseActivity) (activity)).dismissDialog();
                    // If no users were parsed, the loading dialog just closes and no picker
                    // appears.
                    if (allUserList.size() > 0) {
                        userList.clear();
                        userList.addAll(allUserList);
                        showList();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    ((BaseActivity) (activity)).dismissDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    ((BaseActivity) (activity)).dismissDialog();
                }
            });
        }
    }


    /**
     * Rebuilds the selection from the stored ids and moves those users to the top of userList,
     * keeping each group's order. Example: users A, B, C, D with ids C and A give the order C, A,
     * B, D if A comes before C in allUserList, since list1 keeps userList order. The dialog is
     * built only on the first call.
     */
    public void showList() {
        selectList.clear();
        for (LawUser user : allUserList) {
            // Comparing each user's UserId against the ids means a null UserId in the data would
            // throw here.
            if (user.UserId.equals(userId1) || user.UserId.equals(userId2)) {
                selectList.add(user);
            }
        }
        ArrayList<LawUser> list1 = new ArrayList<>();
        ArrayList<LawUser> list2 = new ArrayList<>();
        for (LawUser user : userList) {
            if (user.UserId.equals(userId1) || user.UserId.equals(userId2)) {
                list1.add(user);
            } else {
                list2.add(user);
            }
        }
        userList.clear();
        userList.addAll(list1);
        userList.addAll(list2);
        if (myDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_show_lawuser, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            myDialog = builder.create();
            // The search bar is hidden when fewer than 4 users are listed. This is decided only
            // when the dialog is first built.
            if (userList.size() < 4) {
                view.findViewById(R.id.ll_search).setVisibility(View.GONE);
            }
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming requires exactly two picks; otherwise a toast is shown and the
                    // dialog stays open.
                    if(selectList.size() == 2) {
                        myDialog.dismiss();
                        ((PlantQuarantineLawActivity)activity).updateUsers(selectList);
                    } else {
                        ((PlantQuarantineLawActivity)activity).makeToast("请选择2名执法人员");
                    }

                }
            });
            ((TextView) view.findViewById(R.id.tv_title)).setText("选择2名执法人员");
            ImageView iv_clear = view.findViewById(R.id.iv_clear);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setAdapter(apdater = new UserApdater());
            LinearLayout viewNothing = view.findViewById(R.id.ll_nothing);
            EditText editTextKey = view.findViewById(R.id.et_key);
            iv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editTextKey.setText("");
                }
            });
            editTextKey.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke refilters from the full cached list by a substring match on
                    // Name, so deleting characters brings rows back. An empty key restores all
                    // users but not the selected-first order.
                    String key = editTextKey.getText().toString().trim();
                    userList.clear();
                    if (key.equals("")) {
                        iv_clear.setVisibility(View.GONE);
                        userList.addAll(allUserList);
                    } else {
                        iv_clear.setVisibility(View.VISIBLE);
                        for (LawUser user : allUserList) {
                            if (user.Name.contains(key)) {
                                userList.add(user);
                            }
                        }
                    }
                    // Shows the empty-result view when the filter matches nobody.
                    if (userList.size() > 0) {
                        viewNothing.setVisibility(View.GONE);
                    } else {
                        viewNothing.setVisibility(View.VISIBLE);
                    }
                    apdater.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        myDialog.show();
        // Refreshes rows on every open, since selectList and userList may have changed since the
        // last show.
        apdater.notifyDataSetChanged();
    }

    class UserApdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(activity).inflate(
                    R.layout.item_law_user, viewGroup, false);
            return new ViewContentHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) viewHolder;
            LawUser data = userList.get(i);
            viewContentHolder.tv_name.setText(data.Name);
            viewContentHolder.tv_tel.setText(data.Telphone);

            Glide.with(activity).load(data.HeadUrl).placeholder(R.mipmap.icon_user_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewContentHolder.iv_head);
            // Resets the checkmark first because view holders are recycled; then it is set only if
            // this user's id is in selectList.
            viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan_false);
            for(LawUser user: selectList) {
                if(user.UserId.equals(data.UserId)) {
                    viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan);
                }
            }
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectOrCancel(data);
                    // The full refresh redraws every checkmark after a pick is added or removed.
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public int getItemCount() {
            return userList.size();
        }


        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            ImageView iv_head, iv_select;
            TextView tv_name, tv_tel;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.iv_head = rootView.findViewById(R.id.iv_head);
                this.iv_select = rootView.findViewById(R.id.iv_select);
                this.tv_name = rootView.findViewById(R.id.tv_name);
                this.tv_tel = rootView.findViewById(R.id.tv_tel);
            }
        }
    }

    /**
     * Toggles a user in selectList by matching UserId, not object identity, so a user seeded from
     * the ids and the same user tapped in the list count as one.
     */
    public void selectOrCancel(LawUser data) {
        int select = -1;
        for(int i=0; i<selectList.size(); i++) {
            if(selectList.get(i).UserId.equals(data.UserId)) {
                select = i;
                break;
            }
        }
        if(select == -1) {
            // Caps the selection at two: a third new pick is refused with a toast, and the user
            // must first unselect someone.
            if(selectList.size() < 2) {
                selectList.add(data);
            } else {
                ((PlantQuarantineLawActivity)activity).makeToast("已选择2名执法人员");
            }
        } else {
            selectList.remove(select);
        }
    }

}
