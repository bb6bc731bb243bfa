// Stand-in for Mob push (not served by any registry): there is no push service to acknowledge to.
package com.mob.pushsdk;

import android.content.Intent;

public class MobPush {
    public static void notificationClickAck(Intent intent) {
    }
}
