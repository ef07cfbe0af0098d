/*
 * Shows a pick-list dialog of dictionary entries tied to one EditText. It reads the field's
 * current text to mark entries as already picked, and writes the user's choice back into the
 * field. showDialog picks single or multi mode from the database and the addNumber flag, inflates
 * the matching layout, and gives showList to SelectAdapter. Typing in the search box calls
 * updateListData, which sets showList to either allList or a database search. selectList holds the
 * marked entries keyed by keyName and is shared by the adapter's row clicks and the confirm
 * button. In single mode, picking a name that contains "@" replaces the dialog with a free-text
 * input dialog.
 */
package com.android.farming.util.dialogutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NomalSelectDialog {
    private Dialog myDialog;
    EditText editText;
    RecyclerView recyclerView;
    EditText editTextKey;
    private Activity activity;
    /**
     * showList is what the adapter displays, allList is the full list passed in, and selectList
     * maps keyName to entry, so each name can be marked at most once.
     */
    List<DictionaryEntity> showList = new ArrayList<>();
    List<DictionaryEntity> allList = new ArrayList<>();
    Map<String, DictionaryEntity> selectList = new HashMap<>();
    public LinearLayout refreshView;
    public ProgressBar loadingProgress;
    /**
     * Starts empty so the first showDialog call passes the dictionary guard; updateListData also
     * uses it as the search scope.
     */
    String arrayName = "";
    LinearLayout llSearch;
    LinearLayout viewNothing;
    boolean canSelectMore;//是否能多选
    boolean addNumber;//是否自动加序号
    /**
     * Mode the current view was inflated for; showDialog compares it with canSelectMore to decide
     * whether to inflate again.
     */
    boolean canSelectMoreView;
    boolean isInputDialog;//myDialog当前是输入框
    ImageView ivRefreh;
    RelativeLayout ll_button;


    /**
     * Only stores the activity; all views are created on the first showDialog call.
     */
    public NomalSelectDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * loadType "0" forces a rebuild and shows a loading state, while any other value shows the
     * list as is. addNumber forces multi mode and makes the confirm button write numbered lines.
     */
    public void showDialog( EditText editText, String arrayName, List<DictionaryEntity> list,String loadType,boolean addNumber) {
        if(activity==null||activity.isFinishing()){
            return;
        }
        this.editText = editText;
        this.addNumber = addNumber;
        // If a different dictionary is asked for while one is showing, the call is dropped and
        // arrayName is cleared, so the next call passes this check whatever its name.
        if(!arrayName.equals(this.arrayName)&&!this.arrayName.equals("")){
            if(dialogIsShowing()){
                this.arrayName = "";
                return;
            }
        }

        if(list==null){
            return;

        }
        //判断是否多选
        SystemDataBaseUtil cp = new SystemDataBaseUtil();
        // The mode is looked up for the incoming arrayName; the field is only updated further
        // down.
        canSelectMore = cp.canSelectMore(arrayName);
        cp.close();
        if(addNumber){//手动添加序号的肯定多选
            canSelectMore = true;
        }

        // An open dialog keeps its view and selection; only allList is replaced, and
        // updateListData reapplies any search key already typed.
        if(myDialog!=null&&myDialog.isShowing()) {
            allList = list;
            refreshView.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
            updateListData();
            return;
        }
        // The view is rebuilt when loadType is "0", when the single/multi mode changed, or when
        // myDialog currently holds the input dialog. The mode check is
        // needed because the two modes use different layouts, and a stale layout would show the
        // wrong buttons.
        if(myDialog==null || loadType.equals("0")||canSelectMoreView!=canSelectMore||isInputDialog){
            // Recording the built mode lets a later call with the same mode and a non-"0" loadType
            // reuse this view.
            canSelectMoreView = canSelectMore;
            isInputDialog = false;
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view;
            if(canSelectMore){
                view = inflater.inflate(R.layout.view_select_dialog_more, null);
            }else {
                view = inflater.inflate(R.layout.view_select_dialog_single, null);
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setView(view);
            myDialog = dialogBuilder.create();
            myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            initDialogView(view);
        }
        // Stored only after the guard above, so that guard always compares against the previously
        // shown dictionary.
        this.arrayName = arrayName;
        myDialog.show();
        allList = list;
        showList = list;
        // With loadType "0", an empty list means data is still loading, so only the progress bar
        // shows; a non-empty list is shown while the refresh icon spins.
        if(loadType.equals("0")){
            if(list.size()==0){
                loadingProgress.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
            }else{//只是更新
                loadingProgress.setVisibility(View.GONE);
                Animation rotation = AnimationUtils.loadAnimation(activity, R.anim.loading_animation);
                ivRefreh.startAnimation(rotation);
            }

        }else{
            loadingProgress.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
        }
        // The selection must be parsed before the adapter is created so the first bind draws the
        // check marks.
        setSelectData();
        selectAdapter = new SelectAdapter();
        recyclerView.setAdapter(selectAdapter);
        // The search box is made visible only for lists longer than 15 entries, and nothing here
        // hides it again on a reused view.
        if(list.size()>15){
            llSearch.setVisibility(View.VISIBLE);
        }
        if(canSelectMore){
            ll_button.setVisibility(View.VISIBLE);
        }else {
            ll_button.setVisibility(View.GONE);
        }
    }

    /**
     * Parses both formats the confirm button writes, "A,B" or numbered lines such as "1、A；\n2、B；",
     * and marks only names that equal some keyName in allList.
     */
    private void setSelectData(){
        String date = editText.getText().toString();
        selectList.clear();
        String[] strs = date.split(",");

        if(date.contains("；")){
            // Prefixes are stripped from 49 down to 0 so a longer number goes first. Example:
            // "1、A；\n12、B；" loses "12、" and the newline, then "1、", leaving "A；B；", which splits
            // into "A" and "B". Prefixes above 49 stay in the text.
            for (int i = 49; i >= 0; i--) {
                date = date.replace(i+"、","").replace("\n","");
            }
            strs = date.split("；");
        }

        // An empty field gives one empty string from split, which the loop below skips.
        if(strs==null||strs.length==0){
            return;
        }

        for (String str:strs){
            if(!str.equals("")){
                for (DictionaryEntity entity:allList){
                    if(entity.keyName.equals(str)){
                        selectList.put(entity.keyName,entity);
                    }
                }
            }
        }

    }


    /**
     * Clearing myDialog here makes the next showDialog inflate a new view. A dialog closed by its
     * own buttons keeps its reference and can be reused.
     */
    public void dismiss() {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
            myDialog = null;
        }
    }

    public boolean dialogIsShowing() {
        return myDialog != null && myDialog.isShowing();
    }
    SelectAdapter selectAdapter;

    private void initDialogView(View view) {

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText("请选择");

        View btnClose =  view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        llSearch = view.findViewById(R.id.ll_search);
        refreshView = view.findViewById(R.id.refresh_view);
        ivRefreh = view.findViewById(R.id.iv_refreh);
        loadingProgress = view.findViewById(R.id.loading_progress);
        viewNothing = view.findViewById(R.id.ll_nothing);
        editTextKey = view.findViewById(R.id.et_key);
        ll_button = view.findViewById(R.id.ll_button);
        // Each keystroke refilters the list and installs a fresh adapter.
        editTextKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                updateListData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        View btnCancle = view.findViewById(R.id.btn_cancel);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        View btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // Builds the field text in selectList's iteration order, not click order. With
                // addNumber and keys A and B it writes "1、A；\n2、B；"; without addNumber it writes
                // "A,B". An empty selection writes an empty string.
                Iterator<Map.Entry<String, DictionaryEntity>> iter = selectList.entrySet().iterator();
                String date = "";
                int position = 0;
                while (iter.hasNext()) {
                    position++;
                    Map.Entry<String, DictionaryEntity> entry = iter.next();
                    String key = entry.getKey();
                    if(addNumber){
                        if(!date.equals("")){
                            date+="\n";
                        }
                        date += position+"、"+key+"；";
                    }else{
                        if(date.equals("")){
                            date=key;
                        }else{
                            date+=","+key;
                        }
                    }
                }
                editText.setText(date);
            }
        });


    }



    /**
     * A blank trimmed key restores allList. Otherwise the database is queried for arrayName, so
     * search results can include entries that are not in allList.
     */
    private void updateListData(){
        String key = editTextKey.getText().toString().trim();
        if(key.equals("")){
            showList = allList;
        }else{
            SystemDataBaseUtil cp = new SystemDataBaseUtil();
            showList = cp.searchEntityDictionarys(arrayName, key);
            cp.close();
        }
        // The empty-state view shows whenever the current list, full or filtered, has no rows.
        if(showList.size()>0){
            viewNothing.setVisibility(View.GONE);
        }else{
            viewNothing.setVisibility(View.VISIBLE);
        }
        selectAdapter = new SelectAdapter();
        recyclerView.setAdapter(selectAdapter);
    }



    /**
     * Reads showList, selectList and the mode flags from the enclosing dialog each time a row is
     * bound or clicked.
     */
    class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            View rootView;
            TextView textView;
            ImageView radioButton;
            RelativeLayout viewOther;
            TextView textViewOther;
            View line;
            TextView remark;


            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                textView = (TextView) v.findViewById(R.id.text);
                radioButton = (ImageView) v.findViewById(R.id.radiobutton);
                viewOther = (RelativeLayout) v.findViewById(R.id.rl_other);
                textViewOther = (TextView) v.findViewById(R.id.text_other);
                line = v.findViewById(R.id.line);
                remark = v.findViewById(R.id.remark);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflate = LayoutInflater.from(activity);
            final ViewGroup viewGroupView = (ViewGroup) inflate.inflate(R.layout.item_select_dialog, viewGroup, false);
            final ViewContentHolder viewHolder = new ViewContentHolder(viewGroupView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewContentHolder viewHolder = (ViewContentHolder) holder;
            DictionaryEntity entity = showList.get(position);
            viewHolder.textView.setText(entity.keyName);
            // A "@" in the name marks an entry that asks for custom text; the secondary label
            // shows the name with every "@" removed.
            if(entity.keyName.contains("@")){//有其他
                viewHolder.viewOther.setVisibility(View.VISIBLE);
                String other = entity.keyName.replace("@","");
                viewHolder.textViewOther.setText(other);
            }else{
                viewHolder.viewOther.setVisibility(View.GONE);
            }

            // The check mark reflects membership in selectList, so any rebind redraws marks from
            // the map.
            if(selectList.containsKey(entity.keyName)){
                viewHolder.radioButton.setVisibility(View.VISIBLE);
            } else{
                viewHolder.radioButton.setVisibility(View.GONE);
            }

            // The divider is hidden on the last row only.
            if(position==showList.size()-1){
                viewHolder.line.setVisibility(View.GONE);
            }else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }

            if(StrUtil.isNull(entity.otherIdName)){
                viewHolder.remark.setVisibility(View.GONE);
            }else{
                viewHolder.remark.setVisibility(View.VISIBLE);
                viewHolder.remark.setText(entity.otherIdName);
            }

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multi mode toggles the key and rebinds every row; nothing is written to the
                    // field until confirm.
                    if(canSelectMore){
                        if(selectList.containsKey(entity.keyName)){
                            selectList.remove(entity.keyName);
                        }else{
                            selectList.put(entity.keyName,entity);
                        }
                        selectAdapter.notifyDataSetChanged();
                    }else {
                        // Single mode closes at once and writes the name only if it differs from
                        // the trimmed field text, so watchers on the field do not fire for an
                        // unchanged pick.
                        myDialog.dismiss();
                        String name = showList.get(position).keyName;
                        if(!name.contains("@")){
                            if(!editText.getText().toString().trim().equals(name)){
                                editText.setText(showList.get(position).keyName);
                            }
                        }else{
                            // With isOhterIpunt false, the typed text replaces the field instead
                            // of being appended.
                            showInputDialog(editText,false);
                        }
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }
    }

    /**
     * Reuses myDialog for the input dialog and sets isInputDialog, so a later showDialog call
     * rebuilds the selection view.
     */
    public void showInputDialog(EditText editText,boolean isOhterIpunt){
        // Dismisses an open selection dialog first, so only one dialog built by this class is on
        // screen at a time.
        if(myDialog!=null&&myDialog.isShowing()){
            myDialog.dismiss();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.view_input_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(view);
        myDialog = dialogBuilder.create();
        isInputDialog = true;
        myDialog.show();

        EditText etInput = view.findViewById(R.id.et_input);

        Button btnNegative =  view.findViewById(R.id.btn_negative);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        Button btnPositive =  view.findViewById(R.id.btn_positive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // Empty input leaves the field unchanged. In append mode with a non-empty field,
                // the new text is added after a comma, the format setSelectData splits on.
                String text = etInput.getText().toString().trim();
                if(!text.equals("")){

                    if(isOhterIpunt&&!editText.getText().toString().trim().equals("")){
                        text = editText.getText().toString().trim()+","+text;
                    }
                    editText.setText(text);
                }
            }
        });



    }

}
