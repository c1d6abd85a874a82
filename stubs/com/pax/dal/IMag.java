package com.pax.dal;

import com.pax.dal.entity.TrackData;

/** Stand-in for the PAX DAL's magnetic stripe reader interface: the members the app calls. */
public interface IMag {
    void open();

    void close();

    void reset();

    boolean isSwiped();

    TrackData read();
}
