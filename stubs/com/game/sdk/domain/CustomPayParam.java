// Stand-in for the channel's login and payment SDK, a sign-in and billing service not rebuilt here.
package com.game.sdk.domain;

public class CustomPayParam {
    private String cp_order_id, product_id, product_name, product_desc, currency_name, server_id, ext;
    private float product_price;
    private int product_count, exchange_rate;
    private RoleInfo roleinfo;

    public void setCp_order_id(String cp_order_id) { this.cp_order_id = cp_order_id; }
    public void setProduct_price(float product_price) { this.product_price = product_price; }
    public void setProduct_count(int product_count) { this.product_count = product_count; }
    public void setProduct_id(String product_id) { this.product_id = product_id; }
    public void setProduct_name(String product_name) { this.product_name = product_name; }
    public void setProduct_desc(String product_desc) { this.product_desc = product_desc; }
    public void setExchange_rate(int exchange_rate) { this.exchange_rate = exchange_rate; }
    public void setCurrency_name(String currency_name) { this.currency_name = currency_name; }
    public void setServer_id(String server_id) { this.server_id = server_id; }
    public void setExt(String ext) { this.ext = ext; }
    public void setRoleinfo(RoleInfo roleinfo) { this.roleinfo = roleinfo; }

    @Override
    public String toString() {
        return "order " + cp_order_id + ": " + product_id + " " + product_name + " (" + product_desc + "), "
                + product_price + " x " + product_count + ", rate " + exchange_rate + " " + currency_name
                + ", server " + server_id + ", ext " + ext + "\n" + roleinfo;
    }
}
