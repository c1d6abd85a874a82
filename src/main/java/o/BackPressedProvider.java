/*
 * Extends RegistryBase with access to an OnBackPressedDispatcher for back-press handling.
 */
package o;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedProvider extends RegistryBase {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
