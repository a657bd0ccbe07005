/*
 * View binding for item_messageinteraction, whose root ConstraintLayout is also exposed as
 * clMessageContext beside a message text view and a details image. inflate inflates without
 * attaching, optionally adds the view to the parent itself, and passes the layout root to bind.
 * bind looks up the two children by id and throws NullPointerException naming the first id that is
 * not found.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsanex.user.R;

public final class ItemMessageinteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageContext;

  @NonNull
  public final TextView itemHomeMessageContent;

  @NonNull
  public final ImageView itemMessageDetails;

  private ItemMessageinteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContext, @NonNull TextView itemHomeMessageContent,
      @NonNull ImageView itemMessageDetails) {
    this.rootView = rootView;
    this.clMessageContext = clMessageContext;
    this.itemHomeMessageContent = itemHomeMessageContent;
    this.itemMessageDetails = itemMessageDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageinteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageinteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: inflating with true would return the parent instead of the layout root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.item_messageinteraction, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageinteractionBinding bind(@NonNull View rootView) {
    // The root itself is the clMessageContext view; a root of another type fails here with
    // ClassCastException.
    ConstraintLayout clMessageContext = (ConstraintLayout) rootView;

    int id;
    // id always holds the last id tried, so a break out of this block leaves the missing view's id
    // for the message below.
    missingId: {
      id = R.id.item_home_message_content;
      TextView itemHomeMessageContent = rootView.findViewById(id);
      if (itemHomeMessageContent == null) {
        break missingId;
      }

      id = R.id.item_message_details;
      ImageView itemMessageDetails = rootView.findViewById(id);
      if (itemMessageDetails == null) {
        break missingId;
      }

      return new ItemMessageinteractionBinding((ConstraintLayout) rootView, clMessageContext,
          itemHomeMessageContent, itemMessageDetails);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
