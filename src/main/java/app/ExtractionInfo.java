package app;

/** the extraction's pack information, as app.ExtractorRoute holds it; no member is called. */
final class ExtractionInfo {
}
