/*
 * Displays the map layers held by the host activity's LayerUtil as a grid of selectable tiles and
 * lets the user toggle each one. setActivity must be called before the view is created, because
 * initView and the adapter read the layer list through that activity on every count and bind. A
 * tap flips the layer's selected flag in that shared list, redraws all tiles and asks LayerUtil to
 * apply the change with updateLayer. When no LayerUtil is available the grid stays empty.
 */
package com.android.farming.monitor.map;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.monitor.entity.Layer;
import com.android.farming.widget.RatioRelativeLayout;

/**
 * @Description:图层Fragment
 */
public class LayerFragment extends Fragment {
    /**
     * Host set via setActivity; it is the source of the layer list and the context used for the
     * grid and for inflating items.
     */
    private MyMapActivity activity;
    private RecyclerView recyclerView;
    private LayerAdapter layerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_popup_window, container, false);
        initView(view);
        return view;
    }

    public void setActivity(MyMapActivity activity) {
        this.activity = activity;
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LayerUtil layerUtil = activity.getShpUtil();
        // Two columns by default, dropping to one only when exactly one layer exists so that layer
        // fills the width; with no LayerUtil, or with two or more layers, the grid keeps two
        // columns.
        int size = 2;
        if (layerUtil != null && layerUtil.layers.size() == 1) {
            size = 1;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, size, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        layerAdapter = new LayerAdapter(new ItemClick() {
            @Override
            public void onItemClick(int position) {
                // The layer util may be absent; clicks are ignored then, and getItemCount reports
                // no rows so onBindViewHolder is not reached.
                if ((activity.getShpUtil() == null))
                    return;
                // The flag is flipped in the list owned by LayerUtil, so the selection lives there
                // rather than in the adapter.
                activity.getShpUtil().layers.get(position).selected = !activity.getShpUtil().layers.get(position).selected;
                // A full refresh redraws every tile's highlight from the flags, although only the
                // tapped row has changed.
                layerAdapter.notifyDataSetChanged();
                // Called after the flag is flipped so that LayerUtil sees the new selection.
                activity.getShpUtil().updateLayer();
            }
        });

        recyclerView.setAdapter(layerAdapter);
    }

    /**
     * Holds no data of its own; each count and bind reads activity.getShpUtil().layers directly,
     * so the rows mirror that list.
     */
    class LayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ItemClick itemClick;

        public LayerAdapter(ItemClick itemClick1) {
            this.itemClick = itemClick1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup holder = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_layer, parent, false);
            ViewContentHolder viewContentHolder = new ViewContentHolder(holder);
            return viewContentHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Layer layer = activity.getShpUtil().layers.get(position);

            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            viewContentHolder.layerName.setText(layer.layerName);
            viewContentHolder.viewLegend.setBackgroundResource(layer.legend);
            if (layer.selected) {
                viewContentHolder.viewSelect.setVisibility(View.VISIBLE);
                // Context.getColor exists only from API 23 (M); older devices go through
                // ContextCompat, which resolves the same color resource.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewContentHolder.layerName.setTextColor(getActivity().getColor(R.color.base_color));
                } else {
                    viewContentHolder.layerName.setTextColor(ContextCompat.getColor(getActivity(),R.color.base_color));
                }
            } else {
                viewContentHolder.viewSelect.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewContentHolder.layerName.setTextColor(getActivity().getColor(R.color.text_color));
                } else {
                    viewContentHolder.layerName.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
                }
            }

            // The listener captures the position from bind time and passes it to the ItemClick
            // given to the constructor, which indexes the layer list with it.
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The util is looked up on each call rather than cached, so the count follows whatever
            // the activity returns at the time of the refresh.
            LayerUtil layerUtil = activity.getShpUtil();
            return layerUtil == null ? 0 : layerUtil.layers.size();
        }

        /**
         * Caches the tile's root view, which is the click target, along with the legend swatch,
         * the selection marker and the name label, so binds avoid repeated lookups.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public RatioRelativeLayout viewLegend;
            public RelativeLayout viewSelect;
            public TextView layerName;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                viewLegend = (RatioRelativeLayout) itemView.findViewById(R.id.view_legend);
                viewSelect = (RelativeLayout) itemView.findViewById(R.id.select_view);
                layerName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
