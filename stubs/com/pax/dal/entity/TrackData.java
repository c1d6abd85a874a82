package com.pax.dal.entity;

/** Stand-in for the PAX DAL's swiped card tracks. */
public final class TrackData {
    private final String track1;
    private final String track2;
    private final String track3;

    public TrackData(String track1, String track2, String track3) {
        this.track1 = track1;
        this.track2 = track2;
        this.track3 = track3;
    }

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getTrack3() {
        return track3;
    }
}
