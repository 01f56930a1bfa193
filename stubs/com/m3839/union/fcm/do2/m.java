// Stand-in for the anti-addiction SDK's init callback: it hands each result to the game's listener.
package com.m3839.union.fcm.do2;

import com.m3839.union.fcm.UnionFcmListener;

import sdk.internal.fcm.init.callback.InitCallback;

public class m implements InitCallback {
    private final UnionFcmListener listener;

    public m(UnionFcmListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(int code, String msg) {
        listener.onFcm(code, msg);
    }
}
