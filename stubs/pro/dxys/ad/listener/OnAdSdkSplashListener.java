// Stand-in for the pro.dxys ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package pro.dxys.ad.listener;

public interface OnAdSdkSplashListener {
    void onAdLoaded();

    void onComplete(Boolean isSuccess, String errString);

    void onAdClick();

    void onAdShow();
}
