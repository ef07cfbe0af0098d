/*
 * Converts up to two coordinates between decimal degrees and degrees–minutes–seconds. isGpsTop
 * chooses which form the top fields accept; the bottom fields show the other form. convert reads
 * the top fields into shared state (gpsone/gpsTwo and secondsOne/secondsTwo), computes the other
 * form, and setValue writes that state into both the top and bottom fields. exchange flips the
 * direction and shows the current state again without converting. setActivity must be called
 * before any convert or validation, because the host activity supplies toasts, keyboard hiding and
 * the decimal output format.
 */
package com.android.farming.Activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;

import java.text.DecimalFormat;

public class GpsConvertFragment extends BaseFragment {
    @BindView(R.id.du_top_title)
    TextView duTopTitle;
    @BindView(R.id._du_bottom_title)
    TextView DuBottomTitle;
    @BindView(R.id.et_gps_top)
    EditText etGpsTop;
    @BindView(R.id.et_gps_bottom)
    EditText etGpsBottom;
    @BindView(R.id.et_gps_top1)
    EditText etGpsTop1;
    @BindView(R.id.et_gps_bottom1)
    EditText etGpsBottom1;
    @BindView(R.id.ll_gps_top)
    RelativeLayout llGpsTop;
    @BindView(R.id.ll_gps_bottom)
    RelativeLayout llGpsBottom;
    @BindView(R.id.et_du_top)
    EditText etDuTop;
    @BindView(R.id.et_du_bottom)
    EditText etDuBottom;
    @BindView(R.id.et_du_top1)
    EditText etDuTop1;
    @BindView(R.id.et_du_bottom1)
    EditText etDuBottom1;
    @BindView(R.id.ll_du_top)
    RelativeLayout llDuTop;
    @BindView(R.id.ll_du_bottom)
    RelativeLayout llDuBottom;
    @BindView(R.id.et_fen_top)
    EditText etFenTop;
    @BindView(R.id.et_fen_bottom)
    EditText etFenBottom;
    @BindView(R.id.et_fen_top1)
    EditText etFenTop1;
    @BindView(R.id.et_fen_bottom1)
    EditText etFenBottom1;
    @BindView(R.id.et_miao_top)
    EditText etMiaoTop;
    @BindView(R.id.et_miao_bottom)
    EditText etMiaoBottom;
    @BindView(R.id.et_miao_top1)
    EditText etMiaoTop1;
    @BindView(R.id.et_miao_bottom1)
    EditText etMiaoBottom1;
    /**
     * True means decimal-degree input sits on top with DMS output below; false shows the reverse.
     */
    boolean isGpsTop = true;
    /**
     * Decimal-degree strings for the first and second coordinate. Together with the two DMS
     * arrays, they are the state that setValue copies into every field.
     */
    String gpsone = "";
    String gpsTwo = "";
    /**
     * Degrees, minutes and seconds as strings, in that order; setValue relies on length 3.
     */
    String[] secondsOne = {"","",""};
    String[] secondsTwo = {"","",""};
    GpsToolActivity activity;
    /**
     * Keeps at most one decimal place, e.g. 0.84 becomes "0.8" and 30.0 becomes "30".
     */
    DecimalFormat df = new DecimalFormat("#.#");
    Unbinder unbinder;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_gps_convert,container,false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initView(View parentView) {
        // Starts with every field empty by clearing the shared state and writing it out.
        clear();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setActivity(GpsToolActivity context){
        this.activity = context;
    }
    @OnClick({R.id.ll_exchange, R.id.tv_convert, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exchange:
                exchange();
                break;
            case R.id.tv_convert:
                // Validation only checks that enough fields are filled in; the keyboard is hidden
                // before results are written.
                if(isTrueValue()){
                    activity.hideSoftInput();
                    convert();
                }
                break;
            case R.id.tv_clear:
                // 清空所有数据
                clear();
                break;
        }
    }
    private void convert(){
        if(isGpsTop){
            gpsone = etGpsTop.getText().toString().trim();
            gpsTwo = etGpsTop1.getText().toString().trim();
            // Both coordinates are converted even if one is empty; empty or unparsable decimal
            // input gives three empty DMS parts.
            secondsOne = changeToDFM(gpsone);
            secondsTwo = changeToDFM(gpsTwo);
        }else{
            secondsOne[0]= etDuTop.getText().toString().trim();
            secondsOne[1]= etFenTop.getText().toString().trim();
            secondsOne[2]= etMiaoTop.getText().toString().trim();
            // Reuses the secondsOne array itself, so the typed DMS parts become the shared state.
            gpsone = changeToGps(secondsOne);
            secondsTwo[0]= etDuTop1.getText().toString().trim();
            secondsTwo[1]= etFenTop1.getText().toString().trim();
            secondsTwo[2]= etMiaoTop1.getText().toString().trim();
            gpsTwo = changeToGps(secondsTwo);
        }
        setValue();
    }

    private boolean isTrueValue(){
        // In DMS mode this counts coordinates with any part missing. A count of 2 means neither
        // coordinate is complete; one complete coordinate is enough to pass. Number format is not
        // checked here.
        int noRightGps = 0;
        if(isGpsTop){
            String gps1 = etGpsTop.getText().toString().trim();
            String gps2 = etGpsTop1.getText().toString().trim();
            if(gps1.equals("")&&gps2.equals("")){
                activity.makeToast("至少填写一个经纬度");
                return false;
            }
        }else{
            noRightGps = 0;
            String du1 = etDuTop.getText().toString().trim();
            String fen1 = etFenTop.getText().toString().trim();
            String miao1 = etMiaoTop.getText().toString().trim();
            if(du1.equals("")||fen1.equals("")||miao1.equals("")){
                noRightGps ++;
            }
            String du2 = etDuTop1.getText().toString().trim();
            String fen2 = etFenTop1.getText().toString().trim();
            String miao2 = etMiaoTop1.getText().toString().trim();
            if(du2.equals("")||fen2.equals("")||miao2.equals("")){
                noRightGps ++;
            }
            if(noRightGps == 2){
                activity.makeToast("请输入完整的度分秒");
                return false;
            }
        }
        return true;
    }
    private void exchange(){
        // Toggles which row group is visible and shows the last results in the new layout; nothing
        // is recomputed.
        isGpsTop = !isGpsTop;
        llGpsTop.setVisibility(isGpsTop?View.VISIBLE:View.GONE);
        llDuBottom.setVisibility(isGpsTop?View.VISIBLE:View.GONE);
        llGpsBottom.setVisibility(isGpsTop?View.GONE:View.VISIBLE);
        llDuTop.setVisibility(isGpsTop?View.GONE:View.VISIBLE);
        setValue();
    }
    private void setValue(){
        // Top and bottom fields always get the same values, so whichever pair is visible shows the
        // current state.
        etGpsTop.setText(gpsone);
        etGpsBottom.setText(gpsone);
        etGpsTop1.setText(gpsTwo);
        etGpsBottom1.setText(gpsTwo);

        if(secondsOne.length ==3){
            etDuTop.setText(secondsOne[0]);
            etDuBottom.setText(secondsOne[0]);
            etFenTop.setText(secondsOne[1]);
            etFenBottom.setText(secondsOne[1]);
            etMiaoTop.setText(secondsOne[2]);
            etMiaoBottom.setText(secondsOne[2]);
        }
        if(secondsTwo.length ==3){
            etDuTop1.setText(secondsTwo[0]);
            etDuBottom1.setText(secondsTwo[0]);
            etFenTop1.setText(secondsTwo[1]);
            etFenBottom1.setText(secondsTwo[1]);
            etMiaoTop1.setText(secondsTwo[2]);
            etMiaoBottom1.setText(secondsTwo[2]);
        }
    }
    /**
     * 经纬度转换度分秒
     */
    public String[] changeToDFM(String dfm0){
        // Example: "30.5" gives du 30, fen_sec 30.0, fen 30 and sec 0, so the result is
        // "30","30","0". For "-30.5", degrees stay "-30" while minutes and seconds are made
        // non-negative by Math.abs.
        String[] dfm = {"","",""};
        double change = 0;
        try{
            change   =   Double.parseDouble(dfm0);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Unparsable input leaves change at 0, so both zero and bad input return three empty
        // strings.
        if(change == 0){
            return dfm;
        }
        int   du   =   (int)change;
        double   fen_sec   =   (change   -   du)   *   60;
        int  fen   =   (int)fen_sec;
        double   sec   =   Math.abs(60   *   (fen_sec   -   fen));
        dfm[0] = df.format(du);
        dfm[1] = df.format(Math.abs(fen));
        dfm[2] = df.format(sec);
        return dfm;
    }

    /**
     * 度分秒转换经纬度
     */
    public String changeToGps(String[] dfm){
        // Returns an empty string if any part is empty. Degrees and minutes must parse as
        // integers; seconds may have decimals.
        String gpsStr = "";
        if(dfm[0].equals("")||dfm[1].equals("")||dfm[2].equals("")){
            return gpsStr;
        }
        double   change = 0;
        try{
            int du = Integer.parseInt(dfm[0]);
            double s = Integer.parseInt(dfm[1])+Double.parseDouble(dfm[2])/60;
            // Example: ["30","30","0"] gives s = 30 + 0/60 = 30 and change = 30 + 30/60 = 30.5; a
            // degree value of "-30" gives -30.5. A parse error leaves change at 0, which is still
            // formatted.
            change = Math.abs(du)+s/60;
            change = du<0? -change:change;
        }catch(Exception e){
            e.printStackTrace();
        }
        // The decimal output format comes from the host activity, so setActivity must have been
        // called.
        gpsStr = activity.gpsDf.format(change);
        return gpsStr;
    }

    /**
     * Resets both forms of both coordinates and empties every field, top and bottom.
     */
    private void clear(){
        gpsone = "";
        gpsTwo = "";
        secondsOne = new String[]{"","",""};
        secondsTwo = new String[]{"","",""};
        setValue();
    }
}
