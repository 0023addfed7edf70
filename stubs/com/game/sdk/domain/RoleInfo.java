// Stand-in for the channel's login and payment SDK, a sign-in and billing service not rebuilt here.
package com.game.sdk.domain;

public class RoleInfo {
    private String rolelevel_ctime, rolelevel_mtime, party_name, role_id, role_level, role_name, role_vip, server_id, server_name;
    private float role_balence;

    public void setRolelevel_ctime(String rolelevel_ctime) { this.rolelevel_ctime = rolelevel_ctime; }
    public void setRolelevel_mtime(String rolelevel_mtime) { this.rolelevel_mtime = rolelevel_mtime; }
    public void setParty_name(String party_name) { this.party_name = party_name; }
    public void setRole_balence(float role_balence) { this.role_balence = role_balence; }
    public void setRole_id(String role_id) { this.role_id = role_id; }
    public void setRole_level(String role_level) { this.role_level = role_level; }
    public void setRole_name(String role_name) { this.role_name = role_name; }
    public void setRole_vip(String role_vip) { this.role_vip = role_vip; }
    public void setServer_id(String server_id) { this.server_id = server_id; }
    public void setServer_name(String server_name) { this.server_name = server_name; }

    @Override
    public String toString() {
        return "role " + role_id + " " + role_name + ", balance " + role_balence + ", server " + server_name;
    }
}
