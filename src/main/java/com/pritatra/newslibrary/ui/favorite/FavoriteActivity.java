/*
 * Shows the favorites screen. onCreate inflates the layout, makes the toolbar the action bar with
 * a title and an Up button, and puts a new FavoriteFragment into the fragment container. Choosing
 * Up closes the activity.
 */
package com.pritatra.newslibrary.ui.favorite;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.pritatra.newslibrary.R;

public final class FavoriteActivity extends FavoriteBaseActivity {

  /**
   * The toolbar is found on first access, and a lazy value also caches a null result. getToolbar
   * must therefore not run before setContentView has inflated the layout.
   */
  private final Lazy toolbarLazy = LazyKt.lazy(new Function0() {
    @Override
    public final MaterialToolbar invoke() {
      return (MaterialToolbar) FavoriteActivity.this.findViewById(R.id.toolbar);
    }
  });

  private final MaterialToolbar getToolbar() {
    return (MaterialToolbar) this.toolbarLazy.getValue();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_favorite);
    this.setSupportActionBar(this.getToolbar());
    ActionBar actionBar;
    if ((actionBar = this.getSupportActionBar()) != null) {
      actionBar.setTitle(this.getString(R.string.favorites));
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // Replace clears any fragment already in the container, so after a recreation the container
    // still holds one favorites fragment.
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragment_container, FavoriteFragment.Companion.newInstance());
    transaction.commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Up closes the activity, but the item still goes to the superclass, and its result is
    // returned.
    if (item.getItemId() == android.R.id.home) {
      this.finish();
    }

    return super.onOptionsItemSelected(item);
  }
}
