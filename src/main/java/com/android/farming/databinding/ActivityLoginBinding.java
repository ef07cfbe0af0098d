/*
 * Binds the login layout, whose root is a LinearLayout. inflate builds the tree from
 * R.layout.activity_login and passes it to bind, which looks up eighteen child views by ID in a
 * fixed order. Each success moves missingId on to the next ID, and the first lookup that returns
 * null ends the chain and raises a NullPointerException naming that ID. Only when all eighteen are
 * found is the root cast and every reference stored in a final field, so a returned binding never
 * holds a null view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etTel;

    @NonNull
    public final ImageView imgWxLogin;

    @NonNull
    public final ImageView ivPass;

    @NonNull
    public final ImageView ivPassword;

    @NonNull
    public final ImageView ivTel;

    @NonNull
    public final LinearLayout llXieyi;

    @NonNull
    public final RelativeLayout rlRegister;

    /**
     * getRoot returns this as a LinearLayout, a narrower type than the View the ViewBinding
     * interface declares.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppNum;

    @NonNull
    public final TextView tvAppNumTitle;

    @NonNull
    public final TextView tvAuthCode;

    @NonNull
    public final TextView tvFindPass;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final LinearLayout viewAppNum;

    @NonNull
    public final LinearLayout viewHost;

    /**
     * Private, so instances come only from bind after all nineteen arguments have been checked.
     * The argument order must match the call at the end of bind, because several arguments share a
     * type (ivPass, ivPassword and ivTel are all ImageViews), and a swap would still compile.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin, @NonNull CheckBox checkbox, @NonNull EditText etPassword, @NonNull EditText etTel, @NonNull ImageView imgWxLogin, @NonNull ImageView ivPass, @NonNull ImageView ivPassword, @NonNull ImageView ivTel, @NonNull LinearLayout llXieyi, @NonNull RelativeLayout rlRegister, @NonNull TextView tvAppNum, @NonNull TextView tvAppNumTitle, @NonNull TextView tvAuthCode, @NonNull TextView tvFindPass, @NonNull TextView tvProtocol, @NonNull TextView tvRegister, @NonNull LinearLayout viewAppNum, @NonNull LinearLayout viewHost) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.checkbox = checkbox;
        this.etPassword = etPassword;
        this.etTel = etTel;
        this.imgWxLogin = imgWxLogin;
        this.ivPass = ivPass;
        this.ivPassword = ivPassword;
        this.ivTel = ivTel;
        this.llXieyi = llXieyi;
        this.rlRegister = rlRegister;
        this.tvAppNum = tvAppNum;
        this.tvAppNumTitle = tvAppNumTitle;
        this.tvAuthCode = tvAuthCode;
        this.tvFindPass = tvFindPass;
        this.tvProtocol = tvProtocol;
        this.tvRegister = tvRegister;
        this.viewAppNum = viewAppNum;
        this.viewHost = viewHost;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent goes to the inflater only for layout params; attaching stays false so the
        // addView below adds the root at most once, and it needs a non-null viewGroup whenever
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // missingId starts at the first ID, and each found view moves it on, so the exception
        // names the first missing one. If btn_login, checkbox and et_password are found but et_tel
        // is null, the chain stops there, the message carries the resource name of et_tel, and
        // later views such as img_wx_login are never looked up.
        int missingId = R.id.btn_login;
        // Each cast assumes the layout declares that ID with a compatible view class; a mismatch
        // throws ClassCastException rather than the NullPointerException at the end.
        Button btnLogin = (Button) view.findViewById(R.id.btn_login);
        if (btnLogin != null) {
            missingId = R.id.checkbox;
            CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            if (checkbox != null) {
                missingId = R.id.et_password;
                EditText etPassword = (EditText) view.findViewById(R.id.et_password);
                if (etPassword != null) {
                    missingId = R.id.et_tel;
                    EditText etTel = (EditText) view.findViewById(R.id.et_tel);
                    if (etTel != null) {
                        missingId = R.id.img_wx_login;
                        ImageView imgWxLogin = (ImageView) view.findViewById(R.id.img_wx_login);
                        if (imgWxLogin != null) {
                            missingId = R.id.iv_pass;
                            ImageView ivPass = (ImageView) view.findViewById(R.id.iv_pass);
                            if (ivPass != null) {
                                missingId = R.id.iv_password;
                                ImageView ivPassword = (ImageView) view.findViewById(R.id.iv_password);
                                if (ivPassword != null) {
                                    missingId = R.id.iv_tel;
                                    ImageView ivTel = (ImageView) view.findViewById(R.id.iv_tel);
                                    if (ivTel != null) {
                                        missingId = R.id.ll_xieyi;
                                        LinearLayout llXieyi = (LinearLayout) view.findViewById(R.id.ll_xieyi);
                                        if (llXieyi != null) {
                                            missingId = R.id.rl_register;
                                            RelativeLayout rlRegister = (RelativeLayout) view.findViewById(R.id.rl_register);
                                            if (rlRegister != null) {
                                                missingId = R.id.tv_app_num;
                                                TextView tvAppNum = (TextView) view.findViewById(R.id.tv_app_num);
                                                if (tvAppNum != null) {
                                                    missingId = R.id.tv_app_num_title;
                                                    TextView tvAppNumTitle = (TextView) view.findViewById(R.id.tv_app_num_title);
                                                    if (tvAppNumTitle != null) {
                                                        missingId = R.id.tv_auth_code;
                                                        TextView tvAuthCode = (TextView) view.findViewById(R.id.tv_auth_code);
                                                        if (tvAuthCode != null) {
                                                            missingId = R.id.tv_find_pass;
                                                            TextView tvFindPass = (TextView) view.findViewById(R.id.tv_find_pass);
                                                            if (tvFindPass != null) {
                                                                missingId = R.id.tv_protocol;
                                                                TextView tvProtocol = (TextView) view.findViewById(R.id.tv_protocol);
                                                                if (tvProtocol != null) {
                                                                    missingId = R.id.tv_register;
                                                                    TextView tvRegister = (TextView) view.findViewById(R.id.tv_register);
                                                                    if (tvRegister != null) {
                                                                        // view_host is checked last, so it is named in the
                                                                        // message only when all seventeen views before it
                                                                        // were found.
                                                                        missingId = R.id.view_app_num;
                                                                        LinearLayout viewAppNum = (LinearLayout) view.findViewById(R.id.view_app_num);
                                                                        if (viewAppNum != null) {
                                                                            missingId = R.id.view_host;
                                                                            LinearLayout viewHost = (LinearLayout) view.findViewById(R.id.view_host);
                                                                            if (viewHost != null) {
                                                                                // Everything is found; the root cast requires the
                                                                                // inflated or supplied view to be a LinearLayout,
                                                                                // and the arguments go in the same order as the
                                                                                // constructor parameters.
                                                                                return new ActivityLoginBinding((LinearLayout) view, btnLogin, checkbox, etPassword, etTel, imgWxLogin, ivPass, ivPassword, ivTel, llXieyi, rlRegister, tvAppNum, tvAppNumTitle, tvAuthCode, tvFindPass, tvProtocol, tvRegister, viewAppNum, viewHost);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into a
        // package:type/entry string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
