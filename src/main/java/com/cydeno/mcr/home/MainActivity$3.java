package com.cydeno.mcr.home;

import android.content.DialogInterface;

/**
 * The OK button of the home screen's notices (o.DialogClickListener): it closes the notice.
 */
public final class MainActivity$3 {

    private MainActivity$3() {
    }

    public static void handleClick(DialogInterface dialog) {
        dialog.dismiss();
    }
}
