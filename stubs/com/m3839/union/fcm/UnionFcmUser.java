// Stand-in for the anti-addiction SDK's signed-in user.
package com.m3839.union.fcm;

public class UnionFcmUser {
    private final String userId;
    private final String nick;
    private final String loginType;

    public UnionFcmUser(String userId, String nick, String loginType) {
        this.userId = userId;
        this.nick = nick;
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        return "UnionFcmUser{userId='" + userId + "', nick='" + nick + "', loginType='" + loginType + "'}";
    }
}
