// Stand-in for the Tencent GDT ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onNoAD(AdError adError);

    void onADReceive();
}
