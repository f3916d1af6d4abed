/*
 * Connects NotesActivity's view fields to the views with matching ids, and sends clicks on the
 * add-note button to onAddNoteClick. unbind undoes both. The one-argument constructor searches
 * from the window's decor view, so it can only find the views after setContentView has run.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  private View btnOpenSupportTicketView;

  public NotesActivity_ViewBinding(NotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(final NotesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_support_tickets, "field 'rvNotes'", RecyclerView.class);
    target.tvNoNotesAvailable = Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_available, "field 'tvNoNotesAvailable'", AppCompatTextView.class);
    View view;
    // The button view is kept in a field so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.btn_open_support_ticket, "field 'btnOpenSupportTicket' and method 'onAddNoteClick'");
    target.btnOpenSupportTicket = Utils.castView(view, R.id.btn_open_support_ticket, "field 'btnOpenSupportTicket'", AppCompatButton.class);
    btnOpenSupportTicketView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoteClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvNotes = null;
    target.tvNoNotesAvailable = null;
    target.btnOpenSupportTicket = null;

    // Removing the listener drops the view's reference to the activity.
    btnOpenSupportTicketView.setOnClickListener(null);
    btnOpenSupportTicketView = null;
  }
}
