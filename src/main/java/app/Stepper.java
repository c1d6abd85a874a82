package app;

/** Something that steps a value until it is stopped. */
public interface Stepper {
    void stop();
}
