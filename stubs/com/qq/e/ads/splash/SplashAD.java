// Stand-in for the Tencent GDT ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        main.post(() -> listener.onADLoaded(System.currentTimeMillis() + 60_000));
    }

    /** Puts the ad into the container, then plays it to its end. */
    public void showFullScreenAd(ViewGroup container) {
        if (container != null) container.addView(new View(activity));
        main.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
