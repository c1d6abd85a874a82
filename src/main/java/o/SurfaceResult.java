/*
 * Immutable value pairing a result code with a non-null Surface. It compares equal to any
 * SurfaceRequest.Result that has the same code and an equal surface, and its hash mixes both
 * values.
 */
package o;

import android.view.Surface;

import java.util.Objects;

public final class SurfaceResult extends SurfaceRequest.Result {
    private final int resultCode;
    private final Surface surface;

    public SurfaceResult(int i, Surface surface) {
        this.resultCode = i;
        // A null surface fails here with "Null surface", so equals and hashCode can dereference it
        // without checks.
        this.surface = Objects.requireNonNull(surface, "Null surface");
    }

    @Override
    public final int resultCode() {
        return this.resultCode;
    }

    @Override
    public final Surface surface() {
        return this.surface;
    }

    @Override
    public final java.lang.String toString() {
        int i = this.resultCode;
        Surface surface = this.surface;
        return new StringBuilder("Result{resultCode=").append(i).append(", surface=").append(surface).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the accessors, so other Result implementations with the same values
        // count as equal.
        if (obj instanceof SurfaceRequest.Result) {
            SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
            if (this.resultCode == result.resultCode() && this.surface.equals(result.surface())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For resultCode 0 this is 1000003 × 1000003 (wrapping as int) XOR the surface hash.
        return ((this.resultCode ^ 1000003) * 1000003) ^ this.surface.hashCode();
    }
}
