package o;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public abstract interface CardAttacher {
    /**
     * Applies the window insets to a view and returns the insets left (androidx's insets listener under this name).
     */
    public abstract WindowInsetsCompat attachCard(View view, WindowInsetsCompat windowInsetsCompat);
}
