package app;

import o.AppUtils;

/** Facade of o.AppUtils for input checks (isValid: a value was given). */
public final class InputValidator extends AppUtils {
}
