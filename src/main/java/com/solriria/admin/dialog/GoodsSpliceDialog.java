/*
 * A titled dialog that shows a scheduling's goods name and quantity in one formatted message;
 * setActivity and setScheduling must both be called before it is shown, because the dialog is
 * built from them.
 */
package com.solriria.admin.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.solriria.admin.R;
import com.solriria.admin.activity.BaseActivity;
import com.work.api.open.model.client.OpenScheduling;

/**
 * Splicing goods into one order: shows the goods it was handed.
 */
public class GoodsSpliceDialog extends DialogFragment {

    private BaseActivity mActivity;
    private OpenScheduling mScheduling;

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    public void setScheduling(OpenScheduling scheduling) {
        mScheduling = scheduling;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(mActivity)
                .setTitle(R.string.text_scheduling_splice)
                .setMessage(mActivity.getString(R.string.text_goods_splice_content, mScheduling.getGoodsName(), mScheduling.getQuantity()))
                .create();
    }
}
