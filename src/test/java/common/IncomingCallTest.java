package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import o.DatabaseHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The incoming-call job: a PHONE_STATE broadcast of a ringing call shows the calling consumer. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    private static Intent ringing(String number) {
        Intent intent = new Intent("android.intent.action.PHONE_STATE");
        intent.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        return intent;
    }

    @Test
    public void ringingCallFromAConsumerShowsTheirName() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("id", "c1");
        row.put("name", "Dana Levi");
        row.put("phone", "0521234567");
        db.insert("consumers", null, row);

        app.sendBroadcast(ringing("0521234567"));
        ShadowLooper.idleMainLooper();
        assertEquals("Dana Levi (0521234567)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownNumberShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(ringing("0500000000"));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A motion key's copy keeps the scale and the mode of the key it copies. */
    @Test
    public void positionKeyframeCopyKeepsItsScaleAndMode() {
        PositionKeyframe key = new PositionKeyframe();
        key.scale = 0.5f;
        key.mode = 2;
        PositionKeyframe copy = (PositionKeyframe) key.copy();
        assertEquals(0.5f, copy.scale, 0f);
        assertEquals(2, copy.mode);
    }
}
