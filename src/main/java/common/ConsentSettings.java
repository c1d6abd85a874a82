package common;

/** The consent settings common.SendConsentSettingsTask sends to the measurement service: no member is called. */
final class ConsentSettings {
}
