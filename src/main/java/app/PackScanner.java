package app;

/** Looks over the extracted asset packs (app.AssetPackComponents). */
interface PackScanner {
}
