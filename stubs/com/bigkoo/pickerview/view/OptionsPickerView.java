// Stand-in for Android-PickerView (not served): a dialog with one wheel of options; OK reports the picked index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int cancelColor;
    private final int submitColor;
    private List<T> items = new ArrayList<>();
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor) {
        this.context = context;
        this.listener = listener;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    /**
     * Only one list here; the library's setPicker also takes linked second and third lists.
     */
    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        final NumberPicker wheel = new NumberPicker(context);
        String[] names = new String[Math.max(items.size(), 1)];
        // Labels use String.valueOf; the library shows getPickerViewText() for IPickerViewData
        // items.
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        if (items.isEmpty()) names[0] = "";
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        dialog = new AlertDialog.Builder(context).setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (DialogInterface d, int w) -> {
                    if (!items.isEmpty()) listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
                }).create();
        dialog.show();
        if (cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        if (submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
    }
}
