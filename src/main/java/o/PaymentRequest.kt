/*
 * Holds one payment's fields as plain strings, filled by callers and copied into intent extras by
 * PaymentService.start. The defaults, such as one payment of amount "0" as a CHARGE, apply only
 * until a field is set.
 */
package o

class PaymentRequest {
    internal var customerEmail: String = ""
    internal var customerPhoneNumber: String = ""
    var amount: String = "0"
    var comments: String = ""
    var numberOfPayments: String = "1"
    var firstPaymentAmount: String = "0"
    var paymentAmount: String = "0"
    internal var ownerName: String = ""
    var clientInputPan: String = ""
    var phoneNumber: String = ""
    var reference: String = ""
    var expirationDate: String = ""
    var cardNumber: String = ""
    var cardHolderId: String = ""
    internal var approvalNumber: String = ""
    var transactionType: String = "CHARGE"
}
