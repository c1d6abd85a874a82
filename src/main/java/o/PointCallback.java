/*
 * Single-method callback that is handed a FaceAngle through foundPoint.
 */
package o;

public interface PointCallback {
    void foundPoint(FaceAngle result);
}
