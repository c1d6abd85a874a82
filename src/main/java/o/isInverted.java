package o;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class isInverted implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = generateRandomRefId.read(parcel);
        int i = 1;
        DejavooPrintoutTextItem dejavooPrintoutTextItem = null;
        IBinder iBinder = null;
        PendingIntent pendingIntent = null;
        IBinder iBinder2 = null;
        IBinder iBinder3 = null;
        while (parcel.dataPosition() < end) {
            int header = generateRandomRefId.IconCompatParcelizer(parcel);
            switch (generateRandomRefId.RemoteActionCompatParcelizer(header)) {
                case 1:
                    i = generateRandomRefId.getDefaultViewModelProviderFactory(parcel, header);
                    break;
                case 2:
                    dejavooPrintoutTextItem = generateRandomRefId.RemoteActionCompatParcelizer(parcel, header, DejavooPrintoutTextItem.CREATOR);
                    break;
                case 3:
                    iBinder = generateRandomRefId.getLifecycle(parcel, header);
                    break;
                case 4:
                    pendingIntent = generateRandomRefId.RemoteActionCompatParcelizer(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    iBinder2 = generateRandomRefId.getLifecycle(parcel, header);
                    break;
                case 6:
                    iBinder3 = generateRandomRefId.getLifecycle(parcel, header);
                    break;
                default:
                    generateRandomRefId.getActivityResultRegistry(parcel, header);
                    break;
            }
        }
        generateRandomRefId.IconCompatParcelizer(parcel, end);
        return new DejavooPrintoutSeparatorItem(i, dejavooPrintoutTextItem, iBinder, pendingIntent, iBinder2, iBinder3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DejavooPrintoutSeparatorItem[i];
    }
}
