package com.fenriza.mydays.util;

import android.content.Context;

/**
 * Confirm dialog on FamilyDialog: title goes to its message view, message to its content view.
 * Either button dismisses the dialog before calling the listener.
 */
public class ShowDialog2 {

    public void show(Context context, String title, String message, final OnBottomClickListener listener) {
        final FamilyDialog dialog = new FamilyDialog(context);
        dialog.setMessage(title);
        dialog.setContent(message);
        dialog.setYesOnClickListener(null, new FamilyDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                listener.positive();
            }
        });
        dialog.setNoOnClickListener(null, new FamilyDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                listener.negative();
            }
        });
        dialog.show();
    }

    public interface OnBottomClickListener {
        void positive();

        void negative();
    }
}
