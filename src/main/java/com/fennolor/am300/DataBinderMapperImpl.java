/*
 * Maps layout resource ids and root-view tag strings to data binding objects for thirty layouts,
 * and lists other mappers to ask when this one has no answer. A layout resource id is turned into
 * a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then checks
 * the root view's tag and builds the matching binding class. getLayoutId goes the other way, from
 * a tag string to a resource id, and convertBrIdToString turns a binding-variable index into its
 * name. Both of those read lazily built tables in the two nested classes.
 */
package com.fennolor.am300;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennolor.am300.databinding.ActivityAm300bGameBindingImpl;
import com.fennolor.am300.databinding.ActivityCustomTrainBindingImpl;
import com.fennolor.am300.databinding.ActivityCustomWebBindingImpl;
import com.fennolor.am300.databinding.ActivityMultiMediaBindingImpl;
import com.fennolor.am300.databinding.ActivityMultiMediaPlayPreviewBindingImpl;
import com.fennolor.am300.databinding.ActivityMultiMediaPlayWebviewBindingImpl;
import com.fennolor.am300.databinding.ActivityMyQuestionListBindingImpl;
import com.fennolor.am300.databinding.ActivityQuestionDetailBindingImpl;
import com.fennolor.am300.databinding.ActivityQuestionResultBindingImpl;
import com.fennolor.am300.databinding.ActivityTrainBindingImpl;
import com.fennolor.am300.databinding.ActivityTreatmentRecordBindingImpl;
import com.fennolor.am300.databinding.ActivityTreatmentReviewBindingImpl;
import com.fennolor.am300.databinding.ActivityVideoListBindingImpl;
import com.fennolor.am300.databinding.ActivityVideoPlayBindingImpl;
import com.fennolor.am300.databinding.ActivityWebViewBindingImpl;
import com.fennolor.am300.databinding.Am300bActivityConnecteDevBindingImpl;
import com.fennolor.am300.databinding.Am300bActivityMultiMediaRecordBindingImpl;
import com.fennolor.am300.databinding.Am300bActivityPostpartumCustomBindingImpl;
import com.fennolor.am300.databinding.Am300bActivityTrainRecordDetailBindingImpl;
import com.fennolor.am300.databinding.Am300bDialogLinkServiceGuideBindingImpl;
import com.fennolor.am300.databinding.CalendarDayLegendBindingImpl;
import com.fennolor.am300.databinding.EvaluationRecordFragmentBindingImpl;
import com.fennolor.am300.databinding.FragmentHelpBindingImpl;
import com.fennolor.am300.databinding.FragmentNewParamSettingDialogBindingImpl;
import com.fennolor.am300.databinding.FragmentQuestionnaireBindingImpl;
import com.fennolor.am300.databinding.FragmentRecordBindingImpl;
import com.fennolor.am300.databinding.ItemEvaluationRecordBindingImpl;
import com.fennolor.am300.databinding.SelfqueryRecordFragmentBindingImpl;
import com.fennolor.am300.databinding.TrainfragmentBindingImpl;
import com.fennolor.am300.databinding.TreatmentrecordFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override returns null or 0 for anything it does not recognise, which leaves the request to
 * the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run densely from 1 to 30 and never start at 0. SparseIntArray.get returns 0 for
   * a missing key, so 0 is kept to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYAM300BGAME = 1;

  /**
   * Each constant is used in exactly two places: one put in the static block and one case label in
   * the single-view getDataBinder. A new layout needs both, plus a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMTRAIN = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMWEB = 3;

  private static final int LAYOUT_ACTIVITYMULTIMEDIA = 4;

  private static final int LAYOUT_ACTIVITYMULTIMEDIAPLAYPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYMULTIMEDIAPLAYWEBVIEW = 6;

  private static final int LAYOUT_ACTIVITYMYQUESTIONLIST = 7;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 8;

  private static final int LAYOUT_ACTIVITYQUESTIONRESULT = 9;

  private static final int LAYOUT_ACTIVITYTRAIN = 10;

  private static final int LAYOUT_ACTIVITYTREATMENTRECORD = 11;

  private static final int LAYOUT_ACTIVITYTREATMENTREVIEW = 12;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 13;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  /**
   * The odd spelling "connecte" is repeated exactly in the resource name, the tag string and the
   * binding class name, so all of them must stay in step.
   */
  private static final int LAYOUT_AM300BACTIVITYCONNECTEDEV = 16;

  private static final int LAYOUT_AM300BACTIVITYMULTIMEDIARECORD = 17;

  private static final int LAYOUT_AM300BACTIVITYPOSTPARTUMCUSTOM = 18;

  private static final int LAYOUT_AM300BACTIVITYTRAINRECORDDETAIL = 19;

  private static final int LAYOUT_AM300BDIALOGLINKSERVICEGUIDE = 20;

  private static final int LAYOUT_CALENDARDAYLEGEND = 21;

  private static final int LAYOUT_EVALUATIONRECORDFRAGMENT = 22;

  private static final int LAYOUT_FRAGMENTHELP = 23;

  private static final int LAYOUT_FRAGMENTNEWPARAMSETTINGDIALOG = 24;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRE = 25;

  private static final int LAYOUT_FRAGMENTRECORD = 26;

  private static final int LAYOUT_ITEMEVALUATIONRECORD = 27;

  private static final int LAYOUT_SELFQUERYRECORDFRAGMENT = 28;

  private static final int LAYOUT_TRAINFRAGMENT = 29;

  private static final int LAYOUT_TREATMENTRECORDFRAGMENT = 30;

  /**
   * The capacity of 30 matches the number of puts below. Going past it only makes the array grow;
   * nothing is lost.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Keys are the R.layout resource integers and values are the local indices above. Any resource
    // id not put here reads back as 0 in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_am300b_game, LAYOUT_ACTIVITYAM300BGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_train, LAYOUT_ACTIVITYCUSTOMTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_web, LAYOUT_ACTIVITYCUSTOMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_media, LAYOUT_ACTIVITYMULTIMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_media_play_preview, LAYOUT_ACTIVITYMULTIMEDIAPLAYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_media_play_webview, LAYOUT_ACTIVITYMULTIMEDIAPLAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_question_list, LAYOUT_ACTIVITYMYQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_result, LAYOUT_ACTIVITYQUESTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train, LAYOUT_ACTIVITYTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treatment_record, LAYOUT_ACTIVITYTREATMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treatment_review, LAYOUT_ACTIVITYTREATMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300b_activity_connecte_dev, LAYOUT_AM300BACTIVITYCONNECTEDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300b_activity_multi_media_record, LAYOUT_AM300BACTIVITYMULTIMEDIARECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300b_activity_postpartum_custom, LAYOUT_AM300BACTIVITYPOSTPARTUMCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300b_activity_train_record_detail, LAYOUT_AM300BACTIVITYTRAINRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am300b_dialog_link_service_guide, LAYOUT_AM300BDIALOGLINKSERVICEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_day_legend, LAYOUT_CALENDARDAYLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluation_record_fragment, LAYOUT_EVALUATIONRECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_param_setting_dialog, LAYOUT_FRAGMENTNEWPARAMSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire, LAYOUT_FRAGMENTQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluation_record, LAYOUT_ITEMEVALUATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selfquery_record_fragment, LAYOUT_SELFQUERYRECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trainfragment, LAYOUT_TRAINFRAGMENT);
    // This is the last of the thirty entries, so each LAYOUT_ constant from 1 to 30 has exactly
    // one resource id mapped to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.treatmentrecord_fragment, LAYOUT_TREATMENTRECORDFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the caller's resource id into a local index. Example: R.layout.activity_train
    // gives 10 (LAYOUT_ACTIVITYTRAIN), while an id from another module gives 0 and goes straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices are this module's layouts. The tag is read after this check, so views
    // from other modules are never inspected here.
    if(localizedLayoutId > 0) {
      // The root view must carry a tag string of the form "layout/<layout name>_0". That string
      // decides whether the view really was inflated from the requested layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails hard instead of returning null, because no
        // binding could be matched to it.
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: the tag literal is compared first, the binding is
      // constructed from the component and the root view, and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAM300BGAME: {
          // Calling equals on the literal, not on the tag, means a tag that is not a String simply
          // fails the comparison and reaches the descriptive exception without a
          // ClassCastException.
          if ("layout/activity_am300b_game_0".equals(tag)) {
            return new ActivityAm300bGameBindingImpl(component, view);
          }
          // A wrong tag throws instead of returning null, so a view from a different layout is
          // reported together with the tag it actually carried, rather than being passed on to
          // other mappers.
          throw new IllegalArgumentException("The tag for activity_am300b_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMTRAIN: {
          if ("layout/activity_custom_train_0".equals(tag)) {
            return new ActivityCustomTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_train is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMWEB: {
          if ("layout/activity_custom_web_0".equals(tag)) {
            return new ActivityCustomWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIMEDIA: {
          if ("layout/activity_multi_media_0".equals(tag)) {
            return new ActivityMultiMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIMEDIAPLAYPREVIEW: {
          if ("layout/activity_multi_media_play_preview_0".equals(tag)) {
            return new ActivityMultiMediaPlayPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_media_play_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIMEDIAPLAYWEBVIEW: {
          if ("layout/activity_multi_media_play_webview_0".equals(tag)) {
            return new ActivityMultiMediaPlayWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_media_play_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYQUESTIONLIST: {
          if ("layout/activity_my_question_list_0".equals(tag)) {
            return new ActivityMyQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
          if ("layout/activity_question_detail_0".equals(tag)) {
            return new ActivityQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONRESULT: {
          if ("layout/activity_question_result_0".equals(tag)) {
            return new ActivityQuestionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_result is invalid. Received: " + tag);
        }
        // Worked example: layoutId R.layout.activity_train maps to 10, and a root tagged
        // "layout/activity_train_0" yields an ActivityTrainBindingImpl. A root tagged
        // "layout/activity_video_play_0" throws with that tag in the message.
        case  LAYOUT_ACTIVITYTRAIN: {
          if ("layout/activity_train_0".equals(tag)) {
            return new ActivityTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTREATMENTRECORD: {
          if ("layout/activity_treatment_record_0".equals(tag)) {
            return new ActivityTreatmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treatment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTREATMENTREVIEW: {
          if ("layout/activity_treatment_review_0".equals(tag)) {
            return new ActivityTreatmentReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treatment_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // This uses the same spelling as the resource and the class name. Correcting it in only
        // one place would break the match between the tag and the layout.
        case  LAYOUT_AM300BACTIVITYCONNECTEDEV: {
          if ("layout/am300b_activity_connecte_dev_0".equals(tag)) {
            return new Am300bActivityConnecteDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300b_activity_connecte_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300BACTIVITYMULTIMEDIARECORD: {
          if ("layout/am300b_activity_multi_media_record_0".equals(tag)) {
            return new Am300bActivityMultiMediaRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300b_activity_multi_media_record is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300BACTIVITYPOSTPARTUMCUSTOM: {
          if ("layout/am300b_activity_postpartum_custom_0".equals(tag)) {
            return new Am300bActivityPostpartumCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300b_activity_postpartum_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_AM300BACTIVITYTRAINRECORDDETAIL: {
          if ("layout/am300b_activity_train_record_detail_0".equals(tag)) {
            return new Am300bActivityTrainRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300b_activity_train_record_detail is invalid. Received: " + tag);
        }
        // Dialog and item layouts are handled the same way as activities and fragments. Only the
        // tag and the class that is constructed differ from case to case.
        case  LAYOUT_AM300BDIALOGLINKSERVICEGUIDE: {
          if ("layout/am300b_dialog_link_service_guide_0".equals(tag)) {
            return new Am300bDialogLinkServiceGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am300b_dialog_link_service_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARDAYLEGEND: {
          if ("layout/calendar_day_legend_0".equals(tag)) {
            return new CalendarDayLegendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_day_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATIONRECORDFRAGMENT: {
          if ("layout/evaluation_record_fragment_0".equals(tag)) {
            return new EvaluationRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPARAMSETTINGDIALOG: {
          if ("layout/fragment_new_param_setting_dialog_0".equals(tag)) {
            return new FragmentNewParamSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_param_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRE: {
          if ("layout/fragment_questionnaire_0".equals(tag)) {
            return new FragmentQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATIONRECORD: {
          if ("layout/item_evaluation_record_0".equals(tag)) {
            return new ItemEvaluationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluation_record is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFQUERYRECORDFRAGMENT: {
          if ("layout/selfquery_record_fragment_0".equals(tag)) {
            return new SelfqueryRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selfquery_record_fragment is invalid. Received: " + tag);
        }
        // The tag here has no underscore between "train" and "fragment", following the resource
        // name, and must match that spelling character for character.
        case  LAYOUT_TRAINFRAGMENT: {
          if ("layout/trainfragment_0".equals(tag)) {
            return new TrainfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trainfragment is invalid. Received: " + tag);
        }
        // This is the last case and corresponds to the last put in the static block.
        case  LAYOUT_TREATMENTRECORDFRAGMENT: {
          if ("layout/treatmentrecord_fragment_0".equals(tag)) {
            return new TreatmentrecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for treatmentrecord_fragment is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the local index is 0, meaning the layout is not in this module.
    // Every known index either returns a binding or throws before this point.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The multi-view lookup uses the same resource-to-index table as the single-view variant.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a null tag throws. No binding
    // is built in this method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null, whether or not the layout belongs to
    // this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so the lookup below never sees a null
    // key.
    if (tag == null) {
      return 0;
    }
    // The map holds the reverse direction of the switch in getDataBinder. Example:
    // "layout/activity_train_0" gives R.layout.activity_train, and that id fed back into
    // getDataBinder reaches case 10.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids the NullPointerException that auto-unboxing a missing Integer would
    // throw. An unrecognised tag therefore returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Index 0 gives "_all" and index 1 gives "viewModel". Any other index, such as 2, is absent
    // from the SparseArray, so null is returned.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of mappers added below. A fresh list is built on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // This is the data binding library's own base-adapter mapper. The remaining entries are the
    // mappers of the other modules this one depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.google.zxing.client.android.DataBinderMapperImpl());
    result.add(new com.welsanex.ble.DataBinderMapperImpl());
    result.add(new com.welsanex.game.DataBinderMapperImpl());
    result.add(new com.welsanex.imgpicker.DataBinderMapperImpl());
    result.add(new com.welsanex.kangfu.DataBinderMapperImpl());
    result.add(new com.welsanex.module_common.DataBinderMapperImpl());
    result.add(new com.welsanex.module_protocol.DataBinderMapperImpl());
    result.add(new com.welsanex.upgrade.DataBinderMapperImpl());
    // Order here is the order in which the list is returned. Adding or removing a module
    // dependency means changing this list to match.
    result.add(new com.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class defers building it until the class is first accessed. In
   * the code shown, that happens only in convertBrIdToString, so the SparseArray is filled on that
   * first call and never before.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Index 0 is mapped to "_all" and 1 to "viewModel". Any binding-variable index outside these
      // two has no name here.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * This class is lazily initialised in the same way as InnerBrLookup. The map is built on the
   * first getLayoutId call with a non-null tag, since a null tag returns before sKeys is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Thirty entries, one per layout, so each tag string accepted by the switch in getDataBinder
     * also resolves here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Keys must equal the tag literals compared in getDataBinder exactly. A typo on either side
      // makes getLayoutId return 0, or makes getDataBinder throw for a valid view.
      sKeys.put("layout/activity_am300b_game_0", com.fennolor.am300.R.layout.activity_am300b_game);
      sKeys.put("layout/activity_custom_train_0", com.fennolor.am300.R.layout.activity_custom_train);
      sKeys.put("layout/activity_custom_web_0", com.fennolor.am300.R.layout.activity_custom_web);
      sKeys.put("layout/activity_multi_media_0", com.fennolor.am300.R.layout.activity_multi_media);
      sKeys.put("layout/activity_multi_media_play_preview_0", com.fennolor.am300.R.layout.activity_multi_media_play_preview);
      sKeys.put("layout/activity_multi_media_play_webview_0", com.fennolor.am300.R.layout.activity_multi_media_play_webview);
      sKeys.put("layout/activity_my_question_list_0", com.fennolor.am300.R.layout.activity_my_question_list);
      sKeys.put("layout/activity_question_detail_0", com.fennolor.am300.R.layout.activity_question_detail);
      sKeys.put("layout/activity_question_result_0", com.fennolor.am300.R.layout.activity_question_result);
      sKeys.put("layout/activity_train_0", com.fennolor.am300.R.layout.activity_train);
      sKeys.put("layout/activity_treatment_record_0", com.fennolor.am300.R.layout.activity_treatment_record);
      sKeys.put("layout/activity_treatment_review_0", com.fennolor.am300.R.layout.activity_treatment_review);
      sKeys.put("layout/activity_video_list_0", com.fennolor.am300.R.layout.activity_video_list);
      sKeys.put("layout/activity_video_play_0", com.fennolor.am300.R.layout.activity_video_play);
      sKeys.put("layout/activity_web_view_0", com.fennolor.am300.R.layout.activity_web_view);
      // The "connecte" spelling must be identical to the string in the
      // LAYOUT_AM300BACTIVITYCONNECTEDEV case of getDataBinder.
      sKeys.put("layout/am300b_activity_connecte_dev_0", com.fennolor.am300.R.layout.am300b_activity_connecte_dev);
      sKeys.put("layout/am300b_activity_multi_media_record_0", com.fennolor.am300.R.layout.am300b_activity_multi_media_record);
      sKeys.put("layout/am300b_activity_postpartum_custom_0", com.fennolor.am300.R.layout.am300b_activity_postpartum_custom);
      sKeys.put("layout/am300b_activity_train_record_detail_0", com.fennolor.am300.R.layout.am300b_activity_train_record_detail);
      sKeys.put("layout/am300b_dialog_link_service_guide_0", com.fennolor.am300.R.layout.am300b_dialog_link_service_guide);
      sKeys.put("layout/calendar_day_legend_0", com.fennolor.am300.R.layout.calendar_day_legend);
      sKeys.put("layout/evaluation_record_fragment_0", com.fennolor.am300.R.layout.evaluation_record_fragment);
      sKeys.put("layout/fragment_help_0", com.fennolor.am300.R.layout.fragment_help);
      sKeys.put("layout/fragment_new_param_setting_dialog_0", com.fennolor.am300.R.layout.fragment_new_param_setting_dialog);
      sKeys.put("layout/fragment_questionnaire_0", com.fennolor.am300.R.layout.fragment_questionnaire);
      sKeys.put("layout/fragment_record_0", com.fennolor.am300.R.layout.fragment_record);
      sKeys.put("layout/item_evaluation_record_0", com.fennolor.am300.R.layout.item_evaluation_record);
      sKeys.put("layout/selfquery_record_fragment_0", com.fennolor.am300.R.layout.selfquery_record_fragment);
      sKeys.put("layout/trainfragment_0", com.fennolor.am300.R.layout.trainfragment);
      // This is the last of the thirty tags, matching the last case in the switch and the last put
      // into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/treatmentrecord_fragment_0", com.fennolor.am300.R.layout.treatmentrecord_fragment);
    }
  }
}
