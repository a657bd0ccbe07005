/*
 * Binds the item_home_trend layout, a ConstraintLayout with a LineChart from the MPAndroidChart
 * library, two checkboxes, two text views and an image view, to typed fields. Both inflate
 * overloads inflate that layout and pass the root to bind. bind resolves the six children by id in
 * order and returns an instance only if all are present; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ItemHomeTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chart view itself; bind does not configure it.
   */
  @NonNull
  public final LineChart chart;

  /**
   * The two checkboxes are separate views; nothing here links their checked states.
   */
  @NonNull
  public final CheckBox ckComMuscle;

  @NonNull
  public final CheckBox ckFastMuscle;

  @NonNull
  public final TextView itemTrend;

  @NonNull
  public final ImageView itemTrendQuestion;

  /**
   * Resolved like the other text views; nothing here sets its visibility or text.
   */
  @NonNull
  public final TextView tvDemomask;

  private ItemHomeTrendBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull CheckBox ckComMuscle, @NonNull CheckBox ckFastMuscle, @NonNull TextView itemTrend,
      @NonNull ImageView itemTrendQuestion, @NonNull TextView tvDemomask) {
    this.rootView = rootView;
    this.chart = chart;
    this.ckComMuscle = ckComMuscle;
    this.ckFastMuscle = ckFastMuscle;
    this.itemTrend = itemTrend;
    this.itemTrendQuestion = itemTrendQuestion;
    this.tvDemomask = tvDemomask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_home_trend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The chart is resolved first, so a layout lacking it fails before any other lookup.
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ck_com_muscle;
      CheckBox ckComMuscle = rootView.findViewById(id);
      if (ckComMuscle == null) {
        break missingId;
      }

      id = R.id.ck_fast_muscle;
      CheckBox ckFastMuscle = rootView.findViewById(id);
      if (ckFastMuscle == null) {
        break missingId;
      }

      id = R.id.item_trend;
      TextView itemTrend = rootView.findViewById(id);
      if (itemTrend == null) {
        break missingId;
      }

      id = R.id.item_trend_question;
      ImageView itemTrendQuestion = rootView.findViewById(id);
      if (itemTrendQuestion == null) {
        break missingId;
      }

      id = R.id.tv_demomask;
      TextView tvDemomask = rootView.findViewById(id);
      if (tvDemomask == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ItemHomeTrendBinding((ConstraintLayout) rootView, chart, ckComMuscle, ckFastMuscle,
          itemTrend, itemTrendQuestion, tvDemomask);
    }
    // Names the first missing id; for example, with only tv_demomask missing, five lookups pass
    // and the message names tv_demomask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
