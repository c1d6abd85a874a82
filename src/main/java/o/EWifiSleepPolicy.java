package o;

/** Told of each point a reader finds on its way (ZXing's ResultPointCallback), given as the hint NEED_RESULT_POINT_CALLBACK. */
public interface EWifiSleepPolicy {
    void RemoteActionCompatParcelizer(FaceAngle point);
}
