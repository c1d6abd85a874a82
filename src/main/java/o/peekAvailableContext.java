package o;

/** Small helpers that the files call under this name. */
public final class peekAvailableContext {

    public static final class addContentView {

        /** Appends the bytes to the file of that name in the app's storage folder of that name (a log). */
        public static void write(byte[] bytes, java.lang.String folder, java.lang.String fileName) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(AppUtils.getDirectory(folder), fileName), true)) {
                out.write(bytes);
            } catch (java.io.IOException e) {
                AppUtils.logError(true, folder, "log write " + e.getMessage());
            }
        }

        /**
         * Calls target's one-argument method of that name (declared on its class or a superclass, any access)
         * with arg, and gives its result as resultType (o.SM2Recover: the path list's makePathElements).
         */
        public static <T> T _access$001_20(Object target, java.lang.String name, Class<T> resultType, Class<?> parameterType, Object arg) {
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                try {
                    java.lang.reflect.Method method = type.getDeclaredMethod(name, parameterType);
                    method.setAccessible(true);
                    return resultType.cast(method.invoke(target, arg));
                } catch (NoSuchMethodException e) {
                    // look in the superclass
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e);
                }
            }
            throw new IllegalStateException("Method " + name + " not found in " + target.getClass());
        }

        /** The number written in bytes[start, end) in the radix (QpDecoderStream: a quoted-printable "=XX"). */
        public static int RemoteActionCompatParcelizer(byte[] bytes, int start, int end, int radix) {
            return Integer.parseInt(new java.lang.String(bytes, start, end - start, java.nio.charset.StandardCharsets.US_ASCII), radix);
        }

        /**
         * The clearing summary's payments line (o.ClearingFragment3): for payments (mode 1) the count with the
         * first and each other payment, for credit (mode 2) the count; empty for a regular deal.
         */
        public static java.lang.String read(android.content.Context context, int paymentMode, int paymentCount, Double first, Double other) {
            java.text.NumberFormat format = java.text.NumberFormat.getInstance(java.util.Locale.US);
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            if (paymentMode == 1) {
                return context.getString(2131822347) + ": " + paymentCount + ", " + context.getString(2131821335) + ": "
                        + format.format(first == null ? 0.0 : first) + ", " + context.getString(2131821732) + ": "
                        + format.format(other == null ? 0.0 : other);
            }
            if (paymentMode == 2) {
                return context.getString(2131822347) + ": " + paymentCount;
            }
            return "";
        }
    }
}
