package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app settings' department-names row (o.ServiceToggleListener): switched on, it says so and
 * asks the cloud job (command 52), which starts the sync service's duplicate removal.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentNamesToggleTest {

    @Test
    public void switchingTheRowOnStartsTheDuplicateRemoval() {
        Application app = RuntimeEnvironment.getApplication();
        Activity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = (RecyclerView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enabled", ((TextView) rows.getChildAt(2).findViewById(android.R.id.summary)).getText().toString());

        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(onGenericMotionEvent.class.getName(), job.getComponent().getClassName());
        Robolectric.buildService(onGenericMotionEvent.class).create().get().write(job);
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.TASK_REMOVE_DUPLICATES, sync.getStringExtra(SyncService.EXTRA_TASK));
    }
}
