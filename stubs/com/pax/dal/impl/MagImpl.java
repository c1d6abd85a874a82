package com.pax.dal.impl;

import com.pax.dal.IMag;
import com.pax.dal.entity.TrackData;

/**
 * Stand-in for a PAX terminal's magnetic stripe reader (no device here). A card is swiped with
 * swipe(); while the reader is open it reports the swipe and read() gives the card's tracks once.
 */
public class MagImpl implements IMag {
    private boolean opened;
    private TrackData swiped;

    /** A card passes through the reader; it is read only while the reader is open. */
    public synchronized boolean swipe(TrackData card) {
        if (opened) {
            swiped = card;
        }
        return opened;
    }

    @Override
    public synchronized void open() {
        opened = true;
    }

    @Override
    public synchronized void close() {
        opened = false;
        swiped = null;
    }

    @Override
    public synchronized void reset() {
        swiped = null;
    }

    @Override
    public synchronized boolean isSwiped() {
        return swiped != null;
    }

    @Override
    public synchronized TrackData read() {
        TrackData card = swiped;
        swiped = null;
        return card;
    }
}
