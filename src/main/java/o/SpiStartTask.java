/*
 * Timer task that, once AppState reports ready, starts a native SPI instance and registers a
 * service bridge. If that bridge is not yet established, it adds connections and starts the
 * fallback service. The bridge is stored in the shared holder box and passed to
 * SpiHost.onBridgeCreated. The timer is cancelled only after a ready run, so earlier runs do
 * nothing.
 */
package o;

import android.content.pm.ApplicationInfo;

import java.util.Timer;
import java.util.TimerTask;

public final class SpiStartTask extends TimerTask {
    private SpiHost listener;
    private java.lang.String host;
    /**
     * Shared box through which the created bridge reaches other code.
     */
    private Refs.Box<SpiBridge> holder;
    private java.lang.String serviceName;
    private java.lang.String fallbackName;
    private Timer timer;

    SpiStartTask(SpiHost listener, java.lang.String host, Refs.Box<SpiBridge> holder,
                 java.lang.String serviceName, java.lang.String fallbackName, Timer timer) {
        this.listener = listener;
        this.host = host;
        this.holder = holder;
        this.serviceName = serviceName;
        this.fallbackName = fallbackName;
        this.timer = timer;
    }

    @java.lang.Override
    public final void run() {
        // When not ready, the run returns at once and the timer stays active for later runs.
        if (AppState.getInstance().ready) {
            final NativeSpi spi = new NativeSpi();
            final java.lang.String packageName = listener.getPackageName();

            System.out.println("il.co.elvevia.spi.SPI.SetAndroidPackageName():");
            spi.e(spi.handle, packageName);

            final int appFlags = listener.getApplicationInfo().flags;
            // The debug log level is set only for debuggable applications.
            if ((appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                final SpiLogLevel level = SpiLogLevel.SPILog_Debug;
                System.out.println("il.co.elvevia.spi.SPI.SetLogLevel(): level = " + level.value);
                spi.b(spi.handle, level.value);
            }

            System.out.println("il.co.elvevia.spi.SPI.Start():");
            spi.a(spi.handle);

            System.out.println("il.co.elvevia.spi.SPI.GetSPIVersion():");
            Checks.concat("getSPIService with version ", (Object) spi.d(spi.handle));

            SpiSetup.prepare();

            final DeviceConfig config = !Checks.areEqual(host, "0") ?
                    new DeviceConfig(host, 8080) : new DeviceConfig(DeviceType.VPosTouch);

            System.out.println("il.co.elvevia.spi.SPI.AddService():");
            holder.value = new SpiBridge(spi.c(spi.handle, serviceName, ServiceType.ASHRAIT.code,
                    config.descriptor));
            if (holder.value != null) {
                ResultChecker.check(holder.value.h(holder.value.handle, serviceName));
            }

            SpiHost.onBridgeCreated(holder.value);

            final SpiBridge bridge = holder.value;
            // A null bridge yields null here, so the branch is skipped.
            if ((bridge == null ? null : SpiStatus.fromCode(bridge.f(bridge.handle)))
                    == SpiStatus.SPI_NOT_ESTABLISHED) {
                final SpiBridge target = holder.value;
                if (target != null) {
                    // PAX and CDC terminals also get a local TCP and a serial connection
                    if (System.getProperties().getProperty("device", "android").equals("pax")
                            || System.getProperties().getProperty("device", "android").equals("cdc")) {
                        // Reached only when the system property "device" is pax or cdc; its
                        // default of android skips both connections.
                        target.b(target.handle, (short) 555, new DeviceConfig("127.0.0.1", 1).descriptor,
                                ProtocolType.MP3.code, true);
                        target.b(target.handle, (short) 666, new DeviceConfig("/dev/ttyUSB_A1").descriptor,
                                ProtocolType.MP3.code, true);
                    }
                    // The fallback service is started whenever an existing bridge is not
                    // established, whatever the device.
                    ResultChecker.check(target.c(target.handle, fallbackName));
                }
            }
            // Cancelling ends the repeats, so the SPI starts once; Timer.cancel also discards any
            // other tasks on this timer.
            timer.cancel();
        }
    }
}
