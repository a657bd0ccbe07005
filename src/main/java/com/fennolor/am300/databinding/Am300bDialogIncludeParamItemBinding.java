/*
 * Holds typed references to the am300b_dialog_include_param_item layout: a LinearLayout root with
 * two TextViews. inflate inflates the layout and passes it to bind. bind looks up both TextViews
 * by id and throws if either is absent. The footer binding calls this bind on each of its two
 * included item views.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fennolor.am300.R;

/** View binding for am300b_dialog_include_param_item: one channel's label and intensity. */
public final class Am300bDialogIncludeParamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView am300bDialogParamName;

  @NonNull
  public final TextView am300bDialogParamNum;

  /**
   * Private, so every instance has passed bind's null checks first.
   */
  private Am300bDialogIncludeParamItemBinding(@NonNull LinearLayout rootView, @NonNull TextView am300bDialogParamName, @NonNull TextView am300bDialogParamNum) {
    this.rootView = rootView;
    this.am300bDialogParamName = am300bDialogParamName;
    this.am300bDialogParamNum = am300bDialogParamNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bDialogIncludeParamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bDialogIncludeParamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation never attaches. The root is added by addView
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.am300b_dialog_include_param_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bDialogIncludeParamItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the missing view
    // for the error message.
    missingId: {
      id = R.id.am300b_dialog_param_name;
      TextView am300bDialogParamName = rootView.findViewById(id);
      if (am300bDialogParamName == null) {
        break missingId;
      }

      id = R.id.am300b_dialog_param_num;
      TextView am300bDialogParamNum = rootView.findViewById(id);
      if (am300bDialogParamNum == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; bind casts it without checking first.
      return new Am300bDialogIncludeParamItemBinding((LinearLayout) rootView, am300bDialogParamName, am300bDialogParamNum);
    }
    // Runs only after a break. The message gives the resource name of whichever TextView, name or
    // number, was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
