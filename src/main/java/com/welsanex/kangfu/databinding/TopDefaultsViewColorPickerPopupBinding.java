/*
 * Turns the top_defaults_view_color_picker_popup layout into a holder of its popup controls: two
 * text buttons, a hex text view, an indicator view and a ColorPickerView. inflate builds the view
 * tree and passes the root to bind. bind finds each child by id in a fixed order and stops at the
 * first that is missing, throwing a NullPointerException with its resource name. The root must be
 * a ConstraintLayout, because it is cast to one when the instance is built. ColorPickerView comes
 * from the app's own widget package, so the layout's colorPickerView element must be that type for
 * the cast to succeed.
 */
package com.welsanex.kangfu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsanex.kangfu.R;
import com.welsanex.kangfu.ui.widget.colorpick.ColorPickerView;

public final class TopDefaultsViewColorPickerPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView colorHex;

  @NonNull
  public final View colorIndicator;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final TextView ok;

  private TopDefaultsViewColorPickerPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView colorHex, @NonNull View colorIndicator,
      @NonNull ColorPickerView colorPickerView, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.colorHex = colorHex;
    this.colorIndicator = colorIndicator;
    this.colorPickerView = colorPickerView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopDefaultsViewColorPickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDefaultsViewColorPickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the popup's own root; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.top_defaults_view_color_picker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDefaultsViewColorPickerPopupBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break out of the block leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.colorHex;
      TextView colorHex = (TextView) rootView.findViewById(id);
      if (colorHex == null) {
        break missingId;
      }

      // colorIndicator needs no cast because the field is typed as a plain View.
      id = R.id.colorIndicator;
      View colorIndicator = rootView.findViewById(id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = (ColorPickerView) rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new TopDefaultsViewColorPickerPopupBinding((ConstraintLayout) rootView, cancel,
          colorHex, colorIndicator, colorPickerView, ok);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
