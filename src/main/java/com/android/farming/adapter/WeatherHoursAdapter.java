/*
 * Shows an hourly weather forecast, one WeatherHours per row: the temperature, the time, the sky
 * condition and an icon that Glide loads from imgURl. Rows are inflated from item_hours_meteorolog
 * and rebound as the list scrolls. Each bind sets all four views, so a recycled row shows only its
 * new hour.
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
import com.android.farming.entity.WeatherHours;
import com.bumptech.glide.Glide;

import java.util.List;

public class WeatherHoursAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<WeatherHours> list;
    private Activity activity;
    public WeatherHoursAdapter(Activity activity, List<WeatherHours> list){
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup view =  (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_hours_meteorolog,viewGroup,false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {

        WeatherHours weatherHours = list.get(i);
        ViewContentHolder viewContentHolder = (ViewContentHolder) viewholder;
        // The temperature is shown as stored, with no unit added.
        viewContentHolder.tv_temperature.setText(weatherHours.temperature);
        viewContentHolder.tv_data.setText(weatherHours.time);
        viewContentHolder.tv_describe.setText(weatherHours.Skycon);
        // Glide ties the load to the activity's lifecycle and replaces any pending request on this
        // recycled ImageView, so a slow earlier image does not overwrite the current hour's icon.
        Glide.with(activity).load(weatherHours.imgURl).into(viewContentHolder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_data,tv_describe,tv_temperature;
        public ImageView img;
        /**
         * Finds the row's views once, when the holder is created, so binding skips repeated
         * lookups.
         */
        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            img = rootView.findViewById(R.id.img);
            tv_describe = rootView.findViewById(R.id.tv_describe);
            tv_temperature = rootView.findViewById(R.id.tv_temperature);
            tv_describe = rootView.findViewById(R.id.tv_describe);
            tv_data = rootView.findViewById(R.id.tv_data);
        }
    }
}
