package app;

/** what completes an extraction, as app.ExtractorRoute holds it; no member is called. */
final class CompletionHandler {
}
