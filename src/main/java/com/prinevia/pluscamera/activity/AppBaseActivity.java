/*
 * Base activity for the app's screens: it starts intents for subclasses and keeps one purchase
 * dialog that is reused across calls.
 */
package com.prinevia.pluscamera.activity;

import android.content.Intent;

import galdevio.camera.com.commonlib.activity.BaseActivity;
import unnamed.AppDialog;

/**
 * Base of the app's own screens.
 */
public class AppBaseActivity extends BaseActivity {
    public AppDialog purchaseDialog;

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * The dialog is built on the first call only, so later calls show the same dialog again.
     */
    public void showPurchaseDialog() {
        if (purchaseDialog == null) {
            purchaseDialog = new AppDialog(this);
        }
        purchaseDialog.show();
    }
}
