package app.editor.stickers;

import com.core.adslib.sdk.BaseAppAdsActivity;

/**
 * Base activity that forwards the result of permission request 52 to
 * {@link #onStoragePermissionResult(boolean)}.
 */
public abstract class PermissionAwareActivity extends BaseAppAdsActivity {
    /** Hook for the result of permission request 52. Default no-op. */
    public void onStoragePermissionResult(boolean granted) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 52 with a non-empty result reaches the hook; an empty grantResults calls
        // nothing.
        if (requestCode == 52 && grantResults.length > 0) {
            // 0 is PackageManager.PERMISSION_GRANTED; only the first entry's result counts.
            boolean granted = grantResults[0] == 0;
            String permission = permissions[0];
            onStoragePermissionResult(granted);
        }
    }
}
