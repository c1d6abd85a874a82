package app;

/** An error met while reading track data (the item of app.PinInputList). */
public final class ErrorResult {
}
