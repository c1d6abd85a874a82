/*
 * Reads printer status by sending a status request on the connection, turning the framed reply
 * into one comma-separated line, and setting the inherited flags from fixed field positions. A
 * reply with no STX byte, no printable text or fewer than 25 fields ends in a
 * PrinterStatusException. That exception, like any other Throwable raised here, is passed on
 * unchanged by sneakyThrow.
 */
package o;

import zebra.*;

public final class PrinterStatusReader extends PrinterStatusBase {

    public PrinterStatusReader(Connection connection) {
        super(connection);
    }

    // Index of the first STX byte, or the array length if there is none
    private static int indexOfStx(byte[] bytes) {
        int i = 0;
        while (i < bytes.length && bytes[i] != 2) {
            i++;
        }
        return i;
    }

    @Override
    public void readStatus() {
        try {
            java.lang.String[] fields;
            // A null reply leaves the buffer empty and ends in the exception below.
            byte[] data = new PrinterQuery(PrinterCommands.statusRequest).sendAndWait(this.connection);
            StringBuffer sb = new StringBuffer();
            if (data != null) {
                int stx = indexOfStx(data);
                if (stx == data.length) {
                    throw new PrinterStatusException("Malformed status response - unable to determine printer status");
                }
                // ETX becomes a field separator, other control bytes are dropped
                for (int i = 0; i < data.length; i++) {
                    if (data[i] == 3) {
                        data[i] = 44;
                    }
                    if (data[i] > 31 && data[i] < 127) {
                        sb.append(java.lang.String.valueOf((char) data[i]));
                    }
                }
            }
            if (sb.length() > 0) {
                fields = TextSplitter.instance.split(sb.toString(), ",");
                // At least 25 fields are required; the lookups below use indexes up to 20.
                if (fields.length < 25) {
                    throw new PrinterStatusException("Malformed status response - unable to determine printer status");
                }
            } else {
                fields = new java.lang.String[0];
                throw new PrinterStatusException("Malformed status response - unable to determine printer status");
            }
            Integer.parseInt(fields[20]);
            Integer.parseInt(fields[4]);
            fields[7].equals("1");
            fields[10].equals("1");
            // Each flag is true only when its field is exactly "1".
            this.headOpen = fields[14].equals("1");
            this.headTooHot = fields[11].equals("1");
            this.paperOut = fields[1].equals("1");
            this.ribbonOut = fields[15].equals("1");
            this.receiveBufferFull = fields[5].equals("1");
            this.paused = fields[2].equals("1");
            Integer.parseInt(fields[3]);
            switch (java.lang.String.valueOf(fields[17].charAt(0)).toUpperCase().charAt(0)) {
                case '0':
                    PrintMode locales = PrintMode.REWIND;
                    return;
                case '1':
                    PrintMode locales2 = PrintMode.PEEL_OFF;
                    return;
                case '2':
                    PrintMode locales3 = PrintMode.TEAR_OFF;
                    return;
                case '3':
                    PrintMode locales4 = PrintMode.CUTTER;
                    return;
                case '4':
                    PrintMode locales5 = PrintMode.APPLICATOR;
                    return;
                case '5':
                    PrintMode locales6 = PrintMode.DELAYED_CUT;
                    return;
                case '6':
                    PrintMode locales7 = PrintMode.LINERLESS_PEEL;
                    return;
                case '7':
                    PrintMode locales8 = PrintMode.LINERLESS_REWIND;
                    return;
                case '8':
                    PrintMode locales9 = PrintMode.PARTIAL_CUTTER;
                    return;
                case '9':
                    PrintMode locales10 = PrintMode.RFID;
                    return;
                case 'K':
                    PrintMode locales11 = PrintMode.KIOSK;
                    return;
                default:
                    PrintMode locales12 = PrintMode.UNKNOWN;
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included. T is inferred as an unchecked type
     * at the call site, so the caller need not declare it, and the RuntimeException return type
     * only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
