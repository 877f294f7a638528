/*
 * Screen for writing a message to the app's contact address. Views are looked up lazily on first
 * access, onCreate installs the toolbar with an up arrow and wires the send button, and a click
 * turns the typed text into a mailto email intent whose subject carries the app version. Pressing
 * up finishes the activity.
 */
package com.pritatra.newslibrary.ui.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.pritatra.newslibrary.R;

import util.AppUtils;

public final class ContactActivity extends AppCompatActivity {
   /**
    * Each lookup runs once, on the first getValue, so these views must not be read before
    * setContentView in onCreate has inflated the layout.
    */
   private final Lazy messageViewLazy = LazyKt.lazy(() -> (TextView) this.findViewById(R.id.contact_message));
   private final Lazy sendButtonLazy = LazyKt.lazy(() -> (Button) this.findViewById(R.id.contact_send));
   private final Lazy toolbarLazy = LazyKt.lazy(() -> (MaterialToolbar) this.findViewById(R.id.toolbar));

   private final TextView getMessageView() {
      return (TextView)this.messageViewLazy.getValue();
   }

   private final Button getSendButton() {
      return (Button)this.sendButtonLazy.getValue();
   }

   private final MaterialToolbar getToolbar() {
      return (MaterialToolbar)this.toolbarLazy.getValue();
   }

   private static final void sendMessage(ContactActivity activity, View view) {
      CharSequence message = activity.getMessageView().getText();
      // An empty message sends nothing and gives no feedback.
      if (message.length() == 0) {
         return;
      }

      String[] recipients = new String[]{activity.getString(R.string.contact_email)};
      String versionName = AppUtils.INSTANCE.versionName(activity.getApplicationContext());
      StringBuilder builder = new StringBuilder();
      builder.append('[');
      builder.append(versionName);
      builder.append("] ");
      builder.append(activity.getString(R.string.contact_subject));
      // Example: version name "2.1" and subject text "Feedback" give the subject "[2.1] Feedback".
      String subject = builder.toString();
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      // ACTION_SENDTO with a bare mailto URI limits the handlers to email apps; recipients,
      // subject and body travel as extras.
      intent.setData(Uri.parse("mailto:"));
      intent.putExtra(Intent.EXTRA_EMAIL, recipients);
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
      intent.putExtra(Intent.EXTRA_TEXT, message);
      // The intent is started only when some installed app can handle it; otherwise the click does
      // nothing instead of throwing ActivityNotFoundException.
      if (intent.resolveActivity(activity.getPackageManager()) != null) {
         activity.startActivity(intent);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_contact);
      // The toolbar must be set as the support action bar before getSupportActionBar can return it
      // and show the up arrow.
      this.setSupportActionBar(this.getToolbar());
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.getSendButton().setOnClickListener(view -> sendMessage(this, view));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The up arrow closes this screen; the event is still passed on to the superclass.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }
}
