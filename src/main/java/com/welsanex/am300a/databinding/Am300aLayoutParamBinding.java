/*
 * View binding for the am300a_layout_param layout, whose root is a ScrollView, holding that root
 * and eleven text views found by id. inflate creates the view tree and hands it to bind, which
 * looks up each view in a fixed order. bind returns a binding only when every view is found. On
 * the first absent view it stops, and because the id variable still holds that id, the thrown
 * NullPointerException names its resource. rootView and scLayoutParam refer to the same ScrollView
 * object.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsanex.am300a.R;

public final class Am300aLayoutParamBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scLayoutParam;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDescentTimeDetail;

  @NonNull
  public final TextView tvRestTimeDetail;

  @NonNull
  public final TextView tvRiseTimeDetail;

  @NonNull
  public final TextView tvStimulationWaveDetail;

  @NonNull
  public final TextView tvStimulusDelayDelay;

  @NonNull
  public final TextView tvStimulusDelayDetail;

  @NonNull
  public final TextView tvStimulusIntensityDetail;

  @NonNull
  public final TextView tvStimulusIntensityFrequency;

  @NonNull
  public final TextView tvStimulusPulseDetail;

  @NonNull
  public final TextView tvWorkTimeDetail;

  private Am300aLayoutParamBinding(@NonNull ScrollView rootView, @NonNull ScrollView scLayoutParam,
      @NonNull TextView tvChannel, @NonNull TextView tvDescentTimeDetail,
      @NonNull TextView tvRestTimeDetail, @NonNull TextView tvRiseTimeDetail,
      @NonNull TextView tvStimulationWaveDetail, @NonNull TextView tvStimulusDelayDelay,
      @NonNull TextView tvStimulusDelayDetail, @NonNull TextView tvStimulusIntensityDetail,
      @NonNull TextView tvStimulusIntensityFrequency, @NonNull TextView tvStimulusPulseDetail,
      @NonNull TextView tvWorkTimeDetail) {
    this.rootView = rootView;
    this.scLayoutParam = scLayoutParam;
    this.tvChannel = tvChannel;
    this.tvDescentTimeDetail = tvDescentTimeDetail;
    this.tvRestTimeDetail = tvRestTimeDetail;
    this.tvRiseTimeDetail = tvRiseTimeDetail;
    this.tvStimulationWaveDetail = tvStimulationWaveDetail;
    this.tvStimulusDelayDelay = tvStimulusDelayDelay;
    this.tvStimulusDelayDetail = tvStimulusDelayDetail;
    this.tvStimulusIntensityDetail = tvStimulusIntensityDetail;
    this.tvStimulusIntensityFrequency = tvStimulusIntensityFrequency;
    this.tvStimulusPulseDetail = tvStimulusPulseDetail;
    this.tvWorkTimeDetail = tvWorkTimeDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300aLayoutParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300aLayoutParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.am300a_layout_param, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. With a null parent
    // and false, the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300aLayoutParamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast requires the root to be the ScrollView itself. Any other root type throws
      // ClassCastException before any lookup runs.
      ScrollView scLayoutParam = (ScrollView) rootView;

      // id is reassigned before each lookup so that after a break it still names the view that was
      // not found. findViewById searches the root and all its descendants.
      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_DescentTime_Detail;
      TextView tvDescentTimeDetail = rootView.findViewById(id);
      if (tvDescentTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_RestTime_Detail;
      TextView tvRestTimeDetail = rootView.findViewById(id);
      if (tvRestTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_RiseTime_Detail;
      TextView tvRiseTimeDetail = rootView.findViewById(id);
      if (tvRiseTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_StimulationWave_Detail;
      TextView tvStimulationWaveDetail = rootView.findViewById(id);
      if (tvStimulationWaveDetail == null) {
        break missingId;
      }

      id = R.id.tv_StimulusDelay_delay;
      TextView tvStimulusDelayDelay = rootView.findViewById(id);
      if (tvStimulusDelayDelay == null) {
        break missingId;
      }

      id = R.id.tv_StimulusDelay_Detail;
      TextView tvStimulusDelayDetail = rootView.findViewById(id);
      if (tvStimulusDelayDetail == null) {
        break missingId;
      }

      id = R.id.tv_StimulusIntensity_Detail;
      TextView tvStimulusIntensityDetail = rootView.findViewById(id);
      if (tvStimulusIntensityDetail == null) {
        break missingId;
      }

      id = R.id.tv_StimulusIntensity_frequency;
      TextView tvStimulusIntensityFrequency = rootView.findViewById(id);
      if (tvStimulusIntensityFrequency == null) {
        break missingId;
      }

      id = R.id.tv_StimulusPulse_Detail;
      TextView tvStimulusPulseDetail = rootView.findViewById(id);
      if (tvStimulusPulseDetail == null) {
        break missingId;
      }

      id = R.id.tv_WorkTime_Detail;
      TextView tvWorkTimeDetail = rootView.findViewById(id);
      if (tvWorkTimeDetail == null) {
        break missingId;
      }

      // The root is passed twice: once as the value getRoot returns and once as the scLayoutParam
      // field.
      return new Am300aLayoutParamBinding((ScrollView) rootView, scLayoutParam, tvChannel,
          tvDescentTimeDetail, tvRestTimeDetail, tvRiseTimeDetail, tvStimulationWaveDetail,
          tvStimulusDelayDelay, tvStimulusDelayDetail, tvStimulusIntensityDetail,
          tvStimulusIntensityFrequency, tvStimulusPulseDetail, tvWorkTimeDetail);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message. For example, a missing tv_channel is reported by
    // that resource name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
