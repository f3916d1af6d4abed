/*
 * Walks the user through each selected comment, one placeholder at a time, so they can pick
 * replacement options for every asterisk-wrapped global text in the comment, and then saves the
 * result. Intent extras are read once at startup, and GetCommentGlobalTextTask loads the comments
 * with their global texts and options. Two cursors, commentPosition and globalTextPosition, decide
 * which placeholder setupLayout shows, and the Replace, Skip and Back handlers move them.
 * replaceGlobalText rebuilds the plain and HTML preview of the current comment from the skip flags
 * and selected options kept in the shared view models. After the last placeholder,
 * addSelectedCommentInDB hands the finished comments either to a media editing screen or to one of
 * two save tasks, and the saved comment or comments come back as this activity's result.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddItemCommentTask;
import com.developer.homeinspecttech.asynctask.AddQuickCommentTask;
import com.developer.homeinspecttech.asynctask.AddTemplateGlobalTextOptionTask;
import com.developer.homeinspecttech.asynctask.GetCommentGlobalTextTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditSectionMediaActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's listener, so a tick in the option list calls onCheckBoxClick here,
 * which rebuilds the preview.
 */
public class ReplaceGlobalTextActivity extends BaseAppCompatActivity implements GlobalTextAdapter.GlobalTextActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Section item from the CurrentSectionItem extra; its title can become the item name of quick
     * comments, and it is forwarded to the media screen.
     */
    private Template_Section_Item currentTemplateSectionItem;

    @BindView(R.id.tv_comment_title)
    AppCompatTextView tvCommentTitle;

    @BindView(R.id.tv_comment_desc)
    AppCompatTextView tvCommentDesc;

    @BindView(R.id.tv_no_of_global_text)
    AppCompatTextView tvNoOfGlobalText;

    @BindView(R.id.tv_no_of_comment)
    AppCompatTextView tvNoOfComment;

    @BindView(R.id.tv_global_text)
    AppCompatTextView tvGlobalText;

    @BindView(R.id.rv_global_text_option)
    RecyclerView rvGlobalTextOption;

    @BindView(R.id.tv_no_global_text_option)
    AppCompatTextView tvNoGlobalTextOption;

    @BindView(R.id.btn_back_to_previous)
    AppCompatButton btnBackToPrevious;

    @BindView(R.id.btn_replace)
    AppCompatButton btnReplace;

    @BindView(R.id.btn_skip)
    AppCompatButton btnSkip;

    /**
     * Created on the first setAdapter call and reused afterwards; each later placeholder only
     * refreshes its data.
     */
    private GlobalTextAdapter mAdapter;

    /**
     * Read from the extras, passed to AddItemCommentTask and forwarded to the media screen.
     */
    private Long templateIdOrSectionItemId;
    private Template_Section templateSection;

    private Item_Comment itemComment;
    private IDatabaseManager databaseManager;
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    /**
     * Its id is read by both save tasks, so it must be present whenever a save task runs.
     */
    private EnumConstant.TemplateDetailOptionIdEnum optionIdEnum;
    private EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum;
    private Template_Section_Item sectionItem = null;
    /**
     * Only forwarded to the media screen; the empty default is replaced when the extra exists.
     */
    private List<Long> selectedCommentIdList = new ArrayList<>();
    /**
     * isPhotoStorageChooseComment and isFromQuickComment choose the save route in
     * addSelectedCommentInDB; they and the other flags are also forwarded to the media screen.
     */
    private boolean isAddAsSingleComment, isFromQuickComment, isPhotoStorageChooseComment, isFromInspectionItemAssociation, isSelectedCommentGlobalText;
    private DataTypeUtil dataTypeUtil;
    /**
     * Comments picked on the earlier screen. They are the input of GetCommentGlobalTextTask, and
     * addSelectedCommentInDB uses them to fix the save order and to supply each comment's media,
     * location and section item.
     */
    private List<ItemCommentMasterViewModel> selectedCommentList = new ArrayList<>();
    /**
     * location and commentLocation are both filled from the same location extra; location goes to
     * the save tasks and commentLocation to the media screen.
     */
    private String type, commentLocation, location;
    private Inspection_Templates inspectionTemplates;
    private List<MediaModel> mediaModelList;
    private List<Template_Section> templateSectionList;
    /**
     * Loaded comments with their global texts, options, selections and skip flags. It is null
     * until the load task answers and empty after a failed load. The navigation and replacement
     * methods index it by commentPosition and mutate its models in place.
     */
    private List<ItemCommentMasterViewModel> itemCommentGlobalTextOptionModelList;

    /**
     * Index of the comment on screen within itemCommentGlobalTextOptionModelList.
     */
    private int commentPosition;
    /**
     * Index of the placeholder on screen within the current comment's global text list; it goes
     * back to 0 whenever the next comment is entered.
     */
    private int globalTextPosition;
    @BindView(R.id.rb_number)
    AppCompatRadioButton rbNumber;
    @BindView(R.id.rb_full_sentence)
    AppCompatRadioButton rbFullSentence;

    private GlobalTextAdapter.GlobalTextActionListener listener;
    /**
     * Replacement type for the placeholder on screen. setupLayout stamps it onto every placeholder
     * it shows, so the last radio choice carries over to the following placeholders.
     */
    private EnumConstant.ReplaceTextTypeEnum selectedReplaceTextTypeEnum;
    /**
     * Set by setupLayout; the Replace and Skip handlers compare the cursors against these counts
     * to decide whether a next placeholder or comment exists.
     */
    private int noOfComment;
    private int noOfGlobalText;
    private EnumConstant.SectionMediaStorageClickEventEnum sectionMediaStorageClickEventEnum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_global_text);
        // Binding has to happen before init, because init already uses the toolbar, the radio
        // buttons and the Back button.
        ButterKnife.bind(this);
        init();
    }

    /**
     * getDataFromIntent runs last because its asynchronous load ends in setupLayout; by then the
     * helpers, the progress dialog and the replacement type must be ready.
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_replace_global_text));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        listener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        progressUtil = ProgressUtil.getInstance();
        setupProgressBar();
        manageReplacementType();
        // Back starts dimmed and unclickable because the first placeholder has nothing before it.
        manageBackToPreviousButton(btnBackToPrevious, false);
        getDataFromIntent();
    }

    /**
     * Reads the saved default from the DefaultReplacementType preference and falls back to Number;
     * any stored id other than FullSentence's also selects Number.
     */
    private void manageReplacementType() {
        if (SharedPreference.getInstance().getIntInPref("DefaultReplacementType", EnumConstant.ReplaceTextTypeEnum.Number.getId()) == EnumConstant.ReplaceTextTypeEnum.FullSentence.getId()) {
            selectedReplaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.FullSentence;
            rbFullSentence.setChecked(true);
            rbNumber.setChecked(false);
        } else {
            selectedReplaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.Number;
            rbFullSentence.setChecked(false);
            rbNumber.setChecked(true);
        }
    }

    private void setupProgressBar() {
        dialog = progressUtil.initProgressBar(this);
    }

    /**
     * Each optional extra is read only when its key exists, so an absent one keeps the field
     * default. OptionId, SelectedCommentList and Type are read without a check and become null
     * when missing. With no extras at all, nothing is loaded and the screen stays empty.
     */
    private void getDataFromIntent() {
        Bundle intentExtras = getIntent().getExtras();

        if (intentExtras != null) {
            if (intentExtras.containsKey("templateIdOrSectionItemId")) {
                templateIdOrSectionItemId = intentExtras.getLong("templateIdOrSectionItemId");
            }
            if (intentExtras.containsKey("itemComment")) {
                itemComment = (Item_Comment) intentExtras.getSerializable("itemComment");
            }
            if (intentExtras.containsKey("MediaDetails")) {
                mediaModelList = (List<MediaModel>) intentExtras.getSerializable("MediaDetails");
            }
            if (intentExtras.containsKey("isFromQuickComment")) {
                isFromQuickComment = intentExtras.getBoolean("isFromQuickComment", false);
            }
            if (intentExtras.containsKey("templateSection")) {
                templateSectionList = (List<Template_Section>) intentExtras.getSerializable("templateSection");
            }
            if (intentExtras.containsKey("templateSectionList")) {
                templateSection = (Template_Section) intentExtras.getSerializable("templateSectionList");
            }
            if (intentExtras.containsKey("location")) {
                location = intentExtras.getString("location");
            }
            if (intentExtras.containsKey("CurrentSectionItem")) {
                currentTemplateSectionItem = (Template_Section_Item) intentExtras.get("CurrentSectionItem");
            }
            if (intentExtras.containsKey("isPhotoStorageChooseComment")) {
                isPhotoStorageChooseComment = intentExtras.getBoolean("isPhotoStorageChooseComment");
            }
            optionIdEnum = (EnumConstant.TemplateDetailOptionIdEnum) intentExtras.getSerializable("OptionId");
            selectedCommentList = (List<ItemCommentMasterViewModel>) intentExtras.getSerializable("SelectedCommentList");
            type = intentExtras.getString("Type");
            if (intentExtras.containsKey("sectionItem")) {
                sectionItem = (Template_Section_Item) intentExtras.getSerializable("sectionItem");
            }
            if (intentExtras.containsKey("item_type_id")) {
                sectionItemOptionIdEnum = (EnumConstant.SectionItemOptionIdEnum) intentExtras.getSerializable("item_type_id");
            }

            if (intentExtras.containsKey("inspection_template")) {
                inspectionTemplates = (Inspection_Templates) intentExtras.getSerializable("inspection_template");
            }
            if (intentExtras.containsKey("selectedCommentIdList")) {
                selectedCommentIdList = (List<Long>) intentExtras.getSerializable("selectedCommentIdList");
            }
            if (intentExtras.containsKey("isFromInspectionItemAssociation")) {
                isFromInspectionItemAssociation = intentExtras.getBoolean("isFromInspectionItemAssociation");
            }
            if (intentExtras.containsKey("isAddAsSingleComment")) {
                isAddAsSingleComment = intentExtras.getBoolean("isAddAsSingleComment");
            }
            if (intentExtras.containsKey("location")) {
                commentLocation = intentExtras.getString("location");
            }

            if (intentExtras.containsKey("ChooseCommentFilterList")) {
                isSelectedCommentGlobalText = intentExtras.getBoolean("ChooseCommentFilterList");
            }
            if (intentExtras.containsKey("sectionMediaStorageClickEventEnum")) {
                sectionMediaStorageClickEventEnum = (EnumConstant.SectionMediaStorageClickEventEnum) intentExtras.getSerializable("sectionMediaStorageClickEventEnum");
            }

            // All screen content appears only from the callbacks of this load.
            getCommentGlobalTextFromDB();
        }
    }


    /**
     * Shows the comment at commentPosition and its placeholder at globalTextPosition, sets both
     * counters to position plus one over the total, enables or dims the buttons and feeds the
     * options to the adapter. For example, the second of three placeholders in the first comment
     * shows 2 of 3 with Back enabled. It does nothing while the list is null or empty.
     */
    private void setupLayout() {
        if (itemCommentGlobalTextOptionModelList != null && !itemCommentGlobalTextOptionModelList.isEmpty()) {
            ItemCommentMasterViewModel itemCommentMasterViewModel = itemCommentGlobalTextOptionModelList.get(commentPosition);
            if (itemCommentMasterViewModel != null && itemCommentMasterViewModel.getItemCommentMaster() != null) {
                noOfComment = itemCommentGlobalTextOptionModelList.size();

                // Only an empty list copies the raw text here. A null list skips this copy, and
                // the else branch below then blanks the placeholder views.
                if (itemCommentMasterViewModel.getTemplateGlobalTextViewModelList() != null && itemCommentMasterViewModel.getTemplateGlobalTextViewModelList().isEmpty()) {
                    // No global text in this comment: show the comment text unchanged
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().
                            setReplacement_text(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getComment_text());
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().
                            setFormatted_replacement_text(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getFormating_comment_text());
                }

                tvCommentTitle.setText(itemCommentMasterViewModel.getItemCommentMaster().getTitle());
                tvCommentDesc.setText(itemCommentMasterViewModel.getItemCommentMaster().getReplacement_text());
                tvNoOfComment.setText(getString(R.string.text_of, commentPosition + 1, noOfComment));

                if (itemCommentMasterViewModel.getTemplateGlobalTextViewModelList() != null && !itemCommentMasterViewModel.getTemplateGlobalTextViewModelList().isEmpty()) {
                    // globalTextPosition must lie within this comment's list. The navigation
                    // handlers keep it there by advancing only while it is below the count and by
                    // stepping back to size minus one.
                    TemplateGlobalTextViewModel templateGlobalTextViewModel = itemCommentMasterViewModel.getTemplateGlobalTextViewModelList().get(globalTextPosition);
                    List<Template_Global_Text_Options> templateGlobalTextOptionsList = templateGlobalTextViewModel.getTemplateGlobalTextOptionsList();

                    noOfGlobalText = itemCommentMasterViewModel.getTemplateGlobalTextViewModelList().size();
                    tvGlobalText.setText(templateGlobalTextViewModel.getTemplateGlobalTexts().getGlobal_text());
                    tvNoOfGlobalText.setText(getString(R.string.text_of, globalTextPosition + 1, noOfGlobalText));

                    boolean isStartPoint;
                    // Back is enabled everywhere except at the first placeholder of the first
                    // comment.
                    isStartPoint = (globalTextPosition != 0) || (commentPosition != 0);
                    manageBackToPreviousButton(btnBackToPrevious, isStartPoint);
                    manageBackToPreviousButton(btnReplace, true);

                    setAdapter(templateGlobalTextOptionsList, templateGlobalTextViewModel.getSelectedOptionsList());

                } else {
                    tvGlobalText.setText("");
                    tvNoOfGlobalText.setText("");
                    setAdapter(new ArrayList<>(), new ArrayList<>());
                    manageBackToPreviousButton(btnBackToPrevious, commentPosition != 0);
                    // Without placeholders, Replace is dimmed, leaving Skip to move on; Back is
                    // available from the second comment onward.
                    manageBackToPreviousButton(btnReplace, false);
                }
            }

            // The placeholder on screen takes the current replacement type, which
            // replaceGlobalText reads when it formats multiple selections.
            if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
                itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setReplaceTextTypeEnum(selectedReplaceTextTypeEnum);//for Replace type
            }
        }
    }


    /**
     * Shows the empty-list message when there are no options, then refreshes the adapter with all
     * options and the selected subset. The RecyclerView is configured only once, while it has no
     * adapter yet.
     */
    public void setAdapter(List<Template_Global_Text_Options> dataSet, List<Template_Global_Text_Options> optionIdList) {
        handleEmptyList(dataSet == null || dataSet.isEmpty());
        if (mAdapter == null) {
            mAdapter = new GlobalTextAdapter(listener);
        }
        mAdapter.doRefresh(dataSet, optionIdList);
        if (rvGlobalTextOption.getAdapter() == null) {
            rvGlobalTextOption.setHasFixedSize(false);
            rvGlobalTextOption.setLayoutManager(new LinearLayoutManager(this));
            rvGlobalTextOption.setAdapter(mAdapter);
            rvGlobalTextOption.setFocusable(false);
            rvGlobalTextOption.setNestedScrollingEnabled(false);
        }
    }

    public void handleEmptyList(boolean isShow) {
        if (isShow) {
            tvNoGlobalTextOption.setVisibility(View.VISIBLE);
        } else {
            tvNoGlobalTextOption.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.btn_add_new)
    public void onAddNewClick() {
        // The text entered in the input popup is passed to addMaterialOptionInDB.
        new PopupUtil(ReplaceGlobalTextActivity.this, (PopupUtil.OnInputListener) input -> addMaterialOptionInDB(input))
                .PopupInputDialog(getString(R.string.text_replacement_option_text), getString(R.string.text_replacement_option_text), "", false);
    }

    /**
     * Saves a new option for the placeholder on screen. On success, the option is added to both
     * the option list and the selection, the view is redrawn and the preview is rebuilt, so the
     * new text appears at once. Nothing happens when the current comment has no placeholder.
     */
    private void addMaterialOptionInDB(String title) {
        if (!hasCurrentGlobalText()) {
            return;
        }
        new AddTemplateGlobalTextOptionTask(ReplaceGlobalTextActivity.this, databaseManager, title, itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getTemplateGlobalTexts(), new AddTemplateGlobalTextOptionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Template_Global_Text_Options templateGlobalTextOptions) {
                itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getTemplateGlobalTextOptionsList().add(templateGlobalTextOptions);
                itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getSelectedOptionsList().add(templateGlobalTextOptions);
                setupLayout();

                replaceGlobalText();
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }


    /**
     * Steps back one placeholder, or to the last placeholder of the previous comment. It clears
     * the selections of both the placeholder being left and the one returned to, and clears the
     * skip flag of the latter. For example, at placeholder 2 of comment 1, the selections of 2 and
     * 1 are cleared, globalTextPosition becomes 0 and the preview is rebuilt. At the very first
     * placeholder nothing happens.
     */
    @OnClick(R.id.btn_back_to_previous)
    public void clickOnBackToPrevious() {
        if (globalTextPosition > 0) {
            // Runs before the index changes, so it clears the placeholder being left.
            backToPrevious();
            globalTextPosition = globalTextPosition - 1;
            itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setIs_skip(false);

            // The same call now clears the placeholder returned to, so its options have to be
            // chosen again.
            backToPrevious();
            replaceGlobalText();
            setupLayout();

        } else if (commentPosition > 0) {
            backToPrevious();
            commentPosition = commentPosition - 1;
            // When the previous comment has no placeholders, globalTextPosition stays 0, and the
            // calls below only restore that comment's text.
            if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
                globalTextPosition = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size() - 1;
                itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setIs_skip(false);
            }

            backToPrevious();
            replaceGlobalText();
            setupLayout();
        }
    }


    /**
     * Needs at least one selected option for the placeholder on screen and otherwise shows a
     * toast. It then moves to the next placeholder, or to the first placeholder of the next
     * comment, whose preview setInitGlobalText resets first. After the last placeholder of the
     * last comment it saves everything.
     */
    @OnClick(R.id.btn_replace)
    public void clickOnReplace() {
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getSelectedOptionsList().size() == 0) {
            dataTypeUtil.showToast(ReplaceGlobalTextActivity.this, getString(R.string.err_msg_replace_global_text));
        } else {
            if (globalTextPosition < noOfGlobalText - 1) {
                globalTextPosition++;
                setupLayout();
            } else if (commentPosition < noOfComment - 1) {
                commentPosition++;
                globalTextPosition = 0;
                setInitGlobalText();
                setupLayout();
            } else {
                addSelectedCommentInDB();
            }
        }
    }

    /**
     * For a comment without placeholders, Skip just moves to the next comment, or saves after the
     * last one. Otherwise it marks the placeholder skipped and clears its selections, so
     * replaceGlobalText deletes its marker from the preview, and then it advances the same way
     * Replace does.
     */
    @OnClick(R.id.btn_skip)
    public void clickOnSkip() {
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
            if (commentPosition < noOfComment - 1) {
                commentPosition++;
                globalTextPosition = 0;
                setInitGlobalText();
                setupLayout();
            } else {
                addSelectedCommentInDB();
            }
        } else {
            itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setIs_skip(true);
            backToPrevious();
            replaceGlobalText();

            if (globalTextPosition < noOfGlobalText - 1) {
                globalTextPosition++;
                setupLayout();
            } else if (commentPosition < noOfComment - 1) {
                commentPosition++;
                globalTextPosition = 0;
                setInitGlobalText();
                setupLayout();
            } else {
                addSelectedCommentInDB();
            }
        }
    }


    /**
     * Disables a button by making it unclickable and half transparent rather than hiding it; Back
     * and Replace both use this.
     */
    public void manageBackToPreviousButton(View v, boolean isVisible) {
        v.setClickable(isVisible);
        v.setAlpha(isVisible ? 1.0f : 0.5f);
    }

    /**
     * Guards the code that indexes the current placeholder: it is true only when comments are
     * loaded and the current comment has at least one global text.
     */
    private boolean hasCurrentGlobalText() {
        return itemCommentGlobalTextOptionModelList != null && !itemCommentGlobalTextOptionModelList.isEmpty()
                && itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null
                && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty();
    }

    /**
     * Resets the current comment's plain and formatted preview from its stored texts and discards
     * earlier replacements. A comment with an empty global text list gets null here, which
     * setupLayout then overwrites with the raw comment text.
     */
    private void setInitGlobalText() {
        if (!itemCommentGlobalTextOptionModelList.isEmpty() && itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null) {
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setReplacement_text(removeStartInCommentText(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getComment_text()));
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setFormatted_replacement_text(removeStartInFormattingCommentText(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getFormating_comment_text()));
        }
    }

    /**
     * Passes the text through one replace call per global text of the current comment, each call
     * building on the previous result. When the comment has no global texts it returns null rather
     * than the input.
     */
    private String removeStartInCommentText(String commentText) {
        String finalText = null;

        for (int i = 0; i < itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size(); i++) {
            String global_text = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTexts().getGlobal_text();
            if (finalText != null) {
                finalText = finalText.replace("*" + global_text + "*", '*' + global_text + '*');
            } else {
                finalText = commentText.replace("*" + global_text + "*", '*' + global_text + '*');
            }
        }
        return finalText;
    }

    /**
     * The same walk as removeStartInCommentText, applied to the HTML formatted text.
     */
    private String removeStartInFormattingCommentText(String commentText) {
        String finalText = null;

        for (int i = 0; i < itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size(); i++) {
            String global_text = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTexts().getGlobal_text();
            if (finalText != null) {
                finalText = finalText.replace("*" + global_text + "*", '*' + global_text + '*');
            } else {
                finalText = commentText.replace("*" + global_text + "*", '*' + global_text + '*');
            }
        }
        return finalText;
    }


    /**
     * Ignores the position and the flag and rebuilds the whole preview from the selected-option
     * lists held in the view models.
     */
    @Override
    public void onCheckBoxClick(int position, boolean isSelected) {
        replaceGlobalText();
    }

    /**
     * Clears the selected options of the placeholder at the current indices; both stepping back
     * and skipping use it. It does nothing for a comment without placeholders.
     */
    public void backToPrevious() {
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
            itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getSelectedOptionsList().clear();
        }
    }

    /**
     * When the media preview request returns OK with an itemComment extra, that comment is passed
     * on as this activity's result. Any other request, or a result other than OK, closes the
     * screen without setting a result. An OK result without the extra leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("itemComment")) {
                    Intent intent = new Intent();
                    intent.putExtra("itemComment", extras.getSerializable("itemComment"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Rebuilds the current comment's plain and HTML preview by replacing each *global text* marker
     * in the stored comment text. Skipped placeholders are replaced by an empty string and
     * placeholders with matching selections by their option texts. Placeholders with neither keep
     * their marker. If nothing was replaced, setInitGlobalText resets the preview. Only the plain
     * text is displayed.
     */
    public void replaceGlobalText() {
        String finalText = null;
        String formattedFinalText = null;
        String commentText = itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getComment_text();
        String formattingCommentText = itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getFormating_comment_text();

        // The current comment's global text list must not be null here; it is read without a
        // check.
        for (int i = 0; i < itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size(); i++) {

            StringBuilder optionText = new StringBuilder();
            StringBuilder formattedOptionText = new StringBuilder();
            List<Template_Global_Text_Options> allOptionDataList = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTextOptionsList();

            // A skipped placeholder loses its marker: Roof has *Material* damage becomes Roof has
            // damage, with a double space.
            if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).isIs_skip()) {
                String global_text = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTexts().getGlobal_text();

                // Both texts stay null until the first substitution, so the first one starts from
                // the stored texts and each later one builds on the result. The two are always set
                // together.
                if (finalText != null && formattedFinalText != null) {
                    finalText = finalText.replace("*" + global_text + "*", "");
                    formattedFinalText = formattedFinalText.replace("*" + global_text + "*", "");
                } else {
                    finalText = commentText.replace("*" + global_text + "*", "");
                    formattedFinalText = formattingCommentText.replace("*" + global_text + "*", "");
                }
            } else {
                List<Template_Global_Text_Options> selectedOptionList = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getSelectedOptionsList();

                int optionTextNo = 0;
                // The outer loop walks the selections, so options appear in the order of the
                // selected list; a selection matching several entries of the full list is appended
                // once per match.
                for (int j = 0; j < selectedOptionList.size(); j++) {
                    for (int k = 0; k < allOptionDataList.size(); k++) {
                        // A selection matches by template_global_text_option_id when that id is
                        // non-zero, and by its local id otherwise.
                        boolean isEqualOption = selectedOptionList.get(j).getTemplate_global_text_option_id() != 0 ?
                                selectedOptionList.get(j).getTemplate_global_text_option_id().equals(allOptionDataList.get(k).getTemplate_global_text_option_id()) :
                                selectedOptionList.get(j).getId().equals(allOptionDataList.get(k).getId());

                        if (isEqualOption) {
                            // Numbering or spacing is added only when more than one option is
                            // selected; a single selection is inserted bare. With Shingle and Tile
                            // selected, Number gives newline 1. Shingle newline 2. Tile in plain
                            // text and the same with <br> in HTML, while FullSentence gives a
                            // leading space, then Shingle Tile.
                            if (selectedOptionList.size() > 1) {
                                optionTextNo++;

                                if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).
                                        getReplaceTextTypeEnum() == EnumConstant.ReplaceTextTypeEnum.FullSentence) {
                                    optionText.append(" ");
                                    formattedOptionText.append(" ");
                                } else {
                                    optionText.append("\n").append(optionTextNo).append(". ");
                                    formattedOptionText.append("<br>").append(optionTextNo).append(". ");
                                }
                            }
                            optionText.append(allOptionDataList.get(k).getOption_text());
                            formattedOptionText.append(allOptionDataList.get(k).getOption_text());
                        }
                    }
                }

                // An empty result, from no selection or no matching option, leaves the marker
                // untouched.
                if (!optionText.toString().isEmpty()) {
                    String global_text = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTexts().getGlobal_text();
                    if (finalText != null && formattedFinalText != null) {
                        finalText = finalText.replace("*" + global_text + "*", optionText);
                        formattedFinalText = formattedFinalText.replace("*" + global_text + "*", formattedOptionText);
                    } else {
                        finalText = commentText.replace("*" + global_text + "*", optionText);
                        formattedFinalText = formattingCommentText.replace("*" + global_text + "*", formattedOptionText);
                    }
                }
            }
        }
        // Substituted text still goes through the removeStart helpers before it is stored.
        if (finalText != null) {
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setReplacement_text(removeStartInCommentText(finalText));
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setFormatted_replacement_text(removeStartInFormattingCommentText(formattedFinalText));
        } else {
            setInitGlobalText();
        }
        // Only the plain replacement text is shown; the formatted one is kept for saving.
        tvCommentDesc.setText(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getReplacement_text());
    }

    /**
     * The save callbacks hide this progress dialog; on the media route it is hidden before the
     * media screen opens.
     */
    private void addSelectedCommentInDB() {
        progressUtil.showDialog(dialog, null, true);

        // Builds the save list in the order of selectedCommentList. A comment found among the
        // loaded models by id is taken from there, with its preview copied in and with media,
        // location and section item taken from the selected entry. A comment not found is added as
        // selected. When no models were loaded the list stays empty.
        List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = new ArrayList<>();
        if (selectedCommentList != null) {
            for (int i = 0; i < selectedCommentList.size(); i++) {
                boolean isPresent = false;
                if (itemCommentGlobalTextOptionModelList != null && !itemCommentGlobalTextOptionModelList.isEmpty()) {
                    for (int j = 0; j < itemCommentGlobalTextOptionModelList.size(); j++) {
                        if (itemCommentGlobalTextOptionModelList.get(j).getItemCommentMaster().getId().equals(selectedCommentList.get(i).getItemCommentMaster().getId())) {
                            isPresent = true;

                            ItemCommentMasterViewModel model = itemCommentGlobalTextOptionModelList.get(j);
                            model.getItemCommentMaster().setItem_comment_id(itemCommentGlobalTextOptionModelList.get(j).getItemCommentMaster().getItem_comment_id());
                            // The preview texts overwrite the stored comment texts, so the list
                            // handed on carries the replaced wording.
                            model.getItemCommentMaster().setComment_text(itemCommentGlobalTextOptionModelList.get(j).getItemCommentMaster().getReplacement_text());
                            model.getItemCommentMaster().setFormating_comment_text(itemCommentGlobalTextOptionModelList.get(j).getItemCommentMaster().getFormatted_replacement_text());
                            model.setMediaModelList(selectedCommentList.get(i).getMediaModelList());
                            model.setCommentLocation(selectedCommentList.get(i).getCommentLocation());
                            model.setTemplateGlobalTextViewModelList(itemCommentGlobalTextOptionModelList.get(j).getTemplateGlobalTextViewModelList());
                            model.setTemplateSectionItem(selectedCommentList.get(i).getTemplateSectionItem());
                            itemCommentMasterViewModelList.add(model);
                            break;
                        }
                    }

                    if (!isPresent) {
                        itemCommentMasterViewModelList.add(selectedCommentList.get(i));
                    }
                }
            }
        }

        // The photo storage route hands everything to EditSectionMediaActivity and waits in
        // onActivityResult. Otherwise the comments are saved by the quick comment task or by the
        // item comment task.
        if (isPhotoStorageChooseComment) {
            Intent intentEditSectionMedia = new Intent(this, EditSectionMediaActivity.class);
            intentEditSectionMedia.putExtra("MediaDetails", (Serializable) mediaModelList);
            intentEditSectionMedia.putExtra("inspection_template", inspectionTemplates);
            intentEditSectionMedia.putExtra("templateSection", templateSection);
            intentEditSectionMedia.putExtra("isPhotoStorageChooseComment", isPhotoStorageChooseComment);
            intentEditSectionMedia.putExtra("OptionId", optionIdEnum);
            intentEditSectionMedia.putExtra("templateSectionList", (Serializable) templateSectionList);
            intentEditSectionMedia.putExtra("SectionItemOptionIdEnum", sectionItemOptionIdEnum);
            intentEditSectionMedia.putExtra("CurrentSectionItem", currentTemplateSectionItem);
            intentEditSectionMedia.putExtra("selectedCommentIdList", (Serializable) selectedCommentIdList);
            intentEditSectionMedia.putExtra("ItemCommentMasterDetails", (Serializable) itemCommentMasterViewModelList);
            intentEditSectionMedia.putExtra("isFromInspectionItemAssociation", isFromInspectionItemAssociation);
            intentEditSectionMedia.putExtra("location", commentLocation);
            intentEditSectionMedia.putExtra("Type", type);
            intentEditSectionMedia.putExtra("ChooseCommentFilterList", isSelectedCommentGlobalText);
            intentEditSectionMedia.putExtra("isAddAsSingleComment", isAddAsSingleComment);
            intentEditSectionMedia.putExtra("templateIdOrSectionItemId", templateIdOrSectionItemId);
            intentEditSectionMedia.putExtra("isFromQuickComment", isFromQuickComment);
            intentEditSectionMedia.putExtra("sectionItem", sectionItem);
            intentEditSectionMedia.putExtra("sectionMediaStorageClickEventEnum", sectionMediaStorageClickEventEnum);
            progressUtil.hideDialog(dialog, null);
            startActivityForResult(intentEditSectionMedia, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
        } else if (isFromQuickComment) {
            addItemCommentInDBFromQuickComment(itemCommentMasterViewModelList);
        } else {
            addItemCommentInDBFromChooseComment(itemCommentMasterViewModelList);
        }
    }


    /**
     * Saves through AddItemCommentTask and returns the saved comment through setIntentForResult.
     * On failure only the dialog is hidden and the screen stays open.
     */
    private void addItemCommentInDBFromChooseComment(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
        new AddItemCommentTask(this, databaseManager, itemCommentMasterViewModelList, templateIdOrSectionItemId, sectionItem, inspectionTemplates, itemComment, Long.valueOf(optionIdEnum.getId()),
                mediaModelList, type, true, false, location, new AddItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Item_Comment savedComment) {
                progressUtil.hideDialog(dialog, null);
                setIntentForResult(savedComment);
            }

            @Override
            public void onFailed() {
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }


    /**
     * Limitation and ImportantInformation comments get the current item's title as itemName when
     * the template's associate-item-name flag is set; otherwise an empty name is passed.
     * inspectionTemplates is read only for those two option types.
     */
    private void addItemCommentInDBFromQuickComment(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
        String itemName = "";
        if ((sectionItemOptionIdEnum == EnumConstant.SectionItemOptionIdEnum.Limitation || sectionItemOptionIdEnum == EnumConstant.SectionItemOptionIdEnum.ImportantInformation)
                && dataTypeUtil.intToBoolean(inspectionTemplates.getIs_associate_item_name_inside_comment_title()) && currentTemplateSectionItem != null) {
            itemName = currentTemplateSectionItem.getTitle();
        }

        new AddQuickCommentTask(this, inspectionTemplates, itemCommentMasterViewModelList, templateSectionList, Long.valueOf(optionIdEnum.getId()), sectionItemOptionIdEnum, mediaModelList, type, location,
                databaseManager, false, itemName, new AddQuickCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<Item_Comment> itemCommentList) {
                progressUtil.hideDialog(dialog, null);

                // The list of saved comments goes back under the same itemComment key that the
                // other routes use for a single comment.
                Intent intent = new Intent();
                intent.putExtra("itemComment", (Serializable) itemCommentList);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed() {
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }


    /**
     * A failed load still builds the screen from an empty list, so setupLayout shows nothing and
     * the views keep their initial state.
     */
    private void getCommentGlobalTextFromDB() {
        new GetCommentGlobalTextTask(this, selectedCommentList, databaseManager, new GetCommentGlobalTextTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
                itemCommentGlobalTextOptionModelList = itemCommentMasterViewModelList;
                // The first comment's preview is reset before it is drawn for the first time.
                setInitGlobalText();
                setupLayout();
            }

            @Override
            public void onFailed() {
                itemCommentGlobalTextOptionModelList = new ArrayList<>();
                setInitGlobalText();
                setupLayout();
            }
        }).execute();
    }


    /**
     * Returns one saved comment to the caller and closes the screen.
     */
    public void setIntentForResult(Item_Comment itemComment) {
        Intent intent = new Intent();
        intent.putExtra("itemComment", itemComment);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Sets the type for placeholders shown later and, when a placeholder is on screen, for that
     * one too, then rebuilds the preview. The choice is not written back to the
     * DefaultReplacementType preference.
     */
    @OnClick({R.id.rb_full_sentence, R.id.rb_number})
    void onRadioBtnClick(View view) {
        switch (view.getId()) {
            case R.id.rb_full_sentence:
                selectedReplaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.FullSentence;
                if (hasCurrentGlobalText()) {
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setReplaceTextTypeEnum(EnumConstant.ReplaceTextTypeEnum.FullSentence);//for Replace type
                    replaceGlobalText();
                }
                break;
            case R.id.rb_number:
                selectedReplaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.Number;
                if (hasCurrentGlobalText()) {
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setReplaceTextTypeEnum(EnumConstant.ReplaceTextTypeEnum.Number);//for Replace type
                    replaceGlobalText();
                }
                break;
        }
    }

}
