/*
 * Binds the fragment_home_dev layout, whose root is a LinearLayout, to seven child views: an
 * avatar image, a notice text, three more texts beside the avatar, an empty-module text and a
 * RecyclerView. inflate builds the view tree and hands it to bind. bind looks up each child once
 * and keeps it in a final field, so callers read the views without further lookups. A missing
 * child ends bind with a NullPointerException instead of a binding.
 */
package com.welsanex.modlue_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsanex.modlue_home.R;

public final class FragmentHomeDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final ImageView homeDevUserAvatar;

  @NonNull
  public final TextView homeDevUserName;

  @NonNull
  public final TextView homeDevState;

  @NonNull
  public final TextView homeDevDescription;

  @NonNull
  public final TextView tvEmptyModule;

  @NonNull
  public final RecyclerView homeDevRv;

  private FragmentHomeDevBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotice, @NonNull ImageView homeDevUserAvatar, @NonNull TextView homeDevUserName, @NonNull TextView homeDevState, @NonNull TextView homeDevDescription, @NonNull TextView tvEmptyModule, @NonNull RecyclerView homeDevRv) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
    this.homeDevUserAvatar = homeDevUserAvatar;
    this.homeDevUserName = homeDevUserName;
    this.homeDevState = homeDevState;
    this.homeDevDescription = homeDevDescription;
    this.tvEmptyModule = tvEmptyModule;
    this.homeDevRv = homeDevRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and never attaches here; attaching is done by
    // the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDevBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path; id always holds the last
    // id tried, which is the one reported.
    missingId: {
      id = R.id.tv_notice;
      // findChildViewById searches the root's children, not the root itself.
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.home_dev_user_avatar;
      ImageView homeDevUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeDevUserAvatar == null) {
        break missingId;
      }

      id = R.id.home_dev_user_name;
      TextView homeDevUserName = ViewBindings.findChildViewById(rootView, id);
      if (homeDevUserName == null) {
        break missingId;
      }

      id = R.id.home_dev_state;
      TextView homeDevState = ViewBindings.findChildViewById(rootView, id);
      if (homeDevState == null) {
        break missingId;
      }

      id = R.id.home_dev_description;
      TextView homeDevDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeDevDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_module;
      TextView tvEmptyModule = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyModule == null) {
        break missingId;
      }

      id = R.id.home_dev_rv;
      RecyclerView homeDevRv = ViewBindings.findChildViewById(rootView, id);
      if (homeDevRv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new FragmentHomeDevBinding((LinearLayout) rootView, tvNotice, homeDevUserAvatar, homeDevUserName, homeDevState, homeDevDescription, tvEmptyModule, homeDevRv);
    }
    // Lookups stop at the first missing view. If home_dev_state is absent, the message names
    // home_dev_state, and the three ids after it are never checked. getResourceName gives the full
    // name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
