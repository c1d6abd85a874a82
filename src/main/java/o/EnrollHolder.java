package o;

public class EnrollHolder {
    final EnrollListener<?> enrollListener;

    public static EnrollHolder create(EnrollListener<?> listener) {
        return new EnrollHolder(listener);
    }

    private EnrollHolder(EnrollListener<?> listener) {
        this.enrollListener = listener;
    }
}
