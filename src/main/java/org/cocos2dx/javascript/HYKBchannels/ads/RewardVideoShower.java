/*
 * Plays the stored reward ad on the activity under a custom scene, then clears the shared
 * reference, so each loaded ad is shown once and another play needs a new load.
 */
package org.cocos2dx.javascript.HYKBchannels.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConstant;

import org.cocos2dx.javascript.AppActivity;

class RewardVideoShower implements Runnable {
    @Override
    public void run() {
        RewardVideoActivity.mttRewardVideoAd.showRewardVideoAd(AppActivity._activity,
                TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        RewardVideoActivity.mttRewardVideoAd = null;
        Log.e("穿山甲","mttRewardVideoAd不为空，开始播放");
    }
}
