package o;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's Charsets under an obfuscated name. */
public final class dw {
  public static final Charset RemoteActionCompatParcelizer = Charsets.UTF_8;

  private dw() {
  }
}
