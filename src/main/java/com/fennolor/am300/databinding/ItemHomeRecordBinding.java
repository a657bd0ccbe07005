/*
 * Binds the item_home_record layout, a ConstraintLayout that holds a calendar, month navigation
 * icons, a week-mode checkbox, text views and an included legend, to typed public fields. Both
 * inflate overloads inflate that layout and pass the root to bind. bind resolves the eleven
 * children in a fixed order and hands the legend's root to CalendarDayLegendBinding.bind, so the
 * legend is exposed as its own binding rather than a plain view. The root is stored twice, as
 * rootView and as the public field view.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.kizitonwose.calendarview.CalendarView;

public final class ItemHomeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields below are set once in bind and never reassigned.
   */
  @NonNull
  public final CheckBox ckWeekModeCheckBox;

  /**
   * CalendarView from com.kizitonwose.calendarview, found by id like the plain widgets.
   */
  @NonNull
  public final CalendarView exOneCalendar;

  @NonNull
  public final TextView itemRecord;

  @NonNull
  public final ImageView itemRecordQuestion;

  @NonNull
  public final ImageView ivNextmonth;

  @NonNull
  public final ImageView ivSignin;

  @NonNull
  public final ImageView ivUpmonth;

  /**
   * A nested binding, not a View: bind builds it from the view found under R.id.legendLayout.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final RelativeLayout llContainerMonth;

  @NonNull
  public final TextView tvMonthdate;

  @NonNull
  public final TextView tvPrompt;

  /**
   * The same object as the root, since bind passes the cast root for both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemHomeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ckWeekModeCheckBox, @NonNull CalendarView exOneCalendar,
      @NonNull TextView itemRecord, @NonNull ImageView itemRecordQuestion,
      @NonNull ImageView ivNextmonth, @NonNull ImageView ivSignin, @NonNull ImageView ivUpmonth,
      @NonNull CalendarDayLegendBinding legendLayout, @NonNull RelativeLayout llContainerMonth,
      @NonNull TextView tvMonthdate, @NonNull TextView tvPrompt, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.ckWeekModeCheckBox = ckWeekModeCheckBox;
    this.exOneCalendar = exOneCalendar;
    this.itemRecord = itemRecord;
    this.itemRecordQuestion = itemRecordQuestion;
    this.ivNextmonth = ivNextmonth;
    this.ivSignin = ivSignin;
    this.ivUpmonth = ivUpmonth;
    this.legendLayout = legendLayout;
    this.llContainerMonth = llContainerMonth;
    this.tvMonthdate = tvMonthdate;
    this.tvPrompt = tvPrompt;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is handled by addView below.
    View root = inflater.inflate(R.layout.item_home_record, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null stops the rest.
      id = R.id.ck_weekModeCheckBox;
      CheckBox ckWeekModeCheckBox = rootView.findViewById(id);
      if (ckWeekModeCheckBox == null) {
        break missingId;
      }

      id = R.id.exOneCalendar;
      CalendarView exOneCalendar = rootView.findViewById(id);
      if (exOneCalendar == null) {
        break missingId;
      }

      id = R.id.item_record;
      TextView itemRecord = rootView.findViewById(id);
      if (itemRecord == null) {
        break missingId;
      }

      id = R.id.item_record_question;
      ImageView itemRecordQuestion = rootView.findViewById(id);
      if (itemRecordQuestion == null) {
        break missingId;
      }

      id = R.id.iv_nextmonth;
      ImageView ivNextmonth = rootView.findViewById(id);
      if (ivNextmonth == null) {
        break missingId;
      }

      id = R.id.iv_signin;
      ImageView ivSignin = rootView.findViewById(id);
      if (ivSignin == null) {
        break missingId;
      }

      id = R.id.iv_upmonth;
      ImageView ivUpmonth = rootView.findViewById(id);
      if (ivUpmonth == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Looked up as a plain View because its children are resolved by the nested binding, not
      // here.
      View legendLayout = rootView.findViewById(id);
      if (legendLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.ll_container_month;
      RelativeLayout llContainerMonth = rootView.findViewById(id);
      if (llContainerMonth == null) {
        break missingId;
      }

      id = R.id.tv_monthdate;
      TextView tvMonthdate = rootView.findViewById(id);
      if (tvMonthdate == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root doubles as the view field; this cast requires the layout root to be a
      // ConstraintLayout.
      ConstraintLayout view = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as view.
      return new ItemHomeRecordBinding((ConstraintLayout) rootView, ckWeekModeCheckBox,
          exOneCalendar, itemRecord, itemRecordQuestion, ivNextmonth, ivSignin, ivUpmonth,
          binding_legendLayout, llContainerMonth, tvMonthdate, tvPrompt, view);
    }
    // Reports the last id tried; for example, if tv_prompt is absent, all ten earlier lookups
    // passed and the message names tv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
