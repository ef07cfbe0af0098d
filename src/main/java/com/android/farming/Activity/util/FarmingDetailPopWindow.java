/*
 * Shows a farming plot's details as a panel placed inside the host map activity's container view.
 * The detail view is inflated once on the first show and reused after that. hasView records
 * whether it is attached, so later shows only refresh the text. Its clicks open the editing
 * screen, start navigation to the plot, or dismiss the panel, which empties the container and
 * calls back into the activity.
 */
package com.android.farming.Activity.util;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.addFarmingActivity;
import com.android.farming.R;
import com.android.farming.entity.Farming;
import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.util.MapNavigateUtil;
import com.android.farming.util.MapUtil;
import com.esri.arcgisruntime.geometry.Envelope;

public class FarmingDetailPopWindow {
    /**
     * Host activity, which supplies the container view, the startActivityForResult call and the
     * removeFarming callback.
     */
    private FarmingMapActivity activity;
    private LinearLayout mPopWindow;
    View view;
    /**
     * True while the detail view is a child of the container; it guards against attaching the view
     * twice.
     */
    boolean hasView = false;
    Farming farming;

    TextView tvName;
    TextView tvAddress;
    TextView tvCrop;
    TextView tvVar;
    LinearLayout llVar;
    TextView tvArea;
    MapNavigateUtil navigateUtil;

    public FarmingDetailPopWindow(FarmingMapActivity activity) {
        super();
        this.activity = activity;
        navigateUtil = new MapNavigateUtil(activity);
    }

    public void showPopupWindow(Farming farming) {
        // Stored before setData and read by the click listener, so every click acts on the plot
        // shown most recently.
        this.farming = farming;
        // The layout is inflated only on the first call, and the container is looked up at that
        // time.
        if (mPopWindow == null) {
            view = View.inflate(activity, R.layout.view_farming_detail, null);
            initPopView(view);
            mPopWindow = (LinearLayout) activity.findViewById(R.id.view_contain);

        }
        // A view that already has a parent cannot be added again, so the view is attached only
        // when it is detached.
        if (!hasView) {
            mPopWindow.addView(view);
            hasView = true;
        }
        setData();
    }

    public void dismissPopWindow() {
        // Does nothing if the panel was never shown or is already dismissed, so
        // activity.removeFarming runs at most once per show.
        if (mPopWindow != null && hasView) {
            // Removes every child of the container, not only this detail view.
            mPopWindow.removeAllViews();
            hasView = false;
            activity.removeFarming();
        }
    }

    private void initPopView(View view) {
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvCrop = (TextView) view.findViewById(R.id.tv_crop);
        tvVar = (TextView) view.findViewById(R.id.tv_var);
        llVar = (LinearLayout) view.findViewById(R.id.ll_var);
        tvArea = (TextView) view.findViewById(R.id.tv_area);
        view.findViewById(R.id.ll_content).setOnClickListener(listener);
        view.findViewById(R.id.iv_close).setOnClickListener(listener);
        view.findViewById(R.id.iv_navigate).setOnClickListener(listener);

    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_content:
                    Intent intent = new Intent(activity, addFarmingActivity.class);
                    intent.putExtra("farming", farming);
                    // The result comes back to the host activity's onActivityResult under request
                    // code 2001.
                    activity.startActivityForResult(intent, 2001);

                    break;
                case R.id.iv_navigate:
                    //地块导航
                    try {
                        // Navigates to the centre of the polygon's bounding envelope. Any
                        // exception is only printed, and the panel stays open.
                        Envelope envelope = MapUtil.getPolygonByList(farming.pointCoordinatesList).getExtent();
                        navigateUtil.showDialog(envelope.getCenter());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.iv_close:
                    dismissPopWindow();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Needs initPopView to have run first, because the TextViews are null until then.
     */
    private void setData() {
        tvName.setText(farming.fieldName);
        tvAddress.setText(farming.address);
        tvCrop.setText(farming.plantCrop);
        tvVar.setText(farming.variety);
        tvArea.setText(MapUtil.getAreaWithMu(farming.area));
        // The variety row is hidden only for an empty string.
        if (farming.variety.equals("")) {
            llVar.setVisibility(View.GONE);
        } else {
            llVar.setVisibility(View.VISIBLE);
        }
    }


}
