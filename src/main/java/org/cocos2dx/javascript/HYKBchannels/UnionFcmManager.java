/*
 * Starts the anti-addiction SDK on the shared activity with the configured game id and sends its
 * results to FcmListener.
 */
package org.cocos2dx.javascript.HYKBchannels;

import com.m3839.union.fcm.UnionFcmSDK;

import org.cocos2dx.javascript.AppActivity;

public class UnionFcmManager {

    public static void Init(){
        UnionFcmSDK.init(AppActivity._activity, AppConfig.gameId, new FcmListener());
    }

}
