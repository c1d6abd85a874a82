package o;

/** Told of an enrolment's result. */
public interface EnrollListener<T> {
    void onEnrolled(T result);
}
