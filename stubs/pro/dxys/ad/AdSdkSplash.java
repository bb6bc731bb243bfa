// Stand-in for the pro.dxys ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package pro.dxys.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import pro.dxys.ad.listener.OnAdSdkSplashListener;

public class AdSdkSplash {
    private final Activity activity;
    private final OnAdSdkSplashListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AdSdkSplash(Activity activity, ViewGroup container, OnAdSdkSplashListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setTimeOut(int seconds) {
    }

    public void load() {
        main.post(listener::onAdLoaded);
    }

    /** Puts the splash into the container, then plays it to its end. */
    public void show(ViewGroup container) {
        if (container != null) container.addView(new View(activity));
        main.post(() -> {
            listener.onAdShow();
            listener.onComplete(true, null);
        });
    }
}
