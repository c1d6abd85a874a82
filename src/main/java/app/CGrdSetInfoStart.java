package app;

import android.content.Intent;
import android.os.Bundle;

import o.WorkIntentService;
import o.onGenericMotionEvent;

/**
 * The job that sends the retailer's registration details (UserInfoFragment) to the cloud: each
 * detail stands in the intent under its column's name, and the job hands them to the cloud job as
 * a retailer update, whose answer comes back by local broadcast.
 */
public final class CGrdSetInfoStart extends WorkIntentService {

    /** The registration details of the form. */
    public static final class Data {
        public java.lang.String firstName;
        public java.lang.String lastName;
        public java.lang.String email;
        public java.lang.String phoneNumber;
        public java.lang.String companyName;
        public java.lang.String retailerCodeId;
        public java.lang.String vatType;
        public java.lang.String userId;
        public java.lang.String streetName;
        public java.lang.String city;
        public java.lang.String bankCode;
        public java.lang.String branchCode;
        public java.lang.String accountNumber;
    }

    private static final java.lang.String[] KEYS = {"email", "first_name", "last_name", "number", "company_name",
            "user_identification", "vat_type", "phone", "street", "city", "bank_code", "branch_code", "account_number"};

    public static int getJobId() {
        return 1012;
    }

    public static java.lang.String getStartAction() {
        return "com.cydeno.mcr.action.SET_INFO";
    }

    public static java.lang.String getEmailKey() {
        return KEYS[0];
    }

    public static java.lang.String getFirstNameKey() {
        return KEYS[1];
    }

    public static java.lang.String getLastNameKey() {
        return KEYS[2];
    }

    public static java.lang.String getRetailerCodeKey() {
        return KEYS[3];
    }

    public static java.lang.String getCompanyNameKey() {
        return KEYS[4];
    }

    public static java.lang.String getUserIdKey() {
        return KEYS[5];
    }

    public static java.lang.String getVatTypeKey() {
        return KEYS[6];
    }

    public static java.lang.String getPhoneNumberKey() {
        return KEYS[7];
    }

    public static java.lang.String getStreetNameKey() {
        return KEYS[8];
    }

    public static java.lang.String getCityKey() {
        return KEYS[9];
    }

    public static java.lang.String getBankCodeKey() {
        return KEYS[10];
    }

    public static java.lang.String getBranchCodeKey() {
        return KEYS[11];
    }

    public static java.lang.String getAccountNumberKey() {
        return KEYS[12];
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (!getStartAction().equals(intent.getAction())) {
            return;
        }
        Bundle details = new Bundle();
        for (java.lang.String key : KEYS) {
            details.putString(key, intent.getStringExtra(key));
        }
        Intent update = new Intent(this, onGenericMotionEvent.class)
                .putExtra(onGenericMotionEvent.EXTRA_COMMAND, onGenericMotionEvent.RETAILER_UPDATE)
                .putExtra("data", details);
        onGenericMotionEvent.enqueue(this, update);
    }
}
