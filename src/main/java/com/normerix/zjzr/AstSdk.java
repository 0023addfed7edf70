/*
 * Bridges a game's Lua layer to HuosdkManager. Each operation posts its work to the UI thread
 * through ChannelManager.getActivity().runOnUiThread, so the public methods return before the SDK
 * acts. Results go back to Lua as JSON strings through ChannelManager.dispatchEventToLua, with
 * statusCode 0 for init, 2 for login and 6 for logout. Login state is held in two flags:
 * loginListenerAdded makes sure one login listener is registered, and judgeFloat records that a
 * login succeeded.
 */
package com.normerix.zjzr;

import android.util.Log;
import android.widget.Toast;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnPaymentListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AstSdk implements BaseSdk {
    /**
     * Set to true inside the login success callback and never reset in this class, so once any
     * login succeeds it stays true.
     */
    public boolean judgeFloat=false;
    /**
     * Only read and written inside runnables on the UI thread, so the check and the set in login
     * cannot interleave with each other.
     */
    private boolean loginListenerAdded=false;
    private final static String TAG = "channel-empty";
    private final static String APP_ID="YOUR_APP_ID";
    final int gameId = 109;
    final String gameName = "最佳阵容";
    /**
     * Assigned once in the constructor; every SDK call in this class goes through it.
     */
    private HuosdkManager sdkManager;

    public AstSdk(HuosdkManager sdk) {
        sdkManager = sdk;
    }

    @Override
    public String getSdkFlag() {
        return "and_57k";
    }

    @Override
    public void setupSdk(JSONObject param) {
    }

    @Override
    public void initSdk(JSONObject param) {
        Log.i(TAG, "@@@init sdk success.");
        // The SDK init runs later on the UI thread, so this method returns before the init result
        // is known.
        ChannelManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkManager.initSdk(ChannelManager.getActivity(), new OnInitSdkListener() {
                    @Override
                    public void initSuccess(String msg, String object) {
                        // Only success is reported to Lua; the error path shows a toast and sends
                        // no event, so Lua receives nothing on an init failure.
                        ChannelManager.dispatchEventToLua("{\"action\":\"init\", \"statusCode\":0}");
                    }

                    @Override
                    public void initError(String msg, String object) {
                        Toast.makeText(ChannelManager.getActivity(), "初始化失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void login(JSONObject param) {
        ChannelManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is added once, on the first login call, before showLogin(true), so
                // this and every later login result, a switched account's too, reaches Lua once.
                if (!loginListenerAdded) {
                    loginListenerAdded = true;
                    sdkManager.addLoginListener(new OnLoginListener() {
                        @Override
                        public void loginSuccess(int logintype, LogincallBack loginCallBack) {
                            // login type 2: account switched
                            if(logintype==2){
                                ChannelManager.dispatchLogoutEventToLua();
                            }
                            Log.e(TAG,"登陆类型："+logintype+" memId="+loginCallBack.mem_id);
                            String mem_id = loginCallBack.mem_id;
                            String user_token = loginCallBack.user_token;

                            try {
                                JSONObject json = new JSONObject();
                                json.put("action", "login");
                                // 2 marks a login success, set apart from 0 for init and 6 for
                                // logout in this class.
                                json.put("statusCode", 2);
                                json.put("mem_id", mem_id);
                                json.put("app_id", APP_ID);
                                json.put("user_token", user_token);
                                ChannelManager.dispatchEventToLua(json.toString());

                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            judgeFloat=true;
                            sdkManager.showFloatView();
                        }

                        @Override
                        public void loginError(int logintype, LoginErrorMsg msg) {
                        }
                    });
                }

                // Called on every login request, whether or not the listener was registered in
                // this call.
                sdkManager.showLogin(true);
            }
        });
    }

    @Override
    public void pay(JSONObject param) {
        Log.e(TAG,"@@ 充值接口");
        ChannelManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each getInt or getString throws JSONException when a key is missing or has the
                // wrong type, which jumps to the catch. For example, if "balance" is missing, the
                // earlier reads succeed but showPay is never reached and nothing is reported.
                try {
                    int playerId = param.getInt("playerId");
                    int serverId = param.getInt("zoneId");
                    // The price is passed unchanged as the product price.
                    int money = param.getInt("price");
                    String extraData = param.getString("userName");
                    String gooddesc = param.getString("name");
                    String orderId = param.getString("orderId");
                    String productId = param.getString("productId");
                    String serverName = param.getString("serverName");
                    String playerName = param.getString("playerName");
                    int balance = param.getInt("balance");     //玩家此时身上金币


                    RoleInfo roleinfo = new RoleInfo();
                    // Role fields that the request does not carry are filled with fixed values:
                    // "0" for times, level and vip, and empty for the party name.
                    roleinfo.setRolelevel_ctime("0");
                    roleinfo.setRolelevel_mtime("0");
                    roleinfo.setParty_name("");
                    roleinfo.setRole_balence(balance); //玩家当前元宝数
                    roleinfo.setRole_id(String.valueOf(playerId));
                    roleinfo.setRole_level("0");
                    roleinfo.setRole_name(playerName);
                    roleinfo.setRole_vip("0"); //vip等级
                    roleinfo.setServer_id(String.valueOf(serverId)); //服务器id
                    roleinfo.setServer_name(serverName);   //服务器的名字

                    CustomPayParam pay = new CustomPayParam();
                    pay.setCp_order_id(orderId); //游戏订单号
                    pay.setProduct_price(money);
                    // Fixed at 1, so each order is for a single item at the full price.
                    pay.setProduct_count(1); //道具数量
                    pay.setProduct_id(productId); //商品id
                    pay.setProduct_name(gooddesc); //商品名称
                    // The product name from "name" is used as both the product name and its
                    // description.
                    pay.setProduct_desc(gooddesc); //商品描述
                    pay.setExchange_rate(10); //兑换比例
                    pay.setCurrency_name("钻石");//货币名 如 元宝 钻石 金币等  就是游戏内设置的充值单位
                    pay.setServer_id(String.valueOf(serverId)); //服务器id
                    // The "userName" value is sent as the order's ext field.
                    pay.setExt(extraData);  //返回的信息  cp传过来的参数

                    pay.setRoleinfo(roleinfo);

                    Log.e(TAG,productId);
                    sdkManager.showPay(pay, new OnPaymentListener() {
                        @Override
                        public void paymentSuccess(PaymentCallbackInfo paymsg) {
                            // Both payment outcomes only show the float view again; no payment
                            // result is sent to Lua from this class.
                            sdkManager.showFloatView();
                        }

                        @Override
                        public void paymentError(PaymentErrorMsg paymsg) {
                            sdkManager.showFloatView();
                        }

                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void destory() {
        ChannelManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onGameStart(JSONObject param) {
    }

    @Override
    public void onGameExit(JSONObject param) {

    }

    @Override
    public void showUserCenter(JSONObject param) {

    }

    /* * 切换账号
     * */
    @Override
    public void logout(JSONObject param) {
        ChannelManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Lua gets the logout event before switchAccount runs. This method sends nothing
                // else; a later login can reach Lua only through the listener that login
                // registers.
                ChannelManager.dispatchEventToLua("{\"action\":\"logout\", \"statusCode\":6}");
                sdkManager.switchAccount();
            }
        });
    }

    @Override
    public void share(JSONObject param) {
    }

    @Override
    public void levelup(JSONObject param) {

    }
}
