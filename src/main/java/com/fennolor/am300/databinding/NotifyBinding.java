/*
 * Gives typed access to the image, progress bar and text views of the notify layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then pass the root to bind. bind finds each child by id and
 * builds the holder only when all three are present; otherwise it throws, naming the first id it
 * could not find. Callers read the public final fields instead of calling findViewById themselves.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class NotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notifyImg;

  @NonNull
  public final ProgressBar notifyProg;

  @NonNull
  public final TextView notifyText;

  private NotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notifyImg,
      @NonNull ProgressBar notifyProg, @NonNull TextView notifyText) {
    this.rootView = rootView;
    this.notifyImg = notifyImg;
    this.notifyProg = notifyProg;
    this.notifyText = notifyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attach so that the returned view is the layout's own root,
    // which bind needs. When attachToParent is true, the root is added afterwards, so a non-null
    // parent is required.
    View root = inflater.inflate(R.layout.notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.notify_img;
      ImageView notifyImg = rootView.findViewById(id);
      if (notifyImg == null) {
        break missingId;
      }

      id = R.id.notify_prog;
      ProgressBar notifyProg = rootView.findViewById(id);
      if (notifyProg == null) {
        break missingId;
      }

      id = R.id.notify_text;
      TextView notifyText = rootView.findViewById(id);
      if (notifyText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new NotifyBinding((RelativeLayout) rootView, notifyImg, notifyProg, notifyText);
    }
    // getResourceName turns the numeric id into a readable resource name, for example notify_prog
    // when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
