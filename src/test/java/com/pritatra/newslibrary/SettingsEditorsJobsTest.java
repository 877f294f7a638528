/*
 * Robolectric tests that start the profile, settings, contact and two source-editor screens, then
 * click their preferences, views and editor callbacks. Each test checks the intents the screen
 * fires, the theme or window flags it applies, or the rows it leaves in the app database. Database
 * reads run through onBackground, and asynchronous results are awaited by polling with waitFor;
 * both helpers come from the other test classes. Both editor tests end by opening an add dialog
 * from the menu, recreating the screen and checking that no fragment with the dialog's tag
 * remains.
 */
package com.pritatra.newslibrary;

import static com.pritatra.newslibrary.AppStartTest.waitFor;
import static com.pritatra.newslibrary.ReaderJobsTest.layout;
import static com.pritatra.newslibrary.ReaderJobsTest.onBackground;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.pritatra.newslibrary.ui.contact.ContactActivity;
import com.pritatra.newslibrary.ui.editsource.EditSourceActivity;
import com.pritatra.newslibrary.ui.editsource.EditSourceDialog;
import com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointActivity;
import com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointDialog;
import com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointFragment;
import com.pritatra.newslibrary.ui.favorite.FavoriteActivity;
import com.pritatra.newslibrary.ui.profile.ProfileActivity;
import com.pritatra.newslibrary.ui.settings.SettingsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.entity.SourceEndpointEntity;
import app.entity.SourceEntity;
import app.module.DatabaseModule;
import com.pritatra.newslibrary.data.db.AppDatabase;
import feed.model.Source;
import mapper.SourceMapper;

/** Profile, settings, contact and the source editors from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsEditorsJobsTest {

    /**
     * Builds the database through the app's own module, so it holds the seeded default sources
     * (source 1 and at least four rows) that the editor tests rely on. The build runs off the main
     * thread through onBackground.
     */
    private static AppDatabase db() throws Exception {
        return onBackground(() -> new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication()));
    }

    /**
     * Registers a resolver for a mailto SENDTO intent with the shadow package manager, so such an
     * intent resolves to an activity. The feedback and contact tests call this before they expect
     * a started mail intent.
     */
    private static void acceptMail() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "mail";
        info.activityInfo.name = "Mail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), info);
    }

    /**
     * Lays the activity out, then returns the first PreferenceFragmentCompat in its fragment
     * manager. If none is attached, the test fails with an AssertionError; the cast assumes a
     * FragmentActivity.
     */
    private static PreferenceFragmentCompat preferences(Activity activity) {
        layout(activity);
        for (Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceFragmentCompat) {
                return (PreferenceFragmentCompat) fragment;
            }
        }
        throw new AssertionError("no preferences");
    }

    /**
     * Clicks the preference and returns the class name of the next activity the shadow recorded as
     * started. getNextStartedActivity consumes that entry, so consecutive calls see successive
     * intents; if the click starts nothing, getComponent is called on null and throws.
     */
    private static String clickOpens(Activity activity, Preference preference) {
        preference.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileOpensScreensSendsFeedbackAndStoresTheTheme() {
        // Must run before the feedback click below, which expects a SENDTO intent to be started.
        acceptMail();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        PreferenceFragmentCompat fragment = preferences(profile);
        // Each navigation preference is checked in turn; because each started intent is consumed,
        // every assertion sees only the intent from its own click.
        assertEquals(EditSourceActivity.class.getName(), clickOpens(profile, fragment.findPreference("profile_manage_newspapers")));
        assertEquals(FavoriteActivity.class.getName(), clickOpens(profile, fragment.findPreference("profile_saved_for_later")));
        assertEquals(ContactActivity.class.getName(), clickOpens(profile, fragment.findPreference("profile_contact")));
        assertEquals(SettingsActivity.class.getName(), clickOpens(profile, fragment.findPreference("profile_settings")));

        // The feedback mail goes to the contact address string, with a subject made of the
        // bracketed version name and the word feedback.
        fragment.findPreference("profile_feedback").performClick();
        Intent feedback = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertArrayEquals(new String[] {profile.getString(R.string.email_contact)}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("[1.0] feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        // "2" is the stored value before any change. The listener maps "1" to MODE_NIGHT_YES, "0"
        // to MODE_NIGHT_NO and "2" to MODE_NIGHT_FOLLOW_SYSTEM.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(profile);
        assertEquals("2", prefs.getString("prefTheme", null));
        ListPreference theme = fragment.findPreference("prefTheme");
        // callChangeListener only runs the listener, which applies the night mode; setValue is
        // what persists "1", so both calls are needed for the two assertions that follow. The
        // later calls check only the mode, not the stored value.
        assertTrue(theme.callChangeListener("1"));
        theme.setValue("1");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("1", prefs.getString("prefTheme", null));
        theme.callChangeListener("0");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        theme.callChangeListener("2");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void settingsKeepTheScreenOnAndOpenStoreAndPrivacyPages() {
        // The flag is written with commit before the activity is built, and the assertion then
        // expects FLAG_KEEP_SCREEN_ON to be set on the new window.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("prefKeepScreenOn", true).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        PreferenceFragmentCompat fragment = preferences(settings);
        fragment.findPreference("prefRateApp").performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate intent is a VIEW whose data ends with the app's package passed as the id
        // parameter.
        assertTrue(rate.getDataString().endsWith("id=com.pritatra.newslibrary"));
        fragment.findPreference("prefPrivacyPolicy").performClick();
        assertEquals(settings.getString(R.string.url_privacy_policy), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactSendsTheTypedMessageOnly() {
        acceptMail();
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // With the message field still empty, the send click starts no activity.
        contact.findViewById(R.id.contact_send).performClick();
        assertNull(shadowOf(contact).getNextStartedActivity());
        ((EditText) contact.findViewById(R.id.contact_message)).setText("Hello");
        contact.findViewById(R.id.contact_send).performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals("Hello", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        assertEquals("[1.0] " + contact.getString(R.string.contact_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void editSourcesTogglesAddsRenamesAndDeletes() throws Exception {
        AppDatabase db = db();
        // The controller is kept so the screen can be recreated at the end of the test.
        ActivityController<EditSourceActivity> controller = Robolectric.buildActivity(EditSourceActivity.class).setup();
        EditSourceActivity screen = controller.get();
        // Lays the list out on each poll until at least four source rows are bound, because the
        // list fills asynchronously from the database.
        waitFor(() -> {
            layout(screen);
            return ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount() >= 4;
        });
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The first row is a default source: it is checked and its delete button is GONE.
        // Unchecking it should mark source 1 hidden, which the wait polls for.
        android.widget.CheckBox first = list.getChildAt(0).findViewById(R.id.source_checkbox);
        assertTrue(first.isChecked());
        assertEquals(android.view.View.GONE, list.getChildAt(0).findViewById(R.id.source_delete).getVisibility());
        first.performClick();
        waitFor(() -> {
            try {
                return onBackground(() -> db.sourceDao().getById(1)).isHidden();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Once hidden, source 1 drops out of the extended repository's source list.
        assertFalse(onBackground(() -> new app.repository.extended.SourceExtendedRepository(db.sourceExtendedDao()).getSources()).stream().anyMatch(s -> s.getId() == 1));

        // The fragment in the container implements the editor callbacks, and the test calls them
        // directly instead of going through the dialogs.
        listener.EditSourceListener editor = (listener.EditSourceListener) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // An empty title is refused with the empty-title toast.
        editor.onAdded("");
        assertEquals(screen.getString(R.string.empty_title), ShadowToast.getTextOfLatestToast());
        // A valid title is stored as id 10000000 at position 5, after the four existing rows, and
        // is not hidden; the screen then opens the endpoint editor. peekNextStartedActivity waits
        // without consuming the intent, so getNextStartedActivity can still assert on it.
        editor.onAdded("Mine");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(EditSourceEndpointActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        SourceEntity mine = onBackground(() -> db.sourceDao().getById(10000000L));
        assertEquals("Mine", mine.getTitle());
        assertEquals(5, mine.getPosition());
        assertFalse(mine.isHidden());
        assertEquals(5, onBackground(() -> db.sourceDao().count()).intValue());

        // The map goes from source id to new position; it swaps source 1 and the new source
        // between positions 1 and 5.
        android.util.LongSparseArray<Integer> moved = new android.util.LongSparseArray<>();
        moved.put(10000000L, 1);
        moved.put(1L, 5);
        editor.onPositionUpdated(moved);
        waitFor(() -> positionOf(db, 1L) == 5 && positionOf(db, 10000000L) == 1);
        editor.onUpdated(10000000L, "Renamed");
        waitFor(() -> "Renamed".equals(onBackgroundTitle(db, 10000000L)));
        // Deleting source 2 first shows a confirmation dialog, and only its positive button
        // removes the row. The fourth remaining row then has position 4, so positions close the
        // gap.
        editor.onDelete(2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> onBackgroundTitle(db, 2) == null);
        List<SourceEntity> rest = onBackground(() -> db.sourceDao().getAll());
        assertEquals(4, rest.size());
        assertEquals(4, rest.get(3).getPosition());
        // Finally, the add-source dialog must not survive a recreation of the screen.
        assertDialogClosesWhenRecreated(controller, R.id.action_add_source, EditSourceDialog.getDialogTag());
    }

    /** A dialog opened from the menu closes without a crash when its screen is recreated at once. */
    private static void assertDialogClosesWhenRecreated(ActivityController<? extends androidx.fragment.app.FragmentActivity> controller, int menuItem, String tag) {
        // The menu click only posts the dialog's fragment transaction, so the main looper is idled
        // before the fragment is looked up by tag.
        shadowOf(controller.get()).clickMenuItem(menuItem);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
        // recreate replaces the activity; after 200 ms of main-looper time, the new fragment
        // manager must hold no fragment with that tag.
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(tag));
    }

    /**
     * Reads a source's position off the main thread and wraps checked exceptions in
     * AssertionError, so the call can sit inside a waitFor lambda. A missing row ends in a
     * NullPointerException.
     */
    private static int positionOf(AppDatabase db, long id) {
        try {
            return onBackground(() -> db.sourceDao().getById(id)).getPosition();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns null instead of failing when the row is gone, which is what the delete wait polls
     * for.
     */
    private static String onBackgroundTitle(AppDatabase db, long id) {
        try {
            SourceEntity source = onBackground(() -> db.sourceDao().getById(id));
            return source == null ? null : source.getTitle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void editEndpointsChecksAddsEditsAndDeletes() throws Exception {
        AppDatabase db = db();
        // A user-added, visible source at position 5 with no endpoints, so the endpoint screen
        // starts on its empty view.
        SourceEntity mine = new SourceEntity(10000000L, "Mine", "", "", false, false, true, 5);
        onBackground(() -> db.sourceDao().insert(mine));
        Source source = SourceMapper.map(mine);
        // The screen receives the mapped Source through the "INTENT_SOURCE" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSourceEndpointActivity.class).putExtra("INTENT_SOURCE", source);
        ActivityController<EditSourceEndpointActivity> controller = Robolectric.buildActivity(EditSourceEndpointActivity.class, intent).setup();
        EditSourceEndpointActivity screen = controller.get();
        EditSourceEndpointFragment fragment = (EditSourceEndpointFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        layout(screen);
        // The empty view turns visible once the asynchronous load finishes with no endpoints; the
        // add item is on the menu for this user-added source.
        waitFor(() -> screen.findViewById(R.id.emptyView).getVisibility() == android.view.View.VISIBLE);
        assertTrue(shadowOf(screen).getOptionsMenu().findItem(R.id.addSource) != null);
        // Clicking the empty view opens the add dialog after 200 ms of looper time. It is
        // dismissed so that later lookups of the latest dialog find the delete confirmation.
        screen.findViewById(R.id.emptyView).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A URL that does not parse is refused with the invalid-input toast.
        fragment.onAdded(source.getId(), "Feed", "not a url");
        assertEquals(screen.getString(R.string.invalid_input_message), ShadowToast.getTextOfLatestToast());
        // Each valid add inserts one row, so the waits count one and then two endpoints. The first
        // endpoint listed for the source has id 10000000 and is marked user-added.
        fragment.onAdded(source.getId(), "Feed", "https://mine.example.com/rss");
        waitFor(() -> endpoints(db, source.getId()).size() == 1);
        fragment.onAdded(source.getId(), "Second", "https://mine.example.com/second");
        waitFor(() -> endpoints(db, source.getId()).size() == 2);
        SourceEndpointEntity added = endpoints(db, source.getId()).get(0);
        assertEquals(10000000L, added.getId());
        assertTrue(added.isUserAdded());

        // Rename and URL change on the same endpoint; the wait polls until the new title is
        // stored.
        fragment.onUpdated(added.getId(), "Renamed", "https://mine.example.com/new");
        waitFor(() -> "Renamed".equals(endpoints(db, source.getId()).get(0).getTitle()));
        // After the confirmation, one endpoint is left, and it is renumbered to position 1.
        fragment.onDelete(added.getId());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> endpoints(db, source.getId()).size() == 1);
        assertEquals(1, endpoints(db, source.getId()).get(0).getPosition());
        assertDialogClosesWhenRecreated(controller, R.id.addSource, EditSourceEndpointDialog.TAG);

        // Source 1 is a seeded default source, and its endpoint screen offers no add item in the
        // menu.
        Source fixed = SourceMapper.map(onBackground(() -> db.sourceDao().getById(1)));
        EditSourceEndpointActivity defaults = Robolectric.buildActivity(EditSourceEndpointActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditSourceEndpointActivity.class).putExtra("INTENT_SOURCE", fixed)).setup().get();
        assertNull(shadowOf(defaults).getOptionsMenu().findItem(R.id.addSource));
    }

    /**
     * Lists a source's endpoints off the main thread and turns exceptions into AssertionError, so
     * the call can be used inside waitFor lambdas.
     */
    private static List<SourceEndpointEntity> endpoints(AppDatabase db, long sourceId) {
        try {
            return onBackground(() -> db.sourceEndpointDao().getAllBySourceId(sourceId));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
