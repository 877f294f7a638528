/*
 * Shows the settings screen. The activity inflates its layout and installs the toolbar as the
 * action bar, with an up arrow that finishes the screen. The nested fragment loads the preference
 * tree from XML, looks up five preferences by key and attaches click listeners that log an
 * analytics event. The rate and privacy-policy entries also open a URL through a view intent built
 * by Navigator. A preference whose key is missing from the XML is skipped instead of failing.
 */
package com.pritatra.newslibrary.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.google.android.material.appbar.MaterialToolbar;

import base.BaseActivity;
import analytics.Analytics;
import app.Navigator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import com.pritatra.newslibrary.R;
import util.AppUtils;

public final class SettingsActivity extends BaseActivity {

    /**
     * findViewById is deferred to the first getValue(), which only finds the toolbar after
     * setContentView has inflated the layout; reading it earlier yields null.
     */
    private final Lazy toolbarLazy = LazyKt.lazy(new Function0<MaterialToolbar>() {
        @Override
        public final MaterialToolbar invoke() {
            return (MaterialToolbar)SettingsActivity.this.findViewById(R.id.toolbar);
        }
    });

    private final MaterialToolbar getToolbar() {
        return (MaterialToolbar)this.toolbarLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        this.setSupportActionBar(this.getToolbar());
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        // Returns true for every item, not only home, so all menu selections are reported as
        // consumed.
        return true;
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Loads the tree first; each findPreference below returns null if this has not run or
            // if its key is absent.
            this.setPreferencesFromResource(R.xml.preferences, rootKey);
            CheckBoxPreference keepScreenOnPreference = this.findPreference("prefKeepScreenOn"); // CheckBoxPreference
            Preference.OnPreferenceClickListener onPreferenceClickListener = it -> handleKeepScreenOnClick(it);

            if (keepScreenOnPreference != null) keepScreenOnPreference.setOnPreferenceClickListener(onPreferenceClickListener);

            CheckBoxPreference hideImagesPreference = this.findPreference("prefBlockImage"); // CheckBoxPreference
            Preference.OnPreferenceClickListener onPreferenceClickListener2 = it -> handleHideImagesClick(it);

            if (hideImagesPreference != null) hideImagesPreference.setOnPreferenceClickListener(onPreferenceClickListener2);

            ListPreference removeArticlesPreference = this.findPreference("prefRemoveArticles"); // ListPreference

            Preference.OnPreferenceClickListener onPreferenceClickListener3 = it -> handleRemoveArticlesClick(it);

            if (removeArticlesPreference != null) removeArticlesPreference.setOnPreferenceClickListener(onPreferenceClickListener3);

            PreferenceScreen rateAppPreference = this.findPreference("prefRateApp"); // PreferenceScreen

            // Captured so the static handler can reach the fragment's context and startActivity.
            final SettingsFragment fragment = this;
            Preference.OnPreferenceClickListener onPreferenceClickListener4 = it -> handleRateAppClick(fragment, it);

            if (rateAppPreference != null) rateAppPreference.setOnPreferenceClickListener(onPreferenceClickListener4);

            PreferenceScreen privacyPolicyPreference = this.findPreference("prefPrivacyPolicy"); // PreferenceScreen

            // The lambda captures this directly rather than the fragment local used above; both
            // refer to the same fragment.
            if (privacyPolicyPreference != null) privacyPolicyPreference.setOnPreferenceClickListener(
                    it -> handlePrivacyPolicyClick(this, it)
                );
        }

        /**
         * The click handlers only log; storing the checked or chosen value is left to the
         * preference itself, and returning true marks the click as handled.
         */
        private static boolean handleKeepScreenOnClick(Preference it) {
            Analytics.INSTANCE.logEvent("keep_screen_on");
            return true;
        }

        private static boolean handleHideImagesClick(Preference it) {
            Analytics.INSTANCE.logEvent("hide_images");
            return true;
        }

        private static boolean handleRemoveArticlesClick(Preference it) {
            // Logged as cache_articles, the analytics name used for the remove-articles list.
            Analytics.INSTANCE.logEvent("cache_articles");
            return true;
        }

        private static boolean handleRateAppClick(SettingsFragment fragment, Preference it) {
            Analytics.INSTANCE.logEvent("rate");
            String storeUrl = AppUtils.INSTANCE.getStoreUrl(fragment.requireContext());
            fragment.startActivity(Navigator.INSTANCE.createViewIntent(storeUrl));
            return true;
        }

        private static final boolean handlePrivacyPolicyClick(SettingsFragment fragment, Preference it) {
            Analytics.INSTANCE.logEvent("privacy_policy");
            // The privacy-policy address is a string resource, so it can vary by locale or build
            // without code changes.
            String privacyPolicyUrl = fragment.getString(R.string.url_privacy_policy);
            fragment.startActivity(Navigator.INSTANCE.createViewIntent(privacyPolicyUrl));
            return true;
        }
    }
}
