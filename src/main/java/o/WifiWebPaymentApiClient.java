package o;

/** The measurement core's client component that its components hand out (not dejapay's Wi-Fi client); no member is called. */
public class WifiWebPaymentApiClient {
}
