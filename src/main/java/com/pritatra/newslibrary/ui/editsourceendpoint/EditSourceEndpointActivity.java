/*
 * Hosts the screen that edits one source's endpoints. It reads a Source parcelled under the
 * "INTENT_SOURCE" extra and shows that source's title in the toolbar with an Up button. It then
 * puts an EditSourceEndpointFragment built from that Source into the fragment container. With no
 * Source in the intent, the title is cleared and no fragment is added. Injection is done by
 * InjectableActivity once a context is available.
 */
package com.pritatra.newslibrary.ui.editsourceendpoint;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.pritatra.newslibrary.R;
import com.google.android.material.appbar.MaterialToolbar;

import feed.model.Source;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditSourceEndpointActivity extends InjectableActivity {

    /**
     * Looked up on first use rather than at construction, because the toolbar view exists only
     * after setContentView in onCreate.
     */
    private final Lazy< MaterialToolbar > toolbar = LazyKt.lazy(new ToolbarInitializer());

    final class ToolbarInitializer extends Lambda< MaterialToolbar > implements Function0< MaterialToolbar > {
        ToolbarInitializer() {
            super(0);
        }

        @Override
        public final MaterialToolbar invoke() {
            return (MaterialToolbar) EditSourceEndpointActivity.this.findViewById(R.id.toolbar);
        }
    }

    private final MaterialToolbar getToolbar() {
        return (MaterialToolbar) this.toolbar.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Source source;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_source_endpoint);
        // API 33 added the type-checked getParcelable(String, Class), and older versions use the
        // untyped overload. Both branches leave source null when the intent or its extras are
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = getIntent();
            if (intent == null) {
                source = null;
            } else {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    source = null;
                } else {
                    source = (Source) extras.getParcelable("INTENT_SOURCE", Source.class);
                }
            }
        } else {
            Intent intent2 = getIntent();
            if (intent2 == null) {
                source = null;
            } else {
                Bundle extras2 = intent2.getExtras();
                if (extras2 == null) {
                    source = null;
                } else {
                    source = (Source) extras2.getParcelable("INTENT_SOURCE");
                }
            }
        }
        // Must come after setContentView, because the first getToolbar call is what runs
        // findViewById.
        setSupportActionBar(getToolbar());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(source == null ? null : source.getTitle());
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Runs on every onCreate, including recreation, and replaces whatever fragment the
        // container already holds.
        if (source != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, EditSourceEndpointFragment.Companion.newInstance(source));
            fragmentTransaction.commit();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The Up button enabled above finishes the activity, and the event still reaches the
        // superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
