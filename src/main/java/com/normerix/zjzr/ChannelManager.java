package com.normerix.zjzr;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins the Lua scripts to the channel's BaseSdk: Lua calls the static methods here through the
 * engine's Lua-Java bridge, and events go back to the global Lua function LUA_CALLBACK as JSON
 * strings on the GL thread.
 */
public class ChannelManager {
    private final static String TAG = "ChannelManager";
    private final static String LUA_CALLBACK = "onChannelEvent";
    private static Cocos2dxActivity activity;
    private static BaseSdk sdk;

    public static void init(Cocos2dxActivity gameActivity, BaseSdk channelSdk) {
        activity = gameActivity;
        sdk = channelSdk;
    }

    public static Cocos2dxActivity getActivity() {
        return activity;
    }

    public static String getSdkFlag() {
        return sdk.getSdkFlag();
    }

    /**
     * Called from Lua with the name of a BaseSdk method and its JSON param.
     */
    public static void callSdk(String method, String param) {
        JSONObject json;
        try {
            json = new JSONObject(param);
        } catch (JSONException e) {
            Log.e(TAG, "param of " + method + " is not JSON: " + param);
            return;
        }
        switch (method) {
            case "setupSdk": sdk.setupSdk(json); break;
            case "initSdk": sdk.initSdk(json); break;
            case "login": sdk.login(json); break;
            case "pay": sdk.pay(json); break;
            case "destory": sdk.destory(); break;
            case "onGameStart": sdk.onGameStart(json); break;
            case "onGameExit": sdk.onGameExit(json); break;
            case "showUserCenter": sdk.showUserCenter(json); break;
            case "logout": sdk.logout(json); break;
            case "share": sdk.share(json); break;
            case "levelup": sdk.levelup(json); break;
            default: Log.e(TAG, "no such method: " + method);
        }
    }

    public static void dispatchEventToLua(final String event) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LUA_CALLBACK, event);
            }
        });
    }

    public static void dispatchLogoutEventToLua() {
        dispatchEventToLua("{\"action\":\"logout\", \"statusCode\":6}");
    }
}
