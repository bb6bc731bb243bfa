// Stand-in for the pro.dxys ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package pro.dxys.ad.listener;

public interface OnAdSdkRewardListener {
    void onError(String errString);

    void onReward();

    void onVideoCached();

    void onAdClick();

    void onAdLoad();

    void onAdShow();

    void onAdClose(boolean isVideoComplete);

    void onVideoComplete();
}
