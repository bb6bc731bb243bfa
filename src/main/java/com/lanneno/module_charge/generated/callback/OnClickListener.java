/*
 * Turns a view click into a call on a shared Listener, passing the integer id given at
 * construction so one listener can tell its callbacks apart.
 */
package com.lanneno.module_charge.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mCallbackId;

    public OnClickListener(Listener listener, int cid) {
        mListener = listener;
        mCallbackId = cid;
    }

    @Override
    public void onClick(android.view.View target) {
        mListener._internalCallbackOnClick(mCallbackId, target);
    }

    public interface Listener {
        void _internalCallbackOnClick(int cid, android.view.View target);
    }
}
