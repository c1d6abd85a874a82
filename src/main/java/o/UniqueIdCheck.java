/*
 * Two boolean queries: whether a unique-id check is enabled and whether it passes.
 */
package o;

public interface UniqueIdCheck
{
    boolean isEnabled();
    
    boolean isValid();
}
