/*
 * Holds typed references into a dialog's view tree: a close icon, a name text and a confirm text,
 * a list, and an included line layout. Both inflate overloads build the tree from the layout
 * resource and pass its root to bind, which can also take a root that is already inflated. bind
 * finds each child by ID in a fixed order and throws at the first missing one, so a constructed
 * object always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class Am300bDialogParamSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the include's own binding, built from the subtree that was found, rather than the bare
   * view.
   */
  @NonNull
  public final Am300bLineBinding am300bInclude;

  @NonNull
  public final ImageView am300bPostpartumClose;

  @NonNull
  public final TextView am300bPostpartumName;

  @NonNull
  public final TextView am300bPostpartumParamConfirm;

  @NonNull
  public final RecyclerView am300bPostpartumParamRv;

  private Am300bDialogParamSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Am300bLineBinding am300bInclude, @NonNull ImageView am300bPostpartumClose,
      @NonNull TextView am300bPostpartumName, @NonNull TextView am300bPostpartumParamConfirm,
      @NonNull RecyclerView am300bPostpartumParamRv) {
    this.rootView = rootView;
    this.am300bInclude = am300bInclude;
    this.am300bPostpartumClose = am300bPostpartumClose;
    this.am300bPostpartumName = am300bPostpartumName;
    this.am300bPostpartumParamConfirm = am300bPostpartumParamConfirm;
    this.am300bPostpartumParamRv = am300bPostpartumParamRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bDialogParamSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bDialogParamSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root, with parent used only for
    // layout params; attaching by hand afterwards keeps bind working on that root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.am300b_dialog_param_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bDialogParamSetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.am300b_include;
      View am300bInclude = rootView.findViewById(id);
      if (am300bInclude == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing include is reported
      // under its own ID.
      Am300bLineBinding binding_am300bInclude = Am300bLineBinding.bind(am300bInclude);

      id = R.id.am300b_postpartum_close;
      ImageView am300bPostpartumClose = (ImageView) rootView.findViewById(id);
      if (am300bPostpartumClose == null) {
        break missingId;
      }

      id = R.id.am300b_postpartum_name;
      TextView am300bPostpartumName = (TextView) rootView.findViewById(id);
      if (am300bPostpartumName == null) {
        break missingId;
      }

      id = R.id.am300b_postpartum_param_confirm;
      TextView am300bPostpartumParamConfirm = (TextView) rootView.findViewById(id);
      if (am300bPostpartumParamConfirm == null) {
        break missingId;
      }

      id = R.id.am300b_postpartum_param_rv;
      RecyclerView am300bPostpartumParamRv = (RecyclerView) rootView.findViewById(id);
      if (am300bPostpartumParamRv == null) {
        break missingId;
      }

      return new Am300bDialogParamSetBinding((ConstraintLayout) rootView, binding_am300bInclude,
          am300bPostpartumClose, am300bPostpartumName, am300bPostpartumParamConfirm,
          am300bPostpartumParamRv);
    }
    // Reached only by a break, so id still names the lookup that failed; if the close icon is
    // found but the name view is not, the message reports am300b_postpartum_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
