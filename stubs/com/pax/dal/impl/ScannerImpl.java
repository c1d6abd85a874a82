package com.pax.dal.impl;

import com.pax.dal.IScanner;
import com.pax.dal.entity.ScanResult;

/**
 * Stand-in for a PAX terminal's built-in scan engine (no device here). The engine is opened and
 * started as on the terminal; a code put before it with present() is handed back to the running
 * scan's listener as the vendor's engine does (onRead, then onFinish). A code presented while no
 * scan runs is not read; close() cancels a running scan (onCancel).
 */
public class ScannerImpl implements IScanner {
    private boolean opened;
    private IScanListener listener;

    @Override
    public synchronized void open() {
        opened = true;
    }

    @Override
    public synchronized void start(IScanListener scanListener) {
        if (!opened) {
            throw new IllegalStateException("scanner not opened");
        }
        listener = scanListener;
    }

    @Override
    public void close() {
        IScanListener running;
        synchronized (this) {
            running = listener;
            listener = null;
            opened = false;
        }
        if (running != null) {
            running.onCancel();
        }
    }

    /** A barcode comes before the engine: the running scan reads it; returns whether it was read. */
    public boolean present(String code) {
        IScanListener running;
        synchronized (this) {
            running = listener;
            listener = null;
        }
        if (running == null) {
            return false;
        }
        running.onRead(new ScanResult(code));
        running.onFinish();
        return true;
    }

    /** Whether a scan is waiting for a code. */
    public synchronized boolean isScanning() {
        return listener != null;
    }
}
