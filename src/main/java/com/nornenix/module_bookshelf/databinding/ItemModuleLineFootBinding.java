/*
 * Gives typed access to the two views of the item_module_line_foot layout, and builds instances
 * either by inflating that layout or by binding a view that is already inflated. Every overload
 * ends in ViewDataBinding's inflateInternal or bind with the same layout resource. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.nornenix.module_bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornenix.module_bookshelf.R;

public abstract class ItemModuleLineFootBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final ImageView addBtn;

  /**
   * Takes the text view and image view that the concrete subclass has already found, and passes
   * the local field count straight to ViewDataBinding.
   */
  public ItemModuleLineFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView add, ImageView addBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addBtn = addBtn;
  }

  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component decides which binding adapters the inflated binding uses. A null component
    // behaves like any other binding with no custom component.
    return ViewDataBinding.<ItemModuleLineFootBinding>inflateInternal(inflater, R.layout.item_module_line_foot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root. The layout params from the
    // layout's root element are then not applied until the caller adds the view to a parent.
    return ViewDataBinding.<ItemModuleLineFootBinding>inflateInternal(inflater, R.layout.item_module_line_foot, null, false, component);
  }

  public static ItemModuleLineFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModuleLineFootBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call resolves the binding for this view and layout id, and the result is cast
    // down to this type.
    return (ItemModuleLineFootBinding)bind(component, view, R.layout.item_module_line_foot);
  }
}
