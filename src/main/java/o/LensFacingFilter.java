/*
 * Narrows a set of cameras to those whose lensFacing matches the value given at construction,
 * keeping the input's iteration order.
 */
package o;

import java.util.LinkedHashSet;

/** Keeps the cameras whose lens faces the given way (0 front, 1 back). */
public final class LensFacingFilter implements SelectorFilter {
    private final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public LinkedHashSet<CameraId> filter(LinkedHashSet<CameraId> cameras) {
        // A new set is built and returned, so the input set is not changed; the result is empty
        // when no camera matches.
        LinkedHashSet<CameraId> kept = new LinkedHashSet<>();
        for (CameraId camera : cameras) {
            if (camera.lensFacing == lensFacing) {
                kept.add(camera);
            }
        }
        return kept;
    }
}
