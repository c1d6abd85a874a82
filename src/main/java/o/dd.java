package o;

import kotlin.math.MathKt;

/** Kotlin's math functions under an obfuscated name. */
public final class dd {
  private dd() {
  }

  public static int RemoteActionCompatParcelizer(double value) {
    return MathKt.roundToInt(value);
  }
}
