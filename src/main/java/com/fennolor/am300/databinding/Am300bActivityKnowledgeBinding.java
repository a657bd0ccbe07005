/*
 * Binds an inflated am300b_activity_knowledge to typed fields: its LinearLayout root, a
 * LoadingLayout, a RecyclerView and a SmartRefreshLayout. Both inflate overloads inflate detached,
 * attach only on request, and then call bind. bind looks up each id in order and throws on the
 * first one that is absent.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fennolor.am300.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

/**
 * Implements ViewBinding, so getRoot returns the LinearLayout that bind received.
 */
public final class Am300bActivityKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  private Am300bActivityKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull LoadingLayout loading,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr) {
    this.rootView = rootView;
    this.loading = loading;
    this.rv = rv;
    this.sr = sr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.am300b_activity_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bActivityKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the missing view's id. For
    // example, if sr is absent, loading and rv were already found and the error names sr.
    missingId: {
      id = R.id.loading;
      LoadingLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = rootView.findViewById(id);
      if (sr == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new Am300bActivityKnowledgeBinding((LinearLayout) rootView, loading, rv, sr);
    }
    // The missing id is converted to its resource name to make the NullPointerException message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
