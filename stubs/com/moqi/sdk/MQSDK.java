// Stand-in for the Moqi ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package com.moqi.sdk;

import android.app.Application;

public class MQSDK {
    private static final MQSDK INSTANCE = new MQSDK();
    private String appId;

    public static MQSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Application application, String appId, String appKey) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
