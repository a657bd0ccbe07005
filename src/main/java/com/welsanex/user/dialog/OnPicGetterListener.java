/*
 * Receives a picture request's outcome: bitmap with path, failure cause, or cancellation.
 */
package com.welsanex.user.dialog;

import android.graphics.Bitmap;

public interface OnPicGetterListener {
    void onSuccess(Bitmap bitmap, String path);
    void onFailure(String cause);
    void onCancel();
}
