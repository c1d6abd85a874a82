package o;

public enum ConnectionMode {
    NONE,

    JAVA_ONLY,

    ALL;

    /**
     * Derives the connection mode from the given settings.
     *
     * @param setting the settings that determine the mode
     * @return NONE unless the first value is 2, JAVA_ONLY unless the second value is 2 as well, else ALL
     */
    static ConnectionMode fromSettings(ResetNetworkSettings setting) {
        final boolean hasNativeConnectivity = setting.firstValue == 2;
        final boolean hasJavaConnectivity = setting.secondValue == 2;

        // The second value is read only once the first is 2. Any other first value gives NONE,
        // whatever the second holds.
        if (!hasNativeConnectivity) {
            return NONE;
        }
        else if (!hasJavaConnectivity) {
            return JAVA_ONLY;
        } else {
            return ALL;
        }
    }
}
