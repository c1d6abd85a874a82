package core;

/** The settings store the config and session controllers take (core's Dagger factories). */
public interface SettingsStore {
}
