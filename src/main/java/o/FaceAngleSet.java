/*
 * Holds an id, a values array and two FaceAngle entries built from the two given angles and one
 * shared size; equality and hashing use only the id.
 */
package o;

public final class FaceAngleSet {

    public final int id;
    public final int[] values;

    public final FaceAngle[] angles;

    public FaceAngleSet(final int id, 
                        final int[] values, 
                        final int angle1, 
                        final int angle2, 
                        final int size) {
        this.id = id;
        this.values = values;

        // Both angles get the same size, widened from int to float.
        angles = new FaceAngle[] { new FaceAngle(angle1, (float) size),
                                   new FaceAngle(angle2, (float) size) };
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof FaceAngleSet)) {
            return false;
        }
        // Two sets with the same id are equal even when values or angles differ, which matches
        // hashCode returning the id.
        return this.id == ((FaceAngleSet) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
