package app;

/** The settings a SettingsHolder keeps under its name. */
final class ControlSettings {
}
