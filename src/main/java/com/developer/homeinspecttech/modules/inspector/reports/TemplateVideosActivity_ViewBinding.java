/*
 * Connects TemplateVideosActivity's annotated fields to views found by id and routes clicks on the
 * two add buttons to addVideo and onAddYoutubeLickClick. All binding happens in the constructor.
 * unbind reverses it by clearing the fields and click listeners, and it can succeed only once per
 * instance.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class TemplateVideosActivity_ViewBinding implements Unbinder {
  private TemplateVideosActivity target;

  /**
   * The bound button views are kept here so unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View btnAddVideoView;

  private View btnAddYoutubeLinkView;

  public TemplateVideosActivity_ViewBinding(TemplateVideosActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateVideosActivity_ViewBinding(final TemplateVideosActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent from the
    // layout or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    target.tvAddNewTemplateVideo = Utils.findRequiredViewAsType(source, R.id.tv_add_new_template_video, "field 'tvAddNewTemplateVideo'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_add_video, "field 'btnAddVideo' and method 'addVideo'");
    target.btnAddVideo = Utils.castView(view, R.id.btn_add_video, "field 'btnAddVideo'", AppCompatButton.class);
    btnAddVideoView = view;
    // A debouncing listener keeps a rapid double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_youtube_link, "field 'btnAddYoutubeLink' and method 'onAddYoutubeLickClick'");
    target.btnAddYoutubeLink = Utils.castView(view, R.id.btn_add_youtube_link, "field 'btnAddYoutubeLink'", AppCompatButton.class);
    btnAddYoutubeLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddYoutubeLickClick();
      }
    });
  }

  @Override
  public void unbind() {
    TemplateVideosActivity target = this.target;
    // A second unbind throws because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvMedia = null;
    target.tvMsgNoData = null;
    target.tvAddNewTemplateVideo = null;
    target.btnAddVideo = null;
    target.btnAddYoutubeLink = null;

    // Listeners are removed so the buttons can no longer call into the unbound activity.
    btnAddVideoView.setOnClickListener(null);
    btnAddVideoView = null;
    btnAddYoutubeLinkView.setOnClickListener(null);
    btnAddYoutubeLinkView = null;
  }
}
