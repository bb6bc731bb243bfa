/*
 * Binds one withdraw-method list row: a title text, an icon image and a check box. The view-model
 * and Config setters record which input changed as a bit in a shared dirty mask and request a
 * rebind. executeBindings later takes and clears that mask under the object's lock and pushes only
 * the affected values to the views. The title and icon follow the item alone, while the check box
 * depends on both inputs.
 */
package com.lanneno.module_charge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanneno.module_charge.BR;

public class ItemWithdrawWayBindingImpl extends ItemWithdrawWayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 vm, 0x2 item, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final AppCompatCheckBox checkBox;

    public ItemWithdrawWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views, which the constructor below casts as: 0 the root
        // RelativeLayout, 1 the image, 2 the title text and 3 the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.checkBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.payWayImg.setTag(null);
        this.wechatRl.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already selects both refresh branches
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.lanneno.module_charge.viewmodel.WithdrawViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.lanneno.common.model.bean.Config) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lanneno.module_charge.viewmodel.WithdrawViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.lanneno.common.model.bean.Config Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. A change inside the view model, such as a new
        // selected way, does not re-check the box until setVm, setItem or invalidateAll marks it
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A setter that runs during binding
            // then sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanneno.module_charge.viewmodel.WithdrawViewModel vm = mVm;
        com.lanneno.common.model.bean.Config item = mItem;
        boolean vmSelectWayItem = false;
        boolean itemIconUrlIsEmpty = false;
        java.lang.String itemTitle = null;
        java.lang.String itemIconUrl = null;
        boolean itemIconUrlIsEmptyVmItem$boolean = false;

        // Example: after only setVm the mask is 0x1. This block runs, but the 0x6 test below
        // fails, so only the check box is updated.
        if ((dirtyFlags & 0x7L) != 0) {



                // read vm.selectWay
                com.lanneno.common.model.bean.Config vmSelectWay = null;
                // read vm
                if (vm != null) {
                    // read vm.getSelectWay()
                    vmSelectWay = vm.getSelectWay();
                }


                // read vm.selectWay == item
                vmSelectWayItem = (vmSelectWay == item);


                // A null item leaves the title and icon URL null.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.iconUrl
                        itemIconUrl = item.getIconUrl();
                    }


                    // read item.iconUrl.isEmpty()
                    itemIconUrlIsEmpty = android.text.TextUtils.isEmpty(itemIconUrl);


                    // show the icon only when item.iconUrl is not empty
                    itemIconUrlIsEmptyVmItem$boolean = itemIconUrlIsEmpty ? false : true;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            com.lanneno.common.binding.ImageBinding.loadImage(this.payWayImg, itemIconUrl);
            com.lanneno.common.binding.ViewBinding.showHide(this.payWayImg, itemIconUrlIsEmptyVmItem$boolean);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses reference equality: the box is checked only when the view model holds this
            // exact Config instance. A null view model checks it only if the item is also null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, vmSelectWayItem);
        }
    }
}
