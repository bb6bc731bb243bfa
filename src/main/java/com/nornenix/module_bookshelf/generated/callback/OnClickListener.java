/*
 * Forwards a View click to a Listener together with the sourceId fixed at construction. This lets
 * one listener handle several click sources and tell them apart.
 */
package com.nornenix.module_bookshelf.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener; public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

public interface Listener {
    void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
}
}
