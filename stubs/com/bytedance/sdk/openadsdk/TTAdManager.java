// Stand-in for the ad SDK's ad manager: its loader answers with an error when the SDK is not initialised
// or the slot has no code id, else with a reward video that is loaded and cached at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                if (!TTAdSdk.isInitSuccess()) {
                    listener.onError(4000, "ad sdk not initialised");
                } else if (TextUtils.isEmpty(adSlot.codeId)) {
                    listener.onError(40006, "no ad for code id");
                } else {
                    TTRewardVideoAd ad = new TTRewardVideoAd.Played();
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached(ad);
                }
            }
        };
    }
}
