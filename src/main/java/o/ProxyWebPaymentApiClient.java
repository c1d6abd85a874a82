package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyWebPaymentApiClient implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop; fields are read until the parcel cursor
        // reaches it.
        int end = generateRandomRefId.read(parcel);
        // Defaults hold for any field id absent from the parcel: true, 50, Long.MAX_VALUE, 0 and
        // Integer.MAX_VALUE.
        boolean flag = true;
        long firstLong = 50;
        long secondLong = Long.MAX_VALUE;
        float floatValue = 0.0f;
        int intValue = Integer.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = generateRandomRefId.IconCompatParcelizer(parcel);
            int fieldId = generateRandomRefId.RemoteActionCompatParcelizer(header);
            if (fieldId == 1) {
                flag = generateRandomRefId._access$100(parcel, header);
            } else if (fieldId == 2) {
                firstLong = generateRandomRefId.getOnBackPressedDispatcher(parcel, header);
            } else if (fieldId == 3) {
                floatValue = generateRandomRefId.initViewTreeOwners(parcel, header);
            } else if (fieldId == 4) {
                secondLong = generateRandomRefId.getOnBackPressedDispatcher(parcel, header);
            } else if (fieldId != 5) {
                generateRandomRefId.getActivityResultRegistry(parcel, header);
            } else {
                intValue = generateRandomRefId.getDefaultViewModelProviderFactory(parcel, header);
            }
        }
        generateRandomRefId.IconCompatParcelizer(parcel, end);
        // Argument order differs from field ids: field 3, the float, comes before field 4, the
        // second long.
        return new getIndex(flag, firstLong, floatValue, secondLong, intValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new getIndex[size];
    }
}
