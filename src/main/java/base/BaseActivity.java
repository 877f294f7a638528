package base;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

/**
 * Common base of the app's screens: keeps the screen on while shown when the setting says so.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume so a changed setting applies on return; the flag is cleared
        // otherwise, since the window keeps it.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefKeepScreenOn", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
