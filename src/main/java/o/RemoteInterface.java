package o;

import android.os.IInterface;

/**
 * An empty marker interface, parameterised by an Android IInterface type.
 */
public interface RemoteInterface<T extends IInterface> {



}
