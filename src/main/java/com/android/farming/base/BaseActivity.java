/*
 * Base for the app's screens: onCreate sets the status bar style, registers the activity with
 * AppManager, creates a PermissionUtil and, for screens that use location, asks for location
 * permission. onResume starts location and onDestroy unregisters the activity and may stop it. The
 * class also provides shared dialogs, custom toasts, number parsing, and HTTP helpers that post
 * through AsyncHttpClientUtil, store results with SystemDataBaseUtil or SharedPreUtil, then report
 * to a ResultBack. Dictionary loads pass from the request to saveDictionary on a worker thread,
 * then to handlerDictionary on the creating thread, then to disDResultBack. The shared alertDialog
 * field lets only one of several confirm dialogs show at a time.
 */
package com.android.farming.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MapActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.location.LocationManagerUtil;
import com.android.farming.Activity.location.ProvidersChangeReceiver;
import com.android.farming.Activity.main.FuctionUseRecordUtil;
import com.android.farming.Activity.main.ReminDialog;
import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.R;
import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.MissionActivity;
import com.android.farming.monitor.TaskListActivity;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitor.map.ReportMapActivity;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.monitorsc.MonitorInvestigationActivity;
import com.android.farming.monitorsc.MonitorMapActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.ApkCheckUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MyProgressDialog;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.util.StrUtil;
import com.android.farming.version.GuideUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    /**
     * Window in milliseconds for isDoubleClick: two calls 500 ms or less apart count as a double
     * click.
     */
    private static final int SPACE_TIME = 500;
    //登录Activity请求码
    public final static int loginMine = 5001;
    public static final int updateUserinfo = 5002;
    /**
     * Static, so one instance is shared by every screen, unlike the per-instance formats below.
     */
    public final static SimpleDateFormat dfTimeMin = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public final SimpleDateFormat dfYear = new SimpleDateFormat("yyyy");
    public final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
    public final SimpleDateFormat dfMonth = new SimpleDateFormat("MM-dd");
    public final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * At most two decimals with trailing zeros dropped: 3.456 formats as "3.46" and 2.0 as "2".
     */
    public final DecimalFormat dfTabArea = new DecimalFormat("#.##");
    /**
     * Up to six decimals for coordinates: 104.1234567 formats as "104.123457".
     */
    public final DecimalFormat gpsDf = new DecimalFormat("#.######");
    public final DecimalFormat dfTabRecycle = new DecimalFormat("#.####");
    /**
     * One decimal at most: 7.36 formats as "7.4" and 5.0 as "5".
     */
    public final static DecimalFormat df = new DecimalFormat("#.#");
    /**
     * Static, so it is shared across all BaseActivity instances: a click in one screen affects the
     * next isDoubleClick check in another. onDestroy resets it to 0.
     */
    private static long lastClickTime = 0L;
    /**
     * Created once by showDialog and reused; textViewDialog is its tip label and is only set once
     * this dialog exists.
     */
    private Dialog loadingDialog = null;
    /**
     * Created once by showDialogCanClose and reused; the textView field is its tip label.
     */
    private Dialog loadingDialog2;
    private MyProgressDialog progressDialog;
    private TextView textViewDialog;
    TextView textView;
    TextView textViewMessage;
    ApkCheckUtil apkCheckUtil;
    /**
     * Callback for the most recent dictionary request. getDictionary, getVarietyForCebao and
     * selectDictionariesMessageByCrop each overwrite it, and handlerDictionary reads it only when
     * its message arrives, so only the latest caller is told.
     */
    ResultBack disDResultBack;
    /**
     * Single-button dialog built once by showSureDialog and reused; textViewMessage is its message
     * label.
     */
    AlertDialog sureDialog;
    /**
     * Shared by showAlertDialog, showAlertDialogListener, showAlertDialogForFinish,
     * AlertDialogNotCancel and showMessageDialog. Each returns at once while this dialog is
     * showing, so a second request is dropped rather than queued.
     */
    AlertDialog alertDialog;
    /**
     * Created in onCreate; every checkSelfPermission* wrapper goes through it, so those wrappers
     * cannot work before onCreate has run.
     */
    PermissionUtil permissionUtil;

    boolean checked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏深色图标，布局延伸到状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        StatusBarCompat.setStatusBarMode(this, true, getResources().getColor(R.color.half_trans));
        // Only the main screen gets this status bar setup and the update check; the check's
        // results come back through handler.
        if (this instanceof MainActivity) { //只有主页设置状态栏和检查更新
            StatusBarCompat.setStatusBar(this);
            checkVersion();
        }
        // The user home page gets a dark status bar in addition to the setup above.
        if (this instanceof UserHomePageActivity) {
            StatusBarCompat.setStatusBarDark(this);
        }

        // Registration here is what endLocation later scans in AppManager's activityStack.
        AppManager.getInstance().addActivity(this);
        // Must be created before initPermissionLocation, which reaches it through
        // checkSelfPermissionLocation.
        permissionUtil = new PermissionUtil(this);
        initPermissionLocation();
    }

    /**
     * Builds a new dialog from view_alertdialog on each call. colorInt is a color resource id
     * passed to getColor, not an ARGB value. The negative button only closes the dialog; the
     * positive one closes it and then runs the callback. The builder keeps its default cancelable
     * setting, so back and outside touches also close it without a callback.
     */
    public void showAlertDialog(String msg, String positiveName, final int colorInt, final PositiveButtonClick positiveButtonClick) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_alertdialog, null);
        builder.setView(dialogView);
        alertDialog = builder.create();
        // A transparent window background lets the layout's own background show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        final TextView tv_message = (TextView) dialogView.findViewById(R.id.tv_message);
        final TextView btn_negative = (TextView) dialogView.findViewById(R.id.btn_negative);
        final TextView btn_positive = (TextView) dialogView.findViewById(R.id.btn_positive);

        // Context.getColor(int) exists from API 23; older versions resolve the same resource id
        // through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn_positive.setTextColor(getColor(colorInt));
        } else {
            btn_positive.setTextColor(ContextCompat.getColor(this, colorInt));
        }
        btn_positive.setText(positiveName);
        tv_message.setText(msg);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                positiveButtonClick.onClick();
            }
        });
    }

    /**
     * Same dialog as showAlertDialog, but resultBack receives "" whenever the dialog is dismissed:
     * by either button, by back, or by an outside touch. The positive callback also runs on the
     * positive button, so that path triggers both callbacks.
     */
    public void showAlertDialogListener(String msg, String positiveName, final int colorInt, final PositiveButtonClick positiveButtonClick, final ResultBack resultBack) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_alertdialog, null);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resultBack.onResultBack("");
            }
        });
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        final TextView tv_message = (TextView) dialogView.findViewById(R.id.tv_message);
        final TextView btn_negative = (TextView) dialogView.findViewById(R.id.btn_negative);
        final TextView btn_positive = (TextView) dialogView.findViewById(R.id.btn_positive);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn_positive.setTextColor(getColor(colorInt));
        } else {
            btn_positive.setTextColor(ContextCompat.getColor(this, colorInt));
        }
        btn_positive.setText(positiveName);
        tv_message.setText(msg);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                positiveButtonClick.onClick();
            }
        });
    }


    /**
     * Not cancelable, so only the sure button closes it. Here colorInt colors the message text,
     * not a button. This method uses neither alertDialog nor a showing check, so repeated calls
     * each open another dialog.
     */
    public void showSureDialogNotCancel(final int colorInt, String msg, final PositiveButtonClick positiveButtonClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_sure_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView tv_message = (TextView) dialogView.findViewById(R.id.tv_message);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv_message.setTextColor(getColor(colorInt));
        } else {
            tv_message.setTextColor(ContextCompat.getColor(this, colorInt));
        }
        Button btn_sure = (Button) dialogView.findViewById(R.id.btn_sure);
        tv_message.setText(msg);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                positiveButtonClick.onClick();
            }
        });
    }

    /**
     * Not cancelable, so the user must choose. The negative button closes the dialog and also
     * finishes the activity.
     */
    public void showAlertDialogForFinish(String msg, String positiveName, final int colorInt, final PositiveButtonClick positiveButtonClick) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_alertdialog, null);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        final TextView tv_message = (TextView) dialogView.findViewById(R.id.tv_message);
        final TextView btn_negative = (TextView) dialogView.findViewById(R.id.btn_negative);
        final TextView btn_positive = (TextView) dialogView.findViewById(R.id.btn_positive);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn_positive.setTextColor(getColor(colorInt));
        } else {
            btn_positive.setTextColor(ContextCompat.getColor(this, colorInt));
        }
        btn_positive.setText(positiveName);
        tv_message.setText(msg);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                positiveButtonClick.onClick();
            }
        });
    }


    @Override
    protected void onPause() {
        // Set before super.onPause so code running during the pause already sees the screen as in
        // the background.
        activityIsPause = true;
        super.onPause();
    }

    /**
     * True from onPause until the next onResume; false before the first pause.
     */
    public boolean activityIsPause;

    @Override
    protected void onResume() {
        // Every resume builds new ReminDialog, GuideUtil and FuctionUseRecordUtil objects with
        // this activity, then calls startLocation, which returns at once for screens outside
        // needToObtainLocationActivity.
        activityIsPause = false;
        checked = true;
        new ReminDialog(this);
        new GuideUtil(this);
        new FuctionUseRecordUtil(this);
        startLocation();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // After this reset, the next isDoubleClick sees a gap far larger than 500 ms and returns
        // false.
        lastClickTime = 0;
        // The activity is removed before endLocation, so endLocation's scan of activityStack sees
        // only the activities that remain.
        AppManager.getInstance().removeActivity(this);
        endLocation();
        super.onDestroy();
    }

    /**
     * The window token comes from the focused view, so nothing happens when no view has focus.
     */
    public void hideSoftInput() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (getCurrentFocus() != null)
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Waits 200 ms on a Timer thread, then posts the work with runOnUiThread, because focus and
     * input-method calls act on views. Each call creates its own Timer.
     */
    public void showSoftInput(final EditText et) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(et, 0);
                    }
                });
            }
        }, 200);
    }

    //初始化标题栏
    //标题在布局中的id必须是"tv_title"
    //返回在布局中的id必须是"rl_back"
    public void initTileView(String ActivityName) {
        // Must run after setContentView with a layout holding both ids; otherwise findViewById
        // returns null and the setText or listener call throws.
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(ActivityName);
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Returns true and opens LoginActivity for a result with request code loginMine when the
     * stored "logined" value is not "1", so callers can stop their action. Returns false when
     * logged in. The login result is not handled here; the base onActivityResult only handles
     * PermissionUtil.settingCode.
     */
    public boolean noLogin() {
        if (!SharedPreUtil.read("logined").equals("1")) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, loginMine);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The dialog is built on the first call only; later calls just replace the tip text and show
     * it if hidden, so calling again while it is showing changes the text. Back and outside
     * touches cannot close it, so every path must end in dismissDialog.
     */
    public void showDialog(String tip) {
        if (loadingDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.loading_dialog, null);// 得到加载view
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);// 加载布局
            textViewDialog = (TextView) view.findViewById(R.id.tipTextView);// 提示文字
            loadingDialog = new Dialog(this, R.style.loading_dialog);// 创建自定义样式
            loadingDialog.setCanceledOnTouchOutside(false);// 点击外部不可取消
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        }
        textViewDialog.setText(tip);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * Built once like showDialog, but ll_close lets the user hide it: the click dismisses the
     * dialog and shows the toast "已开启后台上报". Closing only hides the dialog; nothing here stops the
     * work it was shown for.
     */
    public void showDialogCanClose(String tip) {
        if (loadingDialog2 == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.loading_dialog_can_close, null);// 得到加载view
            textView = (TextView) view.findViewById(R.id.tipTextView);// 提示文字
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            view.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialogCanClose();
                    makeToast("已开启后台上报");
                }
            });

            loadingDialog2 = builder.create();
            loadingDialog2.setCanceledOnTouchOutside(false);// 点击外部不可取消
            loadingDialog2.setCancelable(false);
        }
        textView.setText(tip);
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismissDialogCanClose() {
        if (loadingDialog2 != null) {
            if (loadingDialog2.isShowing()) {
                loadingDialog2.dismiss();
            }
        }
    }

    /**
     * Does nothing when showDialog has not been called yet or the dialog is hidden.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * False until showDialog has created the dialog.
     */
    public boolean dialogIsShowing() {
        if (loadingDialog != null) {
            return loadingDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Each call creates and shows a new MyProgressDialog and replaces the field; the title is set
     * after show.
     */
    public void showProgressDialog(String message) {
        progressDialog = new MyProgressDialog(this);
        progressDialog.show();
        progressDialog.setTitle(message);
    }

    /**
     * Needs a prior showProgressDialog: the field is null before that and after
     * dismissProgressDialog.
     */
    public void updateProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    public void dismissProgressDialog() {
        // The field is cleared only when the dialog was showing; a hidden dialog keeps its
        // reference.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    public void makeToast(String mess) {
        // The four public toast methods differ only in duration and the isWrong flag they pass on.
        shoToast(mess, Toast.LENGTH_SHORT, false);
    }

    public void makeToastFailure(String mess) {
        shoToast(mess, Toast.LENGTH_SHORT, true);
    }

    public void makeToastLongFailure(String mess) {
        shoToast(mess, Toast.LENGTH_LONG, true);
    }

    public void makeToastLong(String mess) {
        shoToast(mess, Toast.LENGTH_LONG, false);
    }

    /**
     * The length is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. isWrong does not change the look.
     */
    private void shoToast(String mess, int duration, boolean isWrong) {
        // A custom layout is inflated for each toast and centred; the Toast is built on the
        // application context.
        View layoutError = getLayoutInflater().inflate(R.layout.view_custom_toast, null);
        TextView tv_name = (TextView) layoutError.findViewById(R.id.tv_name);
        tv_name.setText(mess);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layoutError);
        toast.show();
    }

    /**
     * Built once and reused. A message that arrives while the dialog is showing is dropped;
     * otherwise the text is replaced and the dialog shown. The builder keeps its default
     * cancelable setting.
     */
    public void showSureDialog(String msg) {
        if (sureDialog != null && sureDialog.isShowing()) {
            return;
        }
        if (sureDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.view_sure_dialog, null);
            builder.setView(dialogView);
            sureDialog = builder.create();
            textViewMessage = (TextView) dialogView.findViewById(R.id.tv_message);
            Button btn_sure = (Button) dialogView.findViewById(R.id.btn_sure);
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sureDialog.dismiss();
                }
            });
        }
        textViewMessage.setText(msg);
        sureDialog.show();
    }

    //检查更新
    public void checkVersion() {
        // ApkCheckUtil gets handler, so its version and download messages are handled on this
        // activity's thread.
        apkCheckUtil = new ApkCheckUtil(this, handler);
        apkCheckUtil.check();
    }

    //版本更新与下载进度处理
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ApkCheckUtil.hasNewVersion:
                    apkCheckUtil.showDownLoadDialog(msg.obj.toString());
                    break;
                case ApkCheckUtil.downloadSuccess:
                    dismissProgressDialog();
                    //安装程序
                    apkCheckUtil.installApk();
                    break;
                case ApkCheckUtil.downloadFailed:
                    //下载失败
                    dismissProgressDialog();
                    showSureDialog("下载失败!");
                    break;
                case ApkCheckUtil.downloading:
                    // Integer.parseInt throws on a non-numeric msg.obj, such as "42.5".
                    int progress = Integer.parseInt(msg.obj.toString());
                    updateProgress(progress);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Base address of the user head images (chat avatars are this plus the user name and ".png"):
     * the saved "httpHost" value, or the default one.
     */
    public String getHttpHost() {
        String host = SharedPreUtil.read(com.android.farming.config.Constants.httpHostName);
        return com.android.farming.config.ServiceConst.local(host.equals("") ? com.android.farming.config.Constants.httpHost : host);
    }

    /**
     * Compares with the last call from any screen and always records the current time, so each
     * call in a chain restarts the window. Calls at 1000, 1300 and 1700 ms return false, true,
     * true; a next call at 2300 ms is 600 ms after the last and returns false.
     */
    public boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        if (currentTime - lastClickTime <= SPACE_TIME) {
            isClick2 = true;
        } else {
            isClick2 = false;
        }
        lastClickTime = currentTime;
        return isClick2;
    }

    /**
     * Posts id to getRegionById. The response's "Data" is a string holding a JSON array. A
     * non-empty array replaces the stored districts for id, and the callback gets "true"; an empty
     * array gives "false". A network failure gives "". A parse error is only printed and gives no
     * callback. The database helper is closed in finally on every success path.
     */
    public void GetRegionById(String id, final ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        AsyncHttpClientUtil.post("/mainController/getRegionById", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                try {
                    String Data = response.getString("Data");
                    JSONArray array = new JSONArray(Data);
                    if (array != null && array.length() > 0) {
                        // Clearing first makes the stored rows for id match the server list,
                        // without old or duplicate rows.
                        systemDataBaseUtil.clearDistrict(id);
                        systemDataBaseUtil.insertDistrict(array, id);
                        if (resultBack != null) {
                            resultBack.onResultBack("true");
                        }
                    } else {
                        resultBack.onResultBack("false");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    systemDataBaseUtil.close();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * Works like GetRegionById, but sends parentCode to selectArea and stores rows with
     * insertDistrictWhole. It dismisses the loading dialog on a parse error or network failure,
     * but not on success, so the caller closes it after "true" or "false".
     */
    public void WholeDistrict(String id, final ResultBack resultBack) {
        RequestParams params = new RequestParams();
        params.put("parentCode", id);
        AsyncHttpClientUtil.post("/mainController/selectArea", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                super.onSuccess(statusCode, headers, result);
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                try {
                    String Data = result.getString("Data");
                    JSONArray array = new JSONArray(Data);
                    if (array != null && array.length() > 0) {
                        systemDataBaseUtil.clearDistrict(id);
                        systemDataBaseUtil.insertDistrictWhole(array, id);
                        if (resultBack != null) {
                            resultBack.onResultBack("true");
                        }
                    } else {
                        resultBack.onResultBack("false");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                } finally {
                    systemDataBaseUtil.close();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * 获取圈子标签
     * A non-empty list replaces the stored tags; the callback gets "" in every case, so the caller
     * then shows what is stored.
     */
    public void getCommunicateTag(final ResultBack resultBack) {
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.post("/a/QuanZi/tagList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // "Data" is read as a string and parsed again as a JSON array; a missing key
                    // or bad JSON ends up in the catch, and the callback still fires.
                    JSONArray array = new JSONArray(response.getString("Data"));
                    if (array.length() > 0) {
                        new SystemDataBaseUtil().insertCommunicateTag(array);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * Copies each key of the JSON object in "Data" into SharedPreUtil as a string.
     * JSONObject.getString turns numbers into text, so {"k":1} stores "1" under "k". Keys absent
     * from the response keep their old stored values. If parsing fails partway, the keys saved
     * before the failure stay. The callback receives "" on success, on parse errors and on network
     * failure.
     */
    public void getParams(final ResultBack resultBack) {
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.post("/mainController/getMobileKey", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                super.onSuccess(statusCode, headers, result);
                try {
                    String data = result.getString("Data");
                    JSONObject json = new JSONObject(data);
                    Iterator it = json.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        SharedPreUtil.save(key, json.getString(key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * Holds the last requested number, so the permission callback dials the most recent one.
     */
    String phoneNum = "";

    /**
     * An empty number does nothing. Otherwise the call permission is checked, and the confirm
     * dialog opens only when the result is "1".
     */
    public void callPhone(String phoneNum) {
        this.phoneNum = phoneNum;
        if (!"".equals(phoneNum)) {
            checkSelfPermissionCall(new ResultBack() {
                @Override
                public void onResultBack(Object o) {
                    if (o.toString().equals("1")) {
                        call(BaseActivity.this.phoneNum);
                    }
                }
            });
        }
    }

    /**
     * ACTION_CALL dials directly rather than opening the dialer, which is why callPhone checks the
     * call permission first. The confirmation goes through showAlertDialog, so nothing appears if
     * another alertDialog is showing.
     */
    private void call(String phoneNum) {
        showAlertDialog("确定拨打：" + phoneNum, "拨打", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                Intent phoneIntent = new Intent();
                phoneIntent.setAction(Intent.ACTION_CALL);
                phoneIntent.setData(Uri.parse("tel:" + phoneNum));
                startActivity(phoneIntent);
            }
        });
    }

    /**
     * Runs on a new thread so database work stays off the UI thread. Entries for typeName are
     * cleared and replaced only when result is a non-empty JSON array, so an empty or unparsable
     * result keeps the old data. The database is then closed, and message 1001 always goes to
     * handlerDictionary, even after a parse failure.
     */
    public void saveDictionary(final String typeName, final String result) {
        //保存字典
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                try {
                    JSONArray array = new JSONArray(result);
                    if (array != null && array.length() > 0) {
                        systemDataBaseUtil.clearDiationary(typeName);
                        systemDataBaseUtil.insertDiationary(array);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                systemDataBaseUtil.close();
                handlerDictionary.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * Built on the activity's creating thread, so it can close the loading dialog. It ignores
     * msg.what and notifies whatever disDResultBack holds at that moment, always with "".
     */
    private Handler handlerDictionary = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            dismissDialog();
            if (disDResultBack != null) {
                disDResultBack.onResultBack("");
            }
            return false;
        }
    });

    /**
     * On success the "Data" string goes to saveDictionary, and the caller hears back later with ""
     * through handlerDictionary. On network failure the loading dialog closes and resultBack gets
     * "-1" directly. tableName is taken but not sent.
     */
    public void getDictionary(final String typeName, String isVariety, String tableName, final ResultBack resultBack) {
        disDResultBack = resultBack;
        RequestParams params = new RequestParams();
        params.put("typeName", typeName);
        params.put("isVariety", isVariety);
        AsyncHttpClientUtil.post("/DictionariesManagement/dictionaries/getDictionaryList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String Data = response.getString("Data");
                    saveDictionary(typeName, Data);
                } catch (Exception te) {
                    String error = te + "";
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                if (resultBack != null) {
                    resultBack.onResultBack("-1");
                }
            }
        });
    }

    /**
     * Posts plantName through postCb. Each item's varietyName and id become a dictionary row with
     * TypeName set to typeName, CanInput, SelectMore and UseValue set to "0", and isVariety set to
     * "1". For example, {"id":"7","varietyName":"A"} becomes a row with name "A" and id "7". The
     * rows then go to saveDictionary; a failure gives "" to resultBack.
     */
    public void getVarietyForCebao(final String typeName, final ResultBack resultBack) {
        disDResultBack = resultBack;
        RequestParams params = new RequestParams();
        params.put("plantName", typeName);
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectVarietyName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray objectArray = new JSONArray();
                    String Data = response.getString("Data");
                    // Read as a JSON array directly; if "Data" is not an array the catch ends the
                    // request with no callback.
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TypeName", typeName);
                        jsonObject.put("CanInput", "0");
                        jsonObject.put("SelectMore", "0");
                        jsonObject.put("UseValue", "0");
                        jsonObject.put("isVariety", "1");
                        jsonObject.put("name", object.getString("varietyName"));
                        jsonObject.put("id", object.getString("id"));
                        objectArray.put(jsonObject);
                    }
                    saveDictionary(typeName, objectArray.toString());
                } catch (Exception te) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * Sends tableName, the stored "NetID", typeName and isVariety. Success goes through
     * saveDictionary and handlerDictionary like getDictionary, but network failure passes ""
     * instead of "-1".
     */
    public void selectDictionariesMessageByCrop(final String typeName, String isVariety, String tableName, final ResultBack resultBack) {
        disDResultBack = resultBack;
        RequestParams params = new RequestParams();
        params.put("tableName", tableName);
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("typeName", typeName);
        params.put("isVariety", isVariety);
        AsyncHttpClientUtil.post("/DictionariesManagement/dictionaries/selectDictionariesMessageByCrop", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String Data = response.getString("Data");
                    saveDictionary(typeName, Data);
                } catch (Exception te) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * "" and unparsable text give 0.0, so "3.5" gives 3.5 and "abc" gives 0.0. S must not be null,
     * since S.equals would throw NullPointerException, which the catch does not handle.
     */
    public double convertDouble(String S) {
        double doub = 0.0;
        try {
            if (!S.equals("")) {
                doub = Double.parseDouble(S);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return doub;
    }

    /**
     * Same results as convertDouble, but any exception from parsing is caught; code must still be
     * non-null.
     */
    public double convertD(String code) {
        double value = 0;
        if (!code.equals("")) {
            try {
                value = Double.parseDouble(code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * "12" gives 12. "", "1.5" and "3000000000" all give 0, because parseInt rejects decimals and
     * values outside the int range.
     */
    public int convertInt(String code) {
        int Int = 0;
        if (!code.equals("")) {
            try {
                Int = Integer.parseInt(code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Int;
    }

    /**
     * Not cancelable, and the labels are fixed to 继续调查 and 取消调查. The text is parsed as HTML, so
     * tags format the message. The negative button also finishes the activity.
     */
    public void AlertDialogNotCancel(String text, final PositiveButtonClick positiveButtonClick) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_alertdialogforbutton, null);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.show();
        final TextView tv_message = (TextView) dialogView.findViewById(R.id.tv_message);
        final Button btn_negative = (Button) dialogView.findViewById(R.id.btn_negative);
        final Button btn_positive = (Button) dialogView.findViewById(R.id.btn_positive);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn_positive.setTextColor(getColor(R.color.base_color));
        } else {
            btn_positive.setTextColor(ContextCompat.getColor(this, R.color.base_color));
        }
        btn_positive.setText("继续调查");
        btn_negative.setText("取消调查");
        tv_message.setText(Html.fromHtml(text));
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                positiveButtonClick.onClick();
            }
        });


    }

    /**
     * 手机号验证
     *
     * @param str
     * @return 为空或验证通过返回true
     */
    public static boolean isMobile(String str) {
        if (str.equals("")) {
            return true;
        }

        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // The whole string must match, so it needs exactly eleven digits starting with 1. A
        // ten-digit string or one starting with "+" fails, and null throws at str.equals above.
        p = Pattern.compile("^(1[0-9])[0-9]{9}"); // 验证手机号
        m = p.matcher(str);
        b = m.matches();
        return b;
    }

    /***是否存在位置*/
    public boolean hasLocation() {
        // Set before the permission check because the asynchronous callback below reads this
        // field.
        locationMessage = "未获取到当前位置,请稍后再试";
        if (isMonitorTabActivity()) {
            locationMessage = "未获取到当前位置,无法填报调查表,请稍后再试";
        }

        // A missing fix or a longitude or latitude of exactly 0 counts as no location. In that
        // case the method returns false at once and the permission flow continues in the
        // background. When the result is "1" and location is available, the user sees "正在获取位置" if
        // location has not started, or locationMessage if it has. Then
        // checkSelfPermissionLocationResult starts location or prompts for GPS.
        if (LocationHelper.location == null || LocationHelper.location.getLongitude() == 0 || LocationHelper.location.getLatitude() == 0) {
            checkSelfPermissionLocation(getPermissionLocationMeassge(), new ResultBack() {
                @Override
                public void onResultBack(Object o) {
                    if (o.equals("1")) {
                        if (LocationHelper.isLocationAvailable()) {
                            if (!LocationManagerUtil.getInstance().hasStartLocation()) {
                                makeToast("正在获取位置");
                            } else {
                                showSureDialog(locationMessage);
                            }
                        }
                        checkSelfPermissionLocationResult();
                    }
                }
            });
            return false;
        }
        return true;
    }

    String locationMessage;

    /**
     * Picks the longer "no location" message in hasLocation.
     */
    public boolean isMonitorTabActivity() {
        return this instanceof MissionActivity || this instanceof TaskListActivity || this instanceof MonitorInvestigationActivity;
    }

    /**
     * Gate for startLocation, initPermissionLocation and providersChangeBack; other screens never
     * start location from this class.
     */
    private boolean needToObtainLocationActivity() {
        return this instanceof TaskTypeActivity || this instanceof TaskListActivity
                || this instanceof MissionActivity || this instanceof MyMapActivity
                || this instanceof MonitorInvestigationActivity || this instanceof MonitorMapActivity
                || this instanceof FarmingMapActivity || this instanceof ReportMapActivity
                || this instanceof MapActivity;
    }

    /**
     * Six monitoring and map screens get the longer reason text; FarmingMapActivity,
     * ReportMapActivity, MapActivity and all other screens get the default.
     */
    public String getPermissionLocationMeassge() {
        String str = "用于地图定位，显示当前位置";
        if (this instanceof TaskTypeActivity || this instanceof TaskListActivity
                || this instanceof MissionActivity || this instanceof MyMapActivity
                || this instanceof MonitorInvestigationActivity || this instanceof MonitorMapActivity
                ) {
            str = "用于地图定位、记录田间调查位置、调查轨迹";
        }
        return str;
    }

    /***
     * 初始化定位，定位到当前位置
     */
    public void startLocation() {
        if (!needToObtainLocationActivity()) {
            return;
        }
        // The callback is registered on every resume, before the availability check, so a later
        // provider change can start location even when it is unavailable now.
        ProvidersChangeReceiver.setProvidersChangeBack(providersChangeBack);
        if (LocationHelper.isLocationAvailable()) {
            LocationManagerUtil.getInstance().startLocation();
        }
    }

    /**
     * 关闭定位
     */
    public void endLocation() {
        // Location keeps running while any TaskTypeActivity or MonitorInvestigationActivity is
        // still in the stack, unless this activity is itself one of them. For example, closing a
        // MapActivity with a TaskTypeActivity open leaves location on, while closing that
        // TaskTypeActivity stops it. The stack size is read once before the loop.
        boolean hasTaskTypeActivity = false;
        for (int i = 0, size = AppManager.getInstance().activityStack.size(); i < size; i++) {
            Activity activity = AppManager.getInstance().activityStack.get(i);
            if (activity instanceof TaskTypeActivity || activity instanceof MonitorInvestigationActivity) {
                hasTaskTypeActivity = true;
                break;
            }
        }

        if (!hasTaskTypeActivity) {
            LocationManagerUtil.getInstance().endLocation();
        } else if (this instanceof TaskTypeActivity || this instanceof MonitorInvestigationActivity) {
            LocationManagerUtil.getInstance().endLocation();
        }
    }

    /**
     * Ignores its argument. It restarts location only for an unfinished location screen, and only
     * when location is available.
     */
    ResultBack providersChangeBack = new ResultBack() {
        @Override
        public void onResultBack(Object lastLocation) {
            if (BaseActivity.this != null && !BaseActivity.this.isFinishing()) {
                if (needToObtainLocationActivity()) {
                    if (LocationHelper.isLocationAvailable()) {
                        LocationManagerUtil.getInstance().startLocation();//开始定位
                    }
                }
            }
        }
    };

    /**
     * Runs from onCreate, so location screens request permission at creation; after a "1" result,
     * checkSelfPermissionLocationResult follows.
     */
    public void initPermissionLocation() {
        if (!needToObtainLocationActivity()) {
            return;
        }
        checkSelfPermissionLocation(getPermissionLocationMeassge(), new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                if (o.equals("1")) {
                    checkSelfPermissionLocationResult();
                }
            }
        });
    }

    /**
     * If location is not available and GPS is on, nothing happens here.
     */
    public void checkSelfPermissionLocationResult() {
        if (LocationHelper.isLocationAvailable()) {
            LocationManagerUtil.getInstance().startLocation();//开始定位
        } else {
            if (!isLocationEnabled()) {
                showGpsDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded first so PermissionUtil can deliver its pending results to the ResultBack it
        // holds.
        if (permissionUtil != null) permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the return from PermissionUtil's settings screen is handled. Subclasses that
        // override this must call super to keep that flow.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PermissionUtil.settingCode:
                if (permissionUtil != null) permissionUtil.onActivityResult();
                break;
        }
    }

    /**
     * 检查相机权限
     *
     * @param msg
     * @param resultBack
     */
    public void checkSelfPermissionCamera(String msg, ResultBack resultBack) {
        // Each checkSelfPermission* method forwards to permissionUtil. Callers in this class go on
        // only when the result is "1".
        permissionUtil.checkSelfPermissionCamera(msg, resultBack);
    }

    /**
     * 检查拨号权限
     *
     * @param resultBack
     */
    public void checkSelfPermissionCall(ResultBack resultBack) {
        permissionUtil.checkSelfPermissionCall(resultBack);
    }

    /**
     * 检查读取内部存储权限
     *
     * @param msg
     * @param resultBack
     */
    public void checkSelfPermissionStorage(String msg, ResultBack resultBack) {
        permissionUtil.checkSelfPermissionStorage(msg, resultBack);
    }

    /**
     * 检查位置权限
     *
     * @param msg
     * @param resultBack
     */
    public void checkSelfPermissionLocation(String msg, ResultBack resultBack) {
        permissionUtil.checkSelfPermissionLocation(msg, resultBack);
    }

    /**
     * 检查麦克风权限
     *
     * @param msg
     * @param resultBack
     */
    public void checkSelfPermissionRecord(String msg, ResultBack resultBack) {
        permissionUtil.checkSelfPermissionRecord(msg, resultBack);
    }

    /**
     * 检查读写内部存储和相机权限
     *
     * @param resultBack
     */
    public void checkSelfPermissionStorageAndCamera(ResultBack resultBack) {
        permissionUtil.checkSelfPermissionStorageAndCamera(resultBack);
    }

    /**
     * 检查录音和相机权限
     *
     * @param resultBack
     */
    public void checkSelfPermissionRecordAndCamera(ResultBack resultBack) {
        permissionUtil.checkSelfPermissionRecordAndCamera(resultBack);
    }


    public boolean isLocationEnabled() {
        boolean flag = false;
        // Only the GPS provider decides the result; the network provider's state is read but not
        // used, so a network-only setting returns false.
        LocationManager manager = (LocationManager) App.context().getSystemService(getApplicationContext().LOCATION_SERVICE);
        flag = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? true : false;
        manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (flag) {
            return true;
        } else {
            return false;
        }
    }

    AlertDialog dialogGps;

    /**
     * Skips when the dialog is already showing; otherwise a new one is built each time. Close and
     * cancel only dismiss it, and the go button opens the system location settings.
     */
    public void showGpsDialog() {
        if (dialogGps != null && dialogGps.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.remin_gps, null);
        dialogView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGps.dismiss();
            }
        });
        dialogView.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGps.dismiss();
            }
        });
        dialogView.findViewById(R.id.ll_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGps.dismiss();
                // 进入手机中的系统设置
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setView(dialogView);
        dialogGps = builder.create();
        dialogGps.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogGps.show();
    }

    /**
     * True for the three task-table collect and update screens.
     */
    public boolean isMonitorActivity() {
        return this instanceof TaskTableCollectActivity
                || this instanceof MultipleCollectActivity
                || this instanceof TaskTableUpdateActivity;
    }

    /**
     * Not cancelable, so one of the two buttons must be pressed; the negative button sends "0" and
     * the positive "1". color is a resource id applied to the positive button text. resultBack
     * must be non-null.
     */
    public void showMessageDialog(String title, String content, int color, String negative, String positive, final ResultBack resultBack) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.view_asystem_dialog, null);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.show();
        final TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        final TextView btn_negative = (TextView) dialogView.findViewById(R.id.btn_negative);
        btn_negative.setText(negative);
        final TextView btn_positive = (TextView) dialogView.findViewById(R.id.btn_positive);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btn_positive.setTextColor(getColor(color));
        } else {
            btn_positive.setTextColor(ContextCompat.getColor(this, color));
        }
        btn_positive.setText(positive);
        tv_title.setText(title);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                resultBack.onResultBack("0");
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                resultBack.onResultBack("1");
            }
        });
    }

    public void addHostUint(Activity activity, View view) {
        View viewHost;
        TextView tvHostTitle;
        LinearLayout llHostUint;
        // MainActivity looks up these views in the passed view; other screens look them up in
        // their own content.
        if (activity instanceof MainActivity) {
            viewHost = view.findViewById(R.id.view_host);
            tvHostTitle = (TextView) view.findViewById(R.id.tv_host_title);
            llHostUint = (LinearLayout) view.findViewById(R.id.ll_host_view);
        } else {
            viewHost = activity.findViewById(R.id.view_host);
            tvHostTitle = (TextView) activity.findViewById(R.id.tv_host_title);
            llHostUint = (LinearLayout) activity.findViewById(R.id.ll_host_view);
        }

        // The section starts hidden, so nothing shows when no "hostUnit" value is stored or no
        // names come out of it.
        tvHostTitle.setVisibility(View.GONE);
        viewHost.setVisibility(View.GONE);

        String hostUint = SharedPreUtil.read("hostUnit");
        if (StrUtil.isNull(hostUint)) {
            return;
        }
        llHostUint.removeAllViews();
        // Names are split on ";" and empty pieces are skipped, so "A;;B;" gives two rows, A and B.
        // Old rows are removed first so repeated calls do not duplicate them.
        String[] arrHostUints = hostUint.split(";");
        String appRecordNumber = SharedPreUtil.read("appRecordNumber");
        for (String hostUint1 : arrHostUints) {
            if (!hostUint1.equals("")) {
                View view1 = View.inflate(activity, R.layout.item_host_unit, null);
                TextView tv_host_name = view1.findViewById(R.id.tv_host_name);
                tv_host_name.setHint(appRecordNumber);
                tv_host_name.setText(hostUint1);
                llHostUint.addView(view1);
            }
        }
        if (llHostUint.getChildCount() == 0) {
            return;
        }

        tvHostTitle.setVisibility(View.VISIBLE);
        viewHost.setVisibility(View.VISIBLE);

        View viewAppNum;
        TextView tvAppNum;
        TextView tvAppNumTitle;
        if (activity instanceof MainActivity) {
            viewAppNum = view.findViewById(R.id.view_app_num);
            tvAppNum = (TextView) view.findViewById(R.id.tv_app_num);
            tvAppNumTitle = (TextView) view.findViewById(R.id.tv_app_num_title);
        } else {
            viewAppNum = activity.findViewById(R.id.view_app_num);
            tvAppNum = (TextView) activity.findViewById(R.id.tv_app_num);
            tvAppNumTitle = (TextView) activity.findViewById(R.id.tv_app_num_title);
        }

        // The record-number row appears only when host rows exist and "appRecordNumber" is set;
        // its value is rendered as HTML after the label 备案号:.
        viewAppNum.setVisibility(View.GONE);
        if (!StrUtil.isNull(appRecordNumber)) {
            tvAppNumTitle.setText("备案号:");
            tvAppNum.setText(Html.fromHtml(appRecordNumber));
            viewAppNum.setVisibility(View.VISIBLE);
        }
    }

    public void addHostUintMain(Activity activity, View view) {
        View viewHost;
        TextView tvHostTitle;
        viewHost = view.findViewById(R.id.view_main_unit);
        tvHostTitle = (TextView) view.findViewById(R.id.tv_main_unit);

        viewHost.setVisibility(View.GONE);
        // The stored "hostUnitMain" text is shown as HTML, and the section stays hidden when it is
        // empty.
        String hostUint = SharedPreUtil.read("hostUnitMain");
        if (!StrUtil.isNull(hostUint)) {
            tvHostTitle.setText(Html.fromHtml(hostUint));
            viewHost.setVisibility(View.VISIBLE);
        }
    }
}
