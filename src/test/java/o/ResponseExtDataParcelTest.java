/*
 * Round-trips a DejavooResponseExtData through a Parcel. The object writes itself, the read
 * position is rewound, and CREATOR rebuilds it. Each of its four fields is then compared with what
 * went in: the operation number, a non-null request, the same listener binder and a null callback.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** o.ResponseExtDataCreator reads back, field by field, the registration update that was written. */
@RunWith(RobolectricTestRunner.class)
public class ResponseExtDataParcelTest {

    @Test
    public void theUpdateCrossesAParcel() {
        Binder listener = new Binder();
        Parcel parcel = Parcel.obtain();
        new DejavooResponseExtData(2, new ExtDataParcel(), listener, null).writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding to 0,
        // createFromParcel would start reading past everything written.
        parcel.setDataPosition(0);

        DejavooResponseExtData read = (DejavooResponseExtData) DejavooResponseExtData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(2, read.operation);
        assertNotNull(read.request);
        assertEquals(listener, read.listener);
        assertNull(read.callback);
    }
}
