/*
 * Maps a stored theme index to an AppCompat night mode. save persists the index, then applies it.
 */
package settings;

import androidx.appcompat.app.AppCompatDelegate;

import core.AppExecutors;

/** The theme choice: an index into R.array.selection_theme (follow system, light, dark). */
public final class SettingsStore {

    private SettingsStore() {
    }

    public static void applyTheme(int index) {
        switch (index) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            // Every index other than 1 or 2, including 0 and out-of-range values, follows the
            // system setting.
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    /** Stores the choice under KEY_SET_THEME and applies it at once. */
    public static void save(int index) {
        // apply writes to disk asynchronously, while the theme changes right away. AppCompat
        // recreates its started activities when the mode changes.
        AppExecutors.getPreferences().edit().putInt("KEY_SET_THEME", index).apply();
        applyTheme(index);
    }
}
