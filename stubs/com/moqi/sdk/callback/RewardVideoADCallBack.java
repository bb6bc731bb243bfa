// Stand-in for the Moqi ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package com.moqi.sdk.callback;

public interface RewardVideoADCallBack {
    void onVideoCached(String msg);

    void onADLoad();

    void onAdShow();

    void onReward();

    void onVideoComplete();

    void onAdClose();

    void onAdFail(int errorCode, String errorMsg);

    void onAdClick();
}
