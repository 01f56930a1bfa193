/*
 * Builds a reward video request, loads it asynchronously, and attaches listeners to the returned
 * ad so the game's JavaScript layer hears the outcome. Load errors and playback errors call
 * FMJava.listener_Video_Error on the GL thread. Closing the ad calls listener_Video_finish if the
 * reward was verified, and listener_Video_Close otherwise. State is shared through
 * RewardVideoActivity's static fields: the verify flag is cleared before each load and set by
 * onRewardVerify, and the loaded ad is stored there. When the cache callback that carries the ad
 * arrives, showAds is called at once, so a load ends in playback without a separate show call.
 */
package org.cocos2dx.javascript.HYKBchannels.ads;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.HYKBchannels.AppConfig;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class RewardVideoLoader implements Runnable {

    @Override
    public void run() {
        // Resets per-load state: isloaded, read through videoloadstate, goes to 0, and the verify
        // flag is cleared so a reward verified for an earlier ad cannot make this ad's close
        // report a finish.
        RewardVideoActivity.isloaded = 0;
        //创建广告请求参数AdSlot
        RewardVideoActivity.mRewardVerify=false;

        Log.e("穿山甲","穿山甲加载广告loadAd");

        // Every request uses the slot id from AppConfig and the same fixed user id and media extra
        // strings.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.RewardVideoId)
                //期望模板广告的大小,单位dp
                .setExpressViewAcceptedSize(500,500)
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra")//附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .build();

        //请求广告，调用激励视频异步请求接口
        RewardVideoActivity.mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // On a load failure, shows the player a toast and tells the script layer. The script
            // call is posted to the GL thread because evalString runs JavaScript inside the Cocos
            // engine, which lives on that thread.
            @Override
            public void onError(int code, String message) {
                Log.e("穿山甲","onError Callback --> onError: "+code+", "+message);
                Toast.makeText(AppActivity._activity,"暂无广告，请稍后再试！",Toast.LENGTH_LONG).show();
                AppActivity._activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("FMJava.listener_Video_Error();");
                    }
                });


            }

            // The ad object arrives here before its video is cached, so mIsLoaded is reset to
            // false and only becomes true in onRewardVideoCached. The listeners are attached now,
            // before showAds plays the ad.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e("穿山甲","onRewardVideoAdLoad Callback --> onRewardVideoAdLoad");
                RewardVideoActivity.mIsLoaded = false;
                // Stored in the shared static field because RewardVideoShower reads the ad from
                // there.
                RewardVideoActivity.mttRewardVideoAd = ad;
                RewardVideoActivity.mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("穿山甲","onAdShow Callback --> rewardVideoAd show");
                    }


                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("穿山甲","onAdVideoBarClick Callback --> rewardVideoAd bar click");
                    }

                    // Chooses the script callback from the verify flag. If the flag is true,
                    // listener_Video_finish runs. If onRewardVerify never ran or reported false,
                    // listener_Video_Close runs instead.
                    @Override
                    public void onAdClose() {
                        Log.d("穿山甲","onAdClose Callback --> rewardVideoAd close");
                        if (RewardVideoActivity.mRewardVerify==true){
                            AppActivity._activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("FMJava.listener_Video_finish();");
                                }
                            });

                        }else{
                            AppActivity._activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("FMJava.listener_Video_Close();");
                                }
                            });
                        }

                    }


                    @Override
                    public void onVideoComplete() {
                        Log.d("穿山甲","onVideoComplete Callback --> rewardVideoAd complete");
                    }

                    // A playback failure is reported with the same script callback as a load
                    // failure.
                    @Override
                    public void onVideoError() {
                        Log.e("穿山甲","onVideoError Callback --> rewardVideoAd error");
                        AppActivity._activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("FMJava.listener_Video_Error();");
                            }
                        });
                    }

                    // Only records the verdict; nothing reaches the script until onAdClose reads
                    // the flag. The amount, name and error values are logged but not forwarded.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName+" errorCode:"+errorCode+" errorMsg:"+errorMsg;
                        Log.e("穿山甲","onRewardVerify Callback --> " + logString);
                        RewardVideoActivity.mRewardVerify = rewardVerify;
                    }

                    // Left empty; the reward decision relies on onRewardVerify instead.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("穿山甲","onSkippedVideo Callback --> rewardVideoAd has onSkippedVideo");
                    }

                });
                // The play-again listener only logs. It never touches the verify flag or calls the
                // script layer, so whatever happens in a replayed ad does not change what the main
                // listener's onAdClose reports.
                RewardVideoActivity.mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("穿山甲","onAdShow Callback --> rewardPlayAgain show");
                    }


                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("穿山甲","onAdVideoBarClick Callback --> rewardPlayAgain bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("穿山甲","onAdClose Callback --> rewardPlayAgain close");
                    }


                    @Override
                    public void onVideoComplete() {
                        Log.d("穿山甲","onVideoComplete Callback --> rewardPlayAgain complete");

                    }

                    @Override
                    public void onVideoError() {
                        Log.e("穿山甲","onVideoError Callback --> rewardPlayAgain error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName+" errorCode:"+errorCode+" errorMsg:"+errorMsg;
                        Log.e("穿山甲","Callback --> " + logString);

                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("穿山甲","Callback --> rewardPlayAgain has onSkippedVideo");
                    }

                });
                // Download events from app-install ads are only logged. The one piece of state
                // kept is mHasShowDownloadActive, which is set on the first active-download event
                // and cleared when the download goes idle.
                RewardVideoActivity.mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        RewardVideoActivity.mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("穿山甲","onDownloadActive==totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);

                        if (!RewardVideoActivity.mHasShowDownloadActive) {
                            RewardVideoActivity.mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("穿山甲","onDownloadPaused===totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("穿山甲","onDownloadFailed==totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("穿山甲","onDownloadFinished==totalBytes="+totalBytes+",fileName="+fileName+",appName="+appName);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("穿山甲","onInstalled==,fileName="+fileName+",appName="+appName);

                    }
                });
            }

            // No-argument cache callback: it marks the ad as loaded but, unlike the overload
            // below, does not start playback.
            @Override
            public void onRewardVideoCached() {
                Log.e("穿山甲","onRewardVideoCached Callback --> onRewardVideoCached");
                RewardVideoActivity.mIsLoaded = true;
            }

            // Caching is complete and the ad is in hand, so the ad is marked loaded and playback
            // starts right away through showAds, which posts RewardVideoShower to the UI thread.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad)  {
                Log.e("穿山甲","onRewardVideoCached Callback --> onRewardVideoCached");

                RewardVideoActivity.mIsLoaded = true;
                RewardVideoActivity.showAds();

            }
        });
    }
}
