package theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the theme setting: 0 light, 1 dark, otherwise the system's.
 */
object ThemeManager {

    /**
     * Any value other than 0 or 1, negative ones included, follows the system setting.
     */
    fun applyTheme(theme: Int) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                0 -> AppCompatDelegate.MODE_NIGHT_NO
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
