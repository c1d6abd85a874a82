/*
 * Checks that terminal info is read from a bound system service. Robolectric is told to answer a
 * bind for one package and action with a stub service that holds fixed values. getTerminalInfo
 * then binds, and once the main looper delivers the connection, the name, number and TPN are
 * compared with the stub's constructor arguments.
 */
package com.welrador.dejapay.terminals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.welrador.dejapay.IRequestCallback;
import com.welrador.dejapay.exception.DejavooThrowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import paystub.DejavooTerminalService;

@RunWith(RobolectricTestRunner.class)
public class ZCreditTerminalInfoTest {
    @Test
    public void terminalInfoComesFromTheBoundTerminalService() {
        Application context = RuntimeEnvironment.getApplication();
        // The shadow connects the stub only for a bind intent that matches this one, so the
        // package and action must equal those getTerminalInfo binds with.
        Intent bind = new Intent().setPackage("com.dejavoosystems.terminal").setAction("com.dejavoosystems.terminal.InternalTerminalService");
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.dejavoosystems.terminal", "InternalTerminalService"),
                new DejavooTerminalService("TPN77", "SN-1", "cashier", "0880012", "Front desk"));

        AtomicReference<ZCreditTerminalInfo> info = new AtomicReference<>();
        new ZCreditInternalTerminal().getTerminalInfo(context, new IRequestCallback<ZCreditTerminalInfo>() {
            @Override
            public void onResponse(ZCreditTerminalInfo response) {
                info.set(response);
            }

            @Override
            public void onError(DejavooThrowable throwable) {
            }
        });
        // The service connection is delivered on the main looper. Without idling it, info would
        // still be null here.
        shadowOf(Looper.getMainLooper()).idle();

        // As asserted, the stub's fifth constructor argument comes back as the name, the fourth as
        // the number and the first as the TPN. The second and third are not checked.
        assertEquals("Front desk", info.get().getTerminalName());
        assertEquals("0880012", info.get().getTerminalNumber());
        assertEquals("TPN77", info.get().getTpn());
    }
}
