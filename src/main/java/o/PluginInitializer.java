/*
 * Android plugin that sets up EMV configuration: init starts configuration loading on a background
 * thread, creates the AID and CAPK loaders and registers a broadcast receiver for two SPI actions.
 * The EmvConfigurator.Listener callbacks pass AID lists, terminal parameter sets and CAPK entries
 * to AidLoader2 or CapkInstaller and report a ResultCode.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class PluginInitializer extends PluginBase implements EmvConfigurator.Listener {
    public static PluginInitializer instance;
    AidLoader aidLoader = null;
    private AidLoader2 aidLoader2 = null;
    private CapkInstaller capkInstaller = null;
    CtLoaderClient ctLoaderClient;
    private BroadcastReceiver receiver;

    public PluginInitializer() {
        // Created here but registered with BroadcastHub in init.
        this.receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // An intent without an action throws NullPointerException here instead of reaching
                // the switch.
                Objects.requireNonNull(action);
                String str = action;
                switch (str) {
                    case "il.co.elvevia.spi.event":
                        AidLoader.read();
                        TransactionState trace = TransactionState.TRANSACTION;
                        break;
                    case "il.co.elvevia.spi.applicationSelected":
                        intent.getIntExtra("selection", 0);
                        break;
                    default:
                        // Any other action is logged as an error, so an action "x" becomes
                        // "Unexpected value: x".
                        StringBuilder sb = new StringBuilder();
                        sb.append("Unexpected value: ");
                        String unexpectedAction = intent.getAction();
                        Objects.requireNonNull(unexpectedAction);
                        sb.append(unexpectedAction);
                        Logger.error(sb.toString());
                        break;
                }
            }
        };
    }

    @Override // core.PluginBase
    public final void init(Context context) {
        super.init(context);
        Logger.read();
        Logger.write("==== enter init ====");
        ConfigBuilder config = ((ConfigBuilder.Holder) null).write();
        config.context = context;
        // The loader runs concurrently and init continues without waiting; setting config.context
        // before start() makes it visible to the task.
        new Thread(new ConfigLoadTask(config, context)).start();
        this.aidLoader = new AidLoader();
        this.aidLoader2 = new AidLoader2();
        this.capkInstaller = new CapkInstaller();
        TransactionState trace = TransactionState.IDLE;
        ReaderState readerState = ReaderState.IDLE;
        PinPadState pinPadState = PinPadState.IDLE;
        Mp3PinStatus pinStatus = Mp3PinStatus.MP3PINSTATUS_NONE;
        CardStatus cardStatus = CardStatus.NONE;
        ErrorCode deviceError = ErrorCode.MP3ERROR_NONE;
        KernelState kernelState = KernelState.IDLE;
        this.ctLoaderClient = new CtLoaderClient();
        // The filter lists exactly the two actions the receiver's switch handles by name.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("il.co.elvevia.spi.event");
        intentFilter.addAction("il.co.elvevia.spi.applicationSelected");
        BroadcastHub.getInstance(this.context).register(this.receiver, intentFilter);
        Logger.read();
        Logger.write("==== end init ====");
    }

    @Override // core.PluginBase
    public final void release() {
    }

    @Override // core.EmvConfigurator.Listener
    public final ResultCode addAids(ArrayList<AidConfig.AidEntry> arrayList) {
        // An empty list is rejected with FAIL, unlike installCapks, which returns OK for it.
        if (arrayList.size() <= 0) {
            Logger.read();
            Logger.write("aidArrayList is empty");
            return ResultCode.FAIL;
        }
        Iterator<AidConfig.AidEntry> it = arrayList.iterator();
        // Each entry is passed on in list order; OK is returned once all have been handed over.
        while (it.hasNext()) {
            AidLoader2.addContactAid(it.next());
        }
        return ResultCode.OK;
    }

    @Override // core.EmvConfigurator.Listener
    public final ResultCode write(ArrayList<TerminalConfig.ParamSet> arrayList) {
        // Passes the sets to the static AidLoader2 setter and returns its result unchanged.
        return AidLoader2.setTerminalParams(arrayList);
    }

    @Override // core.EmvConfigurator.Listener
    public final ResultCode read(ArrayList<AidConfig.AidEntry> arrayList) {
        // Unlike the other AidLoader2 calls, this uses the instance created in init, so init must
        // run first or aidLoader2 is still null.
        return this.aidLoader2.loadAids(arrayList);
    }

    @Override // core.EmvConfigurator.Listener
    public final ResultCode updateParams(ArrayList<TerminalConfig.ParamSet> arrayList) {
        return AidLoader2.setContactlessTerminalParams(arrayList);
    }

    @Override // core.EmvConfigurator.Listener
    public final ResultCode installCapks(ArrayList<AidConfig.AidEntry> arrayList) {
        CapkInstaller installer = this.capkInstaller;
        // An empty list succeeds without touching the installer, so only non-empty lists need init
        // to have run.
        if (arrayList.size() <= 0) {
            return ResultCode.OK;
        }
        Iterator<AidConfig.AidEntry> it = arrayList.iterator();
        while (it.hasNext()) {
            AidConfig.AidEntry next = it.next();
            String id = next.aid;
            Map<String, String> tags = next.tags;
            // Tags absent from an entry stay null and are passed to install as null.
            String tag9F22 = null;
            String tag92 = null;
            String tag9F32 = null;
            String tagDFB1 = null;
            String tagDFB2 = null;
            // Each key is compared with all five tag names; since map keys are unique, each tag is
            // set at most once per entry.
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                if (entry.getKey().equals("9F22")) {
                    tag9F22 = entry.getValue();
                }
                if (entry.getKey().equals("92")) {
                    tag92 = entry.getValue();
                }
                if (entry.getKey().equals("9F32")) {
                    tag9F32 = entry.getValue();
                }
                if (entry.getKey().equals("DFB1")) {
                    tagDFB1 = entry.getValue();
                }
                // For example "01ABCD" yields "ABCD"; a value shorter than two characters throws
                // StringIndexOutOfBoundsException and stops the remaining entries.
                if (entry.getKey().equals("DFB2")) {
                    // The first two characters of this value are skipped
                    tagDFB2 = entry.getValue().substring(2);
                }
            }
            installer.install(id, tag9F22, tag92, tag9F32, tagDFB1, tagDFB2);
        }
        return ResultCode.OK;
    }

    @Override // core.EmvConfigurator.Listener
    public final ResultCode write() {
        EmvSession.read();
        return ResultCode.OK;
    }
}
