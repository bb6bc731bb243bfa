// Stand-in for the Moqi ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package com.moqi.sdk.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.moqi.sdk.callback.RewardVideoADCallBack;

/** The callback may be set after loadAD: it is read when the answer is delivered. */
public class MQRewardVideoLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardVideoADCallBack callBack;

    public MQRewardVideoLoader(Activity activity, String posId, MQRewardProperty property) {
    }

    public void setRewardVideoADCallBack(RewardVideoADCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAD() {
        main.post(() -> {
            callBack.onVideoCached("");
            callBack.onADLoad();
        });
    }

    /** Plays the whole video: shown, rewarded, closed. */
    public void showAD(Activity activity) {
        main.post(() -> {
            callBack.onAdShow();
            callBack.onReward();
            callBack.onVideoComplete();
            callBack.onAdClose();
        });
    }
}
