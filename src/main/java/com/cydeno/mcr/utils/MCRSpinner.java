/*
 * A spinner that replaces the standard selection popup with a PopupDialog list placed just under
 * the spinner, or under an optional anchor view. performClick builds the dialog from the spinner's
 * ArrayAdapter, styles the list and window, shows it, then moves the window to the anchor's screen
 * position and widens it to at least minWidth. Tapping a row sets the selection, notifies the row
 * listener and dismisses the dialog.
 */
package com.cydeno.mcr.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import java.lang.ref.WeakReference;

import lib.BaseSpinner;
import lib.PopupDialog;

public class MCRSpinner extends BaseSpinner {
    private java.lang.Boolean showing = false;
    /**
     * Replaced by a new dialog on every click that gets as far as create().
     */
    public PopupDialog dialog = null;
    private MCRSpinner.OnRowSelectedListener rowListener = null;
    /**
     * Per instance, so each spinner keeps its own width and anchor.
     */
    private int minWidth = 0;
    /**
     * Held weakly so the spinner does not keep the anchor alive; once cleared or collected,
     * placement falls back to the spinner itself.
     */
    private WeakReference<View> anchorView = null;

    public MCRSpinner(Context context) {
        super(context);
    }

    public MCRSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCRSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMinWidth(int width) {
        minWidth = width;
        // clear() leaves the reference object non-null but makes get() return null, which the
        // placement checks treat the same as having no anchor.
        if (anchorView != null) anchorView.clear();
    }

    public void setMinWidth(int width, View anchor) {
        minWidth = width;
        anchorView = new WeakReference<View>(anchor);
    }

    public void setRowSelectedListener(MCRSpinner.OnRowSelectedListener listener) {
        rowListener = listener;
    }

    @Override
    public boolean performClick() {
        try {
            // Reset after placement succeeds or fails. A null context leaves it true,
            // and later clicks then do nothing.
            if (showing) return true;
            showing = true;

            final MCRSpinner spinner = this;
            Context context = getContext();
            if (context==null) return true;

            PopupDialog.Builder builder = new PopupDialog.Builder (context);
            // If the adapter is not an ArrayAdapter, the cast throws and the catch below logs it
            // and resets showing.
            ArrayAdapter adapter = (ArrayAdapter) this.getAdapter();

            DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int item) {
                    spinner.setSelection(item);
                    // The listener is read at tap time, so one set after the popup opened still
                    // fires.
                    if (rowListener!=null) rowListener.onRowSelected(item);
                    dialog.dismiss();
                }
            };

            builder.params.adapter = adapter;
            builder.params.onClickListener = onClick;
            dialog = builder.create();

            Drawable colourDrawable = context.getResources().getDrawable(android.R.color.darker_gray, context.getTheme());
            dialog.controller.listView.setDivider(colourDrawable);
            dialog.controller.listView.setDividerHeight(1);
            dialog.controller.listView.setHeaderDividersEnabled(false);
            dialog.controller.listView.setFooterDividersEnabled(false);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow()!=null) {
                // The window is shown non-focusable and becomes focusable again only after it has
                // been placed.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

            // The dialog is shown first, and its window attributes are then changed to move it
            // into place.
            dialog.show();

            int[] location = new int[2];

            // Location is in screen pixels; e.g. an anchor at (40, 200) that is 60 tall and 300
            // wide puts the popup's top-left at (40, 260) with width 300.
            if (anchorView == null || anchorView.get() == null)
                this.getLocationOnScreen(location);
            else
                anchorView.get().getLocationOnScreen(location);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            if (anchorView == null || anchorView.get() == null) {
                params.y = location[1] + this.getHeight();
                params.width = this.getWidth();
            }
            else {
                params.y = location[1] + anchorView.get().getHeight();
                params.width = anchorView.get().getWidth();
            }

            // Width never shrinks here: with minWidth 480 a 300-wide anchor gives 480, a 600-wide
            // one keeps 600, and the default 0 changes nothing.
            if (params.width < minWidth) params.width = minWidth;
            dialog.getWindow().setAttributes(params);

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            showing = false;
        } catch (Exception e) {
            // Dismiss error
            Log.e("MCRSpinner", "Popup failed", e);
            showing = false;
        }
        return true;
    }

    public interface OnRowSelectedListener {
        void onRowSelected(int pos);
    }
}
