/*
 * Connects a SectionAdapter.ViewHolder to the views of one inflated row. The constructor finds
 * each view by its R.id inside source, stores it in the holder's @BindView fields, and attaches
 * click listeners that call the holder's onSelection or onViewClick. Views that only carry a click
 * handler are kept in this object's own private fields rather than the holder's, so that unbind
 * can later detach their listeners. unbind undoes the work exactly once: it nulls the holder's
 * view fields, removes every listener set here and drops its own references. The holder's
 * constructor triggers the binding through ButterKnife.bind, and unbind is valid only after that.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It is set once by the constructor and set back to null by unbind,
   * which treats null as its "already unbound" marker.
   */
  private SectionAdapter.ViewHolder target;

  /**
   * Each View field below keeps a view that received a click listener, so unbind can call
   * setOnClickListener(null) on it. Views bound only as holder fields, such as tvTitle or
   * ivBookmark, get no entry here.
   */
  private View cbSectionView;

  private View tvPayrollSplitView;

  private View ivNavigateNextView;

  private View ivMenuView;

  private View ivSectionStorageView;

  private View llInspectedView;

  private View llGridView;

  private View duplicateSectionView;

  private View llMaterialView;

  private View btnMaterialView;

  private View ivAddMaterialView;

  private View llNewView;

  private View llViewPreviousView;

  private View ivAddInspectionItemView;

  private View ivCommentSearchView;

  private View btnLimitationView;

  private View btnImportantInformationView;

  private View btnRecallView;

  private View btnSectionStandardView;

  private View ivAddLimitationPhotoView;

  private View ivAddLimitationVideoView;

  private View ivAddImportantInformationPhotoView;

  private View ivAddImportantInformationVideoView;

  private View ivAddRecallPhotoView;

  private View ivAddRecallVideoView;

  private View ivAddSectionStandardPhotoView;

  private View ivAddSectionStandardVideoView;

  private View ivFavoriteCommentView;

  /**
   * Every lookup here is required. Utils.findRequiredView throws IllegalStateException, quoting
   * the descriptor string, when the id is absent from source, and Utils.castView throws when the
   * view is not of the stated class. A layout missing any of these ids therefore fails as soon as
   * the holder is built, not on a later click or bind.
   */
  public SectionAdapter$ViewHolder_ViewBinding(final SectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step and need no private field in
    // this class.
    target.llSectionItem = Utils.findRequiredViewAsType(source, R.id.ll_section_item, "field 'llSectionItem'", LinearLayout.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // A view that is both a holder field and a click target is fetched once as a plain View. It is
    // then cast into the holder's field, saved for unbind, and only then given its listener.
    view = Utils.findRequiredView(source, R.id.cb_section, "field 'cbSection' and method 'onSelection'");
    target.cbSection = Utils.castView(view, R.id.cb_section, "field 'cbSection'", AppCompatCheckBox.class);
    cbSectionView = view;
    // DebouncingOnClickListener suppresses a burst of quick repeat clicks, so a double tap
    // normally reaches the holder once. The anonymous class calls the final constructor parameter,
    // not this.target, so its call does not depend on the field that unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSelection takes no argument. For a checkbox, Android toggles the checked state before
        // calling the click listener, so onSelection already sees the new state.
        target.onSelection();
      }
    });
    // tvPayrollSplit, ivNavigateNext, iv_menu, ivSectionStorage, llInspected and llGrid all route
    // to the same onViewClick. It receives the clicked view p0 and dispatches on its id.
    view = Utils.findRequiredView(source, R.id.tv_payroll_split, "field 'tvPayrollSplit' and method 'onViewClick'");
    target.tvPayrollSplit = Utils.castView(view, R.id.tv_payroll_split, "field 'tvPayrollSplit'", AppCompatTextView.class);
    tvPayrollSplitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigate_next, "field 'ivNavigateNext' and method 'onViewClick'");
    target.ivNavigateNext = Utils.castView(view, R.id.iv_navigate_next, "field 'ivNavigateNext'", AppCompatImageView.class);
    ivNavigateNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The quoted descriptor only feeds error messages, so it uses the holder's field name iv_menu
    // as written. The saved reference kept here is ivMenuView.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClick'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", AppCompatImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivBookmark has no handler; the adapter only switches its visibility.
    target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_section_storage, "field 'ivSectionStorage' and method 'onViewClick'");
    target.ivSectionStorage = Utils.castView(view, R.id.iv_section_storage, "field 'ivSectionStorage'", AppCompatImageView.class);
    ivSectionStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspected, "field 'llInspected' and method 'onViewClick'");
    target.llInspected = Utils.castView(view, R.id.ll_inspected, "field 'llInspected'", LinearLayout.class);
    llInspectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These eight containers and labels have no listeners. The adapter sets their visibility or
    // text for each row.
    target.btnInspected = Utils.findRequiredViewAsType(source, R.id.btn_inspected, "field 'btnInspected'", AppCompatButton.class);
    target.tvInspected = Utils.findRequiredViewAsType(source, R.id.tv_inspected, "field 'tvInspected'", AppCompatTextView.class);
    target.llShortcutAction = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_action, "field 'llShortcutAction'", LinearLayout.class);
    target.llSectionItemAction = Utils.findRequiredViewAsType(source, R.id.ll_section_item_action, "field 'llSectionItemAction'", LinearLayout.class);
    target.llLimitation = Utils.findRequiredViewAsType(source, R.id.ll_limitation, "field 'llLimitation'", LinearLayout.class);
    target.llImportantInformation = Utils.findRequiredViewAsType(source, R.id.ll_important_information, "field 'llImportantInformation'", LinearLayout.class);
    target.llRecall = Utils.findRequiredViewAsType(source, R.id.ll_recall, "field 'llRecall'", LinearLayout.class);
    target.llSectionStandard = Utils.findRequiredViewAsType(source, R.id.ll_section_standard, "field 'llSectionStandard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_grid, "field 'llGrid' and method 'onViewClick'");
    target.llGrid = Utils.castView(view, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    llGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the descriptor names only a method. These views have no holder field, so the
    // reference saved in this class is the only handle unbind has for removing their listener.
    view = Utils.findRequiredView(source, R.id.iv_duplicate_section, "method 'onViewClick'");
    duplicateSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ll_material and btn_material both reach onViewClick, where they share one case and lead to
    // the same onMaterialClick callback.
    view = Utils.findRequiredView(source, R.id.ll_material, "method 'onViewClick'");
    llMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_material, "method 'onViewClick'");
    btnMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_material, "method 'onViewClick'");
    ivAddMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClick'");
    llNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_previous, "method 'onViewClick'");
    llViewPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_inspection_item, "method 'onViewClick'");
    ivAddInspectionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_search, "method 'onViewClick'");
    ivCommentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The limitation, important information, recall and section standard buttons sit inside
    // containers that the adapter may hide. Their listeners are attached whether or not those
    // containers are visible.
    view = Utils.findRequiredView(source, R.id.btn_limitation, "method 'onViewClick'");
    btnLimitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_important_information, "method 'onViewClick'");
    btnImportantInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recall, "method 'onViewClick'");
    btnRecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_section_standard, "method 'onViewClick'");
    btnSectionStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Eight photo and video add icons follow, one block each. Every one reaches onViewClick and is
    // told apart there only by its id.
    view = Utils.findRequiredView(source, R.id.iv_add_limitation_photo, "method 'onViewClick'");
    ivAddLimitationPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_limitation_video, "method 'onViewClick'");
    ivAddLimitationVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_important_information_photo, "method 'onViewClick'");
    ivAddImportantInformationPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_important_information_video, "method 'onViewClick'");
    ivAddImportantInformationVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_recall_photo, "method 'onViewClick'");
    ivAddRecallPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_recall_video, "method 'onViewClick'");
    ivAddRecallVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_section_standard_photo, "method 'onViewClick'");
    ivAddSectionStandardPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_section_standard_video, "method 'onViewClick'");
    ivAddSectionStandardVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last listener set in the constructor. It is matched by the last pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.iv_favorite_comment, "method 'onViewClick'");
    ivFavoriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * unbind may run only once per binding. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call fails fast. The local copy
    // keeps the holder reachable for the nulling below.
    this.target = null;

    // All 21 @BindView fields of the holder are nulled. Views bound only for a method never had a
    // holder field, so they are handled in the listener block below.
    target.llSectionItem = null;
    target.imgProfile = null;
    target.tvTitle = null;
    target.ivCheck = null;
    target.ll_main = null;
    target.cbSection = null;
    target.tvPayrollSplit = null;
    target.ivNavigateNext = null;
    target.iv_menu = null;
    target.ivBookmark = null;
    target.ivSectionStorage = null;
    target.llInspected = null;
    target.btnInspected = null;
    target.tvInspected = null;
    target.llShortcutAction = null;
    target.llSectionItemAction = null;
    target.llLimitation = null;
    target.llImportantInformation = null;
    target.llRecall = null;
    target.llSectionStandard = null;
    target.llGrid = null;

    // Each saved view loses its listener before its reference is dropped, so a row view that
    // outlives this binding no longer calls into the holder. These calls rely on every saved field
    // being non-null, which the constructor ensures because each required lookup either succeeds
    // or throws.
    cbSectionView.setOnClickListener(null);
    cbSectionView = null;
    tvPayrollSplitView.setOnClickListener(null);
    tvPayrollSplitView = null;
    ivNavigateNextView.setOnClickListener(null);
    ivNavigateNextView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivSectionStorageView.setOnClickListener(null);
    ivSectionStorageView = null;
    llInspectedView.setOnClickListener(null);
    llInspectedView = null;
    llGridView.setOnClickListener(null);
    llGridView = null;
    duplicateSectionView.setOnClickListener(null);
    duplicateSectionView = null;
    llMaterialView.setOnClickListener(null);
    llMaterialView = null;
    btnMaterialView.setOnClickListener(null);
    btnMaterialView = null;
    ivAddMaterialView.setOnClickListener(null);
    ivAddMaterialView = null;
    llNewView.setOnClickListener(null);
    llNewView = null;
    llViewPreviousView.setOnClickListener(null);
    llViewPreviousView = null;
    ivAddInspectionItemView.setOnClickListener(null);
    ivAddInspectionItemView = null;
    ivCommentSearchView.setOnClickListener(null);
    ivCommentSearchView = null;
    btnLimitationView.setOnClickListener(null);
    btnLimitationView = null;
    btnImportantInformationView.setOnClickListener(null);
    btnImportantInformationView = null;
    btnRecallView.setOnClickListener(null);
    btnRecallView = null;
    btnSectionStandardView.setOnClickListener(null);
    btnSectionStandardView = null;
    ivAddLimitationPhotoView.setOnClickListener(null);
    ivAddLimitationPhotoView = null;
    ivAddLimitationVideoView.setOnClickListener(null);
    ivAddLimitationVideoView = null;
    ivAddImportantInformationPhotoView.setOnClickListener(null);
    ivAddImportantInformationPhotoView = null;
    ivAddImportantInformationVideoView.setOnClickListener(null);
    ivAddImportantInformationVideoView = null;
    ivAddRecallPhotoView.setOnClickListener(null);
    ivAddRecallPhotoView = null;
    ivAddRecallVideoView.setOnClickListener(null);
    ivAddRecallVideoView = null;
    ivAddSectionStandardPhotoView.setOnClickListener(null);
    ivAddSectionStandardPhotoView = null;
    ivAddSectionStandardVideoView.setOnClickListener(null);
    ivAddSectionStandardVideoView = null;
    ivFavoriteCommentView.setOnClickListener(null);
    ivFavoriteCommentView = null;
  }
}
