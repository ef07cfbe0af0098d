/*
 * Shows a list of daily weather forecasts, one WeatherMete per row. Each bind writes the maximum
 * and minimum temperature with a ℃ suffix, the week text and the sky condition. It then has Glide
 * load the row's image URL into its ImageView. The list is held by reference, so changes to it
 * show only after the caller notifies the adapter.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.WeatherMete;
import com.bumptech.glide.Glide;

import java.util.List;

public class WeatherAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<WeatherMete> list;
    private Activity activity;
    public WeatherAdapter(Activity activity, List<WeatherMete> list){
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup view =  (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_meteorolog,viewGroup,false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {

        WeatherMete weatherMete = list.get(i);
        ViewContentHolder viewContentHolder = (ViewContentHolder) viewholder;
        // The unit is joined by string concatenation, so a value of 28 is shown as "28℃".
        viewContentHolder.tv_temperatureMax.setText(weatherMete.temperatureMax+"℃");
        viewContentHolder.tv_temperatureMin.setText(weatherMete.temperatureMin+"℃");
        viewContentHolder.tv_data.setText(weatherMete.week);
        viewContentHolder.tv_describe.setText(weatherMete.Skycon);
        // Glide ties the request to the activity's lifecycle and, on a recycled ImageView,
        // replaces any earlier request for that view, so an old image does not land in a new row.
        Glide.with(activity).load(weatherMete.imgURl).into(viewContentHolder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_data,tv_describe,tv_temperatureMax,tv_temperatureMin;
        public ImageView img;
        /**
         * Looks up the icon and the four text views once per created row, so each bind only sets
         * values.
         */
        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            img = rootView.findViewById(R.id.img);
            tv_data = rootView.findViewById(R.id.tv_data);
            tv_describe = rootView.findViewById(R.id.tv_describe);
            tv_temperatureMax = rootView.findViewById(R.id.tv_temperatureMax);
            tv_temperatureMin = rootView.findViewById(R.id.tv_temperatureMin);

        }
    }
}
