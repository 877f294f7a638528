/*
 * Hosts the screen for editing the source list. Its base class injects dependencies once a context
 * is available; onCreate then installs the toolbar with a fixed title and an up arrow and places a
 * new EditSourceFragment into the fragment container. Pressing up finishes the activity.
 */
package com.pritatra.newslibrary.ui.editsource;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.pritatra.newslibrary.R;

/**
 * EditSourceActivity is responsible for initializing and creating the fragment for viewing and
 * editing the source list.
 */
public final class EditSourceActivity extends EditSourceHiltActivity {
   private final Lazy toolbarLazy = LazyKt.lazy(() -> (MaterialToolbar) this.findViewById(R.id.toolbar));

   private final MaterialToolbar getToolbar() {
      return (MaterialToolbar)this.toolbarLazy.getValue();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_edit_source);
      this.setSupportActionBar(this.getToolbar());
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(this.getString(R.string.edit_sources));
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // Every onCreate, including one after a configuration change, puts a fresh fragment into the
      // container in place of whatever the fragment manager restored there.
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      EditSourceFragment fragment = EditSourceFragment.Companion.createInstance();
      transaction.replace(R.id.fragment_container, fragment);
      transaction.commit();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The up arrow finishes the activity; the event still goes to the superclass.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }
}
