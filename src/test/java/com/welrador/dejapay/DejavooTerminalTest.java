/*
 * Runs sales and a void against a stub payment host that the terminal reaches over an HTTP
 * transport on 127.0.0.1. The checks are that approvals are limited by the funds loaded on the
 * presented card, that a void gives those funds back, and that an invalid request fails without
 * charging anything. Each result arrives through a callback into an AtomicReference. await pumps
 * the Robolectric main looper until that reference is filled, so callbacks posted to the main
 * thread can run.
 */
package com.welrador.dejapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welrador.dejapay.exception.DejavooInvalidRequestException;
import com.welrador.dejapay.exception.DejavooThrowable;
import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooTransactionRequest;
import com.welrador.dejapay.models.requests.DejavooRequestSale;
import com.welrador.dejapay.models.requests.DejavooResponseSale;
import com.welrador.dejapay.models.requests.DejavooResponseVoid;
import com.welrador.dejapay.transports.WifiDejavooTransport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import paystub.DejavooSpinTerminal;

@RunWith(RobolectricTestRunner.class)
public class DejavooTerminalTest {
    private DejavooSpinTerminal host;
    private DejavooTerminal terminal;

    @Before
    public void setUp() throws Exception {
        // The host is created with port 0, and the transport is then pointed at whatever port
        // getPort reports.
        host = new DejavooSpinTerminal("TPN42", 0);
        terminal = new DejavooTerminal(new WifiDejavooTransport("TPN42", "http", "127.0.0.1", host.getPort(), 5));
    }

    @After
    public void tearDown() {
        terminal.disconnect();
        host.stop();
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper on each pass so posted
     * callbacks get delivered. It fails with a message if nothing arrived. Otherwise it returns
     * either the response or the error object, whichever the callback stored.
     */
    private static <T> Object await(AtomicReference<Object> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the terminal", result.get());
        return result.get();
    }

    /**
     * Success and error are both stored in the same reference, so the caller tells them apart by
     * casting. If the wrong kind arrives, the test fails with a ClassCastException.
     */
    private static <T> IRequestCallback<T> into(AtomicReference<Object> result) {
        return new IRequestCallback<T>() {
            @Override
            public void onResponse(T response) {
                result.set(response);
            }

            @Override
            public void onError(DejavooThrowable throwable) {
                result.set(throwable);
            }
        };
    }

    /**
     * Builds a credit sale with a fixed invoice of 7 and no receipt. refId may be null so that
     * request validation can be exercised.
     */
    private static DejavooRequestSale sale(String refId, double amount, double tip) {
        return DejavooRequestSale.builder().setPaymentType(DejavooPaymentType.Credit).setRefId(refId)
                .setAmount(amount).setTip(tip).setInvoiceId(7).setReceipt(DejavooTransactionRequest.ReceiptType.No).build();
    }

    @Test
    public void saleIsApprovedWithinTheCardsFundsThenVoided() throws Exception {
        // The card starts with 50 available.
        host.presentCard("4111111111111111", 50);

        AtomicReference<Object> first = new AtomicReference<>();
        terminal.processSaleRequest(sale("r1", 20, 3), into(first));
        DejavooResponseSale approved = (DejavooResponseSale) await(first);
        assertTrue(approved.isSuccess());
        // The approved amount includes the tip: 20 + 3 = 23.
        assertEquals(23.0, approved.getAmount(), 0.001);
        assertEquals("1111", approved.getAcntLast4());

        AtomicReference<Object> second = new AtomicReference<>();
        // 40 is more than the 27 left after the first sale (50 − 23), so this sale is expected to
        // be declined.
        terminal.processSaleRequest(sale("r2", 40, 0), into(second));
        DejavooResponseSale declined = (DejavooResponseSale) await(second);
        assertFalse(declined.isSuccess());
        assertEquals("Insufficient funds", declined.getErrorMessage());

        AtomicReference<Object> voided = new AtomicReference<>();
        // The void is given the approved sale response itself. Afterwards the host is back to the
        // full 50, which also shows that the declined sale took nothing.
        terminal.processVoidRequest(approved, into(voided));
        assertTrue(((DejavooResponseVoid) await(voided)).isSuccess());
        assertEquals(50.0, host.getAvailable(), 0.001);
    }

    @Test
    public void saleWithoutReferenceNeverReachesTheTerminal() throws Exception {
        host.presentCard("4111111111111111", 50);
        AtomicReference<Object> result = new AtomicReference<>();
        terminal.processSaleRequest(sale(null, 5, 0), into(result));
        // There is no await here. The result is read straight away, so the rejection has to be
        // delivered synchronously on the calling thread. Its single error comes from the null
        // reference, and the unchanged balance of 50 shows nothing was charged.
        DejavooInvalidRequestException error = (DejavooInvalidRequestException) result.get();
        assertEquals(1, error.getErrors().size());
        assertEquals(50.0, host.getAvailable(), 0.001);
    }
}
