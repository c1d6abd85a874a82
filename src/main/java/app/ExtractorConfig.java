package app;

/** the extractor's configuration, as app.ExtractorRoute holds it; no member is called. */
final class ExtractorConfig {
}
