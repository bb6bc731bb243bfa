// Stand-in for the Mob SDK (not served by any registry): init records the keys.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static String appKey;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.appKey = appKey;
    }

    public static String getAppKey() {
        return appKey;
    }
}
