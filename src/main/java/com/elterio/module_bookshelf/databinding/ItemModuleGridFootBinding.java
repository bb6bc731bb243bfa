/*
 * Binds the item_module_grid_foot layout to a typed object that exposes its one image view as
 * addBtn. Every static bind and inflate entry point ends in ViewDataBinding's bind or
 * inflateInternal with this layout id, and casts the result to this type. The overloads without a
 * component pass DataBindingUtil's default component. The single-inflater form inflates with no
 * parent and does not attach. The views come from the subclass constructor once the layout has
 * been mapped.
 */
package com.elterio.module_bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterio.module_bookshelf.R;

public abstract class ItemModuleGridFootBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBtn;

  /**
   * Takes the image view after the subclass has found it in the mapped tree, and passes the local
   * field count on to the base class.
   */
  public ItemModuleGridFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
  }

  public static ItemModuleGridFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemModuleGridFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModuleGridFootBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemModuleGridFootBinding)bind(component, view, R.layout.item_module_grid_foot);
  }

  @Deprecated
  @NonNull
  public static ItemModuleGridFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemModuleGridFootBinding)inflateInternal(inflater, R.layout.item_module_grid_foot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModuleGridFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModuleGridFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree unattached, so the caller
    // must add the root view itself.
    return (ItemModuleGridFootBinding)inflateInternal(inflater, R.layout.item_module_grid_foot, null, false, component);
  }
}
