/*
 * Walks the user through the placeholders in a comment, where each global text appears in the
 * comment text wrapped in asterisks, and lets them pick options to put in its place or skip it.
 * The launching intent supplies the template, the comment and its view model; a background task
 * then loads the view models with their global texts and options. Two cursors, commentPosition and
 * globalTextPosition, pick the current global text: setupLayout renders it, replaceGlobalText
 * rebuilds the preview from every selection, and the replace, skip and back buttons move the
 * cursors. After the last global text, the first comment's replaced text is saved and returned to
 * the caller.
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
import com.developer.homeinspecttech.asynctask.AddTemplateGlobalTextOptionTask;
import com.developer.homeinspecttech.asynctask.GetCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.ReplaceCommentGlobalTextTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own GlobalTextAdapter listener, so checkbox changes in the option list call back
 * into onCheckBoxClick and refresh the preview.
 */
public class EditCommentReplaceGlobalTextSelectedOptionsActivity extends BaseAppCompatActivity implements GlobalTextAdapter.GlobalTextActionListener {

    @BindView(R.id.rv_global_text_option)
    RecyclerView rvGlobalTextOption;
    @BindView(R.id.tv_comment_title)
    AppCompatTextView tvCommentTitle;
    @BindView(R.id.tv_comment_desc)
    AppCompatTextView tvCommentDesc;
    @BindView(R.id.tv_global_text)
    AppCompatTextView tvGlobalText;
    @BindView(R.id.tv_no_global_text_option)
    AppCompatTextView tvNoGlobalTextOption;
    @BindView(R.id.btn_back_to_previous)
    AppCompatButton btnBackToPrevious;
    @BindView(R.id.btn_replace)
    AppCompatButton btnReplace;
    @BindView(R.id.rb_number)
    AppCompatRadioButton rbNumber;
    @BindView(R.id.rb_full_sentence)
    AppCompatRadioButton rbFullSentence;
    @BindView(R.id.tv_no_of_comment)
    AppCompatTextView tvNoOfComment;
    @BindView(R.id.tv_no_of_global_text)
    AppCompatTextView tvNoOfGlobalText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Inspection_Templates inspectionTemplate;
    Item_Comment itemComment;
    /**
     * Holds this activity; it is handed to the adapter when the adapter is created in setAdapter.
     */
    private GlobalTextAdapter.GlobalTextActionListener listener;
    /**
     * Holds only the single view model passed in the intent; it is the input list for
     * GetCommentGlobalTextTask.
     */
    private final List<ItemCommentMasterViewModel> selectedCommentList = new ArrayList<>();
    /**
     * Stays null until the load task reports back, and becomes an empty list on failure. Every
     * navigation and preview method indexes into it with commentPosition.
     */
    private List<ItemCommentMasterViewModel> itemCommentGlobalTextOptionModelList;
    /**
     * Index of the current comment; it is kept in the range 0 to noOfComment - 1 by the navigation
     * methods.
     */
    int commentPosition;
    /**
     * Index of the current global text within the current comment. It is reset to 0 when moving
     * forward to a new comment, and set to the last index when moving back to one.
     */
    int globalTextPosition;
    /**
     * Cached by setupLayout from the list size; the replace and skip handlers compare against it
     * to decide whether another comment follows.
     */
    int noOfComment;
    /**
     * Cached by setupLayout only when the current comment has global texts, so it can keep the
     * previous comment's count while a comment without global texts is shown.
     */
    int noOfGlobalText;
    UserLoginDetail loginDetail;
    DataTypeUtil dataTypeUtil;
    /**
     * Received in the intent and passed back unchanged in the result, so the caller can tell which
     * of its entries was edited.
     */
    private int currentIndex;
    private GlobalTextAdapter mAdapter;
    private IDatabaseManager databaseManager;
    private ProgressUtil progressUtil;
    private KProgressHUD dialog = null;
    /**
     * Mirrors the checked radio button. setupLayout copies it onto the current global text view
     * model, and replaceGlobalText reads the per-global-text copy rather than this field.
     */
    private EnumConstant.ReplaceTextTypeEnum selectedReplaceTextTypeEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_global_text);
        ButterKnife.bind(this);

        // Binding must happen before init, because init touches the toolbar, the buttons and the
        // radio buttons.
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_replace_global_text));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listener = this;
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        // The stored default replacement type falls back to Number when the preference is absent.
        // Any id other than FullSentence's is also treated as Number by manageReplacementType.
        manageReplacementType(SharedPreference.getInstance().getIntInPref("DefaultReplacementType", EnumConstant.ReplaceTextTypeEnum.Number.getId()));
        // Back starts disabled because the first global text of the first comment has nothing
        // before it.
        manageBackToPreviousButton(btnBackToPrevious, false);
        // This must run last: it starts the async load whose callback calls setupLayout, which
        // uses the dialog, the database manager and the radio state set above.
        getDataFromIntent();
    }

    /**
     * Keeps the two radio buttons mutually exclusive by hand and records the choice. Any id that
     * is not FullSentence falls into the Number branch.
     */
    private void manageReplacementType(int replacementTypeId) {
        if (replacementTypeId == EnumConstant.ReplaceTextTypeEnum.FullSentence.getId()) {
            selectedReplaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.FullSentence;
            rbFullSentence.setChecked(true);
            rbNumber.setChecked(false);
        } else {
            selectedReplaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.Number;
            rbFullSentence.setChecked(false);
            rbNumber.setChecked(true);
        }
    }

    private void getDataFromIntent() {
        // With no extras, nothing is loaded and the list stays null, so the screen shows no
        // comment.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }

            if (bundle.containsKey("itemComment")) {
                itemComment = (Item_Comment) bundle.getSerializable("itemComment");
            }

            if (bundle.containsKey("ItemCommentMasterViewModel")) {
                ItemCommentMasterViewModel itemCommentMasterViewModel = (ItemCommentMasterViewModel) bundle.getSerializable("ItemCommentMasterViewModel");
                selectedCommentList.add(itemCommentMasterViewModel);
            }

            if (bundle.containsKey("currentIndex")) {
                currentIndex = bundle.getInt("currentIndex");
            }

            // The lookup runs only after all extras are read, since the task receives
            // selectedCommentList and itemComment.
            getCommentGlobalTextFromDB();
        }
    }

    /**
     * Renders the global text at the two cursors and enables or disables the buttons. It also
     * re-applies that global text's saved selections and type, which recomputes the preview.
     */
    private void setupLayout() {
        if (itemCommentGlobalTextOptionModelList != null && !itemCommentGlobalTextOptionModelList.isEmpty()) {
            ItemCommentMasterViewModel itemCommentMasterViewModel = itemCommentGlobalTextOptionModelList.get(commentPosition);
            if (itemCommentMasterViewModel != null && itemCommentMasterViewModel.getItemCommentMaster() != null) {
                noOfComment = itemCommentGlobalTextOptionModelList.size();
                // A comment with no global texts has nothing to replace, so its replacement texts
                // are just the raw comment texts.
                if (itemCommentMasterViewModel.getTemplateGlobalTextViewModelList() != null && itemCommentMasterViewModel.getTemplateGlobalTextViewModelList().isEmpty()) {
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setReplacement_text(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getComment_text());
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setFormatted_replacement_text(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getFormating_comment_text());
                }
                tvCommentTitle.setText(itemCommentMasterViewModel.getItemCommentMaster().getTitle());
                tvCommentDesc.setText(itemCommentMasterViewModel.getItemCommentMaster().getReplacement_text());
                // With three comments and commentPosition 0, this shows position 1 of 3 through
                // the text_of format string.
                tvNoOfComment.setText(getString(R.string.text_of, (commentPosition + 1), (noOfComment)));

                if (itemCommentMasterViewModel.getTemplateGlobalTextViewModelList() != null && !itemCommentMasterViewModel.getTemplateGlobalTextViewModelList().isEmpty()) {
                    TemplateGlobalTextViewModel globalTextViewModel = itemCommentMasterViewModel.getTemplateGlobalTextViewModelList().get(globalTextPosition);
                    List<Template_Global_Text_Options> optionList = globalTextViewModel.getTemplateGlobalTextOptionsList();
                    noOfGlobalText = itemCommentMasterViewModel.getTemplateGlobalTextViewModelList().size();
                    tvGlobalText.setText(globalTextViewModel.getTemplateGlobalTexts().getGlobal_text());
                    tvNoOfGlobalText.setText(getString(R.string.text_of, (globalTextPosition + 1), (noOfGlobalText)));

                    // Back is enabled anywhere except the very first global text of the first
                    // comment, for example at global text 0 of comment 1.
                    manageBackToPreviousButton(btnBackToPrevious, (globalTextPosition != 0 || commentPosition != 0));
                    manageBackToPreviousButton(btnReplace, true);
                    // The adapter receives this global text's stored selections, so choices made
                    // earlier show as checked again when the user returns to it.
                    setAdapter(optionList, globalTextViewModel.getSelectedOptionsList());
                    setPreSelectedOption(globalTextViewModel.getSelectedOptionsList(), globalTextViewModel.getReplaceTextTypeEnum());
                } else {
                    tvGlobalText.setText("");
                    tvNoOfGlobalText.setText("");
                    // Empty lists clear the option list and show the no-options label through
                    // handleEmptyList.
                    setAdapter(new ArrayList<Template_Global_Text_Options>(), new ArrayList<Template_Global_Text_Options>());

                    // With no global text here, Replace is disabled, and Back depends only on
                    // whether an earlier comment exists.
                    manageBackToPreviousButton(btnBackToPrevious, (commentPosition != 0));
                    manageBackToPreviousButton(btnReplace, false);
                }
            }
            if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
                // This runs after setPreSelectedOption has already synced
                // selectedReplaceTextTypeEnum from this global text. It therefore stores back the
                // same type, which keeps both in step for comments entered without a stored type.
                itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setReplaceTextTypeEnum(selectedReplaceTextTypeEnum);
            }
        }
    }

    /**
     * When a selection list exists, it restores the radio buttons from the global text's saved
     * type and rebuilds the preview. A null list leaves both untouched.
     */
    private void setPreSelectedOption(List<Template_Global_Text_Options> optionIdList, EnumConstant.ReplaceTextTypeEnum replaceTextTypeEnum) {
        if (optionIdList != null) {
            manageReplacementType(replaceTextTypeEnum.getId());
            replaceGlobalText();
        }
    }

    /**
     * The adapter and the RecyclerView setup are created once, on the first call. Later calls only
     * hand over new data through doRefresh.
     */
    public void setAdapter(List<Template_Global_Text_Options> mDataSet, List<Template_Global_Text_Options> optionIdList) {
        handleEmptyList(mDataSet == null || mDataSet.isEmpty());

        if (mAdapter == null)
            mAdapter = new GlobalTextAdapter(listener);

        if (rvGlobalTextOption.getAdapter() == null) {
            rvGlobalTextOption.setHasFixedSize(false);
            rvGlobalTextOption.setLayoutManager(new LinearLayoutManager(this));
            rvGlobalTextOption.setAdapter(mAdapter);
            rvGlobalTextOption.setFocusable(false);
            rvGlobalTextOption.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(mDataSet, optionIdList);
    }

    /**
     * Shows the no-options label when true and removes it from layout (GONE) when false.
     */
    public void handleEmptyList(boolean show) {
        if (show)
            tvNoGlobalTextOption.setVisibility(View.VISIBLE);
        else
            tvNoGlobalTextOption.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_add_new)
    public void onAddNewClick() {
        // Text typed into the popup is stored as a new option of the current global text.
        PopupUtil.OnInputListener onChecklistAdd = input -> addMaterialOptionInDB(input);

        new PopupUtil(this, onChecklistAdd).PopupInputDialog(getString(R.string.text_replacement_option_text), getString(R.string.text_replacement_option_text), "", false);
    }

    /**
     * Does nothing when the current comment has no global texts, because there is no global text
     * to attach the option to.
     */
    private void addMaterialOptionInDB(String text) {
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
            TemplateGlobalTextViewModel globalTextViewModel = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition);
            new AddTemplateGlobalTextOptionTask(EditCommentReplaceGlobalTextSelectedOptionsActivity.this, databaseManager, text,
                    globalTextViewModel.getTemplateGlobalTexts(),
                    new AddTemplateGlobalTextOptionTask.AsyncResponseInterface() {

                        @Override
                        public void onSuccess(Template_Global_Text_Options templateGlobalTextOptions) {
                            // The new option is added to both the option list and the selection,
                            // so it arrives already checked. setupLayout then refreshes the list
                            // and the preview.
                            itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getTemplateGlobalTextOptionsList().add(templateGlobalTextOptions);
                            itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getSelectedOptionsList().add(templateGlobalTextOptions);
                            setupLayout();
                        }

                        // On failure the lists and the screen stay as they were.
                        @Override
                        public void onFailed() {

                        }
                    }).execute();
        }
    }

    @OnClick(R.id.btn_back_to_previous)
    public void clickOnBackToPrevious() {
        // Stepping back within a comment: the first backToPrevious clears the selections of the
        // global text being left. The cursor then moves back, the earlier global text is unskipped
        // and its selections are cleared too, so it must be chosen again.
        if (globalTextPosition > 0) {
            backToPrevious();
            globalTextPosition--;
            itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setIs_skip(false);
            backToPrevious();
            replaceGlobalText();
            setupLayout();
        } else if (commentPosition > 0) {
            backToPrevious();
            commentPosition--;
            if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
                globalTextPosition = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size() - 1;
                itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setIs_skip(false);
            }
            backToPrevious();
            // The preview is rebuilt for the comment now under the cursor before setupLayout
            // renders it.
            replaceGlobalText();
            setupLayout();
        }
    }

    @OnClick(R.id.btn_replace)
    public void clickOnReplace() {
        // At least one option must be checked before moving on. Skip is the path for leaving a
        // placeholder empty.
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getSelectedOptionsList().size() == 0) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_replace_global_text));
        } else {
            // Advances through global texts first, then comments, and saves after the last one.
            // With two comments of three global texts each, the sixth press saves.
            if (globalTextPosition < (noOfGlobalText - 1)) {
                globalTextPosition++;
                setupLayout();
            } else if (commentPosition < (noOfComment - 1)) {
                commentPosition++;
                globalTextPosition = 0;
                // Entering a new comment resets its replacement texts from the raw comment texts
                // before it is rendered.
                setInitGlobalText();
                setupLayout();
            } else {
                addSelectedCommentInDB();
            }
        }
    }

    @OnClick(R.id.btn_skip)
    public void clickOnSkip() {
        // A comment without global texts is simply passed over. On the last comment, that also
        // triggers the save.
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
            if (commentPosition < (noOfComment - 1)) {
                commentPosition++;
                globalTextPosition = 0;
                setInitGlobalText();
                setupLayout();
            } else {
                addSelectedCommentInDB();
            }
            return;
        }

        // The order matters: the skip flag must be set before replaceGlobalText so that this
        // placeholder is removed from the preview. Its selections are also cleared, so returning
        // to it starts from scratch.
        itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setIs_skip(true);
        backToPrevious();
        replaceGlobalText();

        if (globalTextPosition < (noOfGlobalText - 1)) {
            globalTextPosition++;
            setupLayout();
        } else if (commentPosition < (noOfComment - 1)) {
            commentPosition++;
            globalTextPosition = 0;
            setInitGlobalText();
            setupLayout();
        } else {
            addSelectedCommentInDB();
        }

    }

    /**
     * Serves both the back and replace buttons. A disabled button stops taking clicks and is drawn
     * at half opacity.
     */
    public void manageBackToPreviousButton(View v, boolean shouldEnable) {
        v.setClickable(shouldEnable);
        float alphaValue = shouldEnable ? 1.0f : 0.5f;
        v.setAlpha(alphaValue);
    }

    /**
     * Resets the current comment's replacement texts from its raw comment and formatted comment
     * texts. It is skipped for an empty list or a comment whose global-text list is null.
     */
    private void setInitGlobalText() {
        if (!itemCommentGlobalTextOptionModelList.isEmpty() && itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null) {
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setReplacement_text(removeStartInCommentText(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getComment_text()));
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setFormatted_replacement_text(removeStartInFormattingCommentText(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getFormating_comment_text()));
        }
    }

    /**
     * Walks every global text of the current comment, starting from the passed text on the first
     * pass and from the running result afterwards.
     */
    private String removeStartInCommentText(String CommentText) {
        String s = null;
        for (int i = 0; i < itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size(); i++) {
            String startText = ("*" + itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTexts().getGlobal_text() + "*");

            if (s != null)
                s = s.replace(startText, startText);
            else
                s = CommentText.replace(startText, startText);
        }
        return s;
    }

    /**
     * Formatted-text counterpart of removeStartInCommentText, using the same asterisk-wrapped
     * keys.
     */
    private String removeStartInFormattingCommentText(String CommentText) {
        String s = null;
        for (int i = 0; i < itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size(); i++) {
            String startText = ("*" + itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTexts().getGlobal_text() + "*");

            if (s != null)
                s = s.replace(startText, startText);
            else
                s = CommentText.replace(startText, startText);
        }
        return s;
    }

    /**
     * Both arguments are ignored: the preview is rebuilt from the selection lists held by the view
     * models.
     */
    @Override
    public void onCheckBoxClick(int position, boolean isSelected) {
        replaceGlobalText();
    }

    /**
     * Clears the selected options of the global text under the cursor. The callers pair it with
     * cursor moves so that the affected global text starts from no selection.
     */
    public void backToPrevious() {
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
            itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getSelectedOptionsList().clear();
        }
    }

    /**
     * Rebuilds the current comment's plain and formatted replacement texts from the raw comment
     * texts. Every global text of the comment is applied, not only the one shown, so earlier
     * choices persist in the preview.
     */
    public void replaceGlobalText() {
        String CommentText;
        String FormattingCommentText;

        // The raw texts are used as the source every time, so repeated calls never compound on an
        // earlier preview.
        CommentText = itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getComment_text();
        FormattingCommentText = itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getFormating_comment_text();

        String finalText = null, formattedFinalText = null;

        for (int j = 0; j < itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size(); j++) {
            StringBuilder replacedText = new StringBuilder();
            StringBuilder replacedFormattedText = new StringBuilder();
            List<Template_Global_Text_Options> optionList = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(j).getTemplateGlobalTextOptionsList();

            if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(j).isIs_skip()) {
                // Skipped global text is removed from the comment
                String endText = "*" + (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(j).getTemplateGlobalTexts().getGlobal_text() + "*");
                // The first global text that changes anything starts from the raw comment texts.
                // Every later one builds on finalText and formattedFinalText, so the substitutions
                // accumulate. finalText and formattedFinalText are always assigned together.
                if (finalText != null && formattedFinalText != null) {
                    finalText = finalText.replace(endText, "");
                    formattedFinalText = formattedFinalText.replace(endText, "");
                } else {
                    finalText = CommentText.replace(endText, "");
                    formattedFinalText = FormattingCommentText.replace(endText, "");
                }
            } else {

                List<Template_Global_Text_Options> selectedOptionList = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(j).getSelectedOptionsList();

                // Numbering counts only options that matched, and it restarts at 1 for each global
                // text.
                int num = 0;
                for (int i = 0; i < selectedOptionList.size(); i++) {
                    for (int k = 0; k < optionList.size(); k++) {
                        // A selected option whose template_global_text_option_id is 0 is matched
                        // by its id. Otherwise it is matched by that option id. The output order
                        // follows the selection order, not the option list order.
                        if (selectedOptionList.get(i).getTemplate_global_text_option_id().equals(0L) ? (selectedOptionList.get(i).getId()).equals(optionList.get(k).getId()) : (selectedOptionList.get(i).getTemplate_global_text_option_id().equals(optionList.get(k).getTemplate_global_text_option_id()))) {
                            // A single match is inserted bare, for example "Roof". Two matches,
                            // Roof then Gutter, give " Roof Gutter" in FullSentence mode and "\n1.
                            // Roof\n2. Gutter" in Number mode. The formatted text uses "<br>1.
                            // Roof<br>2. Gutter".
                            if (selectedOptionList.size() > 1) {
                                num++;
                                if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(j).getReplaceTextTypeEnum() == EnumConstant.ReplaceTextTypeEnum.FullSentence) {
                                    replacedText = replacedText.append(" ");
                                    replacedFormattedText = replacedFormattedText.append(" ");
                                } else {
                                    replacedText = replacedText.append("\n").append(num).append(". ");
                                    replacedFormattedText = replacedFormattedText.append("<br>").append(num).append(". ");
                                }
                            }
                            replacedText = replacedText.append(optionList.get(k).getOption_text());
                            replacedFormattedText = replacedFormattedText.append(optionList.get(k).getOption_text());
                        }
                    }
                }

                // With nothing matched, the placeholder is left in the text rather than replaced
                // with an empty string.
                if (!replacedText.toString().isEmpty()) {
                    String endText = "*" + (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(j).getTemplateGlobalTexts().getGlobal_text() + "*");
                    if (finalText != null && formattedFinalText != null) {
                        finalText = finalText.replace(endText, replacedText);
                        formattedFinalText = formattedFinalText.replace(endText, replacedFormattedText);
                    } else {
                        finalText = CommentText.replace(endText, replacedText);
                        formattedFinalText = FormattingCommentText.replace(endText, replacedFormattedText);
                    }
                }
            }
        }

        // finalText stays null when no global text was skipped or replaced. In that case the
        // replacement texts are reset from the raw comment texts instead.
        if (finalText != null) {
            // The plain text is passed through removeStartInCommentText and the formatted text
            // through its formatting counterpart, so each text is stored in its own field.
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setReplacement_text(removeStartInCommentText(finalText));
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().setFormatted_replacement_text(removeStartInFormattingCommentText(formattedFinalText));
        } else {
            setInitGlobalText();
        }

        // Only the plain replacement text is shown. The formatted one is kept solely for saving.
        tvCommentDesc.setText(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemCommentMaster().getReplacement_text());
    }

    private void getCommentGlobalTextFromDB() {
        // The true flag and selectedCommentList go to the task, which returns the view models with
        // their global texts and options attached.
        GetCommentGlobalTextTask getCommentGlobalTextTask = new GetCommentGlobalTextTask(this, selectedCommentList, itemComment, true, databaseManager, new GetCommentGlobalTextTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
                itemCommentGlobalTextOptionModelList = itemCommentMasterViewModelList;
                // Replacement texts must be initialised before setupLayout, which shows
                // getReplacement_text on screen.
                setInitGlobalText();
                setupLayout();
            }

            @Override
            public void onFailed() {
                // An empty list lets setInitGlobalText and setupLayout run without indexing, and
                // the screen is left without a comment.
                itemCommentGlobalTextOptionModelList = new ArrayList<>();
                setInitGlobalText();
                setupLayout();
            }
        });
        getCommentGlobalTextTask.execute();
    }

    /**
     * Guards the radio handlers, which can fire before the load finishes or on a comment with no
     * global texts. The list must already be non-null here.
     */
    private boolean hasCurrentGlobalText() {
        if (itemCommentGlobalTextOptionModelList.isEmpty()) return false;
        List<TemplateGlobalTextViewModel> list = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList();
        return list != null && !list.isEmpty();
    }

    @OnClick({R.id.rb_number, R.id.rb_full_sentence})
    void onRadioBtnClick(View view) {
        int buttonId = view.getId();
        // Without a current global text, only the field changes. setupLayout later copies it onto
        // the next global text shown.
        switch (buttonId) {
            case R.id.rb_number:
                selectedReplaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.Number;
                if (hasCurrentGlobalText()) {
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setReplaceTextTypeEnum(EnumConstant.ReplaceTextTypeEnum.Number);
                    replaceGlobalText();
                }
                break;
            case R.id.rb_full_sentence:
                selectedReplaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.FullSentence;
                if (hasCurrentGlobalText()) {
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setReplaceTextTypeEnum(EnumConstant.ReplaceTextTypeEnum.FullSentence);
                    replaceGlobalText();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The progress dialog stays up until the save task reports back. Only the first comment's
     * replaced texts are copied into itemComment and sent on.
     */
    private void addSelectedCommentInDB() {
        progressUtil.showDialog(dialog, null, true);

        List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = new ArrayList<>();
        // If itemComment is null or nothing was loaded, an empty list is still passed to the save
        // task.
        if (itemComment != null && itemCommentGlobalTextOptionModelList != null && !itemCommentGlobalTextOptionModelList.isEmpty()) {
            ItemCommentMasterViewModel itemCommentMasterViewModel = itemCommentGlobalTextOptionModelList.get(0);
            itemComment.setComment_text(itemCommentGlobalTextOptionModelList.get(0).getItemCommentMaster().getReplacement_text());
            itemComment.setFormating_comment_text(itemCommentGlobalTextOptionModelList.get(0).getItemCommentMaster().getFormatted_replacement_text());
            // The view model is given back its own global-text list, so the saved entry carries
            // the skip flags and selections made on this screen.
            itemCommentMasterViewModel.setTemplateGlobalTextViewModelList(itemCommentGlobalTextOptionModelList.get(0).getTemplateGlobalTextViewModelList());
            itemCommentMasterViewModelList.add(itemCommentMasterViewModel);
        }
        updateDataInDB(itemCommentMasterViewModelList);
    }

    private void updateDataInDB(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
        ReplaceCommentGlobalTextTask replaceCommentGlobalTextTask = new ReplaceCommentGlobalTextTask(this, itemComment, inspectionTemplate, itemCommentMasterViewModelList, databaseManager, new ReplaceCommentGlobalTextTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Item_Comment itemComment) {
                progressUtil.hideDialog(dialog, null);
                // The result is sent only after a successful save. On failure the dialog closes
                // and the user stays on this screen.
                setIntentForResult(itemCommentMasterViewModelList);
            }

            @Override
            public void onFailed() {
                progressUtil.hideDialog(dialog, null);
            }
        });
        replaceCommentGlobalTextTask.execute();
    }

    public void setIntentForResult(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
        Intent intent = new Intent();
        // The result uses the same keys the intent supplied on entry, "ItemCommentMasterViewModel"
        // and "currentIndex". Here the first key holds a list rather than a single view model.
        intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterViewModelList);
        intent.putExtra("currentIndex", currentIndex);
        setResult(RESULT_OK, intent);
        finish();
    }
}
