/*
 * Holds one decoded app record as public final fields, set once by the constructor and never
 * changed by this class.
 */
package o;

import java.util.List;

/** The app's metadata record as ShowDividerVerticalCreator reads it, field by field in parcel order. */
public final class ParcelRecord {
    public final java.lang.String packageName;
    public final java.lang.String appId;
    public final java.lang.String appVersion;
    public final java.lang.String installerName;
    public final long sdkVersion;
    public final long certHash;
    public final java.lang.String healthMonitor;
    public final boolean enabled;
    public final boolean firstOpen;
    public final long versionCode;
    public final java.lang.String instanceId;
    public final long installTime;
    public final long updateTime;
    public final int mode;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final java.lang.String adAppId;
    /**
     * Unlike the three boolean flags, this is a boxed Boolean, so it can be null, which is what
     * ParcelReader.readBooleanObject returns for a size-0 field.
     */
    public final Boolean personalization;
    public final long moduleVersion;
    /**
     * The constructor stores the list reference it is given as is, so later changes to that list
     * show through this field.
     */
    public final List<java.lang.String> allowedEvents;
    public final java.lang.String secondaryAppId;
    public final java.lang.String consent;

    /**
     * The parameters go one to one, in the same order, into the fields. Many of them share a type,
     * so swapping two strings or two longs at a call site still compiles and silently misplaces
     * values.
     */
    public ParcelRecord(java.lang.String packageName, java.lang.String appId, java.lang.String appVersion,
                        java.lang.String installerName, long sdkVersion, long certHash, java.lang.String healthMonitor,
                        boolean enabled, boolean firstOpen, long versionCode, java.lang.String instanceId, long installTime,
                        long updateTime, int mode, boolean flagA, boolean flagB, boolean flagC, java.lang.String adAppId,
                        Boolean personalization, long moduleVersion, List<java.lang.String> allowedEvents,
                        java.lang.String secondaryAppId, java.lang.String consent) {
        this.packageName = packageName;
        this.appId = appId;
        this.appVersion = appVersion;
        this.installerName = installerName;
        this.sdkVersion = sdkVersion;
        this.certHash = certHash;
        this.healthMonitor = healthMonitor;
        this.enabled = enabled;
        this.firstOpen = firstOpen;
        this.versionCode = versionCode;
        this.instanceId = instanceId;
        this.installTime = installTime;
        this.updateTime = updateTime;
        this.mode = mode;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.adAppId = adAppId;
        this.personalization = personalization;
        this.moduleVersion = moduleVersion;
        this.allowedEvents = allowedEvents;
        this.secondaryAppId = secondaryAppId;
        this.consent = consent;
    }
}
