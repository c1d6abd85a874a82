/*
 * Five states whose ordinals run from 0 for IDLE to 4 for END.
 */
package o;

public enum State
{
    IDLE, 
    WAIT, 
    READ, 
    DO, 
    END
}
