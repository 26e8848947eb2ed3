/*
 * Subclasses call showProgressDialog before a load and dismissProgressDialog once it ends. The Up
 * arrow finishes the activity rather than navigating to a parent screen.
 */
package com.brinefen.android;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens: one progress dialog while data loads, and the toolbar's Up arrow closes
 * the screen.
 */
public class ParentActivity extends AppCompatActivity {
    ProgressDialog progressDialog;

    void showProgressDialog() {
        // The dialog is created on the first show, and later shows reuse it, so a dismiss always
        // finds the dialog that was last shown.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
        }
        progressDialog.show();
    }

    void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
