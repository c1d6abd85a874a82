/*
 * PrintHtmlInterface implementation that returns its input text unchanged, null included.
 */
package o;

public final class PassThroughFormatter implements PrintHtmlInterface {
   @Override
   public final java.lang.String read(java.lang.String text) {
      return text;
   }
}
