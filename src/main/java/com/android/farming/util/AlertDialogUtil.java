/*
 * Builds and shows the activity's pickers: single-choice lists, searchable lists, multi-choice
 * lists, numbered-item lists and free-text input boxes. Each show method inflates a layout, builds
 * an AlertDialog and stores it in the shared myDialog field. Most methods return early while that
 * dialog is showing, so one instance keeps at most one of those pickers open at a time. A pick is
 * written into the given EditText or TextView or passed to a ResultBack callback, and in most
 * lists an entry containing "@" opens an input dialog instead. Search boxes filter either in
 * memory or through SystemDataBaseUtil.searchDictionarys, and the visible array is kept in
 * showList, which the click handlers index; the multi-choice dialogs share selectMoreList, which
 * is rebuilt on each open and joined on confirm.
 */
package com.android.farming.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.farming.Activity.MediumListActivity;
import com.android.farming.R;
import com.android.farming.adapter.SelectDialogAdapter;
import com.android.farming.adapter.SelectEntityDialogAdapter;
import com.android.farming.adapter.SelectMoreDialogAdapter;
import com.android.farming.adapter.SelectNoDialogAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Each instance holds one current dialog in myDialog, and every show method overwrites it. The
 * close, cancel and item listeners read the field when they run, not a local copy, so they act on
 * whichever dialog was created last.
 */
public class AlertDialogUtil {
    /**
     * Most recently created dialog. Most show methods check it first and refuse to open while it
     * is visible, and every dismiss in this class goes through this field.
     */
    private Dialog myDialog;
    /**
     * Adapter for the numbered-item dialogs. It is a field so the add-item callback, which is
     * passed into the adapter's own constructor, can call notifyDataSetChanged on it once
     * construction has finished.
     */
    SelectNoDialogAdapter adapter;
    /**
     * Adapter of the open multi-choice dialog. Each search replaces it, and item clicks refresh
     * whichever instance is current.
     */
    SelectMoreDialogAdapter selectMoreDialogAdapter;
    private Activity activity;
    private AlertDialog alertDialog;
    /**
     * Public and shared by every multi-choice dialog. Each open clears it, so it only holds the
     * choices of the dialog opened last.
     */
    public List<String> selectMoreList = new ArrayList<>();//记录多选框现在已被选中的选项

    /**
     * The activity is the context for inflating layouts, building dialogs and reading colors;
     * showNoDialogNoRepeat also casts it to BaseActivity to show a toast.
     */
    public AlertDialogUtil(Activity mContext) {
        this.activity = mContext;
    }

    /**
     * Single-choice list that pre-marks the entry equal to the EditText's text. A different pick
     * goes to resultBack and is not written into the EditText here. A pick containing "@" opens
     * the callback input dialog, which does both. Returns without showing anything if a dialog is
     * already visible or array is null.
     */
    public void showDialogCanBack(final EditText editText, String txt, final String[] array, final ResultBack resultBack) {
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }
        // Linear scan for the current text, keeping the first match when the array has duplicates.
        // It stays -1 when nothing matches, for example empty text against {"A","B"}.
        int selectPosition = -1;
        for (int i = 0; i < array.length; i++) {
            if (editText.getText().toString().equals(array[i])) {
                selectPosition = i;
                break;
            }
        }
        // Inflated with a null parent because the AlertDialog provides the container through
        // setView.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, null);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }

        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // Stored in the field before show, so the close button and item listener registered below
        // dismiss this dialog when they later fire.
        myDialog = builder.create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Shown before the title, list and listeners are filled in; the views already exist, so
        // they are populated while the dialog is on screen.
        myDialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(txt);
        ListView listView = (ListView) view.findViewById(R.id.list_view);

        SelectDialogAdapter adapter = new SelectDialogAdapter(activity, array, selectPosition);
        listView.setAdapter(adapter);
        listView.setSelection(selectPosition);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before branching so that the isShowing guard at the top of
                // showInputDialog(EditText, String, ResultBack) lets the follow-up input dialog
                // open.
                myDialog.dismiss();
                if (array[position].contains("@")) {
                    showInputDialog(editText, "", resultBack);
                } else if (!editText.getText().toString().equals(array[position])) {
                    resultBack.onResultBack(array[position]);
                }
            }
        });
    }

    /**
     * Same flow as showDialogCanBack, but it reads the current value from a TextView and has no
     * "@" branch. Every differing pick goes to resultBack, and the TextView is not written here.
     */
    public void showDialogCanBackTextView(final TextView ViewText, String txt, final String[] array, final ResultBack resultBack) {
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }
        int selectPosition = -1;
        for (int i = 0; i < array.length; i++) {
            if (ViewText.getText().toString().equals(array[i])) {
                selectPosition = i;
                break;
            }
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, null);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }

        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(txt);
        ListView listView = (ListView) view.findViewById(R.id.list_view);

        SelectDialogAdapter adapter = new SelectDialogAdapter(activity, array, selectPosition);
        listView.setAdapter(adapter);
        listView.setSelection(selectPosition);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myDialog.dismiss();
                // Picking the current value just closes the dialog without calling resultBack.
                if (!ViewText.getText().toString().equals(array[position])) {
                    resultBack.onResultBack(array[position]);
                }
            }
        });
    }


    /**
     * 作物品种选择框
     *
     * @param editText
     * @param CopName
     * @param array
     * @param resultBack
     */
    String[] showList;

    /**
     * Variety picker. It first asks SystemDataBaseUtil whether CopName allows several choices; if
     * so it hands off to SelectMoreDialog, which takes no callback, so resultBack is not used on
     * that path. Otherwise it shows a single-choice list with a search box for long lists. The
     * database check runs before the isShowing and null guards.
     */
    public void showCropVarietiesDialog(final EditText editText, final String CopName, final String[] array, final ResultBack resultBack) {
        SystemDataBaseUtil util=new SystemDataBaseUtil();
        boolean isMoreSelect=util.canSelectMore(CopName);
        util.close();
        if (isMoreSelect){
            //多选框
            SelectMoreDialog(editText,CopName,array);
            return;
        }
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }
        // showList is a field shared with the filter and click listeners. A click reads the entry
        // from whatever array the last search produced, which keeps positions aligned with the
        // rows the adapter shows.
        showList = array;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, null);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }

        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("请选择");
        final ListView listView = (ListView) view.findViewById(R.id.list_view);

        // Unlike the position-based overload used above, this adapter call takes the current text,
        // so the identical call is reused when a search replaces the array.
        SelectDialogAdapter adapter = new SelectDialogAdapter(activity, showList, editText.getText().toString());
        listView.setAdapter(adapter);

        // The search row is only revealed for more than 15 items; exactly 15 leaves it as the
        // layout defines it. The filter listener is attached in every case.
        if (array.length > 15) {
            view.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        }
        final LinearLayout viewNothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        final EditText editTextKey = (EditText) view.findViewById(R.id.et_key);
        editTextKey.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every keystroke. A blank or whitespace-only key restores the full array;
            // otherwise matches come from searchDictionarys for CopName, so results are read from
            // the database rather than filtered from array. A fresh adapter is set each time.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = editTextKey.getText().toString().trim();
                if (key.equals("")) {
                    showList = array;
                } else {
                    SystemDataBaseUtil util = new SystemDataBaseUtil();
                    showList = util.searchDictionarys(CopName, key);
                    util.close();
                }
                // The ll_nothing placeholder appears when the search matched nothing; length is
                // read directly, so the search result is expected to be a non-null array.
                if (showList.length > 0) {
                    viewNothing.setVisibility(View.GONE);
                } else {
                    viewNothing.setVisibility(View.VISIBLE);
                }
                SelectDialogAdapter adapter = new SelectDialogAdapter(activity, showList, editText.getText().toString());
                listView.setAdapter(adapter);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first so the "@" branch can put its own input dialog into myDialog.
                myDialog.dismiss();
                // Indexed into showList, not array, because the visible rows may be a filtered
                // subset. For example, with array {A,B,C} and a key matching only C, position 0 is
                // C.
                String itemValue = showList[position];
                if (!itemValue.contains("@")) {
                    //返回结果后结束
                    if (activity instanceof MediumListActivity) {
                        if (resultBack != null) {
                            resultBack.onResultBack(itemValue);
                            return;
                        }
                    }
                    // Otherwise the EditText is set and resultBack fires only when the pick
                    // differs from the trimmed current text.
                    if (!editText.getText().toString().trim().equals(itemValue)) {
                        editText.setText(showList[position]);
                        if (resultBack != null) {
                            resultBack.onResultBack(itemValue);
                        }
                    }
                } else {
                    // An "@" entry opens the overwrite-mode input dialog; resultBack is not called
                    // on this path.
                    showInputDialog(editText, false);
                }
            }
        });

    }

    /**
     * 单选列表框
     *
     * @param editText
     * @param txt  标题
     * @param array
     */
    public void showDialog(final EditText editText, String txt, final String[] array) {

        // showDialog writes the pick straight into editText with no callback. Like the other
        // pickers, it will not open over a visible dialog or with a null array.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }
        int selectPosition = -1;
        for (int i = 0; i < array.length; i++) {
            if (editText.getText().toString().equals(array[i])) {
                selectPosition = i;
                break;
            }
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog,
                null);
        view.findViewById(R.id.btn_close).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }

                });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        myDialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(txt);
        ListView listView = (ListView) view.findViewById(R.id.list_view);

        SelectDialogAdapter adapter = new SelectDialogAdapter(activity, array, selectPosition);
        listView.setAdapter(adapter);
        // Scrolls to the matched entry only when the current text was found in the array.
        if (selectPosition != -1) {
            listView.setSelection(selectPosition);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {
                myDialog.dismiss();

                // Entries without "@" are copied into editText even when equal to its text; an "@"
                // entry opens the overwrite input dialog instead.
                if (!array[position].contains("@")) {
                    editText.setText(array[position]);
                } else {
                    showInputDialog(editText, false);
                }


            }
        });

    }

    /**
     * Text-entry dialog titled with the given string. On confirm the trimmed input, possibly
     * empty, goes to resultBack. There is no isShowing check, so it takes over myDialog even if
     * another dialog is open.
     */
    public void showNameDialogCanBack(String after, final ResultBack resultBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_input_dialog, null);

        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText(after);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        EditText editTextInput = (EditText) view.findViewById(R.id.et_input);

        //限制输入文本最大长度
        editTextInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        view.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                String result = editTextInput.getText().toString().trim();
                // resultBack is called without a null check, so callers must pass one.
                resultBack.onResultBack(result);
            }
        });
    }


    /**
     * 输入框
     *
     * @param editText
     * @param isAppend true:往上追加  false：覆盖
     */
    public void showInputDialog(EditText editText, final boolean isAppend) {

        // There is no isShowing check here. The list dialogs dismiss themselves before calling
        // this, and the new dialog then takes over myDialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_input_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        final EditText editTextInput = (EditText) view.findViewById(R.id.et_input);
        view.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                String result = editTextInput.getText().toString().trim();
                // Empty or whitespace-only input leaves editText unchanged, even in append mode.
                if (!result.equals("")) {
                    // Append mode joins with a comma: current text "A,B" and input "C" give
                    // "A,B,C". If the current text is blank, the input is written alone.
                    if (isAppend && !editText.getText().toString().trim().equals("")) {
                        result = editText.getText().toString().trim() + "," + result;
                    }
                    editText.setText(result);
                }
            }
        });
    }

    /**
     * Input dialog with a callback, opened by "@" picks. On confirm it writes the trimmed input
     * into editText even when empty, then passes the same string to resultBack if one was given.
     * It refuses to open while a dialog is showing, which is why its callers dismiss first.
     */
    public void showInputDialog(final EditText editText, String info, final ResultBack resultBack) {
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.view_input_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        final EditText editTextInput = (EditText) view.findViewById(R.id.et_input);
        editTextInput.setHint(info + "\n\n");
        // Context.getColor exists from API 23; older devices go through ContextCompat, which
        // resolves the same color resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextInput.setHintTextColor(activity.getColor(R.color.txt_hint));
        } else {
            editTextInput.setHintTextColor(ContextCompat.getColor(activity, R.color.txt_hint));
        }
        view.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                String result = editTextInput.getText().toString().trim();
                editText.setText(result);
                if (resultBack != null) {
                    resultBack.onResultBack(result);
                }
            }
        });
    }

    /**
     * 带搜索框的单选列表
     *
     * @param editText
     * @param txt
     * @param keyName
     * @param array
     */
    public void showDialogBySearch(final EditText editText, String txt, final String keyName, final String[] array) {
        // showDialogBySearch is a single-choice list with search. With an empty keyName it filters
        // array in memory; otherwise it queries searchDictionarys for keyName. The pick is always
        // written into editText.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }

        showList = array;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, null);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }

        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(txt);
        final ListView listView = (ListView) view.findViewById(R.id.list_view);

        SelectDialogAdapter adapter = new SelectDialogAdapter(activity, showList, editText.getText().toString());
        listView.setAdapter(adapter);

        if (array.length > 15) {
            view.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        }
        final LinearLayout viewNothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        final EditText editTextKey = (EditText) view.findViewById(R.id.et_key);
        editTextKey.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = editTextKey.getText().toString().trim();
                if (key.equals("")) {
                    showList = array;
                } else {
                    // An empty keyName selects a case-sensitive substring filter over array that
                    // keeps the original order. For example, key "an" over
                    // {"Banana","Apple","Mango"} leaves {"Banana","Mango"}.
                    if (keyName.equals("")) {
                        List<String> tempList = new ArrayList<>();
                        for (String name : array) {
                            if (name.contains(key)) {
                                tempList.add(name);
                            }
                        }
                        showList = tempList.toArray(new String[tempList.size()]);
                    } else {
                        // A non-empty keyName sends the search to the database instead, so the
                        // results need not be entries of array.
                        SystemDataBaseUtil util = new SystemDataBaseUtil();
                        showList = util.searchDictionarys(keyName, key);
                        util.close();
                    }
                }
                if (showList.length > 0) {
                    viewNothing.setVisibility(View.GONE);
                } else {
                    viewNothing.setVisibility(View.VISIBLE);
                }
                SelectDialogAdapter adapter = new SelectDialogAdapter(activity, showList, editText.getText().toString());
                listView.setAdapter(adapter);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {
				   myDialog.dismiss();

                // Every pick is written into editText first. The entry "其他" also opens the
                // overwrite input dialog, whose confirmed non-blank text replaces it; cancelling
                // keeps "其他". This list does not check for "@".
                String itemValue = showList[position];
                editText.setText(showList[position]);
                if (itemValue.equals("其他")) {
                    showInputDialog(editText, false);
                }
            }
        });
    }

    /**
     * 品种多选框
     *
     * @param editText
     * @param CopName
     * @param array
     */
    public void SelectMoreDialog(final EditText editText, final String CopName, final String[] array) {
        // Multi-choice variety list. Toggles are only committed to editText by the confirm button.
        // Searches go to the database for CopName, and an "@" entry switches to append-mode free
        // text.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }
        //初始化已选中列表
        selectMoreList.clear();
        // Rebuilds the checked set from the comma-separated text, keeping only parts that are
        // entries of array. For example, text "A,X,,B" with array {A,B,C} checks A and B and drops
        // X and the empty part; empty text splits to one empty part and checks nothing.
        List<String> selectSoruce = new ArrayList<>(Arrays.asList(array));
        String[] selected = editText.getText().toString().split(",");
        if (selected != null && selected.length > 0) {
            for (String value : selected) {
                if (!value.equals("") && selectSoruce.contains(value)) {
                    selectMoreList.add(value);
                }
            }
        }

        showList = array;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_all_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();

        // The button row is made visible because item clicks only toggle; nothing reaches editText
        // until confirm.
        view.findViewById(R.id.ll_button).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // Joins the choices in the order they entered selectMoreList, not list order. For
                // example, preselected B and then a click on A gives "B,A". An empty set writes an
                // empty string, which clears the field.
                String allNum = "";
                if (selectMoreList.size() > 0) {
                    allNum = selectMoreList.get(0);
                    for (int i = 1; i < selectMoreList.size(); i++) {
                        allNum += "," + selectMoreList.get(i);
                    }
                }
                editText.setText(allNum);
            }
        });
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        // The adapter receives the live selectMoreList, which the item handler changes before each
        // refresh.
        selectMoreDialogAdapter = new SelectMoreDialogAdapter(activity, showList, editText.getText().toString());
        selectMoreDialogAdapter.setMap(selectMoreList);
        listView.setAdapter(selectMoreDialogAdapter);
        if (array.length > 15) {
            view.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        }
        final EditText editTextKey = (EditText) view.findViewById(R.id.et_key);
        editTextKey.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A blank key restores array. Any other key asks the database for CopName, so
                // checked items missing from the results stay in selectMoreList and are still
                // committed on confirm.
                String key = editTextKey.getText().toString().trim();
                if (key.equals("")) {
                    showList = array;
                } else {
                    SystemDataBaseUtil util = new SystemDataBaseUtil();
                    showList = util.searchDictionarys(CopName, key);
                    util.close();
                }
                selectMoreDialogAdapter = new SelectMoreDialogAdapter(activity, showList, editText.getText().toString());
                selectMoreDialogAdapter.setMap(selectMoreList);
                listView.setAdapter(selectMoreDialogAdapter);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {

                // Toggles by value. A second click on the same entry removes it through
                // List.remove(Object), which drops only the first equal element.
                String itemValue = showList[position];
                if (!itemValue.contains("@")) {
                    if (selectMoreList.contains(itemValue)) {
                        selectMoreList.remove(itemValue);
                    } else {
                        selectMoreList.add(itemValue);
                    }
                    selectMoreDialogAdapter.setMap(selectMoreList);
                    selectMoreDialogAdapter.notifyDataSetChanged();
                } else {
                    // An "@" entry closes the list without committing the current toggles. It then
                    // opens append-mode input, which adds the typed text after the field's
                    // existing value.
                    myDialog.dismiss();
                    showInputDialog(editText, true);
                }
            }
        });

    }

    /**
     * 法律法规多选框
     *
     * @param editText
     * @param array
     */
    public void SelectMoreForLaw(final EditText editText, final String[] array) {
        // Multi-choice list whose confirm writes a numbered, line-separated list. It starts with
        // an empty selection whatever editText holds, and it has no search box and no "@"
        // handling.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }
        //初始化已选中列表
        selectMoreList.clear();
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_all_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();

        view.findViewById(R.id.ll_button).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // Builds one line per choice in selection order, numbered from 1. For example,
                // picks X then Y give "1、X；" and "2、Y；" joined by a newline. No picks write an
                // empty string.
                String allNum = "";
                for (int i = 0; i < selectMoreList.size(); ++i) {
                    String value = selectMoreList.get(i);
                    if (i != 0) {
                        allNum += "\n";
                    }
                    allNum += (i + 1) + "、" + value + "；";
                }
                // Turns any literal backslash-n pairs inside the chosen texts into real line
                // breaks before display.
                editText.setText(allNum.replace("\\n", "\n"));
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        // Built from array directly, and clicks index array, because this dialog never filters its
        // rows.
        selectMoreDialogAdapter = new SelectMoreDialogAdapter(activity, array, editText.getText().toString());
        listView.setAdapter(selectMoreDialogAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {

                String itemValue = array[position];
                if (selectMoreList.contains(itemValue)) {
                    selectMoreList.remove(itemValue);
                } else {
                    selectMoreList.add(itemValue);
                }
                selectMoreDialogAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 张号，栋号等
     */
    ArrayList<String> list = new ArrayList<>();

    /**
     * Lists the given numbered entries and lets the adapter add the next number. A chosen entry is
     * written into editText and the dialog closes.
     */
    public void showNoDialog(final String SqTabName, final EditText editText, String[] arrays) {
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (arrays == null) {
            return;
        }
        // Copied into a mutable ArrayList because Arrays.asList is fixed-size and the add callback
        // appends to it. The list field is shared with showNoDialogNoRepeat and replaced on each
        // open.
        list = new ArrayList<>(Arrays.asList(arrays));
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog,
                null);
        view.findViewById(R.id.btn_close).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }

                });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        myDialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("请选择");
        ListView listView = (ListView) view.findViewById(R.id.list_view);

        // The adapter gets the live list and a callback; each invocation of the callback appends
        // and stores one new number.
        adapter = new SelectNoDialogAdapter(activity, list, editText.getText().toString(),
                new ResultBack() {
                    @Override
                    public void onResultBack(Object key) {
                        // The new entry is the current count plus one, taken from the size and not
                        // from the existing values. For example, {"1","2","3"} gets "4".
                        String addContent = String.valueOf(list.size() + 1);
                        FileDataBaseUtil baseUtil = new FileDataBaseUtil();
                        // The new number is handed to insertNo for the table named SqTabName
                        // before it is added to the list; the callback's key argument is not used.
                        baseUtil.insertNo(SqTabName, new String[]{addContent});
                        list.add(addContent);
                        // Reads the adapter field, which is assigned by the time the adapter can
                        // call back.
                        adapter.notifyDataSetChanged();
                    }
                });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {
                String itemValue = list.get(position);
                myDialog.dismiss();
                editText.setText(list.get(position));
            }
        });
    }

    /**
     * Same numbered list and add-next-number behavior as showNoDialog, but entries that are keys
     * of selectMap are refused.
     */
    public void showNoDialogNoRepeat(final String SqTabName, final EditText editText, String[] arrays, final Map<String, String> selectMap) {
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (arrays == null) {
            return;
        }

        list = new ArrayList<>(Arrays.asList(arrays));
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog,
                null);
        view.findViewById(R.id.btn_close).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }

                });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        myDialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("请选择");
        ListView listView = (ListView) view.findViewById(R.id.list_view);

        adapter = new SelectNoDialogAdapter(activity, list, editText.getText().toString(),
                new ResultBack() {
                    @Override
                    public void onResultBack(Object key) {
                        String addContent = String.valueOf(list.size() + 1);
                        FileDataBaseUtil baseUtil = new FileDataBaseUtil();
                        baseUtil.insertNo(SqTabName, new String[]{addContent});
                        list.add(addContent);
                        adapter.notifyDataSetChanged();
                    }
                });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {
                String itemValue = list.get(position);
                // Keys of selectMap are the numbers already taken. A taken pick shows a toast and
                // leaves the dialog open. The cast requires the activity to be a BaseActivity.
                if (selectMap.containsKey(itemValue)) {
                    ((BaseActivity) activity).makeToast("编号已选择");
                    return;
                }
                myDialog.dismiss();
                editText.setText(list.get(position));
            }
        });
    }

    /**
     * 取样框框弹出
     *
     * @param editText
     * @param position
     */
    ArrayList<DictionaryEntity> showEntityList;
    /**
     * Index of the marked row in the entity list. It is set from the caller's position on open and
     * reset to -1 once a search runs, because the old index no longer matches the filtered rows.
     */
    int selectPosition;

    /**
     * Entity picker. array must be non-null because its size is read directly, and an empty list
     * returns without a dialog. A plain pick is passed to resultBack as the DictionaryEntity
     * itself. An entity whose keyName contains "@" opens the callback input dialog, which writes
     * and reports the typed String instead, so the callback must accept both types.
     */
    public void showEntityList(final EditText editText, int position, String title, final ArrayList<DictionaryEntity> array, final ResultBack resultBack) {
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        // Assigned before the empty check, so an empty call still updates the field.
        selectPosition = position;//始终使用上次选择的值
        if (array.size() == 0) {
            return;
        }
        showEntityList = array;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog,
                null);
        view.findViewById(R.id.btn_close).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }

                });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        myDialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // An empty title falls back to the default prompt.
        tvTitle.setText("".equals(title) ? "请选择" : title);
        final ListView listView = (ListView) view.findViewById(R.id.list_view);

        SelectEntityDialogAdapter adapter = new SelectEntityDialogAdapter(activity, showEntityList, selectPosition);
        listView.setAdapter(adapter);
        if (array.size() > 15) {
            view.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        }
        final LinearLayout viewNothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        final EditText editTextKey = (EditText) view.findViewById(R.id.et_key);
        editTextKey.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String key = editTextKey.getText().toString().trim();
                if (key.equals("")) {
                    showEntityList = array;
                } else {
                    // Filtering is an in-memory keyName substring match through queryEntitys, with
                    // no database lookup.
                    showEntityList = queryEntitys(key, array);
                }
                if (showEntityList.size() > 0) {
                    viewNothing.setVisibility(View.GONE);
                } else {
                    viewNothing.setVisibility(View.VISIBLE);
                }
                selectPosition = -1;
                SelectEntityDialogAdapter adapter = new SelectEntityDialogAdapter(activity, showEntityList, selectPosition);
                listView.setAdapter(adapter);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {
                myDialog.dismiss();
                // Read from showEntityList, the filtered list, so the entity matches the clicked
                // row.
                DictionaryEntity dictionary = showEntityList.get(position);
                if (dictionary.keyName.contains("@")) {
                    showInputDialog(editText, "", resultBack);
                } else {
                    resultBack.onResultBack(dictionary);
                }
            }
        });
    }

    /**
     * Returns a new list of entities whose keyName contains the key, case-sensitive and in
     * original order. No matches give an empty list, not null. Each entity's keyName must be
     * non-null.
     */
    private ArrayList<DictionaryEntity> queryEntitys(String keyName, ArrayList<DictionaryEntity> array) {
        ArrayList<DictionaryEntity> result = new ArrayList<>();
        for (DictionaryEntity entity : array) {
            if (entity.keyName.contains(keyName)) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * 品种选择框，可多选时转为多选框
     *
     * @param textView
     * @param CopName
     * @param array
     * @param resultBack
     */
    public void showVarietiesDialogByTextView(final TextView textView, final String CopName, final String[] array, final ResultBack resultBack) {
        // Mirrors showCropVarietiesDialog for a TextView, without the MediumListActivity branch.
        // Multi-choice crops go to SelectMoreDialogByTextView; otherwise a changed pick is written
        // and reported, and "@" opens the TextView input dialog.
        SystemDataBaseUtil util=new SystemDataBaseUtil();
        boolean isMoreSelect=util.canSelectMore(CopName);
        util.close();
        if (isMoreSelect){
            //多选框
            SelectMoreDialogByTextView(textView,CopName,array);
            return;
        }
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }
        showList = array;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, null);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }

        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("请选择");
        final ListView listView = (ListView) view.findViewById(R.id.list_view);

        SelectDialogAdapter adapter = new SelectDialogAdapter(activity, showList, textView.getText().toString());
        // 列表和适配器绑定
        listView.setAdapter(adapter);
        if (array.length > 15) {
            view.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        }
        final LinearLayout viewNothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        final EditText editTextKey = (EditText) view.findViewById(R.id.et_key);
        editTextKey.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = editTextKey.getText().toString().trim();
                if (key.equals("")) {
                    // A blank key restores the full array; any other key takes its matches from
                    // the database for CopName.
                    showList = array;
                } else {
                    SystemDataBaseUtil util = new SystemDataBaseUtil();
                    showList = util.searchDictionarys(CopName, key);
                    util.close();
                }
                if (showList.length > 0) {
                    viewNothing.setVisibility(View.GONE);
                } else {
                    viewNothing.setVisibility(View.VISIBLE);
                }
                SelectDialogAdapter adapter = new SelectDialogAdapter(activity, showList, textView.getText().toString());
                listView.setAdapter(adapter);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {
                myDialog.dismiss();
                String itemValue = showList[position];
                if (!itemValue.contains("@")) {
                    // The TextView is set and resultBack fires only when the pick differs from the
                    // trimmed current text.
                    if (!textView.getText().toString().trim().equals(itemValue)) {
                        textView.setText(showList[position]);
                        if (resultBack != null) {
                            resultBack.onResultBack(itemValue);
                        }
                    }
                } else {
                    // An "@" entry opens the overwrite-mode TextView input; resultBack is not
                    // called on this path.
                    showInputDialogByTextView(textView, false);
                }

            }
        });

    }

    /**
     * 品种多选框
     *
     * @param textView
     * @param CopName
     * @param array
     */
    public void SelectMoreDialogByTextView(final TextView textView, final String CopName, final String[] array) {
        // Multi-choice variant for a TextView. It uses the same preselection from comma-separated
        // text, toggling by value, database search and comma join on confirm as SelectMoreDialog.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        if (array == null) {
            return;
        }
        //初始化已选中列表
        selectMoreList.clear();
        List<String> selectSoruce = new ArrayList<>(Arrays.asList(array));
        String[] selected = textView.getText().toString().split(",");
        if (selected != null && selected.length > 0) {
            for (String value : selected) {
                if (!value.equals("") && selectSoruce.contains(value)) {
                    selectMoreList.add(value);
                }
            }
        }

        showList = array;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_all_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();

        view.findViewById(R.id.ll_button).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // Same join as SelectMoreDialog: choices in their order in selectMoreList, with an
                // empty set clearing the TextView.
                String allNum = "";
                if (selectMoreList.size() > 0) {
                    allNum = selectMoreList.get(0);
                    for (int i = 1; i < selectMoreList.size(); i++) {
                        allNum += "," + selectMoreList.get(i);
                    }
                }
                textView.setText(allNum);
            }
        });
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        selectMoreDialogAdapter = new SelectMoreDialogAdapter(activity, showList, textView.getText().toString());
        listView.setAdapter(selectMoreDialogAdapter);
        if (array.length > 15) {
            view.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        }
        final EditText editTextKey = (EditText) view.findViewById(R.id.et_key);
        editTextKey.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String key = editTextKey.getText().toString().trim();
                if (key.equals("")) {
                    showList = array;
                } else {
                    SystemDataBaseUtil util = new SystemDataBaseUtil();
                    showList = util.searchDictionarys(CopName, key);
                    util.close();
                }
                selectMoreDialogAdapter = new SelectMoreDialogAdapter(activity, showList, textView.getText().toString());
                listView.setAdapter(selectMoreDialogAdapter);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {

                // Read from showList so the toggled value matches the row shown after any search.
                String itemValue = showList[position];
                if (!itemValue.contains("@")) {
                    if (selectMoreList.contains(itemValue)) {
                        selectMoreList.remove(itemValue);
                    } else {
                        selectMoreList.add(itemValue);
                    }
                    selectMoreDialogAdapter.notifyDataSetChanged();
                } else {
                    // Closes without committing toggles and opens append-mode input, so the typed
                    // text is added after the existing value.
                    myDialog.dismiss();
                    showInputDialogByTextView(textView, true);
                }
            }
        });

    }

    /**
     * TextView counterpart of showInputDialog(EditText, boolean). It has no isShowing check,
     * ignores blank input, and in append mode joins with a comma; for example, "A" plus input "B"
     * gives "A,B".
     */
    public void showInputDialogByTextView(TextView textView, final boolean isAppend) {

        View view = LayoutInflater.from(activity).inflate(R.layout.view_input_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        final EditText editTextInput = (EditText) view.findViewById(R.id.et_input);
        view.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                String result = editTextInput.getText().toString().trim();
                if (!result.equals("")) {
                    if (isAppend && !textView.getText().toString().trim().equals("")) {
                        result = textView.getText().toString().trim() + "," + result;
                    }
                    textView.setText(result);
                }
            }
        });
    }

}
