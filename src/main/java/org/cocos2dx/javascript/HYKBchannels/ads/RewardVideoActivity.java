/*
 * Static hub for the reward video flow. loadAd posts a RewardVideoLoader to the UI thread, and
 * that loader fills the static fields here as ad callbacks arrive. showAds posts a
 * RewardVideoShower, which plays the stored ad. mTTAdNative is copied from AppActivity when this
 * class is first initialised, so AppActivity.mTTAdNative must be set before any member here is
 * touched.
 */
package org.cocos2dx.javascript.HYKBchannels.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoActivity {


    public static RewardVideoActivity _activity;
    public static int isloaded=0;
    static boolean mRewardVerify;
    public  static String TTstate=null;
    static boolean mHasShowDownloadActive = false;

    //激励视频控制
    public static boolean mIsLoaded;
    public static boolean rewardVerifya;
    public static TTAdNative mTTAdNative;
    public static TTRewardVideoAd mttRewardVideoAd;


    public static void loadAd() {
            AppActivity._activity.runOnUiThread(new RewardVideoLoader());
    }

    //激励视频状态管理
    public static int videoloadstate(){
        return isloaded;
    }



    static void showAds() {
            AppActivity._activity.runOnUiThread(new RewardVideoShower());

    }

    private static void sendReward() {
        AppActivity._activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("FMJava.listener_Video_finish();");
            }
        });


    }

    static {
        // Runs only once, at class initialisation, so a client assigned to AppActivity after that
        // point is not picked up here.
        mTTAdNative=AppActivity.mTTAdNative;
    }

}
