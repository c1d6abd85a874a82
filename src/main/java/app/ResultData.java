/*
 * Carries a result code and an optional Intent through a Parcel: first the code, then a 0 or 1
 * flag, then the Intent's own data only when the flag is 1.
 */
package app;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** A launch's raw result, held in a Bundle until a callback registers for its key (ResultRegistry). */
public final class ResultData implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    ResultData(Parcel in) {
        resultCode = in.readInt();
        // This reads in the same order that writeToParcel writes. A flag of 0 gives a null Intent
        // and reads nothing more from the parcel.
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The flag lets a null Intent travel with no Intent data behind it.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<ResultData> CREATOR = new Parcelable.Creator<ResultData>() {
        @Override
        public ResultData createFromParcel(Parcel in) {
            return new ResultData(in);
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    };
}
