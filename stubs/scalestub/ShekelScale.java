package scalestub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Stand-in for the weighing scale at the far end of the scale link (the POS's built-in scale on
 * its serial line, or the BT578 over Bluetooth SPP). Each request line it gets is answered with one
 * reading of the load on its pan: "US,GS,+  0.000kg" while the load settles (the first request after
 * it changes), then "ST,GS,+  1.250kg" once it is stable.
 */
public final class ShekelScale {
    private volatile double loadKg;
    private volatile boolean settling;
    private volatile int requests;

    /** Puts a load on the pan (kilograms); the next reading is unstable. */
    public void setLoad(double kg) {
        loadKg = kg;
        settling = true;
    }

    public int requests() {
        return requests;
    }

    /** Serves a link: fromHost gives the scale's commands, toHost carries its readings. */
    public void attach(final InputStream fromHost, final OutputStream toHost) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve(fromHost, toHost);
            }
        }, "shekel-scale");
        thread.setDaemon(true);
        thread.start();
    }

    /** The answer to one request. */
    public String reading() {
        boolean stable = !settling;
        settling = false;
        return String.format(Locale.US, "%s,GS,%s%7.3fkg", stable ? "ST" : "US", loadKg < 0 ? "-" : "+", Math.abs(loadKg));
    }

    private void serve(InputStream in, OutputStream out) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII));
            while (reader.readLine() != null) {
                requests++;
                out.write((reading() + "\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
        } catch (IOException e) {
            // the link closed
        }
    }
}
