/*
 * Adapts ShowDialog2 to a second listener interface, forwarding each button's callback unchanged
 * after ShowDialog2 has already dismissed the dialog.
 */
package com.fenriza.mydays.util;

import android.content.Context;

/**
 * Same dialog as ShowDialog2, with its own listener type.
 */
public class ShowDialog {

    public void show(Context context, String title, String message, final OnBottomClickListener listener) {
        new ShowDialog2().show(context, title, message, new ShowDialog2.OnBottomClickListener() {
            @Override
            public void positive() {
                listener.positive();
            }

            @Override
            public void negative() {
                listener.negative();
            }
        });
    }

    public interface OnBottomClickListener {
        void positive();

        void negative();
    }
}
