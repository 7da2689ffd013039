/*
 * A yes-or-no dialog fragment: the caller chains setContent with the message's string resource and
 * setOnConfirmListener, then shows it; cancel only closes it.
 */
package com.solriria.admin.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.solriria.admin.R;

public class ConfirmDialog extends DialogFragment {

    /**
     * String resource id of the message; it must be set before the dialog is created.
     */
    private int mContent;
    private View.OnClickListener mOnConfirmListener;

    public ConfirmDialog setContent(@StringRes int content) {
        mContent = content;
        return this;
    }

    public ConfirmDialog setOnConfirmListener(View.OnClickListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The confirm button runs the listener, then the dialog closes.
        return new AlertDialog.Builder(requireContext())
                .setMessage(mContent)
                .setNegativeButton(R.string.text_cancel, null)
                .setPositiveButton(R.string.text_confirm, (dialog, which) ->
                        mOnConfirmListener.onClick(((AlertDialog) dialog).getButton(which)))
                .create();
    }
}
