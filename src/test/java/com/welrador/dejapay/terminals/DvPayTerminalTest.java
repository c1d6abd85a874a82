package com.welrador.dejapay.terminals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.welrador.dejapay.IRequestCallback;
import com.welrador.dejapay.exception.DejavooInvalidResponseException;
import com.welrador.dejapay.exception.DejavooThrowable;
import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.requests.DejavooResponseTransactionRecords;
import com.welrador.dejapay.models.DejavooTransactionRequest;
import com.welrador.dejapay.models.DejavooTransactionResponse;
import com.welrador.dejapay.models.DejavooTransactionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import paystub.DejavooSpinTerminal;
import paystub.DvPayApp;

@RunWith(RobolectricTestRunner.class)
public class DvPayTerminalTest {

    private static DejavooTransactionRequest sale(String ref, double amount) {
        DejavooTransactionRequest request = new DejavooTransactionRequest();
        request.setPaymentType(DejavooPaymentType.Credit);
        request.setTransactionType(DejavooTransactionType.Sale);
        request.setAmount(amount);
        request.setReferenceId(ref);
        request.setInvoiceNumber("7");
        return request;
    }

    /** Runs one sale through the bridge activity and the payment app; returns what the callback got. */
    private static Object pay(DvPayApp app, DejavooTransactionRequest request) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AtomicReference<Object> result = new AtomicReference<>();
        new InternalTerminal().commitTransaction(context, request, new IRequestCallback<DejavooTransactionResponse>() {
            @Override
            public void onResponse(DejavooTransactionResponse response) {
                result.set(response);
            }

            @Override
            public void onError(DejavooThrowable throwable) {
                result.set(throwable);
            }
        });
        Intent bridge = shadowOf(context).getNextStartedActivity();
        assertEquals(DvPaymentActivity.class.getName(), bridge.getComponent().getClassName());
        ActivityController<DvPaymentActivity> controller = Robolectric.buildActivity(DvPaymentActivity.class, bridge).create();
        Intent cgi = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("android.intent.action.dejavoo.dvandroid.CGI_LOCAL", cgi.getAction());
        controller.newIntent(app.answer(cgi));
        assertNotNull(result.get());
        return result.get();
    }

    @Test
    public void saleGoesThroughThePaymentAppAndComesBackParsed() throws Exception {
        DejavooSpinTerminal terminal = new DejavooSpinTerminal("TPN9");
        terminal.presentCard("4111111111111111", 30);
        DvPayApp app = new DvPayApp(terminal);

        DejavooTransactionResponse approved = (DejavooTransactionResponse) pay(app, sale("a1", 25));
        assertEquals(DejavooTransactionResponse.ResultCode.Succeded, approved.getResultCode());
        assertEquals(25.0, approved.getTotalAmount(""), 0.001);

        DejavooTransactionResponse declined = (DejavooTransactionResponse) pay(app, sale("a2", 25));
        assertEquals(DejavooTransactionResponse.ResultCode.NonTerminalFail, declined.getResultCode());
        assertEquals("Insufficient funds", declined.getMessage());
    }

    @Test
    public void anUnreadableRecordsReplyIsReportedAsAnError() {
        Application context = RuntimeEnvironment.getApplication();
        AtomicReference<Object> result = new AtomicReference<>();
        new AuraInternalTerminal().getTransactions(context, DejavooPaymentType.Credit, 1, 10, new IRequestCallback<DejavooResponseTransactionRecords>() {
            @Override
            public void onResponse(DejavooResponseTransactionRecords response) {
                result.set(response);
            }

            @Override
            public void onError(DejavooThrowable throwable) {
                result.set(throwable);
            }
        });
        Intent bridge = shadowOf(context).getNextStartedActivity();
        ActivityController<DvPaymentActivity> controller = Robolectric.buildActivity(DvPaymentActivity.class, bridge).create();
        controller.newIntent(new Intent().putExtra("TerminalTransactionRsp", "<response></Record>"));
        assertTrue(result.get() instanceof DejavooInvalidResponseException);
    }
}
