/*
 * Contract for handling control commands sent to a scanner, with a variant that also carries
 * feedback.
 */
package o;

interface CommandHandler {

    void onCommand(ScannerDevice<?> scanner, ControlCommand command);

    void onCommandColored(ScannerDevice<?> scanner, ControlCommand command, Feedback<?> feedback);
}
