/*
 * Prints, rather than asserts, what a new user sees: the visible text and buttons of the first
 * screen, of the dialog shown on start if there is one, and of the screen after that dialog's
 * positive button is tapped. print walks the view tree depth first with the same indent at every
 * level. It skips any view that is not VISIBLE, together with all of its children.
 */
package com.cydeno.mcr.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a new user would and prints what its screens show (README: "Start the app"):
 * mvn -q -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false test
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== The first screen");
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Its dialog");
            print(dialog.getWindow().getDecorView(), "");
            // android.R.id.button1 is an alert dialog's positive button; its label is printed
            // before it is tapped.
            Button free = dialog.findViewById(android.R.id.button1);
            System.out.println("== After a tap on \"" + free.getText() + "\"");
            free.performClick();
            ShadowLooper.idleMainLooper();
            print(activity.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is checked before TextView because Button extends TextView. An ImageButton has no
        // text, so its content description is printed instead.
        if (view instanceof Button) {
            System.out.println(indent + "[button] " + ((Button) view).getText());
        } else if (view instanceof ImageButton) {
            System.out.println(indent + "[button] " + view.getContentDescription());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Text spanning several lines is printed on one line, with " | " between its lines. A
            // TextView with empty text prints nothing.
            System.out.println(indent + ((TextView) view).getText().toString().trim().replace("\n", " | "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are visited in order and passed the unchanged indent, so nested views
                // print flat.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
