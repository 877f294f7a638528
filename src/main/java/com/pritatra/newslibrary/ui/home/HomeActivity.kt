/*
 * Hosts the home screen: a toolbar with an options menu and a bottom navigation bar that swaps two
 * fragments inside one container. On creation it may forward a widget launch to the article
 * screen, warns when offline, and then selects the home item, which makes the listener find or
 * create the sources fragment and show it. The listener hides the previously shown fragment and
 * shows the chosen one, so once a fragment is added it stays in the container, hidden or visible.
 * The selected item id is written to the saved state and read back on restore to reselect that
 * item. A dialog is created with the activity and cancelled in onDestroy.
 */
package com.pritatra.newslibrary.ui.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import analytics.Analytics
import app.Navigator
import com.pritatra.newslibrary.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import dialog.DialogUtils
import app.news.LatestNewsFragment
import app.source.SourceFragment
import util.AppUtils

/**
 * Main activity of the application.
 */
class HomeActivity : HomeActivityBase() {

    /**
     * Resolved lazily on first use, which must come after setContentView in onCreate.
     */
    private val toolbar by lazy { findViewById<MaterialToolbar>(R.id.toolbar) }
    private val bottomNavigation by lazy { findViewById<BottomNavigationView>(R.id.navigation) }

    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)

        // Set up dialog
        dialog = DialogUtils.createDialog(this)

        // Treat widget opened intent action
        intent.run {
            // A widget launch opens the requested article on top of this activity, and the rest of
            // onCreate still runs, so the home screen sits underneath when the article is closed.
            // A recreated activity keeps the intent but has already opened the article.
            if (savedInstanceState == null && action == "OPEN_APPLICATION_FROM_WIDGET_ACTION") {
                // Without extras the widget branch ends here and no article opens; return@run
                // leaves only the run block, so onCreate carries on.
                val bundle = extras ?: return@run

                // The widget open is logged only when the source name extra is present.
                bundle.getString("INTENT_SOURCE_NAME")?.let { sourceName ->
                    Analytics.logWidgetOpen(sourceName, "widget_list")
                }

                // getLong yields 0 when the article id extra is absent.
                startActivity(
                    Navigator.openArticle(
                        this@HomeActivity,
                        bundle.getLong("INTENT_ARTICLE_ID")
                    )
                )
            }
        }

        // Show toast if has no connection
        if (!AppUtils.isConnected(this)) {
            // Runs on every onCreate, including after a recreation.
            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show()
        }

        // set up action bar
        setSupportActionBar(toolbar)

        // Set up bottom navigation
        bottomNavigation.setOnItemSelectedListener(NavigationItemSelectedListener())
        // Setting the selected id fires the listener, which adds the sources fragment on first
        // use. After a recreation this runs before onRestoreInstanceState, which may then select
        // the saved item instead.
        bottomNavigation.selectedItemId = R.id.menu_item_home
    }

    /**
     * Creates action bar menu with desired options.
     * @param menu Menu to be added to the action bar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home_option, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onDestroy() {
        // The safe call skips cancelling when no dialog was created.
        dialog?.cancel()
        super.onDestroy()
    }


    /**
     * Indicates what happens when an option item is selected.
     * @param item The selected item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_profile -> {
                // Open profile
                startActivity(Navigator.openProfile(this))
            }
        }
        // Returns true for every item, handled or not, so no item is passed on to the superclass.
        return true
    }

    /**
     * Restore instance state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt gives 0 when the key is missing; 0 matches neither branch, so the selection made
        // in onCreate stays.
        savedInstanceState.getInt(FRAGMENT_ACTIVE_ITEM_KEY).let { activeItemId ->
            when (activeItemId) {
                R.id.menu_item_home -> bottomNavigation.selectedItemId = R.id.menu_item_home
                R.id.menu_item_news -> bottomNavigation.selectedItemId = R.id.menu_item_news
            }
        }
    }

    /**
     * Save instance state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id saved here is the one onRestoreInstanceState reads back.
        outState.putInt(FRAGMENT_ACTIVE_ITEM_KEY, bottomNavigation.selectedItemId)
    }

    /**
     * Listener for item selected from bottom navigation bar
     */
    inner class NavigationItemSelectedListener :
        NavigationBarView.OnItemSelectedListener {

        /**
         * Fragment currently shown. It is null before the first selection, so the first
         * transaction only shows.
         */
        private var activeFragment: Fragment? = null
        private var sourceFragment: Fragment? = null
        private var latestNewsFragment: Fragment? = null

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            val fragment: Fragment = when (item.itemId) {
                R.id.menu_item_news -> {
                    if (latestNewsFragment == null) {
                        // A new listener starts with null fields, so the tag lookup reuses a
                        // fragment the fragment manager has restored instead of adding a
                        // duplicate. A newly created one is added hidden and shown by the
                        // transaction below.
                        latestNewsFragment =
                            (supportFragmentManager.findFragmentByTag("LATEST_NEWS_FRAGMENT_TAG") as? LatestNewsFragment)
                                ?: LatestNewsFragment.create().also { fragment ->
                                supportFragmentManager
                                    .beginTransaction()
                                    .add(
                                        R.id.fragment_container,
                                        fragment,
                                        "LATEST_NEWS_FRAGMENT_TAG"
                                    )
                                    .hide(fragment)
                                    .commit()
                            }
                    }
                    // Not null here, because the block above always assigns it.
                    latestNewsFragment!!
                }
                R.id.menu_item_home -> {
                    if (sourceFragment == null) {
                        sourceFragment =
                            (supportFragmentManager.findFragmentByTag("SOURCES_FRAGMENT_TAG") as? SourceFragment)
                                ?: SourceFragment().also { fragment ->
                                supportFragmentManager
                                    .beginTransaction()
                                    .add(
                                        R.id.fragment_container,
                                        fragment,
                                        "SOURCES_FRAGMENT_TAG"
                                    )
                                    .hide(fragment)
                                    .commit()
                            }
                    }
                    sourceFragment!!
                }
                else -> return true
            }
            // Hide and show share one transaction. Reselecting the current item hides and shows
            // the same fragment, leaving it visible.
            supportFragmentManager.beginTransaction().run {
                activeFragment?.let { hide(it) }
                show(fragment).commit()
            }
            // Remembered so the next selection hides it.
            activeFragment = fragment
            return true
        }
    }

    companion object {
        // Fragment fields
        const val FRAGMENT_ACTIVE_ITEM_KEY = "FRAGMENT_ACTIVE_ITEM_ID"
    }
}
