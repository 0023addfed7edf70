// Stand-in for the channel's login and payment SDK, a sign-in and billing service not rebuilt here:
// plain dialogs take an account and answer a payment, which stays unpaid unless a test's own call
// sets it paid.
package com.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnPaymentListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HuosdkManager {
    private final static String TAG = "HuosdkManager";
    private static HuosdkManager instance;
    private final List<OnLoginListener> loginListeners = new ArrayList<>();
    private Activity activity;
    private int loginType = 1;
    private boolean initError, paid;

    public static HuosdkManager getInstance() {
        if (instance == null) {
            instance = new HuosdkManager();
        }
        return instance;
    }

    /** For tests only: init answers initError. */
    public void setInitError(boolean initError) {
        this.initError = initError;
    }

    /** For tests only: the pay button answers paymentSuccess. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void initSdk(Context context, OnInitSdkListener listener) {
        activity = (Activity) context;
        if (initError) {
            listener.initError("init error", "");
        } else {
            listener.initSuccess("init success", "");
        }
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListeners.add(listener);
    }

    public void showLogin(boolean isShow) {
        final EditText account = new EditText(activity);
        account.setId(android.R.id.edit);
        account.setHint("account");
        new AlertDialog.Builder(activity).setTitle("Login").setView(account)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String memId = account.getText().toString();
                        LogincallBack callBack = new LogincallBack();
                        callBack.mem_id = memId;
                        callBack.user_token = UUID.randomUUID().toString();
                        for (OnLoginListener listener : loginListeners) {
                            if (memId.isEmpty()) {
                                listener.loginError(loginType, new LoginErrorMsg());
                            } else {
                                listener.loginSuccess(loginType, callBack);
                            }
                        }
                        if (!memId.isEmpty()) {
                            loginType = 1;
                        }
                    }
                }).show();
    }

    public void showFloatView() {
        Log.i(TAG, "float view shows");
    }

    public void showPay(CustomPayParam payParam, final OnPaymentListener listener) {
        new AlertDialog.Builder(activity).setTitle("Pay").setMessage(payParam.toString())
                .setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (paid) {
                            listener.paymentSuccess(new PaymentCallbackInfo());
                        } else {
                            listener.paymentError(new PaymentErrorMsg());
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.paymentError(new PaymentErrorMsg());
                    }
                }).show();
    }

    public void switchAccount() {
        loginType = 2;
        showLogin(true);
    }
}
