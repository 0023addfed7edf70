/*
 * Drives each job the way the Lua scripts would, calling ChannelManager's static methods on a
 * Robolectric-built AppActivity and checking what comes back. What Lua received is read back from
 * the Cocos2dxLuaJavaBridge log, float views from the HuosdkManager log, and dialogs through
 * ShadowDialog, where the helpers fill them in and press them. Each test resets the HuosdkManager
 * singleton before the activity is built, so the AstSdk made in onCreate holds a fresh manager.
 * Tests that open dialogs call initSdk first, since HuosdkManager only learns the activity for its
 * dialogs there.
 */
package com.normerix.zjzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.HuosdkManager;
import com.normerix.game.AppActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Each job as Lua calls it, through AppActivity, ChannelManager, AstSdk and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {
    /**
     * Exact text expected for a successful init; comparisons are on the whole string, so spacing
     * matters.
     */
    static final String INIT = "{\"action\":\"init\", \"statusCode\":0}";
    /**
     * Same text as ChannelManager.dispatchLogoutEventToLua sends.
     */
    static final String LOGOUT = "{\"action\":\"logout\", \"statusCode\":6}";
    /**
     * The pay test expects name as both product name and description, zoneId as server id and
     * userName as ext, with playerId, playerName, balance and serverName in the role line. Price
     * 30 is expected to show as the float 30.0, with count 1 and rate 10, which come from none of
     * these fields.
     */
    static final String ORDER = "{\"playerId\":7,\"zoneId\":3,\"price\":30,\"userName\":\"u7\",\"name\":\"钻石礼包\","
            + "\"orderId\":\"o-1\",\"productId\":\"p-30\",\"serverName\":\"一区\",\"playerName\":\"小明\",\"balance\":150}";
    AppActivity activity;

    @Before
    public void start() throws Exception {
        // Clears the static singleton by reflection so that getInstance makes a new HuosdkManager,
        // with no login listeners, loginType, initError or paid carried over from another test. It
        // must run before the activity is built, since onCreate fetches the instance for AstSdk.
        Field instance = HuosdkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // setup() takes the activity through onCreate, which calls ChannelManager.init with it and
        // a new AstSdk.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** What the global Lua function received, in order. */
    static List<String> lua() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
            // Each message reads like onChannelEvent({...}), and the argument is the text between
            // the first '(' and the last character; for example, onChannelEvent({"a":1}) gives
            // {"a":1}.
            events.add(item.msg.substring(item.msg.indexOf('(') + 1, item.msg.length() - 1));
        }
        return events;
    }

    static int floatViews() {
        // Only showFloatView logs under this tag, so the count is how many times it ran.
        return ShadowLog.getLogsForTag("HuosdkManager").size();
    }

    static void loginAs(String account) {
        // The latest dialog must be the login dialog that showLogin built, whose field carries
        // android.R.id.edit. An empty account makes every login listener get loginError instead of
        // loginSuccess.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(account);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs whatever the click posted to the main looper before the test reads results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithItsResourcesAndGivesTheFlag() {
        // Title, registered activity and channel flag as onCreate leaves them.
        assertEquals("最佳阵容", activity.getTitle());
        assertEquals(activity, ChannelManager.getActivity());
        assertEquals("and_57k", ChannelManager.getSdkFlag());
    }

    @Test
    public void initSendsInitEventOrToastsOnError() {
        ChannelManager.callSdk("initSdk", "{}");
        assertEquals(List.of(INIT), lua());

        ShadowLog.reset();
        // This is the same instance AstSdk holds, since the singleton was reset only before the
        // activity was built.
        HuosdkManager.getInstance().setInitError(true);
        ChannelManager.callSdk("initSdk", "{}");
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
        // After the log reset, lua() holds only events from the second init, so an empty list
        // means the failed init sent nothing.
        assertTrue(lua().isEmpty());
    }

    @Test
    public void loginSendsAccountAndShowsFloatViewAndAnErrorSendsNothingAndEachLoginReachesLuaOnce() throws Exception {
        ChannelManager.callSdk("initSdk", "{}");
        ChannelManager.callSdk("login", "{}");
        loginAs("player1");
        // Index 0 is the init event, so the login event is the second.
        JSONObject login = new JSONObject(lua().get(1));
        assertEquals("login", login.getString("action"));
        assertEquals(2, login.getInt("statusCode"));
        assertEquals("player1", login.getString("mem_id"));
        assertEquals("YOUR_APP_ID", login.getString("app_id"));
        // HuosdkManager gives a random UUID as the token, so only non-emptiness is checked.
        assertFalse(login.getString("user_token").isEmpty());
        assertEquals(1, floatViews());

        ChannelManager.callSdk("login", "{}");
        // An empty account gives loginError: no new event and no extra float view.
        loginAs("");
        assertEquals(2, lua().size());
        assertEquals(1, floatViews());

        ChannelManager.callSdk("login", "{}");
        loginAs("player2");
        // Exactly one more event. If a login listener were added on each login call, HuosdkManager
        // would call every one and this count would exceed 3.
        assertEquals(3, lua().size());
    }

    @Test
    public void logoutSendsLogoutAndSwitchedLoginSendsLogoutFirst() throws Exception {
        ChannelManager.callSdk("initSdk", "{}");
        ChannelManager.callSdk("login", "{}");
        loginAs("player1");
        // Events so far are init, login, then the logout at index 2.
        ChannelManager.callSdk("logout", "{}");
        assertEquals(LOGOUT, lua().get(2));

        // loginAs presses the latest dialog, so this expects logout to have opened a new login
        // dialog.
        loginAs("player2");
        List<String> events = lua();
        // Five events: init, login, logout, then the switched login's logout followed by its login
        // event.
        assertEquals(5, events.size());
        assertEquals(LOGOUT, events.get(3));
        assertEquals("player2", new JSONObject(events.get(4)).getString("mem_id"));
    }

    @Test
    public void payShowsOrderAndFloatViewAfterAnswer() throws Exception {
        ChannelManager.callSdk("initSdk", "{}");
        ChannelManager.callSdk("pay", ORDER);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String order = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(order, order.contains("order o-1: p-30 钻石礼包 (钻石礼包), 30.0 x 1, rate 10 钻石, server 3, ext u7"));
        assertTrue(order, order.contains("role 7 小明, balance 150.0, server 一区"));
        // No float view while the pay dialog waits for an answer.
        assertEquals(0, floatViews());
        // Cancel calls paymentError, and the float view is then expected to show once.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, floatViews());

        JSONObject noPrice = new JSONObject(ORDER);
        noPrice.remove("price");
        // Clears the latest dialog, so the null check below sees only a dialog shown by the
        // no-price call.
        ShadowDialog.reset();
        ChannelManager.callSdk("pay", noPrice.toString());
        // Without a price, no pay dialog is expected and nothing goes to Lua beyond the first
        // init.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of(INIT), lua());
    }

    @Test
    public void noOpMethodsAndParamsThatAreNotJsonReachNothing() {
        for (String method : new String[] {"setupSdk", "destory", "onGameStart", "onGameExit", "showUserCenter", "share", "levelup"}) {
            // Each call goes through callSdk's switch; destory is called without the parsed param.
            ChannelManager.callSdk(method, "{}");
        }
        // A JSONException here is logged and callSdk returns before the switch, so initSdk never
        // runs and no init event follows.
        ChannelManager.callSdk("initSdk", "not json");
        assertTrue(lua().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
