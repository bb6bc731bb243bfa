/*
 * Turns an inflated view into the binding object for one of this module's twelve layouts, after
 * checking the view's tag against the name that layout expects. A resource ID first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local code. That code picks the switch case that compares
 * the tag and builds the matching binding. InnerLayoutIdLookup works in the other direction, from
 * a tag string to a resource ID. Layouts this module does not know give null or 0, and
 * collectDependencies lists the mappers that can handle them.
 */
package com.elterio.module_bookclass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elterio.module_bookclass.databinding.ActivityBookClassifyBindingImpl;
import com.elterio.module_bookclass.databinding.ActivityBookclassDetailBindingImpl;
import com.elterio.module_bookclass.databinding.AdapterClassfyHeadBindingImpl;
import com.elterio.module_bookclass.databinding.AdapterEmptyNoReflashBindingImpl;
import com.elterio.module_bookclass.databinding.FragmentBookClassBindingImpl;
import com.elterio.module_bookclass.databinding.FragmentBookClassifyBindingImpl;
import com.elterio.module_bookclass.databinding.ItemBookClassBindingImpl;
import com.elterio.module_bookclass.databinding.ItemBookClassTagBindingImpl;
import com.elterio.module_bookclass.databinding.ItemBookclassDetailBindingImpl;
import com.elterio.module_bookclass.databinding.ItemBookclassifyClassBindingImpl;
import com.elterio.module_bookclass.databinding.ItemBookclassifyTagBindingImpl;
import com.elterio.module_bookclass.databinding.ItemNovelTagLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 12 and none is 0. SparseIntArray.get returns 0 for an unknown key,
   * and getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYBOOKCLASSIFY = 1;

  private static final int LAYOUT_ACTIVITYBOOKCLASSDETAIL = 2;

  private static final int LAYOUT_ADAPTERCLASSFYHEAD = 3;

  private static final int LAYOUT_ADAPTEREMPTYNOREFLASH = 4;

  private static final int LAYOUT_FRAGMENTBOOKCLASS = 5;

  private static final int LAYOUT_FRAGMENTBOOKCLASSIFY = 6;

  private static final int LAYOUT_ITEMBOOKCLASS = 7;

  private static final int LAYOUT_ITEMBOOKCLASSTAG = 8;

  private static final int LAYOUT_ITEMBOOKCLASSDETAIL = 9;

  private static final int LAYOUT_ITEMBOOKCLASSIFYCLASS = 10;

  private static final int LAYOUT_ITEMBOOKCLASSIFYTAG = 11;

  private static final int LAYOUT_ITEMNOVELTAGLAYOUT = 12;

  /**
   * Sized 12 for the twelve entries the static block adds. It is filled once when the class loads
   * and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each resource ID maps to exactly one local code, and every code has a matching case in
    // getDataBinder. Adding a layout needs four changes: a new constant, an entry here, a case
    // there, and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_classify, LAYOUT_ACTIVITYBOOKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookclass_detail, LAYOUT_ACTIVITYBOOKCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_classfy_head, LAYOUT_ADAPTERCLASSFYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_empty_no_reflash, LAYOUT_ADAPTEREMPTYNOREFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_class, LAYOUT_FRAGMENTBOOKCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_classify, LAYOUT_FRAGMENTBOOKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_class, LAYOUT_ITEMBOOKCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_class_tag, LAYOUT_ITEMBOOKCLASSTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookclass_detail, LAYOUT_ITEMBOOKCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookclassify_class, LAYOUT_ITEMBOOKCLASSIFYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookclassify_tag, LAYOUT_ITEMBOOKCLASSIFYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_tag_layout, LAYOUT_ITEMNOVELTAGLAYOUT);
  }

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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.item_book_class maps to 7, which is LAYOUT_ITEMBOOKCLASS. A resource ID
    // from another module maps to 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a view whose layout is
      // not listed is never checked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag is rejected at once, before any case compares strings.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKCLASSIFY: {
          // The tag must equal the exact string, including the _0 suffix. Because equals is called
          // on the literal, a tag that is not a String simply fails the test.
          if ("layout/activity_book_classify_0".equals(tag)) {
            return new ActivityBookClassifyBindingImpl(bindingComponent, view);
          }
          // Reached when the layout is known but the tag names something else, for example
          // layout/item_book_class_1 under case 7. The message carries the tag that was received.
          throw new IllegalArgumentException("The tag for activity_book_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKCLASSDETAIL: {
          if ("layout/activity_bookclass_detail_0".equals(tag)) {
            return new ActivityBookclassDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookclass_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLASSFYHEAD: {
          if ("layout/adapter_classfy_head_0".equals(tag)) {
            return new AdapterClassfyHeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_classfy_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREMPTYNOREFLASH: {
          if ("layout/adapter_empty_no_reflash_0".equals(tag)) {
            return new AdapterEmptyNoReflashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_empty_no_reflash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKCLASS: {
          if ("layout/fragment_book_class_0".equals(tag)) {
            return new FragmentBookClassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKCLASSIFY: {
          if ("layout/fragment_book_classify_0".equals(tag)) {
            return new FragmentBookClassifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCLASS: {
          if ("layout/item_book_class_0".equals(tag)) {
            return new ItemBookClassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_book_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCLASSTAG: {
          if ("layout/item_book_class_tag_0".equals(tag)) {
            return new ItemBookClassTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_book_class_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCLASSDETAIL: {
          if ("layout/item_bookclass_detail_0".equals(tag)) {
            return new ItemBookclassDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bookclass_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCLASSIFYCLASS: {
          if ("layout/item_bookclassify_class_0".equals(tag)) {
            return new ItemBookclassifyClassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bookclassify_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCLASSIFYTAG: {
          if ("layout/item_bookclassify_tag_0".equals(tag)) {
            return new ItemBookclassifyTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bookclassify_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOVELTAGLAYOUT: {
          if ("layout/item_novel_tag_layout_0".equals(tag)) {
            return new ItemNovelTagLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_tag_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local code is 0, since each case returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, layout/fragment_book_class_0 gives R.layout.fragment_book_class. An unknown tag
    // gives null, and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards views[0] below: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built from several root views. Even a known layout with a tagged first view
    // ends here with null.
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP. Its keys are the same tag strings the switch in
     * getDataBinder compares against, so a key and its case must change together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_book_classify_0", R.layout.activity_book_classify);
      sKeys.put("layout/activity_bookclass_detail_0", R.layout.activity_bookclass_detail);
      sKeys.put("layout/adapter_classfy_head_0", R.layout.adapter_classfy_head);
      sKeys.put("layout/adapter_empty_no_reflash_0", R.layout.adapter_empty_no_reflash);
      sKeys.put("layout/fragment_book_class_0", R.layout.fragment_book_class);
      sKeys.put("layout/fragment_book_classify_0", R.layout.fragment_book_classify);
      sKeys.put("layout/item_book_class_0", R.layout.item_book_class);
      sKeys.put("layout/item_book_class_tag_0", R.layout.item_book_class_tag);
      sKeys.put("layout/item_bookclass_detail_0", R.layout.item_bookclass_detail);
      sKeys.put("layout/item_bookclassify_class_0", R.layout.item_bookclassify_class);
      sKeys.put("layout/item_bookclassify_tag_0", R.layout.item_bookclassify_tag);
      sKeys.put("layout/item_novel_tag_layout_0", R.layout.item_novel_tag_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }

  public static class BrNames {
    /**
     * Indexed 0 to 12 in ASCII order of the names, with _all at 0. These indices are this table's
     * own and differ from this module's BR: for example, novel is 43 in BR but 9 here.
     */
    public static final SparseArray<String> names = new SparseArray<String>(13);

    static {
      names.put(0, "_all");
      names.put(1, "callback");
      names.put(2, "canScore");
      names.put(3, "checked");
      names.put(4, "coin");
      names.put(5, "commentStar");
      names.put(6, "controller");
      names.put(7, "isNight");
      names.put(8, "item");
      names.put(9, "novel");
      names.put(10, "resource");
      names.put(11, "view");
      names.put(12, "webResourceError");
    }

    private BrNames() {
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // An ID outside 0 to 12 gives null, because SparseArray.get returns null for a missing key.
    return BrNames.names.get(id);
  }
}
