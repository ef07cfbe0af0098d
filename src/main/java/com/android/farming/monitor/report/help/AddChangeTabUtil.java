/*
 * Adds a yes/no panel to a form that lets the user pick one replacement entry from a tag list of
 * DictionaryEntity items shown in a RecyclerView. setTabList must supply the list before addView,
 * which builds the panel only when the field value is "1" and the list is non-empty. The radio
 * group shows or hides the tag list, and the adapter stores the tapped position in the shared
 * select field. bindValue checks that field, and getChangeTab turns it into the chosen entry's
 * keyId; isVisible later shows or hides the whole panel.
 */
package com.android.farming.monitor.report.help;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.xml.FieldEntity;

import java.util.ArrayList;

public class AddChangeTabUtil {
    View view;
    RadioGroup radioGroup;
    RadioButton radioButtonY;
    RadioButton radioButtonN;
    LinearLayout ll_select_tab;
    RecyclerView recycler_view;
    TaskTableUpdateActivity activity;
    ArrayList<DictionaryEntity> changeTabList = new ArrayList<>();
    /**
     * Index into changeTabList of the tapped tag; -1 means nothing chosen yet. Written by the
     * adapter's click handler and read by bindValue and getChangeTab.
     */
    int select = -1;

    public AddChangeTabUtil(TaskTableUpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the list reference rather than copying it; addView and the adapter read whatever
     * list is set here.
     */
    public void setTabList(ArrayList<DictionaryEntity> changeTabList) {
        this.changeTabList = changeTabList;
    }

    public void addView(FieldEntity fieldEntity, LinearLayout studyLayout) {

        // textValue must be non-null, since equals is called on it directly.
        String value = fieldEntity.textValue;
        if (!value.equals("1")) {
            return;
        }
        if (changeTabList.size() == 0) {
            return;
        }
        view = View.inflate(activity, R.layout.add_change_tab, null);
        radioButtonY = view.findViewById(R.id.rb_yes);
        radioButtonN = view.findViewById(R.id.rb_no);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        recycler_view = view.findViewById(R.id.recycler_view);
        ll_select_tab = view.findViewById(R.id.ll_select_tab);
        // The panel starts with "No" checked and the tag list hidden, so getChangeTab returns ""
        // until the user switches to "Yes" and taps a tag.
        ll_select_tab.setVisibility(View.GONE);
        radioButtonN.setSelected(true);
        radioButtonN.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the "Yes" button reveals the tag list; selected state is kept in step with
                // the checked state of both buttons.
                boolean isChecked = checkedId == R.id.rb_yes;
                ll_select_tab.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
                radioButtonY.setSelected(isChecked);
                radioButtonN.setSelected(!isChecked);
            }
        });
        TagAdapter tagAdapter = new TagAdapter();
        recycler_view.setAdapter(tagAdapter);
        studyLayout.addView(view);
    }

    /**
     * Has no effect until addView has built the panel; any value other than "1" hides it.
     */
    public void isVisible(String textValue) {
        if (view == null)
            return;

        if (textValue.equals("1")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Fails only when the panel and its tag list are both visible and no tag has been tapped. In
     * that case it shows a toast and returns false. Switching back to "No" hides the list, so the
     * check passes even if select is still -1.
     */
    public boolean bindValue() {
        if (view != null && view.getVisibility() != View.GONE) {
            if (ll_select_tab != null && ll_select_tab.getVisibility() != View.GONE) {
                if (select == -1) {
                    activity.makeToast("请选择修改的病虫害");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the keyId of the tapped entry only while the panel and tag list are visible; for
     * example, select 2 yields changeTabList.get(2).keyId. A hidden list yields "" even if a tag
     * was tapped earlier.
     */
    public String getChangeTab() {
        if (view != null && view.getVisibility() != View.GONE) {
            if (ll_select_tab != null && ll_select_tab.getVisibility() != View.GONE) {
                if (select != -1) {
                    if (changeTabList.size() > 0) {
                        DictionaryEntity entity = changeTabList.get(select);
                        return entity.keyId;
                    }
                }
            }
        }
        return "";
    }

    class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public ViewContentHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_com_tag2, parent, false);
            ViewContentHolder holder = new ViewContentHolder(root);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ViewContentHolder holder = (ViewContentHolder) viewHolder;
            DictionaryEntity item = changeTabList.get(position);
            holder.tv_name.setText(item.keyName);
            // The card at the stored position gets the highlight colours; every other card is
            // reset to grey, so recycled holders never keep a stale highlight.
            if (select == position) {  //选中状态
                holder.cardView.setCardBackgroundColor(Color.parseColor("#5880FF"));
                holder.tv_name.setTextColor(Color.WHITE);
            } else {        //正常状态
                holder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.bg_gray));
                holder.tv_name.setTextColor(0xffafafaf);   //默认颜色
            }

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the holder is bound. notifyDataSetChanged
                    // rebinds every row, so the previously highlighted card returns to grey.
                    select = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return changeTabList.size();
        }


        /**
         * Caches the card and label views that onBindViewHolder recolours and fills for each row.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            CardView cardView;
            TextView tv_name;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                tv_name = (TextView) v.findViewById(R.id.tv_name);
                cardView = (CardView) v.findViewById(R.id.card_view);
            }
        }
    }
}
