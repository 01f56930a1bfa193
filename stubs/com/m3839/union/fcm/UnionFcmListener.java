// Stand-in for the anti-addiction SDK's listener interface.
package com.m3839.union.fcm;

public interface UnionFcmListener {

    void onFcm(int code, String msg);
}
