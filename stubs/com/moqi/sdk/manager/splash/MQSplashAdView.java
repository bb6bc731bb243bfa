// Stand-in for the Moqi ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package com.moqi.sdk.manager.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.moqi.sdk.callback.SplashAdCallBack;

/** Once cached and put on screen, the splash plays to its end. */
public class MQSplashAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private SplashAdCallBack callBack;

    public MQSplashAdView(Activity activity, String posId, ViewGroup container) {
        super(activity);
    }

    public void setSplashAdCallBack(SplashAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        main.post(() -> {
            callBack.onAdCached();
            main.post(() -> {
                callBack.onAdShow();
                callBack.onAdComplete();
            });
        });
    }

    public void destroy() {
    }
}
