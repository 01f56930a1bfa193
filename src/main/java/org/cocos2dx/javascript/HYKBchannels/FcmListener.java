/*
 * Receives the anti-addiction SDK's result callback. It logs every code, and only for code 100 it
 * fetches the current user and logs that user when one exists.
 */
package org.cocos2dx.javascript.HYKBchannels;

import android.util.Log;

import com.m3839.union.fcm.UnionFcmListener;
import com.m3839.union.fcm.UnionFcmSDK;
import com.m3839.union.fcm.UnionFcmUser;

class FcmListener implements UnionFcmListener {
    @Override
    public void onFcm(int code, String msg) {
        Log.e("好游快爆SDK", "code:" + code);
        if (code == 100) {
            UnionFcmUser user = UnionFcmSDK.getUser();
            if (user != null) {
                Log.e("好游快爆SDK", "user.toString():" + user.toString());
            }
        }
    }
}
