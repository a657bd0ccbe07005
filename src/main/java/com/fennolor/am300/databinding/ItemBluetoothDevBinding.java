/*
 * Wraps the item_bluetooth_dev layout, a ConstraintLayout root holding one TextView, as a view
 * binding. inflate builds the tree and hands it to bind, which finds the TextView by id. If the
 * TextView is absent, bind throws a NullPointerException that names the id.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ItemBluetoothDevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBleDevName;

  private ItemBluetoothDevBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBleDevName) {
    this.rootView = rootView;
    this.itemBleDevName = itemBleDevName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still yields parent-derived layout params.
    // Attaching happens afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bluetooth_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDevBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_ble_dev_name;
      TextView itemBleDevName = rootView.findViewById(id);
      if (itemBleDevName == null) {
        break missingId;
      }

      return new ItemBluetoothDevBinding((ConstraintLayout) rootView, itemBleDevName);
    }
    // Reached only through the break, with id holding the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
