/*
 * Clears the printer's bufferBusy and printing flags after a print: while bufferBusy is still set,
 * it switches it off again, up to five times 600 ms apart, then forces both flags false.
 */
package o;

final class BufferResetTask implements Runnable 
{
    private BluetoothPrinter printer;
    private int delayMs;
    
    BufferResetTask(BluetoothPrinter citizenPrinter, int delayMs){
        printer = citizenPrinter;
        // the requested delay is ignored; a fixed 3000 ms is used
        this.delayMs = 3000;
    }
    
    @Override
    public final void run()
    {
        try
        {
            for (int i = 0; i < 5; i++){
                // Stops as soon as the flag is already clear.
                if (!printer.bufferBusy.compareAndSet(true, false)) break;
                Thread.sleep(delayMs/5);
            }
            Thread.sleep(250);
        }
        catch (InterruptedException e){}

        PrinterUtils.trace();
        printer.printing = Boolean.FALSE;
        printer.bufferBusy.set(false);
    }
}
