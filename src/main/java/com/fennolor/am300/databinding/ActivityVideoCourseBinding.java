/*
 * Collects thirteen views of the video course screen under a ConstraintLayout root: a
 * ConstraintLayout Group, an ImageView, ten TextViews and a StandardGSYVideoPlayer. Callers use
 * inflate, which inflates the layout without attaching, optionally adds it to parent, and then
 * calls bind; bind also works on a root that is already inflated. bind looks up each id in a fixed
 * order and builds the binding only when all thirteen are present, otherwise it throws and names
 * the first one missing. The private constructor only stores references, so every field is
 * non-null once an instance exists.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.fennolor.am300.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** View binding for activity_video_course: the player and the training notes under it. */
public final class ActivityVideoCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to every view it references,
   * so one call on it shows or hides several views at once.
   */
  @NonNull
  public final Group attention3Group;

  @NonNull
  public final ImageView ivVideoCourseBack;

  @NonNull
  public final TextView tvVideoCourseTitle;

  @NonNull
  public final TextView tvVideoTrainAttention;

  @NonNull
  public final TextView tvVideoTrainAttention2;

  @NonNull
  public final TextView tvVideoTrainAttention3;

  @NonNull
  public final TextView tvVideoTrainFrequency;

  @NonNull
  public final TextView tvVideoTrainPoint1;

  @NonNull
  public final TextView tvVideoTrainPoint2;

  @NonNull
  public final TextView tvVideoTrainPoint3;

  @NonNull
  public final TextView tvVideoTrainTime;

  @NonNull
  public final TextView tvVideoTrainTip;

  /**
   * The binding only holds this reference and starts or stops no playback.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoView;

  private ActivityVideoCourseBinding(@NonNull ConstraintLayout rootView, @NonNull Group attention3Group, @NonNull ImageView ivVideoCourseBack, @NonNull TextView tvVideoCourseTitle, @NonNull TextView tvVideoTrainAttention, @NonNull TextView tvVideoTrainAttention2, @NonNull TextView tvVideoTrainAttention3, @NonNull TextView tvVideoTrainFrequency, @NonNull TextView tvVideoTrainPoint1, @NonNull TextView tvVideoTrainPoint2, @NonNull TextView tvVideoTrainPoint3, @NonNull TextView tvVideoTrainTime, @NonNull TextView tvVideoTrainTip, @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.attention3Group = attention3Group;
    this.ivVideoCourseBack = ivVideoCourseBack;
    this.tvVideoCourseTitle = tvVideoCourseTitle;
    this.tvVideoTrainAttention = tvVideoTrainAttention;
    this.tvVideoTrainAttention2 = tvVideoTrainAttention2;
    this.tvVideoTrainAttention3 = tvVideoTrainAttention3;
    this.tvVideoTrainFrequency = tvVideoTrainFrequency;
    this.tvVideoTrainPoint1 = tvVideoTrainPoint1;
    this.tvVideoTrainPoint2 = tvVideoTrainPoint2;
    this.tvVideoTrainPoint3 = tvVideoTrainPoint3;
    this.tvVideoTrainTime = tvVideoTrainTime;
    this.tvVideoTrainTip = tvVideoTrainTip;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false and attaching is done below with addView. This way
    // inflate returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_video_course, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was missing.
      id = R.id.attention3_group;
      // findViewById checks rootView itself as well as its descendants and returns the first match
      // in tree order.
      Group attention3Group = rootView.findViewById(id);
      if (attention3Group == null) {
        break missingId;
      }

      id = R.id.iv_video_course_back;
      ImageView ivVideoCourseBack = rootView.findViewById(id);
      if (ivVideoCourseBack == null) {
        break missingId;
      }

      id = R.id.tv_video_course_title;
      TextView tvVideoCourseTitle = rootView.findViewById(id);
      if (tvVideoCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_train_attention;
      TextView tvVideoTrainAttention = rootView.findViewById(id);
      if (tvVideoTrainAttention == null) {
        break missingId;
      }

      id = R.id.tv_video_train_attention2;
      TextView tvVideoTrainAttention2 = rootView.findViewById(id);
      if (tvVideoTrainAttention2 == null) {
        break missingId;
      }

      id = R.id.tv_video_train_attention3;
      TextView tvVideoTrainAttention3 = rootView.findViewById(id);
      if (tvVideoTrainAttention3 == null) {
        break missingId;
      }

      id = R.id.tv_video_train_frequency;
      TextView tvVideoTrainFrequency = rootView.findViewById(id);
      if (tvVideoTrainFrequency == null) {
        break missingId;
      }

      id = R.id.tv_video_train_point1;
      TextView tvVideoTrainPoint1 = rootView.findViewById(id);
      if (tvVideoTrainPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_video_train_point2;
      TextView tvVideoTrainPoint2 = rootView.findViewById(id);
      if (tvVideoTrainPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_video_train_point3;
      TextView tvVideoTrainPoint3 = rootView.findViewById(id);
      if (tvVideoTrainPoint3 == null) {
        break missingId;
      }

      id = R.id.tv_video_train_time;
      TextView tvVideoTrainTime = rootView.findViewById(id);
      if (tvVideoTrainTime == null) {
        break missingId;
      }

      id = R.id.tv_video_train_tip;
      TextView tvVideoTrainTip = rootView.findViewById(id);
      if (tvVideoTrainTip == null) {
        break missingId;
      }

      id = R.id.video_view;
      StandardGSYVideoPlayer videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout;
      // the root's own id is never checked.
      return new ActivityVideoCourseBinding((ConstraintLayout) rootView, attention3Group, ivVideoCourseBack, tvVideoCourseTitle, tvVideoTrainAttention, tvVideoTrainAttention2, tvVideoTrainAttention3, tvVideoTrainFrequency, tvVideoTrainPoint1, tvVideoTrainPoint2, tvVideoTrainPoint3, tvVideoTrainTime, tvVideoTrainTip, videoView);
    }
    // For example, if the layout lacked tv_video_train_time but held every view looked up before
    // it, the lookups break at that one. id is then R.id.tv_video_train_time, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
