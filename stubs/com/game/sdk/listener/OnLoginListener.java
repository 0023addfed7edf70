// Stand-in for the channel's login and payment SDK, a sign-in and billing service not rebuilt here.
package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

public interface OnLoginListener {
    void loginSuccess(int logintype, LogincallBack loginCallBack);

    void loginError(int logintype, LoginErrorMsg msg);
}
