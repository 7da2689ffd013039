/*
 * Base for the app's screens: it exposes the session's current user and owns one progress dialog
 * that showProgressLoading shows and each onResult dismisses, so a subclass overriding onResult
 * must call super or the dialog stays open.
 */
package com.solriria.admin.activity;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.work.api.open.Cheoa;
import com.work.api.open.OnResultListener;
import com.work.api.open.model.client.OpenUser;

public class BaseActivity extends FragmentActivity implements OnResultListener {

    private ProgressDialog mProgressDialog;

    public OpenUser getUser_2() {
        return Cheoa.getSession().getUser();
    }

    public void showProgressLoading(boolean cancelable, boolean cancelOnTouchOutside) {
        // Created once, then reused and reconfigured on each call.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        mProgressDialog.show();
    }

    /**
     * Every answer first closes the loading dialog its request opened.
     */
    @Override
    public void onResult(Object request, Object response) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
