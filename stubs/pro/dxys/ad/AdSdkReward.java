// Stand-in for the pro.dxys ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package pro.dxys.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import pro.dxys.ad.listener.OnAdSdkRewardListener;

public class AdSdkReward {
    private final Activity activity;
    private final OnAdSdkRewardListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AdSdkReward(Activity activity, OnAdSdkRewardListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Fails, as the SDK does, until AdSdk.init has been given an app id. */
    public void load() {
        if (AdSdk.getAppId() == null || AdSdk.getAppId().isEmpty()) {
            main.post(() -> listener.onError("AdSdk is not initialised"));
            return;
        }
        main.post(() -> {
            listener.onVideoCached();
            listener.onAdLoad();
        });
    }

    /** Plays the whole video: shown, rewarded, closed. */
    public void show() {
        main.post(() -> {
            listener.onAdShow();
            listener.onReward();
            listener.onVideoComplete();
            listener.onAdClose(true);
        });
    }
}
