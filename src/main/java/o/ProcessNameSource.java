/*
 * Contract for components that report the name of the running process.
 */
package o;

public interface ProcessNameSource {
    java.lang.String getProcessName();
}
