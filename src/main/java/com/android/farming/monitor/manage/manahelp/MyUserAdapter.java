/*
 * Binds MyUser records to item_myuser rows, showing name, NetID, phone, password and net name, a
 * net-type badge, and edit and task buttons. Button visibility depends on the list type and the
 * user's nUserType. Tapping a row hands its position to the host's ResultBack. Tapping edit starts
 * UpdateUserActivity for result with request code 1001, so the host Activity's onActivityResult
 * receives the edited user and its position. The activity passed in must be a BaseActivity,
 * because the edit handler casts it to call isDoubleClick.
 */
package com.android.farming.monitor.manage.manahelp;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.manage.task.VillageTaskActivity;
import com.android.farming.monitor.manage.userinfo.MyUserActivity;
import com.android.farming.monitor.manage.userinfo.UpdateUserActivity;

import java.util.List;

public class MyUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<MyUser> list;
    /**
     * Compared with MyUserActivity.indexManager, indexImport and indexNomal to choose button
     * visibility, the nUserType written on edit and the task pointType.
     */
    int type;
    ResultBack resultBack;
    /**
     * False by default, and while false every password row stays hidden.
     */
    boolean showPassWord;


    public MyUserAdapter(Activity activity, List<MyUser> list, int type, ResultBack resultBack) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        this.resultBack = resultBack;
    }

    /**
     * Only affects rows bound afterwards, so callers follow it with notifyDataSetChanged.
     */
    public void setShowPassWord(boolean showPassWord) {
        this.showPassWord = showPassWord;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_myuser, parent, false);
        return new ViewContentHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final MyUser data = list.get(position);
        viewHolder.tv_name.setText(data.Name);
        viewHolder.tv_netid.setText(data.NetID);
        viewHolder.tv_tel.setText(data.Telphone);
        viewHolder.tv_pass.setText(data.PassWord);
        viewHolder.tv_netname.setText(data.NetName);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives position as a boxed Integer, which MyUserFragment turns
                // back into an int through toString.
                resultBack.onResultBack(position);
            }
        });
        viewHolder.btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps so that a second UpdateUserActivity is not started.
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                // nUserType is written on the list's own MyUser object before it goes into the
                // intent, so the change stays in the list: "3" for the manager list and "1"
                // otherwise.
                if (type == MyUserActivity.indexManager) {
                    data.nUserType = "3";
                } else {
                    data.nUserType = "1";
                }
                Intent intent = new Intent(activity, UpdateUserActivity.class);
                intent.putExtra("MyUser", data);
                // The bound index is sent along so the returned result can be matched back to its
                // row.
                intent.putExtra("position", position);
                intent.putExtra("showPassWord", showPassWord);
                activity.startActivityForResult(intent, 1001);
            }
        });
        // netType 1 and 2 each get their own label and background. Any other value hides the
        // badge, which also clears a badge left on a recycled row.
        if (data.netType == 1) {
            viewHolder.tv_type.setVisibility(View.VISIBLE);
            viewHolder.tv_type.setText("监测点");
            viewHolder.tv_type.setBackgroundResource(R.drawable.bg_jcd);
        } else if (data.netType == 2) {
            viewHolder.tv_type.setVisibility(View.VISIBLE);
            viewHolder.tv_type.setText("诱集区");
            viewHolder.tv_type.setBackgroundResource(R.drawable.bg_yjq);
        } else {
            viewHolder.tv_type.setVisibility(View.GONE);
        }


        // PassWord and Telphone must be non-null, since equals is called on them. An empty value
        // hides the field together with its title.
        if (data.PassWord.equals("") || !showPassWord) {
            viewHolder.tv_pass.setVisibility(View.GONE);
            viewHolder.tv_pass_title.setVisibility(View.GONE);
        } else {
            viewHolder.tv_pass.setVisibility(View.VISIBLE);
            viewHolder.tv_pass_title.setVisibility(View.VISIBLE);
        }
        if (data.Telphone.equals("")) {
            viewHolder.tv_tel_title.setVisibility(View.GONE);
            viewHolder.tv_tel.setVisibility(View.GONE);
        } else {
            viewHolder.tv_tel.setVisibility(View.VISIBLE);
            viewHolder.tv_tel_title.setVisibility(View.VISIBLE);
        }
        // Manager lists always show edit and hide task; other lists hide task only for nUserType
        // "2".
        if (type == MyUserActivity.indexManager) {
            viewHolder.btn_update.setVisibility(View.VISIBLE);
            viewHolder.btn_task.setVisibility(View.GONE);
        } else {
            if (data.nUserType.equals("2")) {
                viewHolder.btn_task.setVisibility(View.GONE);
                viewHolder.btn_update.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btn_task.setVisibility(View.VISIBLE);
                viewHolder.btn_update.setVisibility(View.VISIBLE);
            }
        }
        //任务查询按钮始终隐藏
        viewHolder.btn_task.setVisibility(View.GONE);
        viewHolder.btn_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, VillageTaskActivity.class);
                intent.putExtra("netId", data.NetID);
                intent.putExtra("name", data.Name);
                // pointType is 1 for the indexImport list and 2 for the indexNomal list; for any
                // other type the extra is left out.
                if (type == MyUserActivity.indexImport) {
                    intent.putExtra("pointType", 1);
                } else if (type == MyUserActivity.indexNomal) {
                    intent.putExtra("pointType", 2);
                }
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds every view looked up once at creation, so binding makes no findViewById calls.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_name;
        public TextView tv_netid;
        public TextView tv_tel;
        public TextView tv_pass;
        public TextView tv_netname;
        public ImageView btn_update;
        public TextView tv_type;
        public ImageView btn_task;
        public TextView tv_pass_title;
        public TextView tv_tel_title;

        public ViewContentHolder(View v) {
            super(v);
            this.rootView = v;
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_netid = (TextView) v.findViewById(R.id.tv_netid);
            tv_tel = (TextView) v.findViewById(R.id.tv_tel);
            tv_pass = (TextView) v.findViewById(R.id.tv_pass);
            tv_netname = (TextView) v.findViewById(R.id.tv_netname);
            btn_update = (ImageView) v.findViewById(R.id.btn_update);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
            btn_task = (ImageView) v.findViewById(R.id.btn_task);
            tv_pass_title = (TextView) v.findViewById(R.id.tv_pass_title);
            tv_tel_title = (TextView) v.findViewById(R.id.tv_tel_title);

        }
    }
}
