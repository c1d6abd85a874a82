package app;

/** the extraction's parameters, as app.ExtractorRoute holds it; no member is called. */
final class ExtractionParams {
}
