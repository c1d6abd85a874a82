package com.pax.dal.impl;

import com.pax.dal.ICardReaderHelper;
import com.pax.dal.entity.EReaderType;
import com.pax.dal.entity.PollingResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a PAX terminal's card readers (no device here). A card is put in a reader with
 * insert(): its kind (swiped, inserted chip, tapped) and its data objects (hex by hex tag, e.g.
 * "4F" its application, "5A" its number, "57" its track 2). Polling finds it; the EMV kernels of
 * com.pax.jemv read its data from {@link #card} until it is removed.
 */
public class CardReaderHelperImpl implements ICardReaderHelper {
    /** The card in a reader, or null. */
    public static volatile Map<String, String> card;
    private static volatile EReaderType pending;

    public static synchronized void insert(EReaderType type, Map<String, String> data) {
        card = new LinkedHashMap<>(data);
        pending = type;
        CardReaderHelperImpl.class.notifyAll();
    }

    public static synchronized void remove() {
        card = null;
        pending = null;
    }

    @Override
    public PollingResult polling(EReaderType type, int timeoutMillis) {
        synchronized (CardReaderHelperImpl.class) {
            EReaderType found = pending;
            pending = null;
            boolean wanted = found != null
                    && (type == EReaderType.DEFAULT || (type.getEReaderType() & found.getEReaderType()) != 0);
            return new PollingResult(wanted ? found : EReaderType.DEFAULT);
        }
    }
}
