/*
 * Maps this module's layout resources to their generated data-binding classes for the Android
 * data-binding runtime. getDataBinder first turns a layout resource id into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected tag
 * string and builds the matching binding. getLayoutId runs the reverse path, from tag string to
 * resource id, and convertBrIdToString turns variable ids into names. The two inner lookup classes
 * hold static tables built once, and collectDependencies lists the mappers of the other packages
 * this one relies on.
 */
package com.welsanex.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.user.databinding.ActivityAboutUsBindingImpl;
import com.welsanex.user.databinding.ActivityAskQuestionsBindingImpl;
import com.welsanex.user.databinding.ActivityChangePasswordBindingImpl;
import com.welsanex.user.databinding.ActivityCompleteInfoBindingImpl;
import com.welsanex.user.databinding.ActivityConfirmPwdBindingImpl;
import com.welsanex.user.databinding.ActivityForgetPasswordBindingImpl;
import com.welsanex.user.databinding.ActivityGuideBindingImpl;
import com.welsanex.user.databinding.ActivityInteractiveReplyBindingImpl;
import com.welsanex.user.databinding.ActivityLoginBindingImpl;
import com.welsanex.user.databinding.ActivityLogoutBindingImpl;
import com.welsanex.user.databinding.ActivityMessageInteractionBindingImpl;
import com.welsanex.user.databinding.ActivityProtocolAndPrivacyBindingImpl;
import com.welsanex.user.databinding.ActivityRegisterBindingImpl;
import com.welsanex.user.databinding.FragmentMineBindingImpl;
import com.welsanex.user.databinding.UserActivityChatBindingImpl;
import com.welsanex.user.databinding.UserActivityChatListBindingImpl;
import com.welsanex.user.databinding.UserActivityInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17, one per layout. They start at 1 because SparseIntArray.get yields
   * 0 for an absent key, so 0 can mean the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYASKQUESTIONS = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCOMPLETEINFO = 4;

  private static final int LAYOUT_ACTIVITYCONFIRMPWD = 5;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYGUIDE = 7;

  private static final int LAYOUT_ACTIVITYINTERACTIVEREPLY = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYLOGOUT = 10;

  private static final int LAYOUT_ACTIVITYMESSAGEINTERACTION = 11;

  private static final int LAYOUT_ACTIVITYPROTOCOLANDPRIVACY = 12;

  private static final int LAYOUT_ACTIVITYREGISTER = 13;

  private static final int LAYOUT_FRAGMENTMINE = 14;

  private static final int LAYOUT_USERACTIVITYCHAT = 15;

  private static final int LAYOUT_USERACTIVITYCHATLIST = 16;

  private static final int LAYOUT_USERACTIVITYINFO = 17;

  /**
   * Maps resource ids to local ids. Its capacity of 17 matches the seventeen entries put in below,
   * so the array need not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled once, when the class initialises. Each R.layout id maps to its LAYOUT_ constant, and
    // getDataBinder switches on those constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_questions, LAYOUT_ACTIVITYASKQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_info, LAYOUT_ACTIVITYCOMPLETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_pwd, LAYOUT_ACTIVITYCONFIRMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interactive_reply, LAYOUT_ACTIVITYINTERACTIVEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_interaction, LAYOUT_ACTIVITYMESSAGEINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol_and_privacy, LAYOUT_ACTIVITYPROTOCOLANDPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_chat, LAYOUT_USERACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_chat_list, LAYOUT_USERACTIVITYCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_info, LAYOUT_USERACTIVITYINFO);
  }

  /**
   * Builds the binding for a single-root layout. Example: for R.layout.activity_login the lookup
   * gives 9 and the switch reaches LAYOUT_ACTIVITYLOGIN. Only a root tag equal to
   * "layout/activity_login_0" then yields an ActivityLoginBindingImpl; any other tag throws
   * IllegalArgumentException naming the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table gives 0, skips every check and falls through to the final null,
    // so a layout from another package never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root has no tag is treated as
      // an error, not as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id put in the table has a case here, and each case either returns or throws,
      // so only unknown ids reach the null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The constant string calls equals, so any tag that is not an equal String fails the
          // match and reaches the throw below, whatever its type.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKQUESTIONS: {
          if ("layout/activity_ask_questions_0".equals(tag)) {
            return new ActivityAskQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEINFO: {
          if ("layout/activity_complete_info_0".equals(tag)) {
            return new ActivityCompleteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMPWD: {
          if ("layout/activity_confirm_pwd_0".equals(tag)) {
            return new ActivityConfirmPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERACTIVEREPLY: {
          if ("layout/activity_interactive_reply_0".equals(tag)) {
            return new ActivityInteractiveReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interactive_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEINTERACTION: {
          if ("layout/activity_message_interaction_0".equals(tag)) {
            return new ActivityMessageInteractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOLANDPRIVACY: {
          if ("layout/activity_protocol_and_privacy_0".equals(tag)) {
            return new ActivityProtocolAndPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol_and_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHAT: {
          if ("layout/user_activity_chat_0".equals(tag)) {
            return new UserActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHATLIST: {
          if ("layout/user_activity_chat_list_0".equals(tag)) {
            return new UserActivityChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYINFO: {
          if ("layout/user_activity_info_0".equals(tag)) {
            return new UserActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's seventeen.
    return null;
  }

  /**
   * Multi-root variant that returns null for every input. A null or empty array returns at once.
   * For a known layout the first view must still carry a tag, or a RuntimeException is thrown
   * before any null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binder lookup: maps a root tag back to its resource id. Example:
   * "layout/fragment_mine_0" gives R.layout.fragment_mine, while null or any tag not in the table
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null tag was already handled above, so the nested lookup class is first loaded only by a
    // real tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, and unboxing null would throw
    // NullPointerException. The null is therefore tested before the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name using the same numbers as BR, so 3 gives "vmuserinfo". Any
   * id outside 0 to 3 gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding a fresh mapper for each of eleven other packages.
   * Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fennolor.am300.DataBinderMapperImpl());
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
   * Nested so that its table is built only when convertBrIdToString first touches it, since a Java
   * class initialises on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys and names mirror the BR constants. "viewModel" and "viewmodel" differ only by case
      // and are kept as separate ids, 1 and 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "viewmodel");
      sKeys.put(3, "vmuserinfo");
    }
  }

  /**
   * Uses the same lazy pattern as InnerBrLookup, holding the tag-to-resource table that
   * getLayoutId reads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 17 matches the seventeen tags put in below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {

      // Each tag string here equals the one the matching getDataBinder case accepts. A tag
      // resolved here therefore passes the check when that layout's binding is built; if the two
      // strings diverged, the build would throw.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_ask_questions_0", R.layout.activity_ask_questions);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_complete_info_0", R.layout.activity_complete_info);
      sKeys.put("layout/activity_confirm_pwd_0", R.layout.activity_confirm_pwd);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_interactive_reply_0", R.layout.activity_interactive_reply);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_message_interaction_0", R.layout.activity_message_interaction);
      sKeys.put("layout/activity_protocol_and_privacy_0", R.layout.activity_protocol_and_privacy);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/user_activity_chat_0", R.layout.user_activity_chat);
      sKeys.put("layout/user_activity_chat_list_0", R.layout.user_activity_chat_list);
      sKeys.put("layout/user_activity_info_0", R.layout.user_activity_info);
    }
  }
}
