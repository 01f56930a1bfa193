/*
 * Starts the game's host activity: it stores itself and an ad loader in static fields for other
 * classes to reach, and sets up the ad SDK before that loader is made.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;

import org.cocos2dx.javascript.HYKBchannels.UnionFcmManager;
import org.cocos2dx.javascript.HYKBchannels.ads.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Overwritten on each onCreate, so the most recently created activity wins.
     */
    public static AppActivity _activity;
    public static TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        TTAdManagerHolder.Init();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        UnionFcmManager.Init();
    }
}
