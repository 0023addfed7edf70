package com.normerix.zjzr;

import org.json.JSONObject;

/**
 * A channel's login and payment SDK as the Lua scripts reach it through ChannelManager.
 */
public interface BaseSdk {
    String getSdkFlag();

    void setupSdk(JSONObject param);

    void initSdk(JSONObject param);

    void login(JSONObject param);

    void pay(JSONObject param);

    void destory();

    void onGameStart(JSONObject param);

    void onGameExit(JSONObject param);

    void showUserCenter(JSONObject param);

    void logout(JSONObject param);

    void share(JSONObject param);

    void levelup(JSONObject param);
}
