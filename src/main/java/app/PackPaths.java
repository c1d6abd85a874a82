package app;

/** The asset packs' folders on the device (app.AssetPackComponents). */
interface PackPaths {
}
