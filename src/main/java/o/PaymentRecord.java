/*
 * Carries one payment's details between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the same eighteen fields in the same order, which is what lets a
 * record be rebuilt, so adding or moving a field means changing both alike. The no-argument
 * constructor fills every field, with -1 for year, month and both days and empty strings for the
 * texts.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentRecord
        implements Parcelable {
    public int startDay;
    public Double fee;
    public Double amount;
    public Integer month;
    public Double tax;
    public java.lang.String bank;
    public java.lang.String note;
    public Integer year;
    public int endDay;
    public java.lang.String holder;
    public java.lang.String category;
    public java.lang.String account;
    public java.lang.String status;
    public java.lang.String date;
    public java.lang.String reference;
    public java.lang.String type;
    public java.lang.String code;
    public Double balance;
    /**
     * Built by PaymentRecordCreator, which Android uses when reading this type back from a Parcel.
     */
    public static final Creator CREATOR = new PaymentRecordCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The boxed fields month, amount, fee, tax, balance and year are unboxed here, so none may be
     * null. Strings may be null, since writeString accepts null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(bank);
        dest.writeString(account);
        dest.writeInt(month.intValue());
        dest.writeString(holder);
        dest.writeString(type);
        dest.writeString(date);
        dest.writeString(note);
        dest.writeString(reference);
        dest.writeString(status);
        dest.writeDouble(amount.doubleValue());
        dest.writeDouble(fee.doubleValue());
        dest.writeDouble(tax.doubleValue());
        dest.writeDouble(balance.doubleValue());
        dest.writeInt(year.intValue());
        dest.writeInt(startDay);
        dest.writeInt(endDay);
        dest.writeString(category);
    }

    /**
     * Reads in the exact order writeToParcel writes. A null string written there comes back as
     * null, not as the constructor's empty default.
     */
    public PaymentRecord(Parcel in) {
        code = in.readString();
        bank = in.readString();
        account = in.readString();
        month = Integer.valueOf(in.readInt());
        holder = in.readString();
        type = in.readString();
        date = in.readString();
        note = in.readString();
        reference = in.readString();
        status = in.readString();
        amount = in.readDouble();

        fee = Double.valueOf(in.readDouble());
        tax = Double.valueOf(in.readDouble());
        balance = Double.valueOf(in.readDouble());
        year = Integer.valueOf(in.readInt());
        startDay = in.readInt();
        endDay = in.readInt();
        category = in.readString();
    }

    public PaymentRecord() {
        amount = fee = tax = balance = 0.0;
        year = month = -1;
        startDay = endDay = -1;
        category = (code = bank = account = holder = type = date = note = reference = status = "");
    }
}
