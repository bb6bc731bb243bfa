// Stand-in for Mob push (not served by any registry): a push payload comes as the intent's extras.
package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class MobPushUtils {
    public static JSONObject parseMainPluginPushIntent(Intent intent) {
        JSONObject result = new JSONObject();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return result;
        for (String key : extras.keySet()) {
            try {
                result.put(key, String.valueOf(extras.get(key)));
            } catch (JSONException ignored) {
            }
        }
        return result;
    }
}
