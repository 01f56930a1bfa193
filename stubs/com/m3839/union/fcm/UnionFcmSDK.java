// Stand-in for the anti-addiction SDK's entry point; there is no sign-in service here. The service's
// maintenance notice is the setting union.fcm.maintenance (a system property, empty by default).
package com.m3839.union.fcm;

import android.app.Activity;

import com.m3839.union.fcm.do2.m;

import sdk.internal.fcm.account.SdkSession;
import sdk.internal.fcm.init.InitManager;

public class UnionFcmSDK {

    public static void init(Activity activity, String gameId, UnionFcmListener listener) {
        String maintenance = System.getProperty("union.fcm.maintenance", "");
        InitManager.Holder.INSTANCE.init(activity, maintenance, new m(listener));
    }

    public static UnionFcmUser getUser() {
        return SdkSession.getInstance().user;
    }
}
