// Stand-in for the Moqi ad SDK (not served by any registry): answers a load with the callbacks that let the code run, posted to the main thread.
package com.moqi.sdk.manager;

public class MQRewardProperty {
    private String userId;
    private String mediaExtra;

    public MQRewardProperty setUserID(String userId) {
        this.userId = userId;
        return this;
    }

    public MQRewardProperty setMediaExtra(String mediaExtra) {
        this.mediaExtra = mediaExtra;
        return this;
    }

    public MQRewardProperty setCloseSound(int closeSound) {
        return this;
    }
}
