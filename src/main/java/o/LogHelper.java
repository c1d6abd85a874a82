/*
 * Wraps a java.util.logging Logger with a debug switch that also echoes each message to standard
 * output.
 */
package o;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/** A logger that also prints everything when debug is set. */
public final class LogHelper {
   public final boolean debug;
   public final Logger logger;

   public LogHelper(java.lang.String name, boolean debug) {
      this.logger = Logger.getLogger(name);
      this.debug = debug;
   }

   public void log(Level level, java.lang.String message) {
      // In debug mode the message is printed whatever its level, while the logger still applies
      // its own level filter.
      if (this.debug) {
         System.out.println(message);
      }
      this.logger.log(level, message);
   }

   public void logParam(Level level, java.lang.String pattern, Object param) {
      // The pattern is formatted only when debug is on or the level is loggable, so skipped levels
      // cost no formatting; "read {0}" with 5 gives "read 5".
      if (this.debug || this.logger.isLoggable(level)) {
         log(level, MessageFormat.format(pattern, param));
      }
   }
}
