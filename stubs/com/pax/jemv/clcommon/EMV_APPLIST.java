package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class EMV_APPLIST {
    public byte[] appName = new byte[33];
    public byte[] aid = new byte[17];
    public byte aidLen;
    public byte selFlag;
    public byte priority;
    public byte targetPer;
    public byte maxTargetPer;
    public byte floorLimitCheck;
    public byte randTransSel;
    public byte velocityCheck;
    public long floorLimit;
    public long threshold;
    public byte[] tacDenial = new byte[6];
    public byte[] tacOnline = new byte[6];
    public byte[] tacDefault = new byte[6];
    public byte[] acquierId = new byte[7];
    public byte[] dDOL = new byte[256];
    public byte[] tDOL = new byte[256];
    public byte[] version = new byte[3];
}
