package app;

/** A ticket being built for the printer: the printer's document (o.PrintDocument) under the name TicketPrintStarter uses. */
public final class TicketDocument extends o.PrintDocument {
}
