// Stand-in for the Moqi ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package com.moqi.sdk.callback;

public interface SplashAdCallBack {
    void onAdCached();

    void onAdShow();

    void onAdClick();

    void onAdFail(int errorCode, String errorMsg);

    void onAdComplete();

    void onAdSkipped();

    void onAdClose();

    void onAdColseType(int closeType);
}
