package com.lanneno.common.model.bean;

import android.os.Bundle;

/** A route that a push or deep link brought: its path and extras. */
public class ARoutBean {
    private final String path;
    private final Bundle bundle;

    public ARoutBean(String path, Bundle bundle) {
        this.path = path;
        this.bundle = bundle;
    }

    public String getPath() {
        return path;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
