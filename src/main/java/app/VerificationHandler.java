package app;

/** what verifies an extracted pack, as app.ExtractorRoute holds it; no member is called. */
final class VerificationHandler {
}
