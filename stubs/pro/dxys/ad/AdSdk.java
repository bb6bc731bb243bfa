// Stand-in for the pro.dxys ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package pro.dxys.ad;

import android.app.Application;

public class AdSdk {
    private static String appId;

    public static void init(Application application, String appId) {
        AdSdk.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
