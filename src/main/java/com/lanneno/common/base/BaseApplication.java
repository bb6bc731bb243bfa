package com.lanneno.common.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.elterio.common.api.ApiManager;

/**
 * The process-wide application. Kotlin reads it both as {@code BaseApplication.instance} and as
 * {@code BaseApplication.getInstance()}, so it is kept in Java, where both forms can stand.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    /** 1 once the app has been started through a splash screen. */
    public static int APP_STATUS = 0;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ApiManager.INSTANCE.init();
    }
}
