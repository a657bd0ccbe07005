/*
 * Wraps the am300a_item_home_course_type layout, a LinearLayout root holding one TextView, using
 * plain view binding with no data-binding runtime. inflate always inflates detached and then
 * attaches by hand. Both inflate and bind end in bind, which looks up the text view by id and
 * fails at once if it is missing.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welsanex.am300a.R;

public final class Am300aItemHomeCourseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView am300ANerveTv;

  private Am300aItemHomeCourseTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView am300ANerveTv) {
    this.rootView = rootView;
    this.am300ANerveTv = am300ANerveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300aItemHomeCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300aItemHomeCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below puts the view under parent while still using
    // parent for layout parameters. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.am300a_item_home_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300aItemHomeCourseTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the single error path below, with id
    // still holding the view id that was not found.
    missingId: {
      id = R.id.am300_a_nerve_tv;
      TextView am300ANerveTv = rootView.findViewById(id);
      if (am300ANerveTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new Am300aItemHomeCourseTypeBinding((LinearLayout) rootView, am300ANerveTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
