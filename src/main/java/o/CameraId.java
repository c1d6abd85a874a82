package o;

/** One camera of the device: its camera2 id and the way its lens faces (0 front, 1 back, 2 external). */
public final class CameraId {
    public final java.lang.String id;
    public final int lensFacing;

    public CameraId(java.lang.String id, int lensFacing) {
        this.id = id;
        this.lensFacing = lensFacing;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraId && id.equals(((CameraId) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public java.lang.String toString() {
        return id;
    }
}
