/*
 * Offers three choices on the dialog_picgetter layout: take a photo, pick from the gallery, or
 * cancel. The camera and gallery choices each ask PermissionUtil for the matching permissions,
 * supplied by the base dialog. Each passes a callback that calls openCamera or openGallery, so
 * neither opener is called directly from the click. Cancel reports through onCancel and then
 * dismisses.
 */
package com.welsanex.user.dialog;

import android.app.Dialog;
import android.view.View;

import com.welsanex.module_common.util.PermissionUtil;
import com.welsanex.user.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PicGetterDialog extends BasePicGetterDialog {
    /**
     * Takes no arguments and sets nothing beyond construction.
     */
    public static PicGetterDialog newInstance() {
        return new PicGetterDialog();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_picgetter;
    }

    @Override
    public void convertView(@NotNull ViewHolder holder, @NotNull final Dialog dialog) {
        holder.setOnClickListener(R.id.camera_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 访问相机权限
                 */
                PermissionUtil.INSTANCE.requestCameraPermission2(requireActivity(),getMCameraPermission(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        openCamera();
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        holder.setOnClickListener(R.id.gallery_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 访问相册权限
                 */
                PermissionUtil.INSTANCE.requestStoragePermission(requireActivity(),getMStoragePermission(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        openGallery();
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        holder.setOnClickListener(R.id.cancel_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel is called with the dialog before dismiss closes it.
                onCancel(getDialog());
                dismiss();
            }
        });
    }
}
