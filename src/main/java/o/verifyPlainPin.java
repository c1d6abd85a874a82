/*
 * Declares two abstract accessors, one for a string and one for a File.
 */
package o;

import java.io.File;

abstract class verifyPlainPin {
    abstract java.lang.String getPin();

    abstract File getFile();
}
