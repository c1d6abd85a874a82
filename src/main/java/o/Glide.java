/*
 * Interface that combines Android's SubMenu with GeneratedAppGlideModule and adds no members.
 */
package o;

import android.view.SubMenu;

public interface Glide extends GeneratedAppGlideModule, SubMenu {
}
