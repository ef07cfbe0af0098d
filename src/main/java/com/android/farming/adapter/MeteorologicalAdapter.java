/*
 * Lists MeteorologicalData items as a title plus body, choosing one of three ways to render each
 * body. Bodies containing "img" are rewritten by convertContent and loaded into a NoScrollWebView.
 * Other bodies go to a TextView, parsed as HTML when they contain angle brackets and shown as
 * plain text otherwise. Each branch sets the visibility of both views, so a recycled holder never
 * shows the wrong one.
 */
package com.android.farming.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.MeteorologicalActivity;
import com.android.farming.R;
import com.android.farming.entity.MeteorologicalData;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.NoScrollWebView;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MeteorologicalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MeteorologicalData> list;
    private MeteorologicalActivity activity;

    public MeteorologicalAdapter(MeteorologicalActivity activity, List<MeteorologicalData> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_my_farming, parent, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderSource, int position) {
        MeteorologicalData data = list.get(position);

        ViewContentHolder holder = (ViewContentHolder) holderSource;
        // This is a plain substring test, so any body containing "img", even outside a tag, takes
        // the WebView path.
        if (data.content.contains("img")) {
            holder.webview.setVisibility(View.VISIBLE);
            holder.tv_content.setVisibility(View.GONE);
            String content = convertContent(data.content);
            // Passing null for the base URL means relative links in the content have no base to
            // resolve against.
            holder.webview.loadDataWithBaseURL(null,
                    StrUtil.setWebVIewImage(content), "text/html", "UTF-8", null);
        } else {
            // A single "<" or ">" is enough to send the text through Html.fromHtml instead of
            // showing it raw.
            if (data.content.contains("<") || data.content.contains(">")) {
                holder.tv_content.setText(Html.fromHtml(data.content));
            } else {
                holder.tv_content.setText(data.content);
            }
            holder.webview.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(data.title);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_name, tv_content;
        public NoScrollWebView webview;

        public ViewContentHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_content = view.findViewById(R.id.tv_content);
            webview = view.findViewById(R.id.webview);
        }

    }

    /**
     * Parses the body with Jsoup and replaces the style attribute of every p element with a fixed
     * 16px grey font, dropping any inline styles those paragraphs had. doc.html() returns the
     * whole parsed document, including the html, head and body wrappers Jsoup adds.
     */
    private String convertContent(String content) {
        Document doc = Jsoup.parse(content);
        Elements pngs = doc.getElementsByTag("p");
        for (Element element : pngs) {
            element.removeAttr("style");
            element.attr("style", "font-size: 16px; color: #727272");
        }
        return doc.html();
    }
}
