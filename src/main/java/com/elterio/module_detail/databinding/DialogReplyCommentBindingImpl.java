/*
 * Binds the reply-comment dialog's root, reply field and button to the replyName and
 * ReplyCommentDialog variables. Each setter stores its value, sets a dirty bit, notifies listeners
 * and requests a rebind. executeBindings snapshots and clears the bits and only rewrites the
 * field's hint. The button's click reads mView when tapped, so it uses the dialog set most
 * recently.
 */
package com.elterio.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elterio.module_detail.BR;
import com.elterio.module_detail.R;

public class DialogReplyCommentBindingImpl extends DialogReplyCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // dirty bits: 0x1 replyName, 0x2 view, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogReplyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are found by tag: 0 is the root, 1 is the reply field handed up as etReply,
        // and 2 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogReplyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The reply field's lookup tag is cleared like the other views' tags, through the
        // superclass field.
        this.etReply.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // android:onClick="@{() -> view.reply()}"
        this.mboundView2.setOnClickListener(v -> {
            // With no dialog set, tapping the button does nothing.
            if (mView != null) mView.reply();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.replyName == variableId) {
            // Any non-String value throws ClassCastException; null is accepted.
            setReplyName((java.lang.String) variable);
        }
        else if (BR.view == variableId) {
            setView((com.elterio.module_bookdetail.ui.dialog.ReplyCommentDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyName(@Nullable java.lang.String ReplyName) {
        this.mReplyName = ReplyName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.replyName);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.elterio.module_bookdetail.ui.dialog.ReplyCommentDialog View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a concurrent setter wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replyName = mReplyName;

        // 0x5 is the replyName bit plus invalidate-all. A change to the view alone (0x2) leaves
        // the hint as it is, since 0x2 & 0x5 is zero.
        if ((dirtyFlags & 0x5L) != 0) {
            // android:hint="@{@string/reply_hint(replyName)}"
            this.etReply.setHint(getRoot().getResources().getString(R.string.reply_hint, replyName));
        }
    }
}
