/*
 * Gates opening the camera on two runtime permissions, checked in order on each click. Without
 * camera permission it requests CAMERA_PERMISSIONS with request code 1 and does nothing more. With
 * camera but without storage write permission it requests STORAGE_PERMISSIONS with code 3. Only
 * when both are granted does it call openCamera, so one click makes at most one permission
 * request.
 */
package app.colorpicker;

import android.content.pm.PackageManager;
import android.view.View;

import app.compat.PermissionHelper;
import app.permission.Permissions;

public final class CameraPermissionClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public CameraPermissionClickListener(CameraFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        // The storage check sits inside the camera branch, so storage is never requested until the
        // camera is granted.
        final boolean hasCameraPermission = PermissionHelper.checkSelfPermission(fragment.getContext(), "android.permission.CAMERA" ) == PackageManager.PERMISSION_GRANTED;
        if (!hasCameraPermission) {
            fragment.requestPermissions(Permissions.CAMERA_PERMISSIONS, 1);
        }
        if (hasCameraPermission) {
            final boolean hasStoragePermission = PermissionHelper.checkSelfPermission(fragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE" ) == PackageManager.PERMISSION_GRANTED;
            if (!hasStoragePermission) {
                fragment.requestPermissions(Permissions.STORAGE_PERMISSIONS, 3);
            }
            if (hasStoragePermission) {
                fragment.openCamera();
            }
        }
    }
}
