package app;

/** the extraction's storage, as app.ExtractorRoute holds it; no member is called. */
final class StorageHandler {
}
