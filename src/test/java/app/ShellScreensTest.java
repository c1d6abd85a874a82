package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.cydeno.mcr.home.MainActivity;

import o.DatePickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The shell's screens: the full-screen overlay, the date range of the open-format documents, the in-app update, the document page. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    @Test
    public void fullScreenOverlayShowsAndClosesOnTap() {
        ActivityController<FullScreenActivity> controller = Robolectric.buildActivity(FullScreenActivity.class).setup();
        FullScreenActivity activity = controller.get();
        assertEquals(0x1000, activity.getWindow().getDecorView().getSystemUiVisibility() & 0x1000);
        OverlayFragment overlay = (OverlayFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull("the overlay lies over the content", overlay);
        assertEquals(1, overlay.activeState);
        // the bars come back: the activity hides them again
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        new SystemUiChangeHandler(activity).onSystemUiVisibilityChange(0);
        assertEquals(0x1000, activity.getWindow().getDecorView().getSystemUiVisibility() & 0x1000);

        long now = SystemClock.uptimeMillis();
        assertEquals(false, activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)));
        assertEquals(0, overlay.activeState);
        assertTrue(activity.isFinishing());
    }

    private static Calendar day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.JANUARY, dayOfMonth, 12, 0, 0);
        return calendar;
    }

    @Test
    public void documentsRangeIsCheckedThenCreated() {
        // the report task is kept, not run: it is the reports part's job
        List<Runnable> started = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(started::add);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.show(activity.getFragmentManager(), "DatePickerDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        Button create = (Button) dialog.getDialog().findViewById(2131296720);

        create.performClick();
        assertEquals(activity.getString(2131821143), ShadowToast.getTextOfLatestToast());

        // the first date is the range's last day, the second its first: given the other way round, the range is refused
        dialog.onDateSelected(1, day(1));
        dialog.onDateSelected(2, day(10));
        create.performClick();
        assertEquals(activity.getString(2131821142), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        Calendar last = day(10);
        Calendar first = day(1);
        dialog.onDateSelected(1, last);
        dialog.onDateSelected(2, first);
        assertEquals("2026 01 01", ((Button) dialog.getDialog().findViewById(2131297316)).getText().toString());
        create.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(23, last.get(Calendar.HOUR_OF_DAY));
        assertEquals(false, dialog.isAdded());
        assertEquals("the open-format documents of the range are started", 1, started.size());
    }

    @Test
    public void documentsRangeDialogPlacesItsOwnWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int screenGravity = activity.getWindow().getAttributes().gravity;
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.show(activity.getFragmentManager(), "DatePickerDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getResources().getDimensionPixelSize(2131165324), dialog.getDialog().getWindow().getAttributes().y);
        assertEquals(49, dialog.getDialog().getWindow().getAttributes().gravity);
        assertEquals("the screen behind stays as it was", screenGravity, activity.getWindow().getAttributes().gravity);
    }

    @Test
    public void drawerOpenedAndClosedTurnsTheMenuArrow() {
        core.MenuArrowDrawable arrow = new core.MenuArrowDrawable();
        core.DrawerArrowToggle toggle = new core.DrawerArrowToggle(arrow);
        toggle.onDrawerOpened(null);
        assertEquals(1.0f, arrow.progress, 0.0f);
        toggle.onDrawerClosed(null);
        assertEquals(0.0f, arrow.progress, 0.0f);
    }

    @Test
    public void publishedUpdateDownloadsAndInstallsOnRestart() {
        UpdateBackend.reset();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no update on the store: no prompt", false, ShadowAlertDialog.getLatestAlertDialog().isShowing());

        UpdateBackend.publish(activity.getPackageName(), 99);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the downloaded update asks for a restart at the next start", prompt.isShowing());
        assertEquals(0, UpdateBackend.installedVersion(activity.getPackageName()));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99, UpdateBackend.installedVersion(activity.getPackageName()));
        UpdateBackend.reset();
    }

    @Test
    public void documentPageShowsTheRecordsFile() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File page = new File(activity.getCacheDir(), "invoice-17.html");
        try (FileWriter writer = new FileWriter(page)) {
            writer.write("<html><body>17</body></html>");
        }
        o.Receipt record = new o.Receipt();
        record.mType = 2;
        record.mNumber = "17";
        record.mFileName = page.getPath();
        WebPageFragment fragment = new WebPageFragment();
        fragment.record = record;
        fragment.show(activity.getFragmentManager(), "WebPageFragment");
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout frame = (FrameLayout) fragment.getDialog().findViewById(2131296910);
        WebView web = (WebView) frame.getChildAt(0);
        assertEquals(android.net.Uri.fromFile(page).toString(), shadowOf(web).getLastLoadedUrl());
        assertEquals(activity.getString(2131822271), shadowOf(fragment.getDialog()).getTitle().toString());
    }

    /** The page of a record whose file is not there yet is not loaded again once the dialog is closed. */
    @Test
    public void aClosedDocumentPageIsNotLoadedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        o.Receipt record = new o.Receipt();
        record.mType = 2;
        record.mFileName = new File(activity.getCacheDir(), "invoice-18.html").getPath();
        WebPageFragment fragment = new WebPageFragment();
        fragment.record = record;
        fragment.show(activity.getFragmentManager(), "WebPageFragment");
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) ((FrameLayout) fragment.getDialog().findViewById(2131296910)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, "");

        fragment.dismiss();
        Object lastLoad = shadowOf(web).getLastLoadData();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(lastLoad != null && lastLoad == shadowOf(web).getLastLoadData());
    }
}
