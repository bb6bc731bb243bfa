// Stand-in for ARouter (the served one finds routes only through its Gradle plugin or by scanning
// the APK's dex files, neither of which exists under Robolectric). init reads the @Route path of
// every activity in the manifest; navigation starts the activity of a path; inject runs the
// hand-kept <Class>$$ARouter$$Autowired of the target.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final Map<String, Class<?>> ROUTES = new ConcurrentHashMap<>();
    private static Application application;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        application = app;
        try {
            ActivityInfo[] activities = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities == null) return;
            for (ActivityInfo info : activities) {
                try {
                    Class<?> cls = Class.forName(info.name);
                    Route route = cls.getAnnotation(Route.class);
                    if (route != null) ROUTES.put(route.path(), cls);
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** No services are registered, so a service lookup finds none. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    public Object navigation(Context context, Postcard postcard) {
        Class<?> target = ROUTES.get(postcard.getPath());
        if (target == null || application == null) {
            Log.w("ARouter", "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        Context from = context != null ? context : application;
        Intent intent = new Intent(from, target).putExtras(postcard.getExtras()).addFlags(postcard.getFlags());
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        return null;
    }

    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException ignored) {
            // no @Autowired fields
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
