/*
 * Binds the parameter-detail layout, whose root is a ScrollView holding eleven TextViews, to final
 * fields that callers fill with text. inflate builds the tree and uses the parent only for layout
 * params. bind then resolves each TextView by id in the order the fields are declared. A single
 * missing view stops binding with a NullPointerException that names its resource. The root itself
 * is never looked up, so a root of the wrong type shows up as a ClassCastException instead.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class Am300bLayoutParamBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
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

  /**
   * Private, and bind is its only caller. bind passes the root twice, once as rootView and once as
   * scLayoutParam.
   */
  private Am300bLayoutParamBinding(@NonNull ScrollView rootView, @NonNull ScrollView scLayoutParam,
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
  public static Am300bLayoutParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): with no parent, the root gets no layout
    // params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bLayoutParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the layout root itself, which is
    // what bind needs. Adding it to the parent afterwards does not change that.
    View root = inflater.inflate(R.layout.am300b_layout_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bLayoutParamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root by a cast rather than by findViewById, so it can never take the
      // missing-view path.
      ScrollView scLayoutParam = (ScrollView) rootView;

      id = R.id.tv_channel;
      TextView tvChannel = (TextView) rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_DescentTime_Detail;
      TextView tvDescentTimeDetail = (TextView) rootView.findViewById(id);
      if (tvDescentTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_RestTime_Detail;
      TextView tvRestTimeDetail = (TextView) rootView.findViewById(id);
      if (tvRestTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_RiseTime_Detail;
      TextView tvRiseTimeDetail = (TextView) rootView.findViewById(id);
      if (tvRiseTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_StimulationWave_Detail;
      TextView tvStimulationWaveDetail = (TextView) rootView.findViewById(id);
      if (tvStimulationWaveDetail == null) {
        break missingId;
      }

      // Looked up before tv_StimulusDelay_Detail, so if both are absent the error names
      // tv_StimulusDelay_delay.
      id = R.id.tv_StimulusDelay_delay;
      TextView tvStimulusDelayDelay = (TextView) rootView.findViewById(id);
      if (tvStimulusDelayDelay == null) {
        break missingId;
      }

      id = R.id.tv_StimulusDelay_Detail;
      TextView tvStimulusDelayDetail = (TextView) rootView.findViewById(id);
      if (tvStimulusDelayDetail == null) {
        break missingId;
      }

      id = R.id.tv_StimulusIntensity_Detail;
      TextView tvStimulusIntensityDetail = (TextView) rootView.findViewById(id);
      if (tvStimulusIntensityDetail == null) {
        break missingId;
      }

      id = R.id.tv_StimulusIntensity_frequency;
      TextView tvStimulusIntensityFrequency = (TextView) rootView.findViewById(id);
      if (tvStimulusIntensityFrequency == null) {
        break missingId;
      }

      id = R.id.tv_StimulusPulse_Detail;
      TextView tvStimulusPulseDetail = (TextView) rootView.findViewById(id);
      if (tvStimulusPulseDetail == null) {
        break missingId;
      }

      id = R.id.tv_WorkTime_Detail;
      TextView tvWorkTimeDetail = (TextView) rootView.findViewById(id);
      if (tvWorkTimeDetail == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new Am300bLayoutParamBinding((ScrollView) rootView, scLayoutParam, tvChannel,
          tvDescentTimeDetail, tvRestTimeDetail, tvRiseTimeDetail, tvStimulationWaveDetail,
          tvStimulusDelayDelay, tvStimulusDelayDetail, tvStimulusIntensityDetail,
          tvStimulusIntensityFrequency, tvStimulusPulseDetail, tvWorkTimeDetail);
    }
    // Runs only after a break, while id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
