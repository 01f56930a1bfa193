/*
 * Robolectric tests of the ad side: each test restarts AppActivity with the ad holder's flags
 * reset, then checks SDK init, the permission request, and what the reward video reports to the
 * game's scripts, read back from the log of Cocos2dxJavascriptJavaBridge. Some tests blank the
 * static ids in AppConfig, and these are restored after each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.HYKBchannels.AppConfig;
import org.cocos2dx.javascript.HYKBchannels.ads.RewardVideoActivity;
import org.cocos2dx.javascript.HYKBchannels.ads.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** The ad SDK's init, permissions and the reward video, each from the start. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Kept so that restore can undo tests that blank these static ids.
     */
    private final String appId = AppConfig.APPID;
    private final String rewardVideoId = AppConfig.RewardVideoId;

    /**
     * Static state lasts across tests in one process, so the holder's private sInit is cleared by
     * reflection, along with the public flags, before a fresh activity is built.
     */
    static AppActivity start() throws Exception {
        Field sInit = TTAdManagerHolder.class.getDeclaredField("sInit");
        sInit.setAccessible(true);
        sInit.set(null, false);
        TTAdManagerHolder.IsInit = false;
        RewardVideoActivity.mIsLoaded = false;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // RewardVideoActivity gets the loader the new activity just made, so its loads go through
        // TTAdManager's loader.
        RewardVideoActivity.mTTAdNative = AppActivity.mTTAdNative;
        return activity;
    }

    /** What the game's scripts were told. */
    static List<String> told() {
        // evalString logs each script under the bridge's tag, so this list holds the scripts in
        // the order they were sent.
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @After
    public void restore() {
        AppConfig.APPID = appId;
        AppConfig.RewardVideoId = rewardVideoId;
    }

    @Test
    public void adSdkInitsAtStartUnlessTheAppIdIsEmpty() throws Exception {
        start();
        assertTrue(TTAdManagerHolder.GetInit());

        // TTAdSdk.init fails on an empty app id, so GetInit stays false after the next start.
        AppConfig.APPID = "";
        start();
        assertFalse(TTAdManagerHolder.GetInit());
    }

    @Test
    public void permissionsAreAskedOnlyWithoutFineLocation() throws Exception {
        AppActivity activity = start();
        TTAdManagerHolder.requestPermission();
        // Without fine location granted, all six permissions are requested, in this order.
        assertArrayEquals(new String[] {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Once fine location is held, requestPermission asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = start();
        TTAdManagerHolder.requestPermission();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void rewardedVideoTellsTheGameFinished() throws Exception {
        start();
        // The loader answers at once, and the Played ad runs show, complete, reward and close, yet
        // only the finish is reported.
        RewardVideoActivity.loadAd();
        assertTrue(RewardVideoActivity.mIsLoaded);
        assertEquals(List.of("FMJava.listener_Video_finish();"), told());
    }

    @Test
    public void videoClosedUnrewardedOrFailedTellsTheGameSo() throws Exception {
        start();
        // Each play call replaces the loader, so each step runs on a fresh ad: a close with no
        // reward gives Close, and a video error gives Error.
        play(listener -> listener.onAdClose());
        play(listener -> listener.onVideoError());
        assertEquals(List.of("FMJava.listener_Video_Close();", "FMJava.listener_Video_Error();"), told());
    }

    @Test
    public void noAdShowsAToastAndTellsTheGameOfTheError() throws Exception {
        // An empty code id makes the loader answer with onError, which gives the toast and an
        // Error report.
        AppConfig.RewardVideoId = "";
        start();
        RewardVideoActivity.loadAd();
        assertEquals("暂无广告，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("FMJava.listener_Video_Error();"), told());
    }

    /** Loads an ad that plays as the given steps. */
    private static void play(Consumer<TTRewardVideoAd.RewardAdInteractionListener> steps) {
        // A TTAdNative lambda that answers at once with an ad whose show runs the given steps
        // against the listener the code under test set.
        RewardVideoActivity.mTTAdNative = (slot, listener) -> {
            TTRewardVideoAd ad = new TTRewardVideoAd() {
                TTRewardVideoAd.RewardAdInteractionListener interaction;

                public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                    interaction = listener;
                }

                public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
                }

                public void setDownloadListener(TTAppDownloadListener listener) {
                }

                public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String name) {
                    // Relies on the interaction listener having been set before show; otherwise
                    // the steps receive null.
                    steps.accept(interaction);
                }
            };
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        };
        RewardVideoActivity.loadAd();
    }
}
