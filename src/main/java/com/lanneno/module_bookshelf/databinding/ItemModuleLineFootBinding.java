/*
 * Gives typed access to the two views of the item_module_line_foot layout, a text view and an
 * image view, through androidx data binding. The bind overloads wrap a view that is already
 * inflated, while the inflate overloads build the layout and can place it under a parent.
 * Overloads without a component argument pass DataBindingUtil's default component. Each overload
 * ends in ViewDataBinding's bind or inflateInternal, and its cast assumes that call returns a
 * binding for this layout.
 */
package com.lanneno.module_bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanneno.module_bookshelf.R;

public abstract class ItemModuleLineFootBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final ImageView addBtn;

  /**
   * The view references are final, so a binding always points at the views it was built with.
   */
  public ItemModuleLineFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView add, ImageView addBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addBtn = addBtn;
  }

  public static ItemModuleLineFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModuleLineFootBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to build for the view.
    return (ItemModuleLineFootBinding)bind(component, view, R.layout.item_module_line_foot);
  }

  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ItemModuleLineFootBinding)inflateInternal(inflater, R.layout.item_module_line_foot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (ItemModuleLineFootBinding)inflateInternal(inflater, R.layout.item_module_line_foot, null, false, component);
  }
}
