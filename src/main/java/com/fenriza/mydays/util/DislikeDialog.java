/*
 * Builds the dialog's list in code rather than from a layout, with one tappable text row per
 * filter word. A tap passes that row's word to the listener, if one is set, and then dismisses the
 * dialog.
 */
package com.fenriza.mydays.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;

/**
 * Custom dislike dialog: one row per filter word. Picking a row reports it and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Fetched once in the constructor, so onCreate lists the words the dislike info held at
     * construction; an empty list gives a dialog with no rows.
     */
    private final List<FilterWord> mFilterWords;
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        mFilterWords = dislikeInfo.getFilterWords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every row is added to this container, which becomes the whole content view at the end of
        // onCreate.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16dp on every side of each row; at density 3 that is 48px.
        int padding = DensityUtil.dp2px(getContext(), 16f);
        // filterWord is final, so each click listener captures its own row's word.
        for (final FilterWord filterWord : mFilterWords) {
            TextView item = new TextView(getContext());
            item.setText(filterWord.getName());
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a pick only closes the dialog.
                    if (mOnDislikeItemClick != null) {
                        mOnDislikeItemClick.onItemClick(filterWord);
                    }
                    dismiss();
                }
            });
            list.addView(item);
        }
        setContentView(list);
    }

    /**
     * Can be set before or after the dialog is shown, because the click handler reads the field at
     * tap time.
     */
    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    /**
     * Called with the chosen word just before the dialog is dismissed.
     */
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
