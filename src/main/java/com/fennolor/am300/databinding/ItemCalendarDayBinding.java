/*
 * Wraps the item_calendar_day layout, a LinearLayout root with an ImageView and a TextView, as a
 * view binding. inflate creates the tree and passes it to bind, which looks up both views by id in
 * turn. The binding is built only when both views exist.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imExOneDay;

  @NonNull
  public final TextView tvNum;

  private ItemCalendarDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imExOneDay,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imExOneDay = imExOneDay;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    // Attaching happens after inflation, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the missing view. If im_exOneDay is
    // found but tv_num is not, the exception names tv_num.
    missingId: {
      id = R.id.im_exOneDay;
      ImageView imExOneDay = rootView.findViewById(id);
      if (imExOneDay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a LinearLayout.
      return new ItemCalendarDayBinding((LinearLayout) rootView, imExOneDay, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
