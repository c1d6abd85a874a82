/*
 * Interface that extends Android's Menu and adds no members of its own.
 */
package o;

import android.view.Menu;

public interface GeneratedAppGlideModule extends Menu {
}
