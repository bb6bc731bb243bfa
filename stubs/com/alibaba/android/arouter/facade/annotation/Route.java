// Stand-in for ARouter (the served one finds routes only through its Gradle plugin or by scanning
// the APK's dex files, neither of which exists under Robolectric): the route annotation, read at
// run time by the stand-in ARouter.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
