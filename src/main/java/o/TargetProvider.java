/*
 * Resolves a target name from a given string and declares option keys for the target name and
 * class, both defaulting to null.
 */
package o;

public interface TargetProvider<T> extends ProgressBase {
    public static final Configuration.Option<String> TARGET_NAME = new OptionImpl<>("camerax.core.target.name", String.class, null);
    public static final Configuration.Option<Class<?>> TARGET_CLASS = new OptionImpl<>("camerax.core.target.class", Class.class, null);

    String resolveName(String str);
}
