/*
 * Connects this module's two data-bound layouts to their binding classes. getDataBinder uses
 * INTERNAL_LAYOUT_ID_LOOKUP to turn a global R.layout id into a local constant. It then checks the
 * root view's tag against the expected "layout/<name>_0" string before constructing the matching
 * Impl class. getLayoutId goes the other way, from tag to layout id, through InnerLayoutIdLookup.
 * collectDependencies lists the mappers of other libraries and modules, so the data binding
 * runtime can consult them for layouts not found here.
 */
package com.welsanex.module_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.module_common.databinding.DialogCommonBindingImpl;
import com.welsanex.module_common.databinding.UserDialogUserConnectBleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGCOMMON = 1;

  private static final int LAYOUT_USERDIALOGUSERCONNECTBLE = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1 and 0 means
   * the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsanex.module_common.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsanex.module_common.R.layout.user_dialog_user_connect_ble, LAYOUT_USERDIALOGUSERCONNECTBLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id fails this test, and the method returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Data-bound roots carry a tag naming their layout variant, and a root without one cannot be
      // matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCOMMON: {
          // This is an exact string match: a dialog_common root must carry
          // "layout/dialog_common_0", and any other tag on that layout throws below.
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGUSERCONNECTBLE: {
          if ("layout/user_dialog_user_connect_ble_0".equals(tag)) {
            return new UserDialogUserConnectBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_user_connect_ble is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty root array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unregistered tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 (_all) is registered, so BR.viewModel (1) and the other BR ids come back null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.google.zxing.client.android.DataBinderMapperImpl());
    result.add(new com.welsanex.ble.DataBinderMapperImpl());
    result.add(new com.welsanex.kangfu.DataBinderMapperImpl());
    result.add(new com.welsanex.module_protocol.DataBinderMapperImpl());
    result.add(new com.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holders mean each table is built only when its class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys are the root tags that getDataBinder checks, and the values are the matching R.layout
   * ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_common_0", com.welsanex.module_common.R.layout.dialog_common);
      sKeys.put("layout/user_dialog_user_connect_ble_0", com.welsanex.module_common.R.layout.user_dialog_user_connect_ble);
    }
  }
}
