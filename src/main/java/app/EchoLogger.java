/*
 * Pairs a java.util.logging Logger with an optional echo to a PrintStream, so a message can go
 * both to the logging system and straight to the stream. The constructors name the logger
 * directly, after a class's package, or after that package plus a suffix, and they use System.out
 * when no stream is given. Each log overload echoes first. Then, only if the level is loggable, it
 * passes the message to logp with the class and method of the calling frame found by
 * callerElement.
 */
package app;

import java.io.PrintStream;
import java.lang.String;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class EchoLogger {

    private final String prefix;

    public final boolean echo;

    public final PrintStream stream;

    public final Logger logger;

    public EchoLogger(String pLoggerName, String pPrefix, boolean pEcho, PrintStream pStream) {
        logger = Logger.getLogger(pLoggerName);
        prefix = pPrefix;
        echo = pEcho;
        stream = (pStream != null) ? pStream : System.out;
    }

    public EchoLogger(Class<?> pClazz, String pPrefix, boolean pEcho, PrintStream pStream) {
        logger = Logger.getLogger(packageName(pClazz));
        prefix = pPrefix;
        echo = pEcho;
        stream = (pStream != null) ? pStream : System.out;
    }

    public EchoLogger(Class<?> pClazz, String pSuffix, String pPrefix, boolean pEcho, PrintStream pStream) {
        logger = Logger.getLogger(packageName(pClazz) + "." + pSuffix);
        prefix = pPrefix;
        echo = pEcho;
        stream = (pStream != null) ? pStream : System.out;
    }

    /**
     * The child's logger name is this logger's name plus a dot and the child name; the echo flag
     * and stream are carried over.
     */
    public final EchoLogger child(String pChildName, String pPrefix) {
        return new EchoLogger(logger.getName() + '.' + pChildName, pPrefix, echo, stream);
    }

    public final void log(Level pLevel, String pMessage) {
        if (echo) {
            print(pMessage);
        }

        if (logger.isLoggable(pLevel)) {
            StackTraceElement element = callerElement();
            logger.logp(pLevel, element.getClassName(), element.getMethodName(), pMessage);
        }
    }

    public final void log(Level pLevel, String pMessage, Object pParameter) {
        String message = pMessage;

        // When echoing, the pattern is formatted once, and that formatted text, not the raw
        // pattern, is what goes to logp along with the parameter.
        if (echo) {
            message = MessageFormat.format(pMessage, pParameter);
            print(message);
        }

        if (logger.isLoggable(pLevel)) {
            StackTraceElement element = callerElement();
            logger.logp(pLevel, element.getClassName(), element.getMethodName(), message, pParameter);
        }
    }

    public final void log(Level pLevel, String pMessage, Throwable pThrowable) {
        // When echo is on, pThrowable must be non-null, since its stack trace is printed to the
        // same stream right after the message.
        if (echo) {
            print(pMessage + ", THROW: ");
            pThrowable.printStackTrace(stream);
        }

        if (logger.isLoggable(pLevel)) {
            StackTraceElement element = callerElement();
            logger.logp(pLevel, element.getClassName(), element.getMethodName(), pMessage, pThrowable);
        }
    }

    public final void config(String pMessage) {
        log(Level.CONFIG, pMessage);
    }

    public final void fine(String pMessage) {
        log(Level.FINE, pMessage);
    }

    public final void finer(String pMessage) {
        log(Level.FINER, pMessage);
    }

    public final void finest(String pMessage) {
        log(Level.FINEST, pMessage);
    }

    public final void print(String pMessage) {
        if (prefix != null) {
            stream.println(prefix + ": " + pMessage);
        }
        else {
            stream.println(pMessage);
        }
    }

    /**
     * Example: a class named a.b.C with no Package object gives a.b; a class name without a dot
     * gives the empty string.
     */
    private static String packageName(Class<?> pClazz) {
        Package p = pClazz.getPackage();

        if (p != null) {
            return p.getName();
        }
        else {
            String className = pClazz.getName();
            int index = className.lastIndexOf('.');
            return index > 0 ? className.substring(0, index) : "";
        }
    }

    // First stack frame outside this class after the logger's own frames
    public static StackTraceElement callerElement() {
        StackTraceElement[] stack = new Throwable().getStackTrace();

        int pos = 0;

        while (pos < stack.length && !EchoLogger.class.getName().equals(stack[pos].getClassName())) {
            pos++;
        }

        // Skips the run of this class's frames, such as callerElement, log and fine, so the frame
        // that called fine is returned; if no frame follows, a placeholder with line -1 is
        // returned.
        while (pos < stack.length && EchoLogger.class.getName().equals(stack[pos].getClassName())) {
            pos++;
        }

        return pos < stack.length ? stack[pos] : new StackTraceElement(EchoLogger.class.getName(), "log", EchoLogger.class.getName(), -1);
    }
}
