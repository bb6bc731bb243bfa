/*
 * Adapts View.OnClickListener to a shared Listener, passing along a fixed source id so one handler
 * can tell which view was clicked.
 */
package com.nornenix.module_discover.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // The clicked view is passed along with the id given at construction.
        mListener._internalCallbackOnClick(mSourceId, arg0);
    }
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId, View view);
    }
}
