package com.fennolor.am300.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for R.layout.activity_multi_media_play_webview, which the module's mapper names: like the
 * preview's, only the root.
 */
public class ActivityMultiMediaPlayWebviewBindingImpl extends ActivityMultiMediaPlayPreviewBindingImpl {

    public ActivityMultiMediaPlayWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
