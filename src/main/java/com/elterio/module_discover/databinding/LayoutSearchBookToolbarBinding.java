/*
 * Holds the views of the search-book toolbar layout and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. The four view fields are final
 * and set once by the constructor, which the concrete subclass calls after locating each view.
 * Every factory passes R.layout.layout_search_book_toolbar to ViewDataBinding, which resolves
 * which binding class to build. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.elterio.module_discover.databinding;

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

import com.elterio.module_discover.R;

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
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0, so
   * this binding observes nothing.
   */
  public LayoutSearchBookToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, ImageView ivDelete, Toolbar toolbar,
      AppCompatTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied so callers need not pick
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; root may be null, and then the
    // inflated view gets no layout params from a parent.
    return ViewDataBinding.<LayoutSearchBookToolbarBinding>inflateInternal(inflater, R.layout.layout_search_book_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<LayoutSearchBookToolbarBinding>inflateInternal(inflater, R.layout.layout_search_book_toolbar, null, false, component);
  }

  public static LayoutSearchBookToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBookToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is the key for the lookup, so the view passed in must be the root of
    // layout_search_book_toolbar for the cast to hold.
    return (LayoutSearchBookToolbarBinding)bind(component, view, R.layout.layout_search_book_toolbar);
  }
}
