/*
 * Wraps the product-info layout without data binding. inflate builds the view tree, and bind looks
 * up its one required child, tv_real_v, returning a holder whose root is the layout's
 * ConstraintLayout.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsanex.user.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRealV;

  private ActivityProductInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRealV) {
    this.rootView = rootView;
    this.tvRealV = tvRealV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params can be made for it; attaching is done by hand
    // below so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that finds nothing breaks out of this block, and the code after it turns the id
    // still held in id into its resource name for the exception; rootView must also be a
    // ConstraintLayout or the cast fails.
    missingId: {
      id = R.id.tv_real_v;
      TextView tvRealV = ViewBindings.findChildViewById(rootView, id);
      if (tvRealV == null) {
        break missingId;
      }

      return new ActivityProductInfoBinding((ConstraintLayout) rootView, tvRealV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
