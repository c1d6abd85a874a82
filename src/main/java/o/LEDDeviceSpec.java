package o;

/** What a scatter renderer reads of o.LEDDeviceSpecImpl's data (MPAndroidChart's ScatterDataProvider: getScatterData). */
public interface LEDDeviceSpec {
    LedState getState();
}
