package app;

/** The hints a TextEntry carries beside its six texts. */
final class BrightnessInfo {
}
