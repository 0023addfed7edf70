/*
 * Runs one session the way the Lua scripts would: start, init, log in, pay, pay without a price,
 * and log out, printing every log line so the events sent to Lua can be read.
 */
package com.normerix.zjzr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.normerix.game.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app and plays the Lua scripts' part; the log, with what Lua received, goes to
 * standard output. Run it with: mvn -q test -Dtest=LuaExample
 */
@RunWith(RobolectricTestRunner.class)
public class LuaExample {
    @Test
    public void play() throws Exception {
        // Sends every log to standard output, including the bridge lines that show what Lua
        // received.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("started " + activity.getTitle() + ", channel " + ChannelManager.getSdkFlag());
        ChannelManager.callSdk("initSdk", "{}");
        ChannelManager.callSdk("login", "{}");
        ChannelManagerTest.loginAs("player1");
        ChannelManager.callSdk("pay", ChannelManagerTest.ORDER);
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("pay dialog: " + ((TextView) pay.findViewById(android.R.id.message)).getText());
        // Nothing here calls setPaid, so the Pay button answers paymentError.
        ChannelManagerTest.press(pay, DialogInterface.BUTTON_POSITIVE);
        // Removing the price field should lead to no pay dialog, as the pay test expects.
        ChannelManager.callSdk("pay", ChannelManagerTest.ORDER.replace("\"price\":30,", ""));
        ChannelManager.callSdk("logout", "{}");
    }
}
