/*
 * Connects the user_view_verify_link_service layout to typed fields: a FrameLayout root and nine
 * TextViews with the same ids as the link-service info binding. Either inflate overload inflates
 * the layout and may add it to a parent. It then hands the root to bind, which is also callable
 * directly on an existing view. bind finds every view by id before calling the private
 * constructor, so no public field is ever null on a returned instance, and a missing view raises
 * an exception instead.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsanex.user.R;

/**
 * Use the {@link #inflate} or
 * {@link #bind} methods to get an instance of this class.
 */
public final class UserViewVerifyLinkServiceBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout, and is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDepartments;

  @NonNull
  public final TextView tvDepartmentsTitle;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvExpireTitle;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvHospitalTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, after each of the nine lookups has succeeded.
   */
  private UserViewVerifyLinkServiceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDepartments, @NonNull TextView tvDepartmentsTitle,
      @NonNull TextView tvDoctor, @NonNull TextView tvDoctorTitle, @NonNull TextView tvExpire,
      @NonNull TextView tvExpireTitle, @NonNull TextView tvHospital,
      @NonNull TextView tvHospitalTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvDepartments = tvDepartments;
    this.tvDepartmentsTitle = tvDepartmentsTitle;
    this.tvDoctor = tvDoctor;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvExpire = tvExpire;
    this.tvExpireTitle = tvExpireTitle;
    this.tvHospital = tvHospital;
    this.tvHospitalTitle = tvHospitalTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewVerifyLinkServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewVerifyLinkServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the returned view is the layout root, not the parent;
    // the parent, when given, only provides layout parameters, and addView does the attaching.
    View root = inflater.inflate(R.layout.user_view_verify_link_service, parent, false);
    // Passing true with a null parent is not allowed, since addView is then called on that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewVerifyLinkServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when more than one view is missing only the earliest,
    // starting with tv_departments, is named.
    missingId: {
      id = R.id.tv_departments;
      TextView tvDepartments = rootView.findViewById(id);
      if (tvDepartments == null) {
        break missingId;
      }

      id = R.id.tv_departments_title;
      TextView tvDepartmentsTitle = rootView.findViewById(id);
      if (tvDepartmentsTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = rootView.findViewById(id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = rootView.findViewById(id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_expire_title;
      TextView tvExpireTitle = rootView.findViewById(id);
      if (tvExpireTitle == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = rootView.findViewById(id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_hospital_title;
      TextView tvHospitalTitle = rootView.findViewById(id);
      if (tvHospitalTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new UserViewVerifyLinkServiceBinding((FrameLayout) rootView, tvDepartments,
          tvDepartmentsTitle, tvDoctor, tvDoctorTitle, tvExpire, tvExpireTitle, tvHospital,
          tvHospitalTitle, tvTip);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
