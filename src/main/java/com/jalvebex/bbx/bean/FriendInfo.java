/*
 * Holds one invited friend built from a server JSON object: parse copies avatar2, inviteDate and
 * userName2 into fields, and the read-only getters return them as stored. Serializable lets a
 * whole record travel inside an Intent or Bundle.
 */
package com.jalvebex.bbx.bean;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.models.ParseResult;
import com.jalvebex.mall.utils.JSONUtils;

import java.io.Serializable;

/**
 * A friend who joined with my invite code; inviteDate is in milliseconds.
 */
public class FriendInfo implements Serializable, ParseResult {
    private String avatar2;
    private long inviteDate;
    private String userName2;

    @Override
    public void parse(JSONObject object) {
        avatar2 = JSONUtils.getString("avatar2", object);
        inviteDate = JSONUtils.getLong("inviteDate", object);
        userName2 = JSONUtils.getString("userName2", object);
    }

    public String getAvatar2() {
        return avatar2;
    }

    public long getInviteDate() {
        return inviteDate;
    }

    public String getUserName2() {
        return userName2;
    }
}
