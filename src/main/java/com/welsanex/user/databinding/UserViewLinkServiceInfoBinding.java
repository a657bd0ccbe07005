/*
 * Connects the user_view_link_service_info layout to typed fields: a FrameLayout root and nine
 * TextViews. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * existing view straight to bind. Both paths end in bind. It looks each view up by id and throws
 * if any is absent. The private constructor stores the views only after all nine were found, so
 * every public field is non-null once an instance exists.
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
public final class UserViewLinkServiceInfoBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, cast to FrameLayout, and the value getRoot hands back.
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
   * Private, so the only way to build an instance is through bind after its null checks have
   * passed.
   */
  private UserViewLinkServiceInfoBinding(@NonNull FrameLayout rootView,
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
  public static UserViewLinkServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewLinkServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout parameters, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.user_view_link_service_info, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewLinkServiceInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in declared order, so if several views are absent the error reports only the
    // first, tv_departments ahead of tv_tip.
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

      // The root must itself be a FrameLayout; any other view type fails this cast with a
      // ClassCastException.
      return new UserViewLinkServiceInfoBinding((FrameLayout) rootView, tvDepartments,
          tvDepartmentsTitle, tvDoctor, tvDoctorTitle, tvExpire, tvExpireTitle, tvHospital,
          tvHospitalTitle, tvTip);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the view
    // by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
