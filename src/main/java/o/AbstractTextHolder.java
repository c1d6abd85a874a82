/*
 * Serializable base type whose subclasses each supply their text through read.
 */
package o;

import java.io.Serializable;

public abstract class AbstractTextHolder implements Serializable {

    public abstract java.lang.String read();
}
