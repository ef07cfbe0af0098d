/*
 * Lets the user browse and add entries of one of two dictionaries: crop varieties of a plant
 * chosen from a server-loaded list, or survey-form dictionaries reached by choosing form type,
 * form name and dictionary name in turn. onCreate runs initView and then selectPlantName, whose
 * response preselects the first plant and calls updateShowData. updateShowData asks DictionaryUtil
 * to fetch entries for the current key (typeName), then reads them from the local
 * SystemDataBaseUtil database into alList and the visible showList. The search box filters alList
 * into showList, and the add dialog posts a new variety to the server and prepends it on success.
 */
package com.android.farming.monitor.manage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.StringAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityAddDictionaryBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DictionaryUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

public class AddDictionaryActivity extends BaseActivity {

    ActivityAddDictionaryBinding binding;
    /**
     * Index 0 is the crop-variety mode; initViewVisible and updateShowData pick the mode by
     * comparing the etSelectType text against this entry, so the text here must match what the
     * type picker writes back.
     */
    String[] dicTypeList = new String[]{"作物品种", "调查表字典"};
    private AlertDialogUtil alertDialogUtil;
    DictionaryUtil dictionaryUtil;
    /**
     * Plant names in server order, filled by selectPlantName; the plant picker does nothing while
     * this is empty.
     */
    List<String> varietyList = new ArrayList<>();
    /**
     * Source for the form-type picker.
     */
    List<String> tabTypeList = new ArrayList<>();//分类列表名称 str

    /*store*/
    Map<String, String> sqlTabForNameMap = new HashMap<>();//分类列表名对应表单名称 str-str
    Map<String, String> TabNameForSqlMap = new HashMap<>();//表单名称对应分类列表名称 str-str
    Map<String, String> canUpdateDiclMap = new HashMap<>();//表单中是否可修改
    /**
     * Keyed by the form type text in etTabType; the form-name picker looks up its choices here.
     */
    Map<String, List<String>> tabNameListMap = new HashMap<>();//不同类型的表单名称列表 str-list str
    /**
     * Keyed by the form name text in etTabName; a missing key makes the dictionary picker return
     * without showing anything.
     */
    Map<String, List<TabDicEntity>> tabDicListMap = new HashMap<>();//调查表sql字典 str-list
    /*store*/

    List<String> showList = new ArrayList<>();
    /**
     * Displays showList, so every change to showList has to be followed by notifyDataSetChanged.
     */
    StringAdapter stringAdapter;
    /**
     * Unfiltered entries for the current typeName, used as the source for search filtering;
     * updateShowData replaces it with an Arrays.asList view, which is fixed-size, so add or remove
     * on it would throw UnsupportedOperationException.
     */
    List<String> alList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddDictionaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView has to run first because the selectPlantName response writes into binding views
        // and calls updateShowData, which needs stringAdapter.
        initView();
        selectPlantName();
    }

    private void initView() {
        initTileView("品种录入");

        binding.ivClear.setOnClickListener(listener);
        binding.etSelectType.setOnClickListener(listener);
        binding.etPlantType.setOnClickListener(listener);
        binding.etTabType.setOnClickListener(listener);
        binding.etTabName.setOnClickListener(listener);
        binding.etDicName.setOnClickListener(listener);

        alertDialogUtil = new AlertDialogUtil(this);
        dictionaryUtil = new DictionaryUtil();

        Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_down_select);
        // All five pickers share this one drawable with half its minimum size, e.g. a 48x48 icon
        // is drawn at 24x24.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth() / 2, drawableRight.getMinimumHeight() / 2);//必须设置图片大小，否则不显示
        binding.etSelectType.setCompoundDrawables(null, null, drawableRight, null);
        binding.etPlantType.setCompoundDrawables(null, null, drawableRight, null);
        binding.etTabType.setCompoundDrawables(null, null, drawableRight, null);
        binding.etTabName.setCompoundDrawables(null, null, drawableRight, null);
        binding.etDicName.setCompoundDrawables(null, null, drawableRight, null);

        // Starts in crop-variety mode before initViewVisible evaluates the mode.
        binding.etSelectType.setText(dicTypeList[0]);
        stringAdapter = new StringAdapter(this, showList);
        binding.recyclerView.setAdapter(stringAdapter);

        // The search bar stays hidden until an updateShowData callback has loaded a list.
        binding.llSearch.setVisibility(View.GONE);

        binding.etKey.addTextChangedListener(textWatcher);

        // At startup no plant is chosen yet, so the add button is hidden and updateShowData
        // returns early because typeName is empty.
        initViewVisible();

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputDialogForResult();
            }
        });
    }

    /**
     * Shows the panels of the current mode and hides the add button when that mode has no key
     * chosen; runs at startup and after each change of dictionary type.
     */
    private void initViewVisible() {
        boolean isPestSelect = binding.etSelectType.getText().toString().equals(dicTypeList[0]);//字典类型区分
        if (isPestSelect) {//作物品种
            if (binding.etPlantType.getText().toString().equals("")) {
                binding.etPlantType.setText("");

                binding.btnAdd.setVisibility(View.GONE);
            }
        } else {
            // Form fields are only reset when no dictionary is chosen, so switching modes back and
            // forth keeps an earlier dictionary choice.
            if (binding.etDicName.getText().toString().equals("")) {
                binding.etTabName.setText("");
                binding.etDicName.setText("");

                binding.btnAdd.setVisibility(View.GONE);
            }
        }


        binding.llPlantView.setVisibility(isPestSelect ? View.VISIBLE : View.GONE);
        binding.llTabtypeView.setVisibility(!isPestSelect ? View.VISIBLE : View.GONE);
        binding.llTabnameView.setVisibility(!isPestSelect ? View.VISIBLE : View.GONE);
        binding.llDicnameView.setVisibility(isPestSelect ? View.GONE : View.VISIBLE);

        // If the new mode has no key, updateShowData returns before touching showList, so the list
        // keeps whatever the other mode last showed.
        updateShowData();
    }

    /**
     * Single click handler for all pickers and the clear icon, dispatched on view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_plant_type:
                    // Plant names arrive asynchronously; until selectPlantName has filled
                    // varietyList the tap is ignored.
                    if (varietyList.size() == 0)
                        return;

                    String[] plantArray = varietyList.toArray(new String[varietyList.size()]);
                    alertDialogUtil.showCropVarietiesDialog(binding.etPlantType, "请选择", plantArray, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            // After a choice, the add button appears and the list reloads for
                            // whatever text etPlantType then holds.
                            binding.btnAdd.setVisibility(View.VISIBLE);
                            updateShowData();
                        }
                    });
                    break;

                case R.id.et_select_type:
                    alertDialogUtil.showCropVarietiesDialog(binding.etSelectType, "请选择", dicTypeList, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            // The chosen type may flip the mode, so panels and list are
                            // re-evaluated.
                            initViewVisible();
                        }
                    });
                    break;

                case R.id.et_tab_type: {
                    String[] types = tabTypeList.toArray(new String[tabTypeList.size()]);
                    alertDialogUtil.showCropVarietiesDialog(binding.etTabType, "请选择", types, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            // A new form type invalidates the form name and dictionary below it,
                            // so the list, both fields and the add button are reset.
                            clearList();

                            binding.etTabName.setText("");
                            binding.etDicName.setText("");
                            binding.btnAdd.setVisibility(View.GONE);
                        }
                    });
                }
                break;

                case R.id.et_tab_name: {
                    // The pickers form a chain: form type, then form name, then dictionary name.
                    if (binding.etTabType.getText().toString().equals("")) {
                        makeToast("请先选择表单类型");
                        return;
                    }

                    List<String> list = tabNameListMap.get(binding.etTabType.getText().toString());
                    String[] types = list.toArray(new String[list.size()]);
                    alertDialogUtil.showCropVarietiesDialog(binding.etTabName, "请选择", types, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            // A new form name invalidates the chosen dictionary in the same way.
                            binding.etDicName.setText("");
                            clearList();
                            binding.btnAdd.setVisibility(View.GONE);
                        }
                    });
                }
                break;

                case R.id.et_dic_name: {
                    if (binding.etTabName.getText().toString().equals("")) {
                        makeToast("请先选择表单名称");
                        return;
                    }

                    List<TabDicEntity> list = tabDicListMap.get(binding.etTabName.getText().toString());
                    if (list == null)
                        return;
                    showTab(list);
                    break;
                }
                case R.id.iv_clear: {
                    // Emptying the key fires textWatcher, which restores the full list and hides
                    // this icon.
                    binding.etKey.setText("");
                }
                break;
            }
        }
    };

    /**
     * Only afterTextChanged acts; it rebuilds showList from alList on every edit of the search
     * key.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (stringAdapter == null || binding.ivClear == null)
                return;

            // Matching is a case-sensitive substring test on the trimmed key, keeping alList
            // order; e.g. alList [red apple, apple pie, pear] with key "apple" shows the first
            // two.
            String addString = s.toString().trim();
            // An empty or all-blank key shows every entry again and hides the clear icon.
            if (addString.equals("")) {
                binding.ivClear.setVisibility(View.INVISIBLE);

                showList.clear();
                showList.addAll(alList);
                stringAdapter.notifyDataSetChanged();

                return;
            }

            binding.ivClear.setVisibility(View.VISIBLE);
            //搜索
            showList.clear();
            for (String string : alList)
                if (string.contains(addString))
                    showList.add(string);
            stringAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Clears only the visible list; alList is kept, so typing in the search box can bring entries
     * back.
     */
    private void clearList() {
        showList.clear();
        stringAdapter.notifyDataSetChanged();
    }

    /**
     * Dictionary key currently shown; written by selectPlantName and updateShowData, and read by
     * the getVarietyName callback at the time it runs, not at the time of the request.
     */
    String typeName = "";

    /**
     * Posts with no parameters and expects a "Data" field holding an array of objects with a
     * plantName each.
     */
    private void selectPlantName() {
        binding.loadingProgress.setVisibility(View.VISIBLE);

        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectPlantName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data = response.getString("Data");
                    JSONArray jsonArray = new JSONArray(data);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String plantName = jsonObject.getString("plantName");
                        varietyList.add(plantName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // varietyList is filled even when the activity is finishing; only the view updates
                // are skipped.
                if (isFinishing())
                    return;

                // Preselects the first plant and loads its dictionary; the progress bar is then
                // hidden by the updateShowData callback instead of here.
                if (varietyList.size() > 0) {
                    typeName = varietyList.get(0);
                    binding.etPlantType.setText(typeName);

                    updateShowData();
                } else {
                    binding.loadingProgress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                if (isFinishing())
                    return;

                makeToast("加载失败");
                binding.loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Picks the key by mode, the plant name or selectEntity.arrayName, and returns without any
     * change when it is empty; otherwise it shows the add button and spinner, lets DictionaryUtil
     * fetch the entries, and then reads them from the local database.
     */
    private void updateShowData() {
        boolean isPestSelect = binding.etSelectType.getText().toString().equals(dicTypeList[0]);//字典类型区分

        typeName = "";
        if (isPestSelect) {//作物品种
            typeName = binding.etPlantType.getText().toString();
        } else {
            // selectEntity is only set by a pick in showTab and is not reset when form type or
            // name change, so this uses the last dictionary picked.
            if (selectEntity != null)
                typeName = selectEntity.arrayName;
        }
        if (typeName.equals(""))
            return;

        if (!typeName.equals("")) {
            binding.btnAdd.setVisibility(View.VISIBLE);
        }

        binding.loadingProgress.setVisibility(View.VISIBLE);
        dictionaryUtil.getVarietyName(typeName, new ResultBack() {
            @Override
            public void onResultBack(Object object) {

                if (isFinishing())
                    return;

                binding.loadingProgress.setVisibility(View.GONE);

                // A database helper is opened for each load and closed right after reading.
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] arrays = systemDataBaseUtil.getDictionarys(typeName);
                systemDataBaseUtil.close();

                // alList and showList start with the same entries; alList stays the unfiltered
                // source for the search.
                alList = Arrays.asList(arrays);

                List<String> ary = Arrays.asList(arrays);
                showList.clear();
                showList.addAll(ary);
                stringAdapter.notifyDataSetChanged();

                // Resetting the key fires textWatcher, which copies alList into showList once
                // more.
                binding.etKey.setText("");
                binding.llSearch.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns "" instead of propagating an exception from getAttribute.
     */
    private String getAttribute(Element element, String s) {
        String res = "";
        try {
            res = element.getAttribute(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Always sends the etPlantType text as plantName, whichever mode is shown. Code "0" means the
     * server handled the request; Data.status tells whether the variety was added, and
     * Data.message is toasted in both cases.
     */
    private void add(final String varietyName) {
        RequestParams params = new RequestParams();
        params.put("plantName", binding.etPlantType.getText().toString().trim());
        params.put("varietyName", varietyName);

        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/addVarietyName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String code = response.getString("Code");
                    if (code.equals("0")) {
                        JSONObject data = response.getJSONObject("Data");
                        boolean isSuccess = data.getBoolean("status");
                        String message = data.getString("message");
                        makeToast(message);
                        if (isSuccess) {
                            // Closes the input dialog only on success, so the user can correct the
                            // name after a refused add.
                            myDialog.dismiss();

                            // The new name goes to the top of showList only; alList is unchanged,
                            // so the next search edit or key reset drops it from view until
                            // updateShowData reloads.
                            showList.add(0, varietyName);
                            stringAdapter.notifyDataSetChanged();
                        }
                    } else {
                        makeToast("修改失败");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }

    /**
     * Holds whichever dialog was created last, the input dialog or the dictionary picker; both
     * dismiss through this field.
     */
    Dialog myDialog;

    /**
     * Each tap of the add button builds a new dialog and replaces myDialog.
     */
    public void showInputDialogForResult() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.view_input_dialog, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();

        final EditText inputEditText = (EditText) view.findViewById(R.id.et_input);

        Button cancelButton = (Button) view.findViewById(R.id.btn_negative);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        Button submitButton = (Button) view.findViewById(R.id.btn_positive);
        submitButton.setText("添加");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = inputEditText.getText().toString().trim();
                // Blank or whitespace-only input is rejected with a toast, and the dialog stays
                // open.
                if (value.equals("")) {
                    makeToast("请输入品种名称");
                    return;
                }

                add(value);
            }
        });

    }

    TabDicEntity selectEntity;

    /**
     * Lists the given dictionaries with the current one marked; a pick stores it in selectEntity,
     * writes its name to etDicName, shows the add button, reloads the list and closes the dialog.
     */
    public void showTab(final List<TabDicEntity> list) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_select_dialog, null);

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        final AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setView(view);
        myDialog = builder.create();
        // The window exists only after create, so the background is set between create and show.
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();

        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText("请选择");

        ListView listView = (ListView) view.findViewById(R.id.list_view);
        listView.setAdapter(new SelectDicDialogAdapter(list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectEntity = list.get(position);

                binding.etDicName.setText(selectEntity.name);

                binding.btnAdd.setVisibility(View.VISIBLE);
                updateShowData();

                myDialog.dismiss();
            }
        });
    }

    /**
     * Adapter for the dictionary picker; the marked row is found once, in the constructor.
     */
    class SelectDicDialogAdapter extends BaseAdapter {
        List<TabDicEntity> tabDicEntityList;
        private int select = -1; // 选中项

        public SelectDicDialogAdapter(List<TabDicEntity> tabDicEntityList) {
            this.tabDicEntityList = tabDicEntityList;

            for (int i = 0; i < tabDicEntityList.size(); i++) {
                TabDicEntity entity = tabDicEntityList.get(i);
                // First name equal to the trimmed etDicName text wins; e.g. text "B" with names
                // [A, B, B] gives select 1, and no match leaves -1 so no row is marked.
                if (binding.etDicName.getText().toString().trim().equals(entity.name)) {
                    select = i;
                    break;
                }
            }
        }

        @Override
        public int getCount() {
            return tabDicEntityList.size();
        }

        @Override
        public Object getItem(int position) {
            return tabDicEntityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TabDicEntity entity = tabDicEntityList.get(position);

            SelectDicDialogAdapter.Holder holder;
            // Rows are recycled: a new row is inflated only when convertView is null, and its
            // views are cached in a Holder tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(AddDictionaryActivity.this).inflate(R.layout.item_select_dialog, null);
                holder = new SelectDicDialogAdapter.Holder();
                holder.textView = convertView.findViewById(R.id.text);
                holder.radioButton = convertView.findViewById(R.id.radiobutton);
                holder.viewOther = convertView.findViewById(R.id.rl_other);
                holder.textViewOther = convertView.findViewById(R.id.text_other);
                convertView.setTag(holder);
            } else {
                holder = (SelectDicDialogAdapter.Holder) convertView.getTag();
            }

            holder.textView.setText(entity.name);
            // Recycled rows get their radio image set in both branches, so a reused row never
            // keeps a stale mark.
            if (select == position) {
                holder.radioButton.setImageResource(R.mipmap.radio_on);
            } else {
                holder.radioButton.setImageResource(R.mipmap.radio_off);
            }

            return convertView;
        }

        private class Holder {
            TextView textView;
            TextView textViewOther;
            RelativeLayout viewOther;
            ImageView radioButton;
        }
    }


    /**
     * One survey-form dictionary: name is shown in the picker and etDicName, and arrayName is the
     * key updateShowData loads entries for.
     */
    class TabDicEntity {
        String type;//表单
        String name;//名
        String TableCharName;//汉字对应数据库id
        String arrayName;

        /**
         * Parameters come in the order type, name, arrayName, TableCharName, which differs from
         * the field order, so callers must follow this order.
         */
        TabDicEntity(String type, String name, String arrayName, String TableCharName) {
            this.type = type;
            this.name = name;
            this.arrayName = arrayName;
            this.TableCharName = TableCharName;
        }
    }

}
