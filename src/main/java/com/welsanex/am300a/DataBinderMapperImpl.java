/*
 * Maps this module's fifteen layout resources to their binding classes, both from a layout id and
 * from a root view tag. A call to getDataBinder takes a layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 15, checks the root view's tag against the
 * one string that layout expects, and then builds the matching binding. getLayoutId goes the other
 * way, turning a tag string back into a layout id through InnerLayoutIdLookup. collectDependencies
 * returns ten mappers from other modules, which handle layouts this table does not hold. All
 * lookup tables are filled once in static initializers and are only read after that.
 */
package com.welsanex.am300a;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.am300a.databinding.ActivitySymptomWarningBindingImpl;
import com.welsanex.am300a.databinding.Am300aActivityConnecteDevBindingImpl;
import com.welsanex.am300a.databinding.Am300aActivityCourseTypeBindingImpl;
import com.welsanex.am300a.databinding.Am300aActivityGameBindingImpl;
import com.welsanex.am300a.databinding.Am300aActivitySpasticCureBindingImpl;
import com.welsanex.am300a.databinding.Am300aActivityStimulateBindingImpl;
import com.welsanex.am300a.databinding.Am300aActivityTreatmentReviewBindingImpl;
import com.welsanex.am300a.databinding.Am300aActivityTriggerCureBindingImpl;
import com.welsanex.am300a.databinding.Am300aCurereviewFragmentBindingImpl;
import com.welsanex.am300a.databinding.Am300aDialogStimulateBindingImpl;
import com.welsanex.am300a.databinding.Am300aFragmentCourseBindingImpl;
import com.welsanex.am300a.databinding.Am300aFragmentRecordBindingImpl;
import com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBindingImpl;
import com.welsanex.am300a.databinding.Am300aLayoutCureTimerBindingImpl;
import com.welsanex.am300a.databinding.Am300aLayoutHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override answers only for this module's layouts: an unknown layout id, tag or binding id
 * gives null or 0 instead of an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
   * to mean "not one of these layouts"; a new layout needs the next unused positive number.
   */
  private static final int LAYOUT_ACTIVITYSYMPTOMWARNING = 1;

  private static final int LAYOUT_AM300AACTIVITYCONNECTEDEV = 2;

  private static final int LAYOUT_AM300AACTIVITYCOURSETYPE = 3;

  private static final int LAYOUT_AM300AACTIVITYGAME = 4;

  private static final int LAYOUT_AM300AACTIVITYSPASTICCURE = 5;

  private static final int LAYOUT_AM300AACTIVITYSTIMULATE = 6;

  private static final int LAYOUT_AM300AACTIVITYTREATMENTREVIEW = 7;

  private static final int LAYOUT_AM300AACTIVITYTRIGGERCURE = 8;

  private static final int LAYOUT_AM300ACUREREVIEWFRAGMENT = 9;

  private static final int LAYOUT_AM300ADIALOGSTIMULATE = 10;

  private static final int LAYOUT_AM300AFRAGMENTCOURSE = 11;

  private static final int LAYOUT_AM300AFRAGMENTRECORD = 12;

  private static final int LAYOUT_AM300ALAYOUTADJUSTVALUE = 13;

  private static final int LAYOUT_AM300ALAYOUTCURETIMER = 14;

  private static final int LAYOUT_AM300ALAYOUTHEAD = 15;

  /**
   * Keys are layout resource ids and values are the local numbers above; the capacity of 15
   * matches the number of entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout id must map to a different local number, and each local number needs a case in
    // getDataBinder; a layout added here without a case would fall through and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_symptom_warning, LAYOUT_ACTIVITYSYMPTOMWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_activity_connecte_dev, LAYOUT_AM300AACTIVITYCONNECTEDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_activity_course_type, LAYOUT_AM300AACTIVITYCOURSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_activity_game, LAYOUT_AM300AACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_activity_spastic_cure, LAYOUT_AM300AACTIVITYSPASTICCURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_activity_stimulate, LAYOUT_AM300AACTIVITYSTIMULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_activity_treatment_review, LAYOUT_AM300AACTIVITYTREATMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_activity_trigger_cure, LAYOUT_AM300AACTIVITYTRIGGERCURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_curereview_fragment, LAYOUT_AM300ACUREREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_dialog_stimulate, LAYOUT_AM300ADIALOGSTIMULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_fragment_course, LAYOUT_AM300AFRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_fragment_record, LAYOUT_AM300AFRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_layout_adjust_value, LAYOUT_AM300ALAYOUTADJUSTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_layout_cure_timer, LAYOUT_AM300ALAYOUTCURETIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300a_layout_head, LAYOUT_AM300ALAYOUTHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, so the whole block is skipped and null is returned,
    // which leaves the layout to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be checked, so this fails at once rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only an exact match with "layout/" + layout name + "_0". For example,
      // the id for am300a_activity_game gives local number 4, which accepts only
      // "layout/am300a_activity_game_0"; any other non-null tag throws IllegalArgumentException
      // naming the layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSYMPTOMWARNING: {
          if ("layout/activity_symptom_warning_0".equals(tag)) {
            return new ActivitySymptomWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_symptom_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300AACTIVITYCONNECTEDEV: {
          if ("layout/am300a_activity_connecte_dev_0".equals(tag)) {
            return new Am300aActivityConnecteDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_activity_connecte_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300AACTIVITYCOURSETYPE: {
          if ("layout/am300a_activity_course_type_0".equals(tag)) {
            return new Am300aActivityCourseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_activity_course_type is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300AACTIVITYGAME: {
          if ("layout/am300a_activity_game_0".equals(tag)) {
            return new Am300aActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300AACTIVITYSPASTICCURE: {
          if ("layout/am300a_activity_spastic_cure_0".equals(tag)) {
            return new Am300aActivitySpasticCureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_activity_spastic_cure is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300AACTIVITYSTIMULATE: {
          if ("layout/am300a_activity_stimulate_0".equals(tag)) {
            return new Am300aActivityStimulateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_activity_stimulate is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300AACTIVITYTREATMENTREVIEW: {
          if ("layout/am300a_activity_treatment_review_0".equals(tag)) {
            return new Am300aActivityTreatmentReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_activity_treatment_review is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300AACTIVITYTRIGGERCURE: {
          if ("layout/am300a_activity_trigger_cure_0".equals(tag)) {
            return new Am300aActivityTriggerCureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_activity_trigger_cure is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300ACUREREVIEWFRAGMENT: {
          if ("layout/am300a_curereview_fragment_0".equals(tag)) {
            return new Am300aCurereviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_curereview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300ADIALOGSTIMULATE: {
          if ("layout/am300a_dialog_stimulate_0".equals(tag)) {
            return new Am300aDialogStimulateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_dialog_stimulate is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300AFRAGMENTCOURSE: {
          if ("layout/am300a_fragment_course_0".equals(tag)) {
            return new Am300aFragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300AFRAGMENTRECORD: {
          if ("layout/am300a_fragment_record_0".equals(tag)) {
            return new Am300aFragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300ALAYOUTADJUSTVALUE: {
          if ("layout/am300a_layout_adjust_value_0".equals(tag)) {
            return new Am300aLayoutAdjustValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_layout_adjust_value is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300ALAYOUTCURETIMER: {
          if ("layout/am300a_layout_cure_timer_0".equals(tag)) {
            return new Am300aLayoutCureTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_layout_cure_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300ALAYOUTHEAD: {
          if ("layout/am300a_layout_head_0".equals(tag)) {
            return new Am300aLayoutHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300a_layout_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because each of the local numbers 1 to
    // 15 has a case that either returns or throws.
    return null;
  }

  /**
   * Form for a layout inflated into several root views, with the tag read from the first one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a null tag throws; when it is
    // set, no layout in this table builds a binding from an array of views, so null is returned
    // even for known ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map is touched, so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, which becomes 0; "layout/am300a_layout_head_0", for
    // example, gives the id of am300a_layout_head.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.google.zxing.client.android.DataBinderMapperImpl());
    result.add(new com.welsanex.ble.DataBinderMapperImpl());
    result.add(new com.welsanex.game.DataBinderMapperImpl());
    result.add(new com.welsanex.kangfu.DataBinderMapperImpl());
    result.add(new com.welsanex.module_common.DataBinderMapperImpl());
    result.add(new com.welsanex.module_protocol.DataBinderMapperImpl());
    result.add(new com.welsanex.upgrade.DataBinderMapperImpl());
    result.add(new com.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-id names; its table is filled on the first read of sKeys, through
   * the JVM's class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Holds a single entry, so the capacity is 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding-id name this module defines.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout table, filled the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings in getDataBinder and values the ids in
     * INTERNAL_LAYOUT_ID_LOOKUP; a layout added to one table but not the others fails in only one
     * lookup direction.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // The ids come from this module's own layout resource class, so each tag resolves to this
      // module's layout even if another module has a layout of the same name.
      sKeys.put("layout/activity_symptom_warning_0", com.welsanex.am300a.R.layout.activity_symptom_warning);
      sKeys.put("layout/am300a_activity_connecte_dev_0", com.welsanex.am300a.R.layout.am300a_activity_connecte_dev);
      sKeys.put("layout/am300a_activity_course_type_0", com.welsanex.am300a.R.layout.am300a_activity_course_type);
      sKeys.put("layout/am300a_activity_game_0", com.welsanex.am300a.R.layout.am300a_activity_game);
      sKeys.put("layout/am300a_activity_spastic_cure_0", com.welsanex.am300a.R.layout.am300a_activity_spastic_cure);
      sKeys.put("layout/am300a_activity_stimulate_0", com.welsanex.am300a.R.layout.am300a_activity_stimulate);
      sKeys.put("layout/am300a_activity_treatment_review_0", com.welsanex.am300a.R.layout.am300a_activity_treatment_review);
      sKeys.put("layout/am300a_activity_trigger_cure_0", com.welsanex.am300a.R.layout.am300a_activity_trigger_cure);
      sKeys.put("layout/am300a_curereview_fragment_0", com.welsanex.am300a.R.layout.am300a_curereview_fragment);
      sKeys.put("layout/am300a_dialog_stimulate_0", com.welsanex.am300a.R.layout.am300a_dialog_stimulate);
      sKeys.put("layout/am300a_fragment_course_0", com.welsanex.am300a.R.layout.am300a_fragment_course);
      sKeys.put("layout/am300a_fragment_record_0", com.welsanex.am300a.R.layout.am300a_fragment_record);
      sKeys.put("layout/am300a_layout_adjust_value_0", com.welsanex.am300a.R.layout.am300a_layout_adjust_value);
      sKeys.put("layout/am300a_layout_cure_timer_0", com.welsanex.am300a.R.layout.am300a_layout_cure_timer);
      sKeys.put("layout/am300a_layout_head_0", com.welsanex.am300a.R.layout.am300a_layout_head);
    }
  }
}
