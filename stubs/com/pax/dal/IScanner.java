package com.pax.dal;

import com.pax.dal.entity.ScanResult;

/**
 * Stand-in for the PAX NeptuneLite DAL's built-in scanner interface (com.pax.dal.IScanner): only
 * the members the app calls. com.pax.dal.impl.ScannerImpl is its working stand-in.
 */
public interface IScanner {

    /** Powers the scan engine on. */
    void open();

    /** Starts one scan; the result comes back to the listener. */
    void start(IScanListener listener);

    /** Powers the scan engine off, cancelling a scan in progress. */
    void close();

    interface IScanListener {
        void onRead(ScanResult result);

        void onFinish();

        void onCancel();
    }
}
