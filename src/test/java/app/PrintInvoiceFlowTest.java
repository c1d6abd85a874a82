package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invoice ticket flow: an empty invoice is not printed; a filled one starts a print run with its lines. */
@RunWith(RobolectricTestRunner.class)
public class PrintInvoiceFlowTest {

    @Test
    public void emptyInvoiceIsNotPrintedAndFilledOneStartsThePrintRun() {
        PrintInvoiceFlow flow = new PrintInvoiceFlow();
        flow.document = new SaleDocument();
        flow.printStarted = Boolean.FALSE;
        o.SettingsStore.save(Boolean.FALSE);

        PrintInvoiceFlow.doPostAndPrintDocTicket(flow);
        assertFalse(flow.printStarted);
        assertFalse(o.SettingsStore.isPrinting());

        flow.document.lines.add("BREAD 2 x 5.00");
        flow.document.lines.add("TOTAL 10.00");
        PrintInvoiceFlow.doPostAndPrintDocTicket(flow);
        assertTrue(flow.printStarted);
        assertTrue(o.SettingsStore.isPrinting());
        assertEquals(2, flow.ticketLines.size());
        assertEquals("TOTAL 10.00", flow.ticketLines.get(1).toString());
        // No printer service runs: nothing was printed and the progress is closed.
        assertFalse(flow.printCompleted);
        assertFalse(flow.progressShown);
    }

    /** A new flow's first print step prints the ticket; a second step (a second yes to the print question) ends the flow and prints nothing more. */
    @Test
    public void aFlowPrintsOnItsFirstStepAndNotAgain() {
        PrintInvoiceFlow flow = new PrintInvoiceFlow();
        flow.document = new SaleDocument();
        flow.document.lines.add("TOTAL 10.00");
        PrintInvoiceFlow.doPostAndPrintDocTicket(flow);
        assertTrue(flow.printStarted);
        assertEquals(1, flow.ticketLines.size());
        java.util.ArrayList<StringBuilder> printed = flow.ticketLines;
        o.SettingsStore.save(Boolean.FALSE);

        PrintInvoiceFlow.doPostAndPrintDocTicket(flow);
        assertFalse(o.SettingsStore.isPrinting());
        assertSame(printed, flow.ticketLines);
    }
}
