/*
 * Shows the sections of an inspection template in a RecyclerView, one row per Template_Section,
 * and turns taps on a row's controls into calls on a SectionItemClickListener. The adapter reads
 * its display switches from SharedPreference once, at construction, and receives the section list
 * through doRefresh. Each ViewHolder binds its views through ButterKnife and sets the
 * template-wide layout in its constructor. It redraws the per-section state in setDataToView.
 * Clicks on the row and its controls do nothing unless the section's is_automatically_added flag
 * is on, except the checkbox that sets that flag. The checkbox and the done-by toggle write
 * straight into the shared list, mark the section modified, tell the listener and rebind the row.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.ViewHolder> {

    private final Context context;
    /**
     * The holders read and write sections through this list by adapter position. It stays unset
     * until doRefresh, and getItemCount reads its size directly, so doRefresh has to run before
     * the list is shown.
     */
    private ArrayList<Template_Section> mDataSet;
    private final SectionItemClickListener onItemClickListener;
    private final DataTypeUtil dataTypeUtil;
    private final SharedPreference sharedPreference;
    private final UserLoginDetail loginDetail;
    /**
     * Each of these flags is true only when its preference holds exactly 1; the default 0 and any
     * other value leave the control visible. They are read once, in the constructor, so a changed
     * preference takes effect only in a new adapter.
     */
    private final boolean isHidePayrollSplit;
    private final boolean isHideLimitation;
    private final boolean isHideInfo;
    private final boolean isHideRecall;
    private final boolean isHideSectionStandard;
    private final boolean isHideGridButton;
    private final boolean isShowAllShortcutButtonFromSection;
    private final Inspection_Templates inspectionTemplate;

    /**
     * loginDetail is also read once here. It later supplies the current user id that setDataToView
     * compares against and that the done-by toggle stores.
     */
    SectionAdapter(Context context, Inspection_Templates inspectionTemplate, SectionItemClickListener onItemClickListener) {
        this.context = context;
        this.inspectionTemplate = inspectionTemplate;
        this.onItemClickListener = onItemClickListener;
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        loginDetail = sharedPreference.getUserDetails();
        isHidePayrollSplit = sharedPreference.getIntInPref("HidePayrollSplitButton", 0) == 1;
        isHideLimitation = sharedPreference.getIntInPref("HideLimitationButton", 0) == 1;
        isHideInfo = sharedPreference.getIntInPref("HideInfoButton", 0) == 1;
        isHideRecall = sharedPreference.getIntInPref("HideRecallButton", 0) == 1;
        isHideSectionStandard = sharedPreference.getIntInPref("HideSectionStandardButton", 0) == 1;
        isHideGridButton = sharedPreference.getIntInPref("HideGridButton", 0) == 1;
        isShowAllShortcutButtonFromSection = sharedPreference.getIntInPref("ShowAllShortcutButtonFromSection", 0) == 1;
    }

    /**
     * Keeps the given list by reference and redraws every row. Edits that holders make later, such
     * as setIs_modified, therefore land in the Template_Section objects of the caller's list.
     */
    public void doRefresh(ArrayList<Template_Section> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's LayoutParams apply while
        // leaving RecyclerView to attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Template_Section section = mDataSet.get(position);
        // Any exception during binding is printed and swallowed so that one bad section does not
        // stop the list. Views the failed bind had not yet reached keep whatever state the
        // recycled holder already had.
        try {
            holder.setDataToView(section);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Besides the bound controls, the holder is itself the listener for taps anywhere else on the
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_section_item)
        LinearLayout llSectionItem;
        @BindView(R.id.img_profile)
        CircleImageView imgProfile;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.iv_check)
        AppCompatImageView ivCheck;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.cb_section)
        AppCompatCheckBox cbSection;
        @BindView(R.id.tv_payroll_split)
        AppCompatTextView tvPayrollSplit;
        @BindView(R.id.iv_navigate_next)
        AppCompatImageView ivNavigateNext;
        @BindView(R.id.iv_menu)
        AppCompatImageView iv_menu;
        @BindView(R.id.iv_bookmark)
        AppCompatImageView ivBookmark;
        @BindView(R.id.iv_section_storage)
        AppCompatImageView ivSectionStorage;
        @BindView(R.id.ll_inspected)
        LinearLayout llInspected;
        @BindView(R.id.btn_inspected)
        AppCompatButton btnInspected;
        @BindView(R.id.tv_inspected)
        AppCompatTextView tvInspected;
        @BindView(R.id.ll_shortcut_action)
        LinearLayout llShortcutAction;
        @BindView(R.id.ll_section_item_action)
        LinearLayout llSectionItemAction;
        @BindView(R.id.ll_limitation)
        LinearLayout llLimitation;
        @BindView(R.id.ll_important_information)
        LinearLayout llImportantInformation;
        @BindView(R.id.ll_recall)
        LinearLayout llRecall;
        @BindView(R.id.ll_section_standard)
        LinearLayout llSectionStandard;
        @BindView(R.id.ll_grid)
        LinearLayout llGrid;

        /**
         * The background of tvPayrollSplit, recolored per row to show whether the logged-in user
         * did the section. The constructor casts it, so the layout must give that view a
         * GradientDrawable background.
         */
        private final GradientDrawable gradientDrawable;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first: tvPayrollSplit, cbSection, llGrid and the views used by
            // manageLayout are null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            gradientDrawable = (GradientDrawable) tvPayrollSplit.getBackground();
            cbSection.setVisibility(View.VISIBLE);
            // The checkbox is locked while the "reportStatus" preference is true. This is read
            // when the holder is created, so a recycled holder keeps the enabled state it was
            // built with.
            cbSection.setEnabled(!sharedPreference.getBooleanInPref("reportStatus"));
            if (isHideGridButton) {
                llGrid.setVisibility(View.GONE);
            } else {
                llGrid.setVisibility(View.VISIBLE);
            }

            // Sets the parts of the layout that depend on the template and not on the section.
            // setDataToView later sets llShortcutAction again for every row.
            manageLayout();
        }

        /**
         * Chooses between two layouts by template type. When dataTypeUtil reports the standard
         * type as an item form control report, the navigate arrow stays unrotated and disabled and
         * the menu, shortcut bar and storage icon are hidden. A null template or null standard
         * type takes the else branch: the arrow is rotated 90 degrees, enabled, and those controls
         * are shown.
         */
        private void manageLayout() {
            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && dataTypeUtil.isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
                ivNavigateNext.setRotation(0f);
                ivNavigateNext.setEnabled(false);
                iv_menu.setVisibility(View.GONE);
                llShortcutAction.setVisibility(View.GONE);
                ivSectionStorage.setVisibility(View.GONE);
            } else {
                ivNavigateNext.setRotation(90f);
                ivNavigateNext.setEnabled(true);
                iv_menu.setVisibility(View.VISIBLE);
                llShortcutAction.setVisibility(View.VISIBLE);
                ivSectionStorage.setVisibility(View.VISIBLE);
            }

        }

        @SuppressLint("SetTextI18n")
        void setDataToView(Template_Section template_section) {
            if (template_section != null) {


                // Color.parseColor throws IllegalArgumentException on a malformed code. Such a code
                // falls back to the default background and the rest of this row still binds. Accepted
                // forms include "#RRGGBB" and "#AARRGGBB", e.g. "#FF8800".
                if (template_section.getColor_code() != null && !template_section.getColor_code().isEmpty()) {
                    try {
                        llSectionItem.setBackgroundColor(Color.parseColor(template_section.getColor_code()));
                    } catch (IllegalArgumentException e) {
                        llSectionItem.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg));
                    }
                } else {
                    llSectionItem.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg));
                }

                // A checked section draws at full opacity and shows its action row only when the
                // ShowAllShortcutButtonFromSection preference is 1. An unchecked section is dimmed
                // to 0.5 and always hides that row.
                if (dataTypeUtil.intToBoolean(template_section.getIs_automatically_added())) {
                    cbSection.setChecked(true);
                    ll_main.setAlpha(1);
                    if (isShowAllShortcutButtonFromSection ) {
                        llSectionItemAction.setVisibility(View.VISIBLE);
                    }else{
                        llSectionItemAction.setVisibility(View.GONE);
                    }
                } else {
                    cbSection.setChecked(false);
                    ll_main.setAlpha(0.5f);
                    llSectionItemAction.setVisibility(View.GONE);
                }
                iv_menu.setAlpha(1f);

                if (template_section.isCompleted()) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    ivCheck.setVisibility(View.GONE);
                }

                if(template_section.isBookmark()){
                    ivBookmark.setVisibility(View.VISIBLE);
                }else{
                    ivBookmark.setVisibility(View.GONE);
                }

                tvTitle.setText(template_section.getTitle());

                // The icon URL is loaded as a bitmap, center-cropped, with the place_holder
                // drawable shown until it arrives. DiskCacheStrategy.RESOURCE stores only the
                // transformed result in Glide's disk cache, not the original download.
                GlideApp.with(context)
                        .asBitmap()
                        .placeholder(R.drawable.place_holder)
                        .load(template_section.getIcon_url()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imgProfile);

                // The shortcut bar needs both a template that is not an item form control report
                // and a checked section. This repeats the template test from manageLayout and
                // overrides its llShortcutAction setting on every bind.
                if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && !dataTypeUtil.isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
                    if(dataTypeUtil.intToBoolean(template_section.getIs_automatically_added())) {
                        llShortcutAction.setVisibility(View.VISIBLE);
                    }else{
                        llShortcutAction.setVisibility(View.GONE);
                    }
                }else{
                    llShortcutAction.setVisibility(View.GONE);
                }

                // With a logged-in user_id of 42, a section whose done_by_user_id is 42 gets the
                // light green background and a selected tvPayrollSplit. A null, 0 or any other id
                // gets colorPrimaryDark and an unselected view. This selected state is what
                // setSelected flips on the next tap.
                if (template_section.getDone_by_user_id() != null && template_section.getDone_by_user_id() != 0 && template_section.getDone_by_user_id() == loginDetail.data.user.user_id) {
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_green_light));
                    tvPayrollSplit.setSelected(true);
                } else {
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    tvPayrollSplit.setSelected(false);
                }

                if (template_section.isShowInspected()) {
                    llInspected.setVisibility(View.VISIBLE);
                    // Text made only of whitespace counts as empty. An abbreviation of "  " falls
                    // back to "IN", and a blank column name falls back to the text_inspected
                    // string.
                    if (template_section.getColumn_abbreviation() != null && !template_section.getColumn_abbreviation().trim().isEmpty()) {
                        btnInspected.setText(template_section.getColumn_abbreviation());
                    }else{
                        btnInspected.setText("IN");
                    }
                    if (template_section.getColumn_name() != null && !template_section.getColumn_name().trim().isEmpty()) {
                        tvInspected.setText(template_section.getColumn_name());
                    }else{
                        tvInspected.setText(R.string.text_inspected);
                    }
                }else{
                    llInspected.setVisibility(View.GONE);
                }

                // Each of the four panels is shown only when the global preference does not hide
                // it and the section's own flag is set. Either condition alone hides it.
                if (!isHideLimitation && template_section.isShowLimitation()) {
                    llLimitation.setVisibility(View.VISIBLE);
                } else {
                    llLimitation.setVisibility(View.GONE);
                }
                if (!isHideInfo && template_section.isShowInfo()) {
                    llImportantInformation.setVisibility(View.VISIBLE);
                } else {
                    llImportantInformation.setVisibility(View.GONE);
                }
                if (!isHideRecall && template_section.isShowRecall()) {
                    llRecall.setVisibility(View.VISIBLE);
                } else {
                    llRecall.setVisibility(View.GONE);
                }
                if (!isHideSectionStandard && template_section.isShowStandard()) {
                    llSectionStandard.setVisibility(View.VISIBLE);
                } else {
                    llSectionStandard.setVisibility(View.GONE);
                }

                // Unlike the panels above, the payroll split control depends only on the
                // preference, never on the section.
                if (!isHidePayrollSplit) {
                    tvPayrollSplit.setVisibility(View.VISIBLE);
                } else {
                    tvPayrollSplit.setVisibility(View.GONE);
                }
            }
        }

        /**
         * A tap anywhere on the row is forwarded only when a listener exists and the section's
         * flag is non-null and true. A null flag is treated like an unchecked section. The
         * position is read at tap time from getAdapterPosition.
         */
        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                Integer is_automatically_added = mDataSet.get(getAdapterPosition()).getIs_automatically_added();
                if (is_automatically_added != null) {
                    if (dataTypeUtil.intToBoolean(is_automatically_added)) {
                        onItemClickListener.onSectionItemClick(getAdapterPosition());
                    }
                }
            }
        }

        @OnClick({
                R.id.ll_inspected,
                R.id.tv_payroll_split,
                R.id.iv_navigate_next,
                R.id.iv_menu,
                R.id.iv_section_storage,
                R.id.iv_duplicate_section,
                R.id.ll_new,
                R.id.ll_view_previous,
                R.id.iv_add_recall_photo,
                R.id.iv_add_recall_video,
                R.id.iv_add_section_standard_photo,
                R.id.iv_add_section_standard_video,
                R.id.iv_add_limitation_photo,
                R.id.iv_add_limitation_video,
                R.id.iv_add_important_information_photo,
                R.id.iv_add_important_information_video,
                R.id.btn_recall,
                R.id.btn_section_standard,
                R.id.iv_favorite_comment,
                R.id.iv_comment_search,
                R.id.btn_limitation,
                R.id.btn_important_information,
                R.id.btn_material,
                R.id.iv_add_material,
                R.id.iv_add_inspection_item,
                R.id.ll_material,
                R.id.ll_grid
        })
        public void onViewClick(View view) {
            // One dispatcher serves all the ids in the @OnClick list, under the same gating as a
            // row tap. Every case passes the row's adapter position to the matching callback.
            // iv_menu also passes the menu icon view itself, and tv_payroll_split is handled
            // inside the holder before the listener hears of it.
            if (onItemClickListener != null) {
                Integer is_automatically_added = mDataSet.get(getAdapterPosition()).getIs_automatically_added();
                if (is_automatically_added != null) {
                    if (dataTypeUtil.intToBoolean(is_automatically_added)) {

                        switch (view.getId()) {
                            case R.id.tv_payroll_split:
                                manageDoneByPaymentSplitStatus();
                                break;
                            case R.id.iv_navigate_next:
                                onItemClickListener.onNavigateNextClick(getAdapterPosition());
                                break;
                            case R.id.iv_menu:
                                onItemClickListener.onSectionMenuClick(getAdapterPosition(), iv_menu);
                                break;
                            case R.id.ll_inspected:
                                onItemClickListener.onInspectedClick(getAdapterPosition());
                                break;
                            case R.id.ll_material:
                            case R.id.btn_material:
                                onItemClickListener.onMaterialClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_material:
                                onItemClickListener.onAddMaterialClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_inspection_item:
                                onItemClickListener.onAddInspectionItemClick(getAdapterPosition());
                                break;
                            case R.id.iv_section_storage:
                                onItemClickListener.onSectionPhotoStorageClick(getAdapterPosition());
                                break;
                            case R.id.ll_view_previous:
                                onItemClickListener.onViewPreviousClick(getAdapterPosition());
                                break;
                            case R.id.ll_new:
                                onItemClickListener.onNewClick(getAdapterPosition());
                                break;
                            case R.id.iv_favorite_comment:
                                onItemClickListener.onFavoriteCommentClick(getAdapterPosition());
                                break;
                            case R.id.iv_comment_search:
                                onItemClickListener.onSearchCommentClick(getAdapterPosition());
                                break;
                            case R.id.iv_duplicate_section:
                                onItemClickListener.onDuplicateSectionClick(getAdapterPosition());
                                break;
                            case R.id.ll_grid:
                                onItemClickListener.onGridClick(getAdapterPosition());
                                break;
                            case R.id.btn_recall:
                                onItemClickListener.onRecallClick(getAdapterPosition());
                                break;
                            case R.id.btn_section_standard:
                                onItemClickListener.onSectionStandardClick(getAdapterPosition());
                                break;
                            case R.id.btn_limitation:
                                onItemClickListener.onLimitationClick(getAdapterPosition());
                                break;
                            case R.id.btn_important_information:
                                onItemClickListener.onImportantInformationClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_recall_photo:
                                onItemClickListener.onRecallCaptureImageClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_recall_video:
                                onItemClickListener.onRecallCaptureVideoClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_section_standard_photo:
                                onItemClickListener.onSectionStandardCaptureImageClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_section_standard_video:
                                onItemClickListener.onSectionStandardCaptureVideoClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_limitation_photo:
                                onItemClickListener.onLimitationCaptureImageClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_limitation_video:
                                onItemClickListener.onLimitationCaptureVideoClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_important_information_photo:
                                onItemClickListener.onImportantInformationCaptureImageClick(getAdapterPosition());
                                break;
                            case R.id.iv_add_important_information_video:
                                onItemClickListener.onImportantInformationCaptureVideoClick(getAdapterPosition());
                                break;
                            default:
                                break;
                        }

                    }
                }
            }
        }

        /**
         * Not gated by is_automatically_added, because this checkbox is what sets it; only a
         * disabled checkbox blocks it. isChecked already holds the new state and is stored through
         * booleanToInt. The section is marked modified and reported to the listener.
         * notifyItemChanged then rebinds the row so its opacity, action row and shortcut bar
         * follow the new state.
         */
        @OnClick({R.id.cb_section})
        public void onSelection() {
            int getAdapterPosition = getAdapterPosition();
            int cb_Section_status = dataTypeUtil.booleanToInt(cbSection.isChecked());
            mDataSet.get(getAdapterPosition).setIs_automatically_added(cb_Section_status);
            mDataSet.get(getAdapterPosition).setIs_modified(1);

            if (onItemClickListener != null) {
                onItemClickListener.onSectionStatus(getAdapterPosition, cb_Section_status);
            }
            notifyItemChanged(getAdapterPosition);
        }

        /**
         * Flips the done-by mark for the current user. If the view becomes selected, the section
         * stores loginDetail's user_id, say 42; the next tap deselects it and stores 0L. Either
         * way the section is marked modified and the listener is told. The rebind then recolors
         * the background from the stored id.
         */
        private void manageDoneByPaymentSplitStatus() {
            int getAdapterPosition = getAdapterPosition();

            if (setSelected()) {
                mDataSet.get(getAdapterPosition()).setDone_by_user_id(loginDetail.data.user.user_id);
            } else {
                mDataSet.get(getAdapterPosition()).setDone_by_user_id(0L);
            }
            mDataSet.get(getAdapterPosition()).setIs_modified(1);

            if (onItemClickListener != null) {
                onItemClickListener.onDoneByPaymentSplitClick(getAdapterPosition);
            }

            notifyItemChanged(getAdapterPosition);
        }

        /**
         * Changes only the view: it inverts tvPayrollSplit's selected state and returns the new
         * value, which the caller turns into data.
         */
        private boolean setSelected() {
            tvPayrollSplit.setSelected(!tvPayrollSplit.isSelected());
            return tvPayrollSplit.isSelected();
        }
    }


    /**
     * Every callback receives the row's adapter position, which indexes the list given to
     * doRefresh. The row calls these methods only for checked sections, except onSectionStatus.
     */
    public interface SectionItemClickListener {

        void onSectionItemClick(int pos);

        /**
         * cb_section_status is the new checked state as converted by dataTypeUtil.booleanToInt.
         * The section in the list already holds this value when the call arrives.
         */
        void onSectionStatus(int pos, int cb_section_status);

        void onInspectedClick(int pos);

        void onMaterialClick(int pos);

        void onAddMaterialClick(int pos);

        void onAddInspectionItemClick(int pos);

        void onNavigateNextClick(int pos);

        /**
         * view is the row's iv_menu icon that was tapped.
         */
        void onSectionMenuClick(int pos, View view);

        /**
         * By the time this runs, the section already holds the new done_by_user_id and is marked
         * modified.
         */
        void onDoneByPaymentSplitClick(int pos);

        void onSectionPhotoStorageClick(int pos);

        void onViewPreviousClick(int pos);

        void onNewClick(int pos);

        void onDuplicateSectionClick(int pos);

        void onGridClick(int pos);

        void onSearchCommentClick(int pos);

        void onFavoriteCommentClick(int pos);

        void onRecallClick(int pos);

        void onSectionStandardClick(int pos);

        void onLimitationClick(int pos);

        void onImportantInformationClick(int pos);

        void onRecallCaptureImageClick(int pos);

        void onRecallCaptureVideoClick(int pos);

        void onSectionStandardCaptureImageClick(int pos);

        void onSectionStandardCaptureVideoClick(int pos);

        void onLimitationCaptureImageClick(int pos);

        void onLimitationCaptureVideoClick(int pos);

        void onImportantInformationCaptureImageClick(int pos);

        void onImportantInformationCaptureVideoClick(int pos);
    }

}
