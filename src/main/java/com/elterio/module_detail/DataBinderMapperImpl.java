/*
 * Resolves the two dialog layouts of this module to their binding classes and turns
 * binding-variable ids back into names. getDataBinder translates a layout id into a local number,
 * checks the root tag, and builds DialogRecommendTicketBindingImpl or
 * DialogReplyCommentBindingImpl. getLayoutId maps a tag back to a layout id, and
 * convertBrIdToString reads InnerBrLookup. The nested holder classes are filled in static blocks
 * and are only read afterwards.
 */
package com.elterio.module_detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elterio.module_detail.databinding.DialogRecommendTicketBindingImpl;
import com.elterio.module_detail.databinding.DialogReplyCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGRECOMMENDTICKET = 1;

  private static final int LAYOUT_DIALOGREPLYCOMMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_ticket, LAYOUT_DIALOGRECOMMENDTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply_comment, LAYOUT_DIALOGREPLYCOMMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 from SparseIntArray, which skips the tag check and returns null.
    // For example, R.layout.dialog_reply_comment gives 2, and the view must then carry the tag
    // layout/dialog_reply_comment_0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag at all fails here with RuntimeException, before the switch. A tag
      // with the wrong name fails later, inside its case, with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGRECOMMENDTICKET: {
          if ("layout/dialog_recommend_ticket_0".equals(tag)) {
            return new DialogRecommendTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recommend_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPLYCOMMENT: {
          if ("layout/dialog_reply_comment_0".equals(tag)) {
            return new DialogReplyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reply_comment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not one of the five registered below yields null from SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the five BR ids registered here, looked up by id.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.isVote, "isVote");
      sKeys.put(BR.replyName, "replyName");
      sKeys.put(BR.ticket, "ticket");
      sKeys.put(BR.view, "view");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_recommend_ticket_0", R.layout.dialog_recommend_ticket);
      sKeys.put("layout/dialog_reply_comment_0", R.layout.dialog_reply_comment);
    }
  }
}
