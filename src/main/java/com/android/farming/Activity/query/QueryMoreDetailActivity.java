/*
 * Builds a read-only detail screen from the JSON string in the "data" extra, parsed into a
 * MutiEntity. When its type is "1", each inner list of MapEntity pairs becomes a block of
 * label/value rows, with a one-pixel divider between blocks. Any other type lays all lists out as
 * a table: the header comes from the first list's keys, and each list supplies one row of values.
 * Every view is appended to the single container llView in list order. Entries whose key is one of
 * the markers below become a no-data notice or an embedded web page instead of a plain row.
 */
package com.android.farming.Activity.query;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.dataquery.entity.MutiEntity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.util.StrUtil;
import com.google.gson.Gson;

import java.util.List;

public class QueryMoreDetailActivity extends BaseActivity {

    /**
     * Marker keys, matched exactly against MapEntity.Key in addSigleView. A title marker is
     * skipped and hides the next row's top divider. noData shows a placeholder. The two show-title
     * keys embed a web page.
     */
    final String title = "title*";
    final String noData = "noData*";
    final String mainShowTitle = "主证*";
    final String deputyShowTitle = "副证*";

    @BindView(R.id.ll_view)
    LinearLayout llView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_detail);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        // Gson fills titleName, type and MutiList from the extra, and all three are read directly
        // below.
        MutiEntity entity = new Gson().fromJson(data, MutiEntity.class);
        initTileView(entity.titleName);
        if (entity.type.equals("1")) {
            for (int i = 0; i < entity.MutiList.size(); i++) {
                // A divider goes before every block except the first, so n blocks get n-1
                // dividers. Width -1 is MATCH_PARENT and height is 1 pixel.
                if(i>0){
                    TextView textView = new TextView(QueryMoreDetailActivity.this);
                    textView.setBackgroundResource(R.color.title_color);
                    llView.addView(textView, -1, 1);
                }

                addSigleView(entity.MutiList.get(i));
            }
        } else {
            addTabView(entity);
        }

    }


    /**
     * Walks one block in order. The index i is the raw list position, so the divider check below
     * looks at the entry immediately before this one, whether or not that entry produced a row.
     */
    private void addSigleView(List<MapEntity> dataList) {

        for (int i = 0; i < dataList.size(); i++) {
            MapEntity data = dataList.get(i);
            if (data.Key.equals(title)) {
                continue;
            }

            if (data.Key.equals(noData)) {//无数据显示
                // Reuses the shared no-data layout with its image hidden, leaving only the "暂无数据"
                // text.
                View view = View.inflate(this, R.layout.view_nodata, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_nodata);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_nodata);
                imageView.setVisibility(View.GONE);
                textView.setText("暂无数据");
                view.setVisibility(View.VISIBLE);
                llView.addView(view);
                continue;
            }


            //按钮显示
            if (data.Key.equals(mainShowTitle) ||
                    data.Key.equals(deputyShowTitle)) {
                View tabView = View.inflate(this, R.layout.item_tab_webview, null);
                TextView tv_title = (TextView) tabView.findViewById(R.id.tv_title);

                WebView webView = (WebView) tabView.findViewById(R.id.webview);

                // Only the deputy marker sets the heading. The main marker keeps whatever text
                // item_tab_webview defines.
                if (data.Key.equals(deputyShowTitle)) {
                    tv_title.setText("副证");
                }

                // data.Value is used as the page URL, both here and for the full-screen viewer
                // opened on tap.
                loadUrl(webView, data.Value);

                llView.addView(tabView);

                // Taps are taken by the view with id "view", not by the WebView. They open
                // ShowWebViewImgActivity with the same URL in the "url" extra.
                tabView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(QueryMoreDetailActivity.this, ShowWebViewImgActivity.class);
                        intent.putExtra("url", data.Value);
                        startActivity(intent);
                    }
                });

                continue;
            }

            // An entry with a null or empty value is dropped entirely, label included.
            if (data.Value == null || data.Value.equals("")) {
                continue;
            }

            View view = View.inflate(this, R.layout.item_query_detail, null);
            TextView text_title = (TextView) view.findViewById(R.id.text_title);
            TextView text_value = (TextView) view.findViewById(R.id.text_value);
            View line_top = view.findViewById(R.id.line_top);

            text_title.setText(data.Key + ":");

            String str = data.Value;
            // Strips a midnight time suffix, for example "X 00:00:00" becomes "X". Any other time
            // of day is left in place.
            if (str.contains(" 00:00:00")) {
                str = str.replace(" 00:00:00", "");
            }
            text_value.setText(StrUtil.replaceBlank(str));

            // The top line is hidden on the first entry and on any entry directly after a title
            // marker, so each section starts without a line above it.
            if (i == 0) {
                line_top.setVisibility(View.GONE);
            } else {
                if (dataList.get(i - 1).Key.equals(title)) {
                    line_top.setVisibility(View.GONE);
                }
            }

            llView.addView(view);
        }
    }


    /**
     * The header row uses only the first list's keys and weights, so columns line up only if every
     * list shares that key order. An empty MutiList adds nothing at all.
     */
    private void addTabView(MutiEntity entity) {

        if (entity.MutiList.size() > 0) {
            View view = View.inflate(this, R.layout.view_dynamictab_title, null);
            LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            addTabItem(ll_content, 1, entity.MutiList.get(0));
            llView.addView(view);
        }


        // One value row is added per list, including the first, so the first list supplies both
        // the header and the first data row.
        for (int i = 0; i < entity.MutiList.size(); i++) {
            View view = View.inflate(this, R.layout.view_dynamictab_value, null);
            LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            addTabItem(ll_content, 2, entity.MutiList.get(i));
            llView.addView(view);
        }

    }

    /**
     * @param llContent 容器
     * @param type      1 标题 2内容
     * @param mapList   要加载的内容
     */
    private void addTabItem(LinearLayout llContent, int type, List<MapEntity> mapList) {
        // Each entry becomes one cell. With weight 0 the cell wraps its content and takes its hint
        // from the other field: the value in the header, the key in a row. Otherwise the cell gets
        // zero width plus that weight, so weights 1 and 2 split the row one third to two thirds.
        for (MapEntity entity : mapList) {
            View view = View.inflate(this, R.layout.view_dynamictab_text, null);
            TextView textView = (TextView) view.findViewById(R.id.text);


            if (type == 1) {
                textView.setSelected(true);
                textView.setText(entity.Key);
            } else {
                textView.setText(entity.Value);
            }

            LinearLayout.LayoutParams lp;
            if (entity.weight == 0) {
                if (type == 1) {
                    textView.setHint(entity.Value);
                } else {
                    textView.setHint(entity.Key);
                }
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, entity.weight);
            }
            view.setLayoutParams(lp);


            llContent.addView(view);
        }
    }


    /**
     * Wide viewport plus overview mode scale the page down to the view's width. Pinch zoom is
     * allowed while the on-screen zoom buttons stay hidden, and JavaScript runs for the loaded
     * page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);//是否支持Javascript
        webView.getSettings().setSupportZoom(true);//设置是否支持变焦缩放
        webView.getSettings().setBuiltInZoomControls(false);//设置是否支持缩放
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }

}
