package com.normerix.game;

import android.os.Bundle;

import com.game.sdk.HuosdkManager;
import com.normerix.zjzr.AstSdk;
import com.normerix.zjzr.ChannelManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: hands the channel's SDK adapter, with itself, to ChannelManager.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChannelManager.init(this, new AstSdk(HuosdkManager.getInstance()));
    }
}
