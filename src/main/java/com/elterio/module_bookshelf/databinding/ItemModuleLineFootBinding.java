/*
 * Binds the item_module_line_foot layout to a typed object that exposes two views: the text view
 * add and the image view addBtn. Its bind and inflate overloads mirror the grid footer's. Calls
 * without a component use DataBindingUtil's default component, and the single-inflater form
 * inflates with a null parent and no attach. Each path hands this layout id to ViewDataBinding and
 * casts the result, and the subclass supplies the two views through the constructor.
 */
package com.elterio.module_bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterio.module_bookshelf.R;

public abstract class ItemModuleLineFootBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final ImageView addBtn;

  /**
   * The argument order is add then addBtn, and the subclass must pass the array slots in that same
   * order.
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

  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModuleLineFootBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type, and the layout id tells the base class which binding to
    // build.
    return (ItemModuleLineFootBinding)bind(component, view, R.layout.item_module_line_foot);
  }

  @Deprecated
  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemModuleLineFootBinding)inflateInternal(inflater, R.layout.item_module_line_foot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModuleLineFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return (ItemModuleLineFootBinding)inflateInternal(inflater, R.layout.item_module_line_foot, null, false, component);
  }
}
