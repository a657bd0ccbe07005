/*
 * Holds the inflated activity_video_course_play layout so callers reach its FrameLayout root and
 * the StandardGSYVideoPlayer through typed fields. Both inflate overloads finish in bind, which
 * looks up the player by id once and then either builds the holder or throws, naming the id it
 * could not find.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fennolor.am300.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** View binding for activity_video_course_play: a full-screen player. */
public final class ActivityVideoCoursePlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  private ActivityVideoCoursePlayBinding(@NonNull FrameLayout rootView, @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCoursePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent afterwards, so the inflated root is what
    // gets bound, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_course_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCoursePlayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the shared error path, with id still
    // holding the view id that was not found.
    missingId: {
      id = R.id.video_view;
      StandardGSYVideoPlayer videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ActivityVideoCoursePlayBinding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
