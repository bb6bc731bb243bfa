/*
 * Binds the recommend-ticket dialog's four tagged views to the RecommendTicketDialog, ticket and
 * isVote variables. Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners
 * and requests a rebind. executeBindings later snapshots and clears the bits, then updates only
 * the text views whose inputs changed. The button's click reads mView at click time, so it follows
 * the latest setView.
 */
package com.elterio.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elterio.module_detail.BR;
import com.elterio.module_detail.R;

public class DialogRecommendTicketBindingImpl extends DialogRecommendTicketBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // dirty bits: 0x1 view, 0x2 ticket, 0x4 isVote, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRecommendTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the root. With no id table, every view is found by its
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRecommendTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's lookup tag is cleared once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // android:onClick="@{() -> view.vote()}"
        this.mboundView3.setOnClickListener(v -> {
            // With no dialog set, a tap does nothing.
            if (mView != null) mView.vote();
        });
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.view == variableId) {
            setView((com.elterio.module_bookdetail.ui.dialog.RecommendTicketDialog) variable);
        }
        else if (BR.ticket == variableId) {
            // A null ticket or isVote cannot be unboxed and throws NullPointerException. A value
            // of another type throws ClassCastException.
            setTicket((java.lang.Integer) variable);
        }
        else if (BR.isVote == variableId) {
            setIsVote((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.elterio.module_bookdetail.ui.dialog.RecommendTicketDialog View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setTicket(int Ticket) {
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }
    @Override
    public void setIsVote(boolean IsVote) {
        this.mIsVote = IsVote;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVote);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.elterio.module_bookdetail.ui.dialog.RecommendTicketDialog view = mView;
        int ticket = mTicket;
        int viewMonthVoteNum = 0;

        // 0x9 is the view bit plus invalidate-all. With no dialog set, the vote count stays 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (view != null) {
                    // read view.monthVoteNum
                    viewMonthVoteNum = view.getMonthVoteNum();
                }
        }
        // 0xa is the ticket bit plus invalidate-all. For example, after setTicket(3) the flags are
        // 0x2: 0x2 & 0xa is nonzero, so mboundView1 is set, while 0x2 & 0x9 is zero, so
        // mboundView2 keeps its text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, getRoot().getResources().getString(R.string.recommend_ticket, ticket));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, getRoot().getResources().getString(R.string.month_vote, viewMonthVoteNum));
        }
    }
}
