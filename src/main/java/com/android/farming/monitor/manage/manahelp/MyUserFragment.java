/*
 * Hosts a searchable list of MyUser records on top of MyUserAdapter. setActivity must run before
 * the view loads: it stores the activity, the list type and the password flag, and copies the
 * users into both alList, the full set, and list, the set on screen. viewLoad then builds the
 * adapter over list. Typing in the search box rebuilds list from alList, a row tap opens
 * UserUploadCountActivity, and updateUser writes edited fields back.
 */
package com.android.farming.monitor.manage.manahelp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.manage.UserUploadCountActivity;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;

public class MyUserFragment extends BaseFragment {


    RecyclerView recyclerView;
    EditText etKey;
    LinearLayout llSearch;
    ImageView ivClear;

    int type;
    MyUserAdapter adapter;
    BaseActivity activity;
    /**
     * Rows currently shown. The adapter holds this same object, so it is cleared and refilled in
     * place, never replaced.
     */
    ArrayList<MyUser> list = new ArrayList<MyUser>();
    /**
     * Full, unfiltered set that every search starts from.
     */
    ArrayList<MyUser> alList = new ArrayList<MyUser>();
    boolean showPassWord;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_user, container, false);
    }

    @Override
    protected void initView(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        etKey = (EditText) v.findViewById(R.id.et_key);
        llSearch = (LinearLayout) v.findViewById(R.id.ll_search);
        ivClear = (ImageView) v.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(listener);

    }

    @Override
    protected void viewLoad() {
        initData();
    }

    public void setActivity(BaseActivity activity, int type, ArrayList<MyUser> list) {
        // Keeps whatever showPassWord is already set, which is false unless an earlier call
        // changed it.
        setActivity(activity, type, list, showPassWord);
    }

    public void setActivity(BaseActivity activity, int type, ArrayList<MyUser> list, boolean showPassWord) {
        this.activity = activity;
        this.type = type;
        // Both lists append, so calling this twice shows each user twice.
        this.list.addAll(list);
        this.alList.addAll(list);
        this.showPassWord = showPassWord;
        // adapter is null until viewLoad, so before then the values are only stored for initData
        // to pick up.
        if (adapter != null) {
            adapter.setShowPassWord(showPassWord);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void refreshLoad() {

    }

    private void initData() {
        adapter = new MyUserAdapter(activity, list, type, new ResultBack() {
            @Override
            public void onResultBack(Object param) {
                if (activity.isDoubleClick()) {
                    return;
                }
                // param is the position from MyUserAdapter in the possibly filtered list, so
                // list.get returns the user that was tapped.
                int position = Integer.parseInt(param.toString());
                Intent intent = new Intent(activity, UserUploadCountActivity.class);

                intent.putExtra("name", list.get(position).Name);
                intent.putExtra("netId", list.get(position).NetID);
                startActivity(intent);
            }
        });

        adapter.setShowPassWord(showPassWord);
        recyclerView.setAdapter(adapter);

        // The search box appears only if more than ten users were loaded before initData runs; for
        // example, 11 users show it and 10 do not.
        if (alList.size() > 10) {
            llSearch.setVisibility(View.VISIBLE);
            etKey.addTextChangedListener(textWatcher);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (adapter == null || ivClear == null) {
                return;
            }
            String key = s.toString().trim();
            // An empty or blank key restores the full list and hides the clear icon.
            if (key.equals("")) {
                ivClear.setVisibility(View.INVISIBLE);
                list.clear();
                list.addAll(alList);
                adapter.notifyDataSetChanged();
            } else {
                ivClear.setVisibility(View.VISIBLE);

                list.clear();
                for (MyUser data : alList) {
                    // Matching is a case-sensitive substring test on Name, NetID or NetName, so
                    // these must be non-null; for example, key "12" keeps a user whose NetID is
                    // "A120".
                    if (data.Name.contains(key) || data.NetID.contains(key) || data.NetName.contains(key)) {
                        list.add(data);
                    }
                }
                adapter.notifyDataSetChanged();

            }
        }
    };
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_clear:
                    // Clearing the text fires afterTextChanged, which restores the full list.
                    etKey.setText("");
                    ivClear.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * position indexes the shown, possibly filtered list. The fields are copied onto that object,
     * which alList also holds, so the edit survives clearing the search.
     */
    public void updateUser(int position, MyUser data) {
        list.get(position).NetName = data.NetName;
        list.get(position).Name = data.Name;
        list.get(position).Telphone = data.Telphone;
        list.get(position).PassWord = data.PassWord;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
