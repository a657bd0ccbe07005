/*
 * Holds typed references to the views of the am300b_dialog_include_param_footer layout: a
 * LinearLayout root, two nested item bindings and an EditText. Callers get an instance from
 * inflate, which inflates the layout and then delegates to bind, or from bind on a view that is
 * already inflated. bind looks up each required child by id in a fixed order and throws at the
 * first one that is absent, so every field of a built instance is set.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fennolor.am300.R;

/** View binding for am300b_dialog_include_param_footer: the A/B intensities and the duration field under the parameter list. */
public final class Am300bDialogIncludeParamFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Am300bDialogIncludeParamItemBinding am300bDialogParamA;

  @NonNull
  public final Am300bDialogIncludeParamItemBinding am300bDialogParamB;

  @NonNull
  public final EditText am300bDialogParamEt;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private Am300bDialogIncludeParamFooterBinding(@NonNull LinearLayout rootView, @NonNull Am300bDialogIncludeParamItemBinding am300bDialogParamA, @NonNull Am300bDialogIncludeParamItemBinding am300bDialogParamB, @NonNull EditText am300bDialogParamEt) {
    this.rootView = rootView;
    this.am300bDialogParamA = am300bDialogParamA;
    this.am300bDialogParamB = am300bDialogParamB;
    this.am300bDialogParamEt = am300bDialogParamEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bDialogIncludeParamFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bDialogIncludeParamFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so parent only supplies layout params. addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.am300b_dialog_include_param_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bDialogIncludeParamFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. After a break out of this labeled block, id therefore
    // names the first absent view, and the code after the block reports it.
    missingId: {
      id = R.id.am300b_dialog_param_a;
      View am300bDialogParamA = rootView.findViewById(id);
      if (am300bDialogParamA == null) {
        break missingId;
      }
      // The included item view is wrapped by its own bind, which requires that view to contain the
      // name and number TextViews.
      Am300bDialogIncludeParamItemBinding binding_am300bDialogParamA = Am300bDialogIncludeParamItemBinding.bind(am300bDialogParamA);

      id = R.id.am300b_dialog_param_b;
      View am300bDialogParamB = rootView.findViewById(id);
      if (am300bDialogParamB == null) {
        break missingId;
      }
      Am300bDialogIncludeParamItemBinding binding_am300bDialogParamB = Am300bDialogIncludeParamItemBinding.bind(am300bDialogParamB);

      id = R.id.am300b_dialog_param_et;
      EditText am300bDialogParamEt = rootView.findViewById(id);
      if (am300bDialogParamEt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new Am300bDialogIncludeParamFooterBinding((LinearLayout) rootView, binding_am300bDialogParamA, binding_am300bDialogParamB, am300bDialogParamEt);
    }
    // Reached only by a break. getResourceName turns the stored id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
