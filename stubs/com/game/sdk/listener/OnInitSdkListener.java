// Stand-in for the channel's login and payment SDK, a sign-in and billing service not rebuilt here.
package com.game.sdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String msg, String object);

    void initError(String msg, String object);
}
