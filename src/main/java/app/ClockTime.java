/*
 * Holds a time of day (hour, minute, second) with a 12- or 24-hour mode, and can be written to and
 * read back from a Parcel. In 12-hour mode the stored hour keeps the 24-hour value and amPm marks
 * the half. getHour, setHour and setAmPm convert between that stored value and the 1–12 value that
 * is shown.
 */
package app;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

final class ClockTime implements Parcelable {
  public static final Parcelable.Creator<ClockTime> CREATOR =
      new Parcelable.Creator<ClockTime>() {
        public final ClockTime createFromParcel(Parcel in) {
          return new ClockTime(in);
        }

        public final ClockTime[] newArray(int size) {
          return new ClockTime[size];
        }
      };

  // 1 selects the 24-hour format
  final int mode;

  final MaxValueLimit hourRange;

  final MaxValueLimit minuteRange;

  int hour;

  int minute;

  int second;

  // 1 for PM, 0 for AM
  int amPm;

  /**
   * Defaults to 00:00:10 in mode 0, the 12-hour format, so amPm starts at 0.
   */
  public ClockTime() {
    this(0, 0, 10, 0);
  }

  private ClockTime(int hour, int minute, int second, int mode) {
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.mode = mode;

    // amPm comes from the stored hour, e.g. 15 gives 1.
    amPm = (hour >= 12) ? 1 : 0;
    minuteRange = new MaxValueLimit(59);
    // The hour limit is 23 in 24-hour mode and 12 otherwise.
    int maxHour = (mode == 1) ? 23 : 12;
    hourRange = new MaxValueLimit(maxHour);
  }

  protected ClockTime(Parcel in) {
    // Arguments are evaluated left to right, so the reads match writeToParcel's order: hour,
    // minute, second, mode.
    this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
  }

  public final int getHour() {
    if (mode == 1) return hour % 24;

    int h = hour;
    // Stored hours 0 and 12 both show as 12.
    if (h % 12 == 0) return 12;

    // e.g. stored 15 with amPm 1 returns 3.
    return (amPm == 1) ? h - 12 : h;
  }

  public final void setHour(int hour) {
    if (mode == 1) {
      this.hour = hour;
      return;
    }

    int amPmOffset = (amPm != 1) ? 0 : 12;
    // e.g. amPm 1 and input 12 give 12 + 0 = 12, which is noon.
    this.hour = amPmOffset + hour % 12;
  }

  public int describeContents() {
    return 0;
  }

  public int hashCode() {
    return Arrays.hashCode(new Object[] {Integer.valueOf(this.mode),
            Integer.valueOf(this.hour),
            Integer.valueOf(this.minute),
            Integer.valueOf(this.second)});
  }

  public boolean equals(Object object) {
    if (this == object) return true;

    if (!(object instanceof ClockTime)) return false;

    ClockTime timeout = (ClockTime) object;
    // amPm is not compared, matching hashCode.
    return (this.hour == timeout.hour) &&
        (this.minute == timeout.minute) && (this.mode == timeout.mode) &&
        (this.second == timeout.second);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.hour);
    dest.writeInt(this.minute);
    dest.writeInt(this.second);
    dest.writeInt(this.mode);
  }

  public final void setAmPm(int timeOfDay) {
    // Changing the half shifts the stored hour by 12, e.g. 9 becomes 21 when set to PM.
    if (timeOfDay == amPm) return;

    amPm = timeOfDay;
    int hour = this.hour;

    if ((hour < 12) && (timeOfDay == 1)) {
      this.hour = hour + 12;
      return;
    }

    if ((hour >= 12) && (timeOfDay == 0)) this.hour = hour - 12;
  }

  public static java.lang.String formatHour(Resources res, CharSequence input, java.lang.String format) {
    java.lang.String inputStr = java.lang.String.valueOf(input);

    // Throws NumberFormatException when the input is not an integer.
    int hour = Integer.parseInt(inputStr);

    return java.lang.String.format(res.getConfiguration().locale, format, hour);
  }
}
