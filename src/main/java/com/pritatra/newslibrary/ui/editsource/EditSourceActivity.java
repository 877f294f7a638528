package com.pritatra.newslibrary.ui.editsource;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;

import j9.g_2;
import j9.h_2;

import res.ResourceIds;
import res.ResourceLayouts;
import res.ResourceStrings;

/**
 * EditSourceActivity is responsible for initializing and creating the fragment for viewing and
 * editing the source list.
 */
public final class EditSourceActivity extends EditSourceHiltActivity {
   private final g_2 toolbar$delegate = h_2.a(() -> (MaterialToolbar) this.findViewById(ResourceIds.toolbar));

   private final MaterialToolbar getToolbar() {
      return (MaterialToolbar)this.toolbar$delegate.getValue();
   }

   /**
    * Installs the toolbar as action bar, titles it and enables up navigation, then places the edit
    * fragment in the container.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(ResourceLayouts.activity_edit_source);
      this.l0(this.getToolbar());
      ActionBar actionBar = this.d0();
      if (actionBar != null) {
         actionBar.t(this.getString(ResourceStrings.edit_sources));
         actionBar.r(true);
      }

      FragmentTransaction transaction = this.S().o();
      EditSourceFragment fragment = EditSourceFragment.Companion.newInstance();
      // Replace rather than add, so the container holds only this fragment.
      transaction.p(ResourceIds.fragment_container, fragment);
      transaction.g();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's up arrow closes the screen.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }
}
