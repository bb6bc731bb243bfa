/*
 * Typed handle for the search-book toolbar layout that exposes its edit text, delete icon, toolbar
 * and search text view as final fields, fixed when the binding is built. The static inflate and
 * bind overloads are how callers obtain one. Overloads without a component pass DataBindingUtil's
 * default component into the deprecated overload that takes one, which does the work through
 * ViewDataBinding against the layout_search_book_toolbar resource.
 */
package com.nornenix.module_discover.databinding;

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

import com.nornenix.module_discover.R;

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
   * Receives view references already resolved by the concrete binding; the local field count goes
   * to ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  public LayoutSearchBookToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, ImageView ivDelete, Toolbar toolbar, AppCompatTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload so that inflation with the default
    // component has a single code path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LayoutSearchBookToolbarBinding>inflateInternal(inflater, R.layout.layout_search_book_toolbar, null, false, component);
  }

  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation to the component-taking overload as the single-argument inflate, keeping the
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated toolbar is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutSearchBookToolbarBinding>inflateInternal(inflater, R.layout.layout_search_book_toolbar, root, attachToRoot, component);
  }

  public static LayoutSearchBookToolbarBinding bind(@NonNull View view) {
    // Binds a view that is already inflated rather than inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBookToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with this layout's id and casts, so the view must come from
    // layout_search_book_toolbar for the cast to hold.
    return (LayoutSearchBookToolbarBinding)bind(component, view, R.layout.layout_search_book_toolbar);
  }
}
