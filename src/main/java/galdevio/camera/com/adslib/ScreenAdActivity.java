/*
 * Activity that hands runtime permission results to EasyPermissions and, when a denied permission
 * is permanently denied, opens the app settings dialog so it can be granted there. The other
 * overrides only call through to BaseActivity, and granted permissions need no action.
 */
package galdevio.camera.com.adslib;

import android.content.Intent;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

import pub.devrel.easypermissions.EasyPermissions;

import galdevio.camera.com.commonlib.activity.BaseActivity;

public class ScreenAdActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Once a permission is permanently denied, the system prompt will not show again, so the
        // settings screen is the only way to grant it; an ordinary denial shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what makes EasyPermissions call onPermissionsGranted and
        // onPermissionsDenied on this activity; without it neither callback runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
