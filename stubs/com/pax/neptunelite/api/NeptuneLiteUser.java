package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.ICardReaderHelper;
import com.pax.dal.IDAL;
import com.pax.dal.IMag;
import com.pax.dal.IPrinter;
import com.pax.dal.IScanner;
import com.pax.dal.impl.CardReaderHelperImpl;
import com.pax.dal.impl.MagImpl;
import com.pax.dal.impl.PrinterImpl;
import com.pax.dal.impl.ScannerImpl;

/**
 * Stand-in for the PAX NeptuneLite entry point (no PAX terminal here): one DAL a process, whose
 * printer, stripe reader, card readers and scanner are the stand-ins of com.pax.dal.impl.
 */
public final class NeptuneLiteUser {
    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();

    private final IDAL dal = new IDAL() {
        private final IPrinter printer = new PrinterImpl();
        private final IMag mag = new MagImpl();
        private final ICardReaderHelper cardReaderHelper = new CardReaderHelperImpl();
        private final IScanner scanner = new ScannerImpl();

        @Override
        public IPrinter getPrinter() {
            return printer;
        }

        @Override
        public IMag getMag() {
            return mag;
        }

        @Override
        public ICardReaderHelper getCardReaderHelper() {
            return cardReaderHelper;
        }

        @Override
        public IScanner getScanner() {
            return scanner;
        }
    };

    private NeptuneLiteUser() {
    }

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    public IDAL getDal(Context context) {
        return dal;
    }
}
