/*
 * Public face of the reply-comment dialog binding. It exposes the reply EditText directly and
 * holds the bindable reply name and ReplyCommentDialog. The setters for these are supplied by
 * DialogReplyCommentBindingImpl.
 */
package com.elterio.module_detail.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterio.module_bookdetail.ui.dialog.ReplyCommentDialog;
import com.elterio.module_detail.R;

public abstract class DialogReplyCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReply;

  @Bindable
  protected String mReplyName;

  @Bindable
  protected ReplyCommentDialog mView;

  protected DialogReplyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReply) {
    super(_bindingComponent, _root, _localFieldCount);
    // etReply is final and is set once here, from the slot the subclass found.
    this.etReply = etReply;
  }

  public abstract void setReplyName(@Nullable String replyName);

  @Nullable
  public String getReplyName() {
    return mReplyName;
  }

  public abstract void setView(@Nullable ReplyCommentDialog view);

  @Nullable
  public ReplyCommentDialog getView() {
    return mView;
  }

  /**
   * Binds an already inflated view as the reply-comment layout under the default component. The
   * cast assumes that layout resolves to this type.
   */
  public static DialogReplyCommentBinding bind(@NonNull View view) {
    return (DialogReplyCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reply_comment);
  }
}
