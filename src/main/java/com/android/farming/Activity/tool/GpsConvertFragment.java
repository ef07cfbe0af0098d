/*
 * Converts coordinates both ways between decimal degrees and degree/minute/second triples, for two
 * values at once. The layout has a top input group and a bottom display group, and isGpsTop
 * decides whether the decimal fields or the DMS fields are on top. A convert click validates the
 * top inputs, reads them, computes the other form with changeToDFM or changeToGps and stores both
 * forms in the four state fields. setValue then writes that state into the top and bottom views,
 * so an exchange shows the same values after the groups swap. setActivity must precede any click,
 * because toasts, keyboard hiding and the gpsDf decimal format come from the activity.
 */
package com.android.farming.Activity.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.farming.R;
import com.android.farming.databinding.ViewGpsConvertBinding;
import com.android.farming.fragment.BaseBindingFragment;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;

public class GpsConvertFragment extends BaseBindingFragment<ViewGpsConvertBinding> {

    GpsToolActivity activity;
    /**
     * When this is true the decimal fields are the editable inputs; when false the DMS fields are.
     */
    boolean isGpsTop = true;// 经纬度在上面
    String gpsone = "", gpsTwo = "";// 经纬度两个值
    /**
     * Every assignment in this class produces three-element arrays ordered degree, minute, second.
     */
    String[] secondsOne = new String[]{"", "", ""}, secondsTwo = new String[]{"", "", ""};// 度分秒两个数组

    @NotNull
    @Override
    protected ViewGpsConvertBinding onCreateViewBinding(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return ViewGpsConvertBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().tvConvert.setOnClickListener(listener);
        getBinding().llExchange.setOnClickListener(listener);
        getBinding().tvClear.setOnClickListener(listener);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_gps_convert, container, false);
    }

    @Override
    protected void initView(View v) {
        // Starts with every field blank by resetting the state and pushing it to the views.
        clear();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {

    }

    public void setActivity(GpsToolActivity activity) {
        this.activity = activity;
    }

    View.OnClickListener listener = v -> {
        switch (v.getId()) {
            case R.id.tv_convert:// 转换
                // The keyboard is hidden only when validation passes; a failed check keeps it up
                // beside the toast.
                if (isTrueValue()) {
                    activity.hideSoftInput();
                    convert();
                }
                break;
            case R.id.ll_exchange:// 切换
                exchange();
                break;
            case R.id.tv_clear:
                clear();
                break;
        }
    };

    /**
     * An empty second input converts to an empty result: a blank decimal gives an empty triple,
     * and an incomplete triple gives "".
     */
    private void convert() {
        if (isGpsTop) {// 如果经纬度在上面
            gpsone = getBinding().etGpsTop.getText().toString().trim();
            gpsTwo = getBinding().etGpsTop1.getText().toString().trim();
            secondsOne = changeToDFM(gpsone);
            secondsTwo = changeToDFM(gpsTwo);
        } else {// 如果度分秒在上面
            secondsOne = new String[]{getBinding().etDuTop.getText().toString().trim(),
                    getBinding().etFenTop.getText().toString().trim(),
                    getBinding().etMiaoTop.getText().toString().trim()};
            gpsone = changeToGps(secondsOne);
            secondsTwo = new String[]{getBinding().etDuTop1.getText().toString().trim(),
                    getBinding().etFenTop1.getText().toString().trim(),
                    getBinding().etMiaoTop1.getText().toString().trim()};
            gpsTwo = changeToGps(secondsTwo);
        }
        setValue();
    }

    // 校验输入是否可以转换
    private boolean isTrueValue() {
        if (isGpsTop) {// 经纬度在上
            String tempOne = getBinding().etGpsTop.getText().toString().trim();
            String tempTwo = getBinding().etGpsTop1.getText().toString().trim();
            if (tempOne.equals("") && tempTwo.equals("")) {
                // 经纬度至少填写一个
                activity.makeToast("至少填写一个经纬度");
                return false;
            }
        } else {// 度分秒在上
            int errorCount = 0;
            String du = getBinding().etDuTop.getText().toString().trim();
            String fen = getBinding().etFenTop.getText().toString().trim();
            String miao = getBinding().etMiaoTop.getText().toString().trim();
            if (du.equals("") || fen.equals("") || miao.equals("")) {
                // 有一个值为空，那么度分秒都无效
                errorCount += 1;
            }
            du = getBinding().etDuTop1.getText().toString().trim();
            fen = getBinding().etFenTop1.getText().toString().trim();
            miao = getBinding().etMiaoTop1.getText().toString().trim();
            if (du.equals("") || fen.equals("") || miao.equals("")) {
                // 有一个值为空，那么度分秒都无效
                errorCount += 1;
            }
            if (errorCount == 2) {
                // 两组数据都无效
                activity.makeToast("请输入完整的度分秒");
                return false;
            }
        }
        return true;
    }

    /**
     * Flips the mode, swaps which input and output groups are visible, and rewrites the stored
     * values so they appear in the newly visible fields.
     */
    private void exchange() {
        isGpsTop = !isGpsTop;
        getBinding().llGpsTop.setVisibility(isGpsTop ? View.VISIBLE : View.GONE);
        getBinding().llDuBottom.setVisibility(isGpsTop ? View.VISIBLE : View.GONE);
        getBinding().llGpsBottom.setVisibility(isGpsTop ? View.GONE : View.VISIBLE);
        getBinding().llDuTop.setVisibility(isGpsTop ? View.GONE : View.VISIBLE);
        setValue();
    }

    /**
     * Each stored value goes into both its top and bottom field, so either layout is already
     * filled.
     */
    private void setValue() {
        getBinding().etGpsTop.setText(gpsone);
        getBinding().etGpsBottom.setText(gpsone);
        getBinding().etGpsTop1.setText(gpsTwo);
        getBinding().etGpsBottom1.setText(gpsTwo);
        if (secondsOne.length == 3) {
            getBinding().etDuTop.setText(secondsOne[0]);
            getBinding().etDuBottom.setText(secondsOne[0]);
            getBinding().etFenTop.setText(secondsOne[1]);
            getBinding().etFenBottom.setText(secondsOne[1]);
            getBinding().etMiaoTop.setText(secondsOne[2]);
            getBinding().etMiaoBottom.setText(secondsOne[2]);
        }
        if (secondsTwo.length == 3) {
            getBinding().etDuTop1.setText(secondsTwo[0]);
            getBinding().etDuBottom1.setText(secondsTwo[0]);
            getBinding().etFenTop1.setText(secondsTwo[1]);
            getBinding().etFenBottom1.setText(secondsTwo[1]);
            getBinding().etMiaoTop1.setText(secondsTwo[2]);
            getBinding().etMiaoBottom1.setText(secondsTwo[2]);
        }
    }

    /**
     * The output has at most one decimal digit, and whole numbers have none: 45.0 prints as "45"
     * and 3.64 as "3.6".
     */
    DecimalFormat df = new DecimalFormat("#.#");

    // 经纬度转换  度分秒
    public String[] changeToDFM(String gps) {
        String[] arr = new String[]{"", "", ""};
        double result = 0;
        try {
            result = Double.parseDouble(gps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unparsable input leaves result at 0, so it and an exact 0 both yield the empty
        // triple.
        if (result == 0) return arr;
        int degree = (int) result;// 取 度
        // Example: 30.2625 gives degree 30, f = 0.2625 * 60 = 15.75, minute 15 and second 0.75 *
        // 60 = 45, so the result is "30", "15", "45".
        double f = (result - degree) * 60;// 取分 = (原坐标 - 度) * 60
        int minute = (int) f;// 取 分
        double second = Math.abs((f - minute) * 60); // 取秒 = (分 - 取整后的分) * 60，取绝对值
        // For a negative input only the degree keeps the sign: -30.2625 gives "-30", "15", "45".
        arr = new String[]{df.format(degree), df.format(Math.abs(minute)), df.format(second)};
        return arr;
    }

    // 度分秒  经纬度
    public String changeToGps(String[] arr) {
        // An incomplete triple gives "", which setValue shows as a blank decimal field.
        if (arr[0].equals("") || arr[1].equals("") || arr[2].equals("")) return "";
        double result = 0;
        try {
            // Degree and minute must parse as integers; a decimal there throws, result stays 0,
            // and the formatted 0 is returned.
            int d = Integer.parseInt(arr[0]);// 度
            int f = Integer.parseInt(arr[1]);// 分
            double s = Double.parseDouble(arr[2]) / 60; // 秒，先换算成分
            // Example: 30, 15, 45 gives s = 0.75, sum = 15.75 / 60 = 0.2625 and result 30.2625.
            double sum = (f + s) / 60;
            result = Math.abs(d) + sum;
            // 度为负数时结果取负
            if (d < 0) result = -result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The output format is the activity's shared gpsDf, the same one GpsMapFragment uses for
        // its labels.
        return activity.gpsDf.format(result);
    }

    /**
     * Resets the stored state to blanks and writes it to both field groups.
     */
    private void clear() {
        gpsone = "";
        gpsTwo = "";
        secondsOne = new String[]{"", "", ""};
        secondsTwo = new String[]{"", "", ""};
        setValue();
    }
}
