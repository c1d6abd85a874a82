package o;

/** AppUtils under the name o/EtisalatPaymentService.kt uses. */
public class utilities extends AppUtils {
}
