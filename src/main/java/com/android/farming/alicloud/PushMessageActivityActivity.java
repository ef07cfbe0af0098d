/*
 * Shows a fixed list of three push messages, each with a title and a relative-time label, built in
 * initView and drawn by MyAdapter; nothing is fetched and rows have no click handling. Inside this
 * activity, the inner PushMessagenEntity with only title and time shadows the package-level class
 * of the same name, so these entries use the local two-field type.
 */
package com.android.farming.alicloud;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;

public class PushMessageActivityActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MyAdapter myAdapter;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Filled once in initView before the adapter is attached, so the adapter's first count is
     * already 3.
     */
    ArrayList<PushMessagenEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("推送消息");
        tvNodata.setText("暂无推送消息");
        list.add(new PushMessagenEntity("叶瘟发生确认的通知", "刚刚"));
        list.add(new PushMessagenEntity("关于APP培训的通知", "3小时前"));
        list.add(new PushMessagenEntity("近期测报内容", "1天前"));

        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(PushMessageActivityActivity.this).inflate(R.layout.item_push_message, parent, false);
            return new ViewContentHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            final PushMessagenEntity entity = list.get(position);
            // time holds a ready-made label from initView and is shown as is, with no date
            // conversion.
            viewContentHolder.tv_time.setText(entity.time);
            viewContentHolder.tv_title.setText(entity.title);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            View rootView;
            TextView tv_title;
            TextView tv_time;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.tv_title = (TextView) rootView.findViewById(R.id.tv_title);
                this.tv_time = (TextView) rootView.findViewById(R.id.tv_time);
            }
        }
    }

    /**
     * Local two-field message holder; the adapter reads only title and time.
     */
    class PushMessagenEntity {
        public String title;
        public String time;

        PushMessagenEntity(String title, String time) {
            this.title = title;
            this.time = time;
        }
    }
}
