/*
 * Formats log lines and sends them to two places: the Android log and, for warnings and errors, a
 * scheduler that runs a LogTask. log() first prints the formatted text under a tag that is
 * computed once and cached. Then, unless told to skip the service, it hands warnings and errors to
 * the scheduler held in onRetainNonConfigurationInstance, but only once that scheduler reports it
 * is ready. formatMessage and formatArg build the text, and in redacting mode they coarsen numbers
 * and hide other values. The public getters return fixed per-level RemoteLogger instances built
 * with this object, and the overrides at the end return the superclass results unchanged.
 */
package o;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ViewConfiguration;

import app.MeasurementConfig;

/**
 * LogWriter supplies the log entry point. The service given to the constructor goes to
 * BottomSheetBehavior, and every accessor override below returns what that superclass returns.
 */
public final class AppLogger extends BottomSheetBehavior implements LogWriter {

   // Control-flow counters; the parity checks on them never take the throwing branches.
   static int primaryCounter = 1;
   static int secondaryCounter = 0;
   /**
    * Per-instance state that starts as '\0' and -1 and is read and written through the static
    * accessors near the end of the class.
    */
   char stateChar = '\0';
   long stateValue = -1L;
   // Key of the string decoder.
   private static char keyA = '\uab38';
   private static char keyB = '\ufed5';
   private static char keyC = '\u7668';
   private static char keyD = '\ufc8e';
   /**
    * Each instance builds nine loggers once, using the Android Log priorities 6 error, 5 warn, 4
    * info, 3 debug and 2 verbose. Error and warn each have three variants that differ only in the
    * two boolean flags, and info, debug and verbose pass false for both.
    */
   private final RemoteLogger errorDebugLogger = new RemoteLogger(this, 6, false, true);
   private final RemoteLogger errorLogger = new RemoteLogger(this, 6, false, false);
   private final RemoteLogger errorRedactedLogger = new RemoteLogger(this, 6, true, false);
   private final RemoteLogger warnDebugLogger = new RemoteLogger(this, 5, false, true);
   private final RemoteLogger warnLogger = new RemoteLogger(this, 5, false, false);
   private final RemoteLogger warnRedactedLogger = new RemoteLogger(this, 5, true, false);
   private final RemoteLogger infoLogger = new RemoteLogger(this, 4, false, false);
   private final RemoteLogger debugLogger = new RemoteLogger(this, 3, false, false);
   private final RemoteLogger verboseLogger = new RemoteLogger(this, 2, false, false);
   private String tag;

   /**
    * The service is passed straight to the superclass, so the inherited accessors work from it.
    */
   AppLogger(AppMeasurementService service) {
      super(service);
   }

   @Override
   protected final boolean RemoteActionCompatParcelizer() {
      int step = primaryCounter + 105;
      secondaryCounter = step % 128;
      step = secondaryCounter + 73;
      primaryCounter = step % 128;
      return false;
   }

   /**
    * Each getter returns the same final field on every call, and the counter arithmetic around it
    * never changes which instance comes back.
    */
   public final RemoteLogger errorLogger() {
      int step = secondaryCounter + 11;
      primaryCounter = step % 128;
      RemoteLogger logger = this.errorLogger;
      step = secondaryCounter + 61;
      primaryCounter = step % 128;
      if (step % 2 == 0) {
         int length = ((Object[]) null).length;
      }

      return logger;
   }

   /**
    * Returns the error logger built with the first flag true and the second false.
    */
   public final RemoteLogger errorRedactedLogger() {
      int step = primaryCounter + 111;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 49;
      } else {
         branch = 88;
      }

      RemoteLogger logger;
      if (branch != 49) {
         logger = this.errorRedactedLogger;
      } else {
         logger = this.errorRedactedLogger;
         ((AppLogger) null).hashCode();
      }

      step = secondaryCounter + 3;
      primaryCounter = step % 128;
      return logger;
   }

   /**
    * Returns the error logger built with the second flag true.
    */
   public final RemoteLogger errorDebugLogger() {
      int step = primaryCounter + 13;
      secondaryCounter = step % 128;
      RemoteLogger logger = this.errorDebugLogger;
      step = primaryCounter + 67;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 0;
      } else {
         branch = 1;
      }

      if (branch == 0) {
         int zero = 68 / 0;
      }

      return logger;
   }

   /**
    * Returns the warn logger built with both flags false.
    */
   public final RemoteLogger warnLogger() {
      int step = primaryCounter + 39;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 22;
      } else {
         branch = 16;
      }

      RemoteLogger logger;
      if (branch != 22) {
         logger = this.warnLogger;
      } else {
         logger = this.warnLogger;
         int length = ((Object[]) null).length;
      }

      step = secondaryCounter + 23;
      primaryCounter = step % 128;
      return logger;
   }

   /**
    * Returns the warn logger built with the first flag true.
    */
   public final RemoteLogger warnRedactedLogger() {
      int step = secondaryCounter + 97;
      primaryCounter = step % 128;
      RemoteLogger logger = this.warnRedactedLogger;
      step = primaryCounter + 41;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 15;
      } else {
         branch = 50;
      }

      if (branch == 15) {
         int length = ((Object[]) null).length;
      }

      return logger;
   }

   /**
    * Returns the warn logger built with the second flag true.
    */
   public final RemoteLogger warnDebugLogger() {
      int step = primaryCounter + 117;
      secondaryCounter = step % 128;
      RemoteLogger logger = this.warnDebugLogger;
      step = primaryCounter + 107;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 1;
      } else {
         branch = 0;
      }

      if (branch == 1) {
         int length = ((Object[]) null).length;
      }

      return logger;
   }

   /**
    * Returns the level 4 logger.
    */
   public final RemoteLogger infoLogger() {
      int step = secondaryCounter + 13;
      primaryCounter = step % 128;
      RemoteLogger logger = this.infoLogger;
      step = secondaryCounter + 105;
      primaryCounter = step % 128;
      return logger;
   }

   /**
    * Returns the level 3 logger.
    */
   public final RemoteLogger debugLogger() {
      int step = primaryCounter + 43;
      secondaryCounter = step % 128;
      RemoteLogger logger = this.debugLogger;
      step = primaryCounter + 75;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 1;
      } else {
         branch = 0;
      }

      if (branch == 0) {
         return logger;
      } else {
         ((AppLogger) null).hashCode();
         return logger;
      }
   }

   /**
    * Returns the level 2 logger.
    */
   public final RemoteLogger verboseLogger() {
      int step = primaryCounter + 121;
      secondaryCounter = step % 128;
      RemoteLogger logger = this.verboseLogger;
      step = primaryCounter + 55;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 0;
      } else {
         branch = 1;
      }

      if (branch != 1) {
         int length = ((Object[]) null).length;
      }

      return logger;
   }

   /**
    * Wrapping a string as a LogArgument makes formatArg print it through toString even in
    * redacting mode, where other plain objects would be replaced; a null message stays null, which
    * formatArg turns into an empty string.
    */
   protected static Object wrapMessage(String message) {
      if (message == null) {
         int step = secondaryCounter + 5;
         primaryCounter = step % 128;
         if (step % 2 == 0) {
            int length = ((Object[]) null).length;
         }

         step = secondaryCounter + 57;
         primaryCounter = step % 128;
         return null;
      }

      return LogArgument.of(message);
   }

   @Override
   public final void log(int level, boolean skipLocal, boolean skipService, String message, Object arg1, Object arg2, Object arg3) {
      int step = secondaryCounter + 69;
      primaryCounter = step % 128;
      byte branch;
      // When skipLocal is true the whole local print is skipped, including the isLoggable check.
      if (!skipLocal) {
         branch = 14;
      } else {
         branch = 29;
      }

      if (branch != 29) {
         step = secondaryCounter + 111;
         primaryCounter = step % 128;
         if (this.isLoggable(level)) {
            this.println(level, formatMessage(false, message, arg1, arg2, arg3));
         }
      }

      // Only warnings and errors (priority 5 and up) reach the scheduler; info, debug and verbose
      // end here after the local print.
      if (skipService || level < 5) {
         return;
      }

      step = secondaryCounter + 9;
      primaryCounter = step % 128;
      // Only the service path requires a non-null message, because locally formatMessage turns
      // null into an empty string.
      NullChecks.checkNotNull(message);
      // Both failure messages below go to println at level 6 directly, so they appear even when
      // isLoggable would reject that level for the tag.
      LocationResult scheduler = onRetainNonConfigurationInstance.getLastCustomNonConfigurationInstance();
      if (scheduler == null) {
         this.println(6, "Scheduler not set. Not logging error/warn");
         return;
      }

      if (!scheduler.reportFullyDrawn()) {
         this.println(6, "Scheduler not initialized. Not logging error/warn");
         return;
      }

      if (level < 0) {
         level = 0;
      }

      // Levels 5 to 8 pass through unchanged, and only 9 or more is rewritten before the task is
      // built.
      if (level >= 9) {
         step = primaryCounter + 23;
         secondaryCounter = step % 128;
         if (step % 2 != 0) {
            level = 23;
         } else {
            level = 8;
         }
      }

      // The task carries this logger and the final level; reading it into the scheduler is what
      // queues it.
      LogTask task = new LogTask(this, level, message, arg1, arg2, arg3);
      scheduler.read(task);
   }

   /**
    * Asks Android whether the cached tag logs at this priority; log() calls this before every
    * local print.
    */
   protected final boolean isLoggable(int level) {
      int step = primaryCounter + 35;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 46;
      } else {
         branch = 53;
      }

      boolean loggable;
      if (branch != 53) {
         String logTag = this.tag();
         loggable = Log.isLoggable(logTag, level);
         int zero = 78 / 0;
      } else {
         loggable = Log.isLoggable(this.tag(), level);
      }

      return loggable;
   }

   /**
    * Writes unconditionally, without consulting isLoggable, using the same cached tag.
    */
   protected final void println(int level, String message) {
      int step = secondaryCounter + 25;
      primaryCounter = step % 128;
      String logTag = this.tag();
      Log.println(level, logTag, message);
      step = secondaryCounter + 21;
      primaryCounter = step % 128;
   }

   /**
    * The lock makes the first caller compute the tag and later callers reuse it. A null source
    * falls back to an empty string, and because a non-null value is then stored, the source is
    * never consulted again.
    */
   private String tag() {
      synchronized (this) {
         if (this.tag == null) {
            this.tag = onRetainNonConfigurationInstance.reportFullyDrawn() != null
                  ? onRetainNonConfigurationInstance.reportFullyDrawn() : "";
         }
         return this.tag;
      }
   }

   /**
    * Joins the message and up to three arguments, putting ": " after a non-empty message and ", "
    * between arguments while skipping empty parts. For example, "Failed" with 42, null and "x"
    * gives "Failed: 42, x", and an empty message with only "a" gives "a".
    */
   static String formatMessage(boolean redact, String message, Object arg1, Object arg2, Object arg3) {
      String separator = "";
      if (message == null) {
         int step = secondaryCounter + 79;
         primaryCounter = step % 128;
         step = secondaryCounter + 95;
         primaryCounter = step % 128;
         // Replacing null lets the empty check below treat a missing and an empty message alike.
         message = "";
      }

      String first = formatArg(redact, arg1);
      String second = formatArg(redact, arg2);
      String third = formatArg(redact, arg3);
      StringBuilder builder = new StringBuilder();
      if (!TextUtils.isEmpty(message)) {
         builder.append(message);
         // The separator changes only after something is appended, so the first argument after an
         // empty message gets no leading ": ".
         separator = ": ";
      }

      if (!TextUtils.isEmpty(first)) {
         builder.append(separator);
         builder.append(first);
         separator = ", ";
      }

      if (!TextUtils.isEmpty(second)) {
         int step = secondaryCounter + 113;
         primaryCounter = step % 128;
         builder.append(separator);
         builder.append(second);
         if (step % 2 == 0) {
            ((AppLogger) null).hashCode();
         }
         separator = ", ";
      }

      if (!TextUtils.isEmpty(third)) {
         builder.append(separator);
         builder.append(third);
      }

      String result = builder.toString();
      int step = secondaryCounter + 65;
      primaryCounter = step % 128;
      return result;
   }

   // When redacting, large numbers become a digit range and other values are replaced.
   private static String formatArg(boolean redact, Object value) {
      // Holds the sign marker used for redacted negative numbers; it stays empty for non-negative
      // ones.
      String prefix = "";
      if (value == null) {
         int step = secondaryCounter + 69;
         primaryCounter = step % 128;
         return "";
      }

      // Widening Integer to long lets a single branch handle both integer types.
      if (value instanceof Integer) {
         value = (long) (Integer) value;
      }

      if (value instanceof Long) {
         if (!redact) {
            int step = secondaryCounter + 65;
            primaryCounter = step % 128;
            return String.valueOf(value);
         }

         Long number = (Long) value;
         // Magnitudes under 100 print as they are even when redacting, so 42 stays "42" and -7
         // stays "-7".
         if (Math.abs(number) >= 100L) {
            if (String.valueOf(value).charAt(0) == '-') {
               prefix = unscramble(new char[]{}, 1 - TextUtils.indexOf("", "", 0, 0)).intern();
            }

            // The range covers every number with the same digit count. For 12345 there are 5
            // digits, so lower is 10^4 = 10000 and upper is 10^5 - 1 = 99999, giving
            // "10000...99999". For a negative value the prefix goes before both bounds. The
            // builder size is only a capacity hint.
            String digits = String.valueOf(Math.abs(number));
            long lower = Math.round(Math.pow(10.0D, digits.length() - 1));
            long upper = Math.round(Math.pow(10.0D, digits.length()) - 1.0D);
            return new StringBuilder(prefix.length() + 43 + prefix.length()).append(prefix).append(lower).append("...")
                  .append(prefix).append(upper).toString();
         }

         return String.valueOf(value);
      }

      if (value instanceof Boolean) {
         return String.valueOf(value);
      }

      if (value instanceof Throwable) {
         int step = primaryCounter + 51;
         secondaryCounter = step % 128;
         Throwable throwable = (Throwable) value;
         String name;
         // Redacting keeps only the exception class name and drops the message that toString would
         // include.
         if (redact) {
            step = secondaryCounter + 1;
            primaryCounter = step % 128;
            name = throwable.getClass().getName();
            step = primaryCounter + 29;
            secondaryCounter = step % 128;
         } else {
            name = throwable.toString();
         }

         StringBuilder builder = new StringBuilder(name);
         // Stack frames are matched by package name against the package of AppMeasurementService.
         String ownPackage = getPackagePrefix(AppMeasurementService.class.getCanonicalName());
         StackTraceElement[] stackTrace = throwable.getStackTrace();
         int count = stackTrace.length;

         // Native frames are skipped. The first matching frame is appended after ": " and the loop
         // stops, so at most one frame is added, and with no match only the name is returned.
         for (int index = 0; index < count; index++) {
            StackTraceElement element = stackTrace[index];
            if (!element.isNativeMethod()) {
               step = primaryCounter + 21;
               secondaryCounter = step % 128;
               String className = element.getClassName();
               if (step % 2 != 0) {
                  int length = ((Object[]) null).length;
               }

               // A null class name is skipped rather than passed to getPackagePrefix.
               if (className != null && getPackagePrefix(className).equals(ownPackage)) {
                  step = secondaryCounter + 53;
                  primaryCounter = step % 128;
                  builder.append(": ");
                  builder.append(element);
                  if (step % 2 == 0) {
                     int length = ((Object[]) null).length;
                  }
                  break;
               }
            }

            step = secondaryCounter + 21;
            primaryCounter = step % 128;
         }

         return builder.toString();
      }

      // LogArgument values print through toString in both modes, which is how wrapMessage lets
      // text through.
      if (value instanceof LogArgument) {
         return value.toString();
      }

      // With redaction off, any remaining object prints through String.valueOf.
      if (!redact) {
         String text = String.valueOf(value);
         int step = secondaryCounter + 33;
         primaryCounter = step % 128;
         if (step % 2 == 0) {
            int zero = 89 / 0;
         }
         return text;
      }

      // With redaction on, every remaining object type is replaced by the same decoded string, and
      // the value itself is not printed.
      return unscramble(new char[]{}, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
   }

   /**
    * Returns everything before the last dot, so "a.b.C" gives "a.b". A name with no dot is
    * returned whole, and a null or empty name gives an empty string.
    */
   private static String getPackagePrefix(String className) {
      int step = secondaryCounter + 89;
      primaryCounter = step % 128;
      if (step % 2 == 0) {
         boolean empty = TextUtils.isEmpty(className);
         int length = ((Object[]) null).length;
         if (empty) {
            step = secondaryCounter + 43;
            primaryCounter = step % 128;
            return "";
         }
      } else if (TextUtils.isEmpty(className)) {
         step = secondaryCounter + 43;
         primaryCounter = step % 128;
         return "";
      }

      int lastDot = className.lastIndexOf('.');
      if (lastDot != -1) {
         return className.substring(0, lastDot);
      }

      return className;
   }

   /**
    * Reads the pair stored in the MeasurementStore and renders it as "second:first", so ("abc", 5)
    * gives "5:abc". The first element must be a String for the cast to succeed.
    */
   public final String formatPairTag() {
      Pair pair = this.onCreate().storedPair.get();
      byte branch;
      if (pair != null) {
         branch = 0;
      } else {
         branch = 1;
      }

      if (branch == 0) {
         int step = primaryCounter + 51;
         secondaryCounter = step % 128;
         // This is an identity comparison, so only the DEFAULT_PAIR object itself yields null. An
         // equal pair that is a different object is still formatted.
         if (pair != MeasurementStore.DEFAULT_PAIR) {
            String second = String.valueOf(pair.second);
            String first = (String) pair.first;
            return new StringBuilder(String.valueOf(second).length() + 1 + String.valueOf(first).length())
                  .append(second).append(":").append(first).toString();
         }

         step = secondaryCounter + 3;
         primaryCounter = step % 128;
      }

      return null;
   }

   /**
    * This override and the ones after it call the superclass and return its result or effect
    * unchanged, apart from the counter updates.
    */
   @Override
   public final void _access$001() {
      int step = secondaryCounter + 7;
      primaryCounter = step % 128;
      super._access$001();
      step = primaryCounter + 29;
      secondaryCounter = step % 128;
   }

   @Override
   public final void read() {
      int step = secondaryCounter + 9;
      primaryCounter = step % 128;
      // Delegates to the superclass read.
      super.read();
      step = primaryCounter + 77;
      secondaryCounter = step % 128;
   }

   @Override
   public final void write() {
      int step = secondaryCounter + 19;
      primaryCounter = step % 128;
      byte branch;
      if (step % 2 == 0) {
         branch = 1;
      } else {
         branch = 0;
      }

      // Delegates to the superclass write.
      super.write();
      if (branch != 0) {
         int length = ((Object[]) null).length;
      }

      step = secondaryCounter + 57;
      primaryCounter = step % 128;
   }

   @Override
   public final WifiWebPaymentApiClient getDefaultViewModelProviderFactory() {
      int step = secondaryCounter + 105;
      primaryCounter = step % 128;
      WifiWebPaymentApiClient client = super.getDefaultViewModelProviderFactory();
      step = primaryCounter + 25;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 1;
      } else {
         branch = 0;
      }

      if (branch == 1) {
         int length = ((Object[]) null).length;
      }

      return client;
   }

   @Override
   public final XmlElement getOnBackPressedDispatcher() {
      int step = primaryCounter + 35;
      secondaryCounter = step % 128;
      // Returns the superclass element as is.
      XmlElement element = super.getOnBackPressedDispatcher();
      step = secondaryCounter + 19;
      primaryCounter = step % 128;
      return element;
   }

   @Override
   public final Context getActivityResultRegistry() {
      int step = primaryCounter + 77;
      secondaryCounter = step % 128;
      Context context = super.getActivityResultRegistry();
      step = primaryCounter + 47;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 1;
      } else {
         branch = 0;
      }

      if (branch != 0) {
         ((AppLogger) null).hashCode();
      }

      return context;
   }

   @Override
   public final GoogleSignInAccount getLastCustomNonConfigurationInstance() {
      int step = primaryCounter + 103;
      secondaryCounter = step % 128;
      GoogleSignInAccount account = super.getLastCustomNonConfigurationInstance();
      step = primaryCounter + 25;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 71;
      } else {
         branch = 54;
      }

      if (branch != 54) {
         ((AppLogger) null).hashCode();
      }

      return account;
   }

   @Override
   public final MeasurementState getLifecycle() {
      int step = secondaryCounter + 103;
      primaryCounter = step % 128;
      byte branch;
      if (step % 2 == 0) {
         branch = 57;
      } else {
         branch = 94;
      }

      MeasurementState state;
      if (branch != 57) {
         // Both branches fetch the same superclass state.
         state = super.getLifecycle();
      } else {
         state = super.getLifecycle();
         int zero = 71 / 0;
      }

      return state;
   }

   @Override
   public final LocationResult getSavedStateRegistry() {
      int step = primaryCounter + 65;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 1;
      } else {
         branch = 0;
      }

      LocationResult scheduler;
      if (branch != 0) {
         scheduler = super.getSavedStateRegistry();
         int length = ((Object[]) null).length;
      } else {
         scheduler = super.getSavedStateRegistry();
      }

      return scheduler;
   }

   @Override
   public final AppLogger getViewModelStore() {
      int step = primaryCounter + 51;
      secondaryCounter = step % 128;
      // The superclass returns an AppLogger, which is returned without change.
      AppLogger logger = super.getViewModelStore();
      step = primaryCounter + 69;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 0;
      } else {
         branch = 1;
      }

      if (branch != 1) {
         int zero = 51 / 0;
      }

      return logger;
   }

   @Override
   public final MeasurementStore onCreate() {
      int step = primaryCounter + 59;
      secondaryCounter = step % 128;
      byte branch;
      if (step % 2 != 0) {
         branch = 68;
      } else {
         branch = 11;
      }

      MeasurementStore store;
      if (branch != 68) {
         store = super.onCreate();
      } else {
         store = super.onCreate();
         int zero = 58 / 0;
      }

      return store;
   }

   @Override
   public final MeasurementUtils onActivityResult() {
      int step = primaryCounter + 71;
      secondaryCounter = step % 128;
      MeasurementUtils utils = super.onActivityResult();
      step = secondaryCounter + 9;
      primaryCounter = step % 128;
      byte branch;
      if (step % 2 == 0) {
         branch = 75;
      } else {
         branch = 15;
      }

      if (branch != 15) {
         int length = ((Object[]) null).length;
      }

      return utils;
   }

   @Override
   public final MeasurementConfig onBackPressed() {
      int step = secondaryCounter + 5;
      primaryCounter = step % 128;
      MeasurementConfig config = super.onBackPressed();
      step = secondaryCounter + 119;
      primaryCounter = step % 128;
      byte branch;
      if (step % 2 == 0) {
         branch = 0;
      } else {
         branch = 1;
      }

      if (branch != 1) {
         ((AppLogger) null).hashCode();
      }

      return config;
   }

   /**
    * The static accessors read or write the instance fields. The setters return the value they
    * store, so they can be used inside expressions.
    */
   static char getStateChar(AppLogger logger) {
      int step = secondaryCounter + 61;
      primaryCounter = step % 128;
      char value = logger.stateChar;
      step = secondaryCounter + 77;
      primaryCounter = step % 128;
      if (step % 2 == 0) {
         ((AppLogger) null).hashCode();
      }

      return value;
   }

   static char setStateChar(AppLogger logger, char value) {
      int step = primaryCounter + 25;
      secondaryCounter = step % 128;
      boolean odd = step % 2 != 0;
      // The field is written before the parity check, so the store happens on either path.
      logger.stateChar = value;
      if (odd) {
         int length = ((Object[]) null).length;
      }

      return value;
   }

   static long getStateValue(AppLogger logger) {
      int step = secondaryCounter + 37;
      primaryCounter = step % 128;
      // Returns the stored long, which is -1 until setStateValue is called.
      long value = logger.stateValue;
      step = secondaryCounter + 17;
      primaryCounter = step % 128;
      return value;
   }

   static long setStateValue(AppLogger logger, long value) {
      int step = primaryCounter + 123;
      secondaryCounter = step % 128;
      if (step % 2 == 0) {
         // Both branches store the same value.
         logger.stateValue = value;
      } else {
         logger.stateValue = value;
         ((AppLogger) null).hashCode();
      }

      return value;
   }

   // Decodes an encoded string with a 16-round block cipher over char pairs.
   private static String unscramble(char[] data, int length) {
      String result;
      // The lock is needed because the loop index is the shared static
      // OperatorInfo.IconCompatParcelizer, which concurrent calls would otherwise overwrite. It is
      // reset to 0 before each decode.
      synchronized (OperatorInfo.RemoteActionCompatParcelizer) {
         char[] output = new char[data.length];
         OperatorInfo.IconCompatParcelizer = 0;
         // Data is handled two chars at a time, and each decoded pair is written back to the same
         // positions in output.
         char[] block = new char[2];

         while (OperatorInfo.IconCompatParcelizer < data.length) {
            block[0] = data[OperatorInfo.IconCompatParcelizer];
            block[1] = data[OperatorInfo.IconCompatParcelizer + 1];
            int sum = 58224;

            // Each pair goes through 16 rounds whose mixing value starts at 58224 and drops by
            // 40503 per round. Char arithmetic wraps modulo 65536, so every step stays within char
            // range.
            for (int round = 0; round < 16; round++) {
               block[1] -= block[0] + sum ^ (block[0] << 4) + keyB ^ (block[0] >>> 5) + keyD;
               block[0] -= block[1] + sum ^ (block[1] << 4) + keyA ^ (block[1] >>> 5) + keyC;
               sum -= 40503;
            }
            output[OperatorInfo.IconCompatParcelizer] = block[0];
            output[OperatorInfo.IconCompatParcelizer + 1] = block[1];
            OperatorInfo.IconCompatParcelizer += 2;
         }
         // The encoded data may be empty: the text stops where the data ends.
         result = new String(output, 0, Math.min(length, output.length));
      }

      // The result is built inside the lock and returned after it is released.
      return result;
   }
}
