package app;

import android.content.Context;

import o.PrintJob;
import printer.PrinterService;

/** Prints a ticket on the first printer of the printer service. */
public final class TicketPrinter {
    private final Context context;
    private final TicketDocument ticket;
    /** Print at once, without asking. */
    public Boolean printNow = Boolean.FALSE;

    public TicketPrinter(Context context, TicketDocument ticket) {
        this.context = context;
        this.ticket = ticket;
    }

    /** Hands the ticket to the printer service; true when its printer is connected to print it now. */
    public Boolean print() {
        PrinterService service = PrinterService.getInstance();
        if (service == null) {
            PrinterService.create().start(true);
            return Boolean.FALSE;
        }
        PrintJob job = ticket.toPrintJob();
        boolean connected = service.isConnected();
        service.print(job, 0);
        return connected;
    }
}
