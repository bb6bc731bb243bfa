/*
 * Gives typed access to the four views of the search-book toolbar layout (search box, delete icon,
 * toolbar and search text), plus static factories that either bind an already inflated view or
 * inflate the layout. The overloads without a component pass DataBindingUtil's default component
 * to the component-taking overloads. Those overloads cast the result of the base class's bind or
 * inflateInternal, keyed by R.layout.layout_search_book_toolbar, to this type.
 */
package com.lanneno.module_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanneno.module_discover.R;

public abstract class LayoutSearchBookToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Each view field is final and set once here; _localFieldCount tells the base class how many
   * observable fields this binding tracks.
   */
  public LayoutSearchBookToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, ImageView ivDelete, Toolbar toolbar, AppCompatTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  public static LayoutSearchBookToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBookToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, since the base lookup picks
    // the binding class by layout id.
    return (LayoutSearchBookToolbarBinding)bind(component, view, R.layout.layout_search_book_toolbar);
  }

  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params, and the returned binding's root is not added to it.
    return (LayoutSearchBookToolbarBinding)inflateInternal(inflater, R.layout.layout_search_book_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated toolbar gets no parent layout params and is
    // not attached anywhere.
    return (LayoutSearchBookToolbarBinding)inflateInternal(inflater, R.layout.layout_search_book_toolbar, null, false, component);
  }
}
