package paystub;

import java.util.HashMap;
import java.util.Map;

import app.IInternalTerminal;

/**
 * Stand-in for the Dejavoo terminal service on the device (package com.dejavoosystems.terminal,
 * action com.dejavoosystems.terminal.InternalTerminalService) that
 * com.welrador.dejapay.terminals.ZCreditInternalTerminal binds for the terminal's details. Not the
 * real service: a binder that answers getMap() with the details the terminal was set up with.
 */
public final class DejavooTerminalService extends IInternalTerminal.Stub {
    private final Map<String, String> details = new HashMap<>();

    public DejavooTerminalService(String tpn, String serialNumber, String userName, String terminalNumber, String terminalName) {
        details.put("TPN", tpn);
        details.put("DEVICE_SERIAL_NUMBER", serialNumber);
        details.put("USER_NAME", userName);
        details.put("TERMINAL_NUMBER", terminalNumber);
        details.put("TERMINAL_NAME", terminalName);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public Map getMap() {
        return new HashMap<>(details);
    }
}
