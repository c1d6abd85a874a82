package o;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable type that wraps an {@link IntentSender}, an optional fill-in {@link Intent}
 * and two flag values.
 */
public final class IntentSenderLaunchRequest implements Parcelable {

    /**
     * @param sender   the {@link IntentSender} to launch.
     * @param fillInto the Intent to fill in when sending.
     */
    public IntentSenderLaunchRequest(IntentSender sender, Intent fillInto, int flagsValue, int
            flagsMask) {
        this.sender = sender;
        this.intent = fillInto;
        this.flags = flagsValue;
        this.flagMask = flagsMask;
    }

    /**
     * @param in Parcel to read the values from.
     */
    IntentSenderLaunchRequest(Parcel in) {
        sender = in.readParcelable(IntentSender.class.getClassLoader());
        intent = in.readParcelable(Intent.class.getClassLoader());
        flags = in.readInt();
        flagMask = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.intent, flags);
        dest.writeInt(this.flags);
        dest.writeInt(this.flagMask);
    }

    public final IntentSender sender;

    public final Intent intent;

    public final int flags;

    public final int flagMask;

    /**
     * Mutable holder for the values of a request.
     */
    public static final class Options {
        public IntentSender sender;


        public Intent intent;


        public int flags;


        public int flagMask;

        /**
         * @param sender The intent sender to launch.
         */
        public Options(IntentSender sender) {
            this.sender = sender;
        }
    }

    public static final Creator<IntentSenderLaunchRequest> CREATOR = new Creator<IntentSenderLaunchRequest>() {
        @Override
        public IntentSenderLaunchRequest createFromParcel(Parcel in) {
            return new IntentSenderLaunchRequest(in);
        }

        @Override
        public IntentSenderLaunchRequest[] newArray(int size) {
            return new IntentSenderLaunchRequest[size];
        }
    };
}
