// Stand-in for the Moqi ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package com.moqi.sdk.manager.feed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.moqi.sdk.callback.FeedNativeAdCallBack;
import com.moqi.sdk.manager.MQNativeAd;

public class MQFeedNativeLoader {
    private final Activity activity;
    private FeedNativeAdCallBack callBack;
    private boolean destroyed;

    public MQFeedNativeLoader(Activity activity, String posId, int count) {
        this.activity = activity;
    }

    public void setNativeAdCallBack(FeedNativeAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            callBack.onAdCached(new MQNativeAd(new View(activity)));
            callBack.onAdShow();
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
