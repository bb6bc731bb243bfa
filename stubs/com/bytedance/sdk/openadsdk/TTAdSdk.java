// Stand-in for the ByteDance ad SDK's start-up (not served by any registry): it records the app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static String appId;

    public static void init(Context context, String appId) {
        TTAdSdk.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
