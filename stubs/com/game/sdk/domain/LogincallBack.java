// Stand-in for the channel's login and payment SDK, a sign-in and billing service not rebuilt here.
package com.game.sdk.domain;

public class LogincallBack {
    public String mem_id;
    public String user_token;
}
