/*
 * Implements the toolbar binding for a layout with no variables and no observable fields, so
 * binding work is only bookkeeping. sViewsWithIds maps the view ids to slots 1 to 3 of the array
 * that mapBindings fills, and the root toolbar takes slot 0. The private constructor casts each
 * slot to its field type. One dirty flag tracks pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lanneno.module_discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanneno.module_discover.R;

public class LayoutSearchBookToolbarBindingImpl extends LayoutSearchBookToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor, or the fields get
        // the wrong views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutSearchBookToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the root toolbar plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSearchBookToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[1]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[0]
            , (AppCompatTextView) bindings[3]
            );
        // Clears any tag on the root so that setRootTag can store this binding on it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, because rebind requests and the
        // binding pass can run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so no id is matched and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, a field change never marks the binding dirty.
        return false;
    }
}
