/*
 * Holds a binding to a remote InternalTerminal service and queues actions until it connects. The
 * ServiceConnection from getServiceConnection stores the proxy on connect and then runs every
 * queued command. On disconnect it clears the proxy. getTerminalInfo reads a key/value map from
 * the connected terminal and turns it into a ZCreditTerminalInfo, or reports NO_TERMINAL_APP when
 * no proxy is held.
 */
package com.welrador.dejapay.terminals;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.welrador.dejapay.IRequestCallback;
import com.welrador.dejapay.exception.DejavooInternalTerminalException;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import o.Action;
import o.Checks;
import o.ClassNames;
import o.CommonStrings;
import support.ConstructorMarker;
import o.InternalTerminal;
import o.ResponseUtils;

public final class DvPayInternalRemoteService {
    public static final Companion Companion = new Companion((ConstructorMarker) null);
    private static final String TAG = ClassNames.forClass(DvPayInternalRemoteService.class).getSimpleName();
    /**
     * Callers add actions through getCommands; checkForAwaitingCommands runs them in FIFO order.
     */
    private final LinkedBlockingQueue<Action<CommonStrings>> commands = new LinkedBlockingQueue<>();
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; getTerminalInfo reads
     * null as "no terminal app".
     */
    private InternalTerminal dvPayInternalTerminal;

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return DvPayInternalRemoteService.TAG;
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public final void checkForAwaitingCommands() {
        try {
            // The queue is checked for emptiness before each take(), so take() normally finds an
            // element. An action that queues more work has it run in the same loop.
            while (!this.commands.isEmpty()) {
                this.commands.take().invoke();
            }
        } catch (Throwable throwable) {
            // An exception from any action, checked or not, ends the draining and propagates
            // unchanged. Actions not yet taken stay queued.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null map yields an info object with no fields set. Otherwise each of the five keys is
     * copied, and a missing key becomes an empty string.
     */
    public final ZCreditTerminalInfo generateTerminalInfo(Map<String, String> map) {
        ZCreditTerminalInfo dvPayTerminalInfo = new ZCreditTerminalInfo();
        if (map == null) {
            return dvPayTerminalInfo;
        }
        ZCreditTerminalInfo terminalInfo = dvPayTerminalInfo;
        String tpn = map.get("TPN");
        String fallback = "";
        if (tpn == null) {
            tpn = fallback;
        }
        terminalInfo.setTpn(tpn);
        String serialNumber = map.get("DEVICE_SERIAL_NUMBER");
        if (serialNumber == null) {
            serialNumber = fallback;
        }
        terminalInfo.setDeviceSerialNumber(serialNumber);
        String userName = map.get("USER_NAME");
        if (userName == null) {
            userName = fallback;
        }
        terminalInfo.setUserName(userName);
        String terminalNumber = map.get("TERMINAL_NUMBER");
        if (terminalNumber == null) {
            terminalNumber = fallback;
        }
        terminalInfo.setTerminalNumber(terminalNumber);
        // The last field reuses fallback as its result. TERMINAL_NAME replaces it when present;
        // otherwise it stays empty.
        String terminalName = map.get("TERMINAL_NAME");
        if (terminalName != null) {
            fallback = terminalName;
        }
        terminalInfo.setTerminalName(fallback);
        return dvPayTerminalInfo;
    }

    public final LinkedBlockingQueue<Action<CommonStrings>> getCommands() {
        return this.commands;
    }

    public final InternalTerminal getDvPayInternalTerminal() {
        return this.dvPayInternalTerminal;
    }

    public final ServiceConnection getServiceConnection() {
        return new ServiceConnection() {
            public void onServiceConnected(ComponentName componentName, IBinder service) {
                DvPayInternalRemoteService.Companion.getTAG();
                // asInterface wraps the raw binder as an InternalTerminal proxy.
                DvPayInternalRemoteService.this.setDvPayInternalTerminal(InternalTerminal.Stub.asInterface(service));
                DvPayInternalRemoteService.Companion.getTAG();
                if (DvPayInternalRemoteService.this.getDvPayInternalTerminal() != null) {
                }
                // Queued commands run here, on the callback thread of the connection.
                DvPayInternalRemoteService.this.checkForAwaitingCommands();
            }

            public void onServiceDisconnected(ComponentName name) {
                DvPayInternalRemoteService.Companion.getTAG();
                DvPayInternalRemoteService.this.setDvPayInternalTerminal((InternalTerminal) null);
            }
        };
    }

    public final void getTerminalInfo(final IRequestCallback<ZCreditTerminalInfo> callback) throws RemoteException {
        Checks.checkNotNullParameter(callback, "callback");
        InternalTerminal terminal = this.dvPayInternalTerminal;
        if (terminal != null) {
            InternalRemoteService.Companion.getTAG();
            // getMap goes through the proxy, and a RemoteException from it propagates to the
            // caller. ResponseUtils.parseMap turns its result into the map read by
            // generateTerminalInfo.
            callback.onResponse(generateTerminalInfo(ResponseUtils.parseMap(terminal.getMap())));
            return;
        }
        callback.onError(new DejavooInternalTerminalException("Terminal app isn't installed", "NO_TERMINAL_APP"));
    }

    public final void setDvPayInternalTerminal(InternalTerminal internalTerminal) {
        this.dvPayInternalTerminal = internalTerminal;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
