package o;

/** What o.BaseRequest.onSignature is handed (the signed request); no member of it is read here. */
public final class SignatureImage {
}
