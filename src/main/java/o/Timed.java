/*
 * Something with a deadline that can report whether it has expired.
 */
package o;

public interface Timed
{
    boolean isExpired();
    
    long getDeadline();
}
