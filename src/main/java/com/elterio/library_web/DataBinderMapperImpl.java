/*
 * Resolves layouts to binding objects for this module and names the other mappers it relies on.
 * This module registers no layouts of its own: tagRequired and LayoutNames.layoutIds are both
 * empty. As a result, both getDataBinder overloads always return null and getLayoutId always
 * returns 0. The actual resolution is left to the mappers that collectDependencies lists.
 */
package com.elterio.library_web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elterio.app.library_res.DataBinderMapperImpl());
    result.add(new com.elterio.common.DataBinderMapperImpl());
    return result;
  }

  private static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // check if this layout is optimized, if so, it should have a tag defined in xml
    int tagId = tagRequired.get(layoutId);
    // tagRequired is empty, so get yields its default of 0. This branch is never entered, and the
    // tag check never runs.
    if (tagId > 0) {
      // if it is optimized, it should have a non-null tag
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
      if (tag == null) {
        return 0;
      }
      final Integer tmpVal =
          LayoutNames.layoutIds.get(tag);
      // A tag that is absent from the map gives null, which is turned into 0 here instead of being
      // unboxed.
      return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutNames {
    public static final HashMap<String, Integer> layoutIds =
        new HashMap<String, Integer>(0);

    private LayoutNames() {
    }
  }


  public static class BrNames {
    /**
     * Indexed 0 to 10 by its own count, not by the values in BR. For example, callback sits at 1
     * here, while BR.callback is 12.
     */
    public static final SparseArray<String> names = new SparseArray<String>(11);

    static {
      names.put(0, "_all");
      names.put(1, "callback");
      names.put(2, "canScore");
      names.put(3, "coin");
      names.put(4, "commentStar");
      names.put(5, "controller");
      names.put(6, "isNight");
      names.put(7, "item");
      names.put(8, "resource");
      names.put(9, "view");
      names.put(10, "webResourceError");
    }

    private BrNames() {
    }
  }

  @Override
  public String convertBrIdToString(int id) {
      // An ID outside 0 to 10 returns null, because SparseArray.get gives null for a missing key.
      return BrNames.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // check if this layout is optimized, if so, it should have a tag defined in xml
    int tagId = tagRequired.get(layoutId);
    if (tagId > 0) {
      // if it is optimized, it should have a non-null tag
      if (views != null && views.length != 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
