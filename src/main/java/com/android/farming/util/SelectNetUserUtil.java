/*
 * Shows a single-choice list of DictionaryEntity items in a dialog and passes the tapped entry to
 * a ResultBack. showEntityList builds the dialog and binds SelectNetUserAdapter to the list. For
 * long lists it also reveals a search box, and each keystroke rebuilds the shown list through
 * queryEntitys. The text watcher, the adapter and the item click listener share showEntityList and
 * selectPosition, so a click always reads from the list the adapter was last given.
 */
package com.android.farming.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;

import java.util.ArrayList;

public class SelectNetUserUtil {
    private Activity activity;
    private Dialog myDialog;
    /**
     * The list the adapter currently displays. It starts as the full array and is replaced on each
     * filter pass, so clicked positions index into it.
     */
    ArrayList<DictionaryEntity>  showEntityList;
    private AlertDialog alertDialog;
     /**
      * The row that gets the check icon; -1 marks no row.
      */
     int selectPosition;

    public SelectNetUserUtil(Activity activity){
        this.activity = activity;
    }

    public void showEntityList(int select, String title, final ArrayList<DictionaryEntity> array,
                               final ResultBack resultBack) {

        // A second call while this instance's dialog is still open is ignored, so repeated taps do
        // not stack dialogs.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        selectPosition = select;
        // An empty array returns before any dialog is built, and resultBack is never called.
        if(array.size() == 0){
            return;
        }
        showEntityList = array;
        View viewDialog = LayoutInflater.from(activity).inflate(
                R.layout.view_select_dialog, null);
        viewDialog.findViewById(R.id.btn_close). setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                activity);

        dialog.setView(viewDialog);
        myDialog = dialog.create();
        Window window = myDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//透明背景，去掉四个角的尖角和黑框
        myDialog.show();
        TextView tv_title = (TextView) viewDialog.findViewById(R.id.tv_title);
        // An empty title falls back to the fixed default prompt.
        tv_title.setText("".equals(title) ? "请选择" : title);
        final ListView listView = (ListView) viewDialog.findViewById(R.id.list_view);
         listView.setAdapter(new SelectNetUserAdapter(activity, showEntityList, selectPosition));
        // The search bar is revealed only above 15 entries, so 16 items show it and 15 do not. The
        // text watcher below is attached in both cases.
        if(array.size() > 15){
            viewDialog.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        }

        final EditText editTextKey;
        final LinearLayout viewNothing = (LinearLayout) viewDialog.findViewById(R.id.ll_nothing);
        (editTextKey = (EditText) viewDialog.findViewById(R.id.et_key)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering uses the trimmed text, so a key of only spaces restores the full
                // array.
                String key = editTextKey.getText().toString().trim();
                if (key.equals("")) {
                    showEntityList = array;
                } else {
                    showEntityList = queryEntitys(key, array);
                }
                if (showEntityList.size() > 0) {
                    viewNothing.setVisibility(View.GONE);
                } else {
                    viewNothing.setVisibility(View.VISIBLE);
                }
                // The mark is cleared on every change because the preselected index refers to the
                // unfiltered array. With select 3 and a filter that leaves two rows, no row is
                // checked, and clearing the key does not bring the mark back.
                selectPosition = -1;
                SelectNetUserAdapter    selectUserAdapter = new SelectNetUserAdapter(activity, showEntityList, selectPosition);
                listView.setAdapter(selectUserAdapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes on every tap, including taps that produce no result.
                myDialog.dismiss();
                // position comes from the adapter over showEntityList, so after filtering it picks
                // from the filtered list and not from the original array.
                DictionaryEntity entity = showEntityList.get(position);
                // Entries whose keyName contains @ get an extra row in the list but are never
                // passed back.
                if (!entity.keyName.contains("@")) {
                    resultBack.onResultBack(entity);
                }
            }
        });

    }


    /**
     * Does a case-sensitive substring match on keyName or keyId, keeps input order and collects
     * matches into a new list; the input list is not changed. For example, key 12 keeps an entity
     * whose keyId is 3120 even when its name lacks 12.
     */
    private ArrayList<DictionaryEntity> queryEntitys(String key, ArrayList<DictionaryEntity> entityArray) {
        ArrayList<DictionaryEntity> flagContentArray = new ArrayList<>();
        for (DictionaryEntity entity : entityArray) {
            if (entity.keyName.contains(key) || entity.keyId.contains(key)) {
                flagContentArray.add(entity);
            }
        }
        return flagContentArray;
    }

    /**
     * Adapter over a fixed list, with at most one checked row given by select.
     */
    class SelectNetUserAdapter extends BaseAdapter {
        private Activity activity;
        private ArrayList<DictionaryEntity> list;
        private int select = -1;
        public SelectNetUserAdapter(Activity activity, ArrayList<DictionaryEntity> list, int select) {
            this.list = list;
            this.activity = activity;
            this.select = select;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder mHolder;
            DictionaryEntity entity = list.get(position);

            // Row views are recycled. A view is inflated only when none is passed in, and its
            // child views are cached in a Holder stored as the view's tag.
            if (convertView == null) {
                mHolder = new Holder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_select_dialog, null);
                mHolder.textView = (TextView) convertView.findViewById(R.id.text);
                mHolder.radioButton = (ImageView) convertView.findViewById(R.id.radiobutton);
                mHolder.viewOther = (RelativeLayout) convertView.findViewById(R.id.rl_other);
                mHolder.textViewOther = (TextView) convertView.findViewById(R.id.text_other);
                convertView.setTag(mHolder);
            } else {
                mHolder = (Holder) convertView.getTag();
            }

            // The 全部 entry shows its name alone. Every other entry shows name and id, so keyName A
            // with keyId 01 becomes "A (01)".
            if(entity.keyName.equals("全部")){
                mHolder.textView.setText(entity.keyName);
            }else{
                mHolder.textView.setText(entity.keyName + " (" + entity.keyId + ")");
            }
            mHolder.radioButton.setVisibility(View.VISIBLE);
            // Names containing @ also reveal the rl_other row, with every @ removed. Otherwise
            // that row is hidden so a recycled view does not keep it.
            if(entity.keyName.contains("@")){
                mHolder.viewOther.setVisibility(View.VISIBLE);
                String name = entity.keyName.replace("@", "");
                mHolder.textViewOther.setText(name);
            }else{
                mHolder.viewOther.setVisibility(View.GONE);
            }
            // Resource 0 clears the icon, so a recycled row that was checked does not keep the
            // mark.
            if(select == position){
                mHolder.radioButton.setImageResource(R.mipmap.icon_gou);
            }else{
                mHolder.radioButton.setImageResource(0);
            }
            return convertView;
        }

        private class Holder {
            TextView textView;
            ImageView radioButton;
            RelativeLayout viewOther;
            TextView textViewOther;
        }
    }
}
