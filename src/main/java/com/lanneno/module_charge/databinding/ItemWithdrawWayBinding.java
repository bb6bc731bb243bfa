/*
 * Declares the binding for item_withdraw_way. It holds the two views that have ids, payWayImg and
 * wechatRl, and two bound values, a WithdrawViewModel and a Config, whose setters the Impl class
 * defines. inflate builds the binding through the default binding component.
 */
package com.lanneno.module_charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanneno.common.model.bean.Config;
import com.lanneno.module_charge.R;
import com.lanneno.module_charge.viewmodel.WithdrawViewModel;

public abstract class ItemWithdrawWayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView payWayImg;

  @NonNull
  public final RelativeLayout wechatRl;

  @Bindable
  protected WithdrawViewModel mVm;

  @Bindable
  protected Config mItem;

  /**
   * The views arrive already found in the root, and _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ItemWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView payWayImg, RelativeLayout wechatRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payWayImg = payWayImg;
    this.wechatRl = wechatRl;
  }

  public abstract void setVm(@Nullable WithdrawViewModel vm);

  public abstract void setItem(@Nullable Config item);

  @NonNull
  public static ItemWithdrawWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The module's mapper returns ItemWithdrawWayBindingImpl for this layout's tag, so the cast
    // holds.
    return (ItemWithdrawWayBinding)inflateInternal(inflater, R.layout.item_withdraw_way, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
