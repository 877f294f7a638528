package com.pritatra.newslibrary.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import analytics.Analytics
import app.Navigator
import com.pritatra.newslibrary.R
import com.google.android.material.appbar.MaterialToolbar
import theme.ThemeManager
import util.AppUtils

/**
 * Profile main entry point. Presents profile screen.
 */
class ProfileActivity : AppCompatActivity() {

    private val toolbar by lazy { findViewById<MaterialToolbar>(R.id.toolbar) }

    /**
     * ProfileActivity lifecycle callback onCreate
     * @param savedInstanceState Bundle for saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up view resource
        setContentView(R.layout.activity_profile)

        // Set up action bar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Settings fragment for ProfileActivity.
     */
    class ProfileFragment : PreferenceFragmentCompat() {

        /**
         * Initializes fragment.
         * @param savedInstanceState Saved context for activity.
         * @param rootKey Key for root options.
         */
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // Load preferences from XML resource file.
            setPreferencesFromResource(R.xml.preferences_profile, rootKey)

            // Handle preferences....

            // Manage newspapers
            findPreference<Preference>(ProfileFragmentFields.PREF_MANAGE_NEWSPAPERS_KEY)?.let {
                it.setOnPreferenceClickListener { _ ->
                    openManageNewspapers()
                }
            }

            // Saved articles
            findPreference<Preference>(ProfileFragmentFields.SAVED_FOR_LATER_KEY)?.let {
                it.setOnPreferenceClickListener { _ ->
                    openSavedForLater()
                }
            }

            // Theme options
            findPreference<ListPreference>(ProfileFragmentFields.PREF_LIST_THEME_KEY)?.let {
                // The theme preference gets a default only when no value is stored yet, so a
                // choice the user made is never overwritten.
                if (it.value == null) {
                    // The default index depends on the platform level: 2 from API 29 (Q) on and 0
                    // below; the value stored is whatever entry value sits at that index in the
                    // list resource.
                    val index = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Index for default theme on SDK >= API 29
                        2
                    } else {
                        // Index for default theme on SDK < API 29
                        0
                    }
                    it.setValueIndex(index)
                }
                // The listener returns true, so the preference system also saves the new value
                // after the theme is applied.
                it.setOnPreferenceChangeListener { _, newValue -> onThemeChanged(newValue) }
            }

            // Contact page
            findPreference<Preference>(ProfileFragmentFields.ABOUT_KEY)?.let {
                it.setOnPreferenceClickListener { _ ->
                    openContact()
                }
            }

            // Feedback
            findPreference<Preference>(ProfileFragmentFields.PREF_FEEDBACK_KEY)?.let {
                it.setOnPreferenceClickListener { _ ->
                    sendFeedback()
                }
            }

            // Settings
            findPreference<Preference>(ProfileFragmentFields.PREF_SETTINGS_KEY)?.let {
                it.setOnPreferenceClickListener { _ ->
                    openSettings()
                }
            }
        }

        /**
         * Opens management screen for manual sources.
         */
        private fun openManageNewspapers(): Boolean {
            startActivity(Navigator.manageNewspapers(requireContext()))
            return true
        }

        /**
         * Called when theme option is changed. Sets the app theme based on user selection.
         * @param newValue Value indicating the new selected theme.
         */
        private fun onThemeChanged(newValue: Any?): Boolean {
            // Stored values "0" and "1" map to light and dark for analytics; any other value is
            // logged as the system default.
            Analytics.logTheme(
                when (newValue) {
                    "0" -> "light_theme"
                    "1" -> "dark_theme"
                    else -> "system_default"
                }
            )
            // Assumes the list entry values are numeric strings; a non-string value throws a
            // ClassCastException and a non-numeric one a NumberFormatException.
            ThemeManager.applyTheme((newValue as String).toInt())
            return true
        }

        /**
         * Redirect user action to send feedback to email
         */
        private fun sendFeedback(): Boolean {
            val recipients = arrayOf(getString(R.string.email_contact))
            // The subject starts with the app version in brackets, for example "[1.2.0] Feedback"
            // when versionName returns 1.2.0 and the feedback string reads Feedback.
            val subject = "[${AppUtils.versionName(requireContext())}] ${getString(R.string.feedback)}"
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // A mailto URI with ACTION_SENDTO limits the chooser to email apps; recipients and
                // subject travel as extras.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, recipients)
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            // Without an app that can handle the intent, nothing is started and nothing is shown
            // to the user, but the click is still reported as handled.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            }
            return true
        }

        /**
         * Open contact activity
         */
        private fun openContact(): Boolean {
            startActivity(Navigator.openContact(requireContext()))
            return true
        }

        /**
         * Opens settings activity.
         */
        private fun openSettings(): Boolean {
            startActivity(Navigator.openSettings(requireContext()))
            return true
        }

        private fun openSavedForLater(): Boolean {
            startActivity(Navigator.openSavedForLater(requireContext()))
            return true
        }

        companion object
    }

    /**
     * Fields used for ProfileFragment preference keys.
     */
    private object ProfileFragmentFields {
        /**
         * These keys must match the keys in the preferences_profile XML; if they don't,
         * findPreference returns null and that preference gets no handler.
         */
        const val PREF_LIST_THEME_KEY = "prefTheme"
        const val PREF_FEEDBACK_KEY = "profile_feedback"
        const val PREF_MANAGE_NEWSPAPERS_KEY = "profile_manage_newspapers"
        const val PREF_SETTINGS_KEY = "profile_settings"
        const val ABOUT_KEY = "profile_contact"
        const val SAVED_FOR_LATER_KEY = "profile_saved_for_later"
    }
}
