package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** The pieces of Guava that FutureCallbackRunner calls. */
public final class Helpers {
    /** The media store helpers that o/VideoThumbnailLoader calls. */
    public static final Helpers INSTANCE = new Helpers();

    private Helpers() {
    }

    /** Whether a load of this size can be served by a media store thumbnail (at most 512 x 384). */
    public boolean isThumbnailSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /** Whether the uri is a content uri of the media store. */
    public boolean isMediaStoreUri(android.net.Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /** The Data Matrix mode that suits the message from pos on, coming from currentMode (o/UpperDigitEncoder). */
    public int lookAhead(String message, int pos, int currentMode) {
        return EncodingModes.lookAhead(message, pos, currentMode);
    }

    /** A character that the current Data Matrix mode can't encode. */
    public void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(0, 4 - hex.length()) + hex + ')');
    }

    public static final class Text {
        private Text() {
        }

        /** Puts the args in place of each %s in turn; args left over go at the end in [..]. */
        public static String format(String template, Object... args) {
            StringBuilder out = new StringBuilder();
            int start = 0;
            int i = 0;
            while (i < args.length) {
                int at = template.indexOf("%s", start);
                if (at < 0) {
                    break;
                }
                out.append(template, start, at).append(args[i++]);
                start = at + 2;
            }
            out.append(template, start, template.length());
            if (i < args.length) {
                out.append(" [").append(args[i++]);
                while (i < args.length) {
                    out.append(", ").append(args[i++]);
                }
                out.append(']');
            }
            return out.toString();
        }
    }

    public static final class Results {
        private Results() {
        }

        /** The value of a done future, waiting through interrupts; its failure as ExecutionException. */
        public static <V> V getResult(Future<V> future) throws ExecutionException {
            if (!future.isDone()) {
                throw new IllegalStateException(Text.format("Future was expected to be done: %s", future));
            }
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        return future.get();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
