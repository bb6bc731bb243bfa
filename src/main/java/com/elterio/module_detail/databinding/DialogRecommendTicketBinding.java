/*
 * Public face of the recommend-ticket dialog binding. It holds the three bindable values and
 * exposes their getters. The setters are supplied by DialogRecommendTicketBindingImpl, which marks
 * the matching dirty bit and rebinds.
 */
package com.elterio.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterio.module_bookdetail.ui.dialog.RecommendTicketDialog;
import com.elterio.module_detail.R;

public abstract class DialogRecommendTicketBinding extends ViewDataBinding {
  @Bindable
  protected RecommendTicketDialog mView;

  @Bindable
  protected int mTicket;

  @Bindable
  protected boolean mIsVote;

  protected DialogRecommendTicketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable RecommendTicketDialog view);

  @Nullable
  public RecommendTicketDialog getView() {
    return mView;
  }

  public abstract void setTicket(int ticket);

  public int getTicket() {
    return mTicket;
  }

  public abstract void setIsVote(boolean isVote);

  public boolean getIsVote() {
    return mIsVote;
  }

  /**
   * Binds an already inflated view under the default component. The cast succeeds only when that
   * layout id resolves to this binding type.
   */
  public static DialogRecommendTicketBinding bind(@NonNull View view) {
    return (DialogRecommendTicketBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_recommend_ticket);
  }
}
