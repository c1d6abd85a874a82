package app;

import o.MessageDialog;
import o.ScreenHostActivity;

/** The customer's phone number typed in the invoice screen's prompt: kept on the invoice, which then goes on. */
final class PhoneNumberListener implements MessageDialog.InputListener {
    private final InvoiceActivity activity;
    private final ScreenHostActivity host;
    private final String number;

    PhoneNumberListener(InvoiceActivity activity, ScreenHostActivity host, String number) {
        this.activity = activity;
        this.host = host;
        this.number = number;
    }

    @Override
    public void onInput(String text) {
        String phone = text == null || text.trim().isEmpty() ? number : text.trim();
        activity.invoice.consumerPhone = phone;
        activity.applyOption(phone != null && !phone.isEmpty());
        activity.proceed();
    }
}
