/*
 * Walks the user through every starred placeholder in a list of comments, one comment and one
 * placeholder at a time, so that chosen option texts can replace each placeholder. The list of
 * comment view models read from the intent is the shared state: two cursors, commentPosition and
 * globalTextPosition, index into it, setupLayout draws the current position, and replaceGlobalText
 * rebuilds the current comment's plain and formatted replacement text from the selections and skip
 * flags. Replace and Skip move the cursors forward, while Back moves them back and clears
 * selections. After the last placeholder of the last comment, the comment that matches the passed
 * itemComment is sent back as the activity result together with currentIndex.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.app.Activity;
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
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.constant.EnumConstant.ReplaceTextTypeEnum;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class  EditCommentReplaceGlobalTextActivity extends BaseAppCompatActivity implements GlobalTextAdapter.GlobalTextActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_add_new)
    AppCompatTextView tvAddNew;

    @BindView(R.id.tv_comment_title)
    AppCompatTextView tvCommentTitle;

    @BindView(R.id.tv_no_of_comment)
    AppCompatTextView tvNoOfComment;

    @BindView(R.id.tv_comment_desc)
    AppCompatTextView tvCommentDesc;

    @BindView(R.id.tv_global_text)
    AppCompatTextView tvGlobalText;

    @BindView(R.id.tv_no_of_global_text)
    AppCompatTextView tvNoOfGlobalText;

    @BindView(R.id.btn_back_to_previous)
    AppCompatButton btnBackToPrevious;

    @BindView(R.id.tv_no_global_text_option)
    AppCompatTextView tvNoGlobalTextOption;

    @BindView(R.id.rv_global_text_option)
    RecyclerView rvGlobalTextOption;

    @BindView(R.id.btn_replace)
    AppCompatButton btnReplace;

    @BindView(R.id.rb_full_sentence)
    AppCompatRadioButton rbFullSentence;

    @BindView(R.id.rb_number)
    AppCompatRadioButton rbNumber;

    /**
     * Created on the first setAdapter call and kept; later calls only refresh its data.
     */
    private GlobalTextAdapter mAdapter;

    private GlobalTextAdapter.GlobalTextActionListener listener;

    /**
     * Comments being edited, each with its placeholders and the options offered for them; every
     * cursor below indexes into this list.
     */
    private List<ItemCommentMasterViewModel> itemCommentGlobalTextOptionModelList;

    private EnumConstant.ReplaceTextTypeEnum selectedReplaceTextTypeEnum;

    /**
     * commentPosition and globalTextPosition start at 0 and are the cursor; currentIndex is only
     * passed back unchanged in the result; the two counts are recomputed by setupLayout.
     */
    private int  currentIndex, commentPosition, noOfComment, globalTextPosition, noOfGlobalText;

    private DataTypeUtil dataTypeUtil;

    private ProgressUtil progressUtil;

    private KProgressHUD dialog = null;

    private Item_Comment itemComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding has to run before init, because init reads the bound views.
        setContentView(R.layout.activity_replace_global_text);
        ButterKnife.bind(this);
        //Initialization View
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_replace_global_text));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //Initialization Object
        listener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        // One progress dialog is built here and reused for every show and hide call.
        dialog = progressUtil.initProgressBar(this);

        // The add-new link from the shared layout is not offered on this screen.
        tvAddNew.setVisibility(View.GONE);

        //Set default replacement type
        manageReplacementType();

        //Manage Back To Previous Button
        manageBackToPreviousButton(btnBackToPrevious, false);

        //Get Data From Intent
        getDataFromIntent();
    }

    /**
     * Any stored value other than the FullSentence id, including a missing preference (which
     * defaults to Number), selects Number. Both radio buttons are set explicitly so exactly one is
     * checked.
     */
    private void manageReplacementType() {
        if (SharedPreference.getInstance().getIntInPref("DefaultReplacementType", ReplaceTextTypeEnum.Number.getId()) == ReplaceTextTypeEnum.FullSentence.getId()) {
            selectedReplaceTextTypeEnum = ReplaceTextTypeEnum.FullSentence;
            rbFullSentence.setChecked(true);
            rbNumber.setChecked(false);
        } else {
            selectedReplaceTextTypeEnum = ReplaceTextTypeEnum.Number;
            rbFullSentence.setChecked(false);
            rbNumber.setChecked(true);
        }
    }

    /**
     * Every key is optional. The comment list must be present, though, because setInitGlobalText
     * indexes into it straight afterwards.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("itemComment")) {
                itemComment = (Item_Comment) bundle.getSerializable("itemComment");
            }
            if (bundle.containsKey("OptionId")) {
                EnumConstant.TemplateDetailOptionIdEnum optionIdEnum = (EnumConstant.TemplateDetailOptionIdEnum) bundle.get("OptionId");
            }
            if (bundle.containsKey("ItemCommentMasterViewModel")) {
                itemCommentGlobalTextOptionModelList = (List<ItemCommentMasterViewModel>) bundle.get("ItemCommentMasterViewModel");
            }
            if (bundle.containsKey("currentIndex")) {
                currentIndex = bundle.getInt("currentIndex");
            }
        }
        // The comment at position 0 gets its initial replacement text before the first render.
        setInitGlobalText();
        setupLayout();
    }

    /**
     * Used for both the back and replace buttons: a disabled button stops taking clicks and is
     * drawn at half opacity.
     */
    public void manageBackToPreviousButton(View view, boolean isClickable) {
        view.setClickable(isClickable);
        view.setAlpha(isClickable ? (float) 1.0 : (float) 0.5);
    }

    /**
     * Runs only when the current comment has a placeholder list. It seeds the replacement text
     * from the raw comment text, passed through the marker pass below.
     */
    private void setInitGlobalText() {
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null) {
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().setReplacement_text(removeStartInCommentText(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().getComment_text()));
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().setFormatted_replacement_text(removeStartInFormattingCommentText(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().getFormating_comment_text()));
        }
    }

    /**
     * Walks the current comment's placeholders, replacing each starred marker with the same
     * starred marker, so the markers stay in the text. The first pass starts from the argument and
     * later passes chain on the result. With an empty placeholder list the loop never runs and
     * null is returned.
     */
    private String removeStartInCommentText(String CommentText) {
        String comment_text = null;
        for (int tempIndex = 0; tempIndex < itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size(); tempIndex++) {
            String globalText = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(tempIndex).getTemplateGlobalTexts().getGlobal_text();
            if (comment_text != null)
                comment_text = comment_text.replace("*" + globalText + "*", "*" + globalText + "*");
            else
                comment_text = CommentText.replace("*" + globalText + "*", "*" + globalText + "*");
        }
        return comment_text;
    }

    /**
     * Same chained marker pass as removeStartInCommentText, applied to the formatted text; it also
     * returns null when there are no placeholders.
     */
    private String removeStartInFormattingCommentText(String FormattingCommentText) {
        String formatting_comment_text = null;
        for (int tempIndex = 0; tempIndex < itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size(); tempIndex++) {
            String globalText = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(tempIndex).getTemplateGlobalTexts().getGlobal_text();
            if (formatting_comment_text != null)
                formatting_comment_text = formatting_comment_text.replace("*" + globalText + "*", "*" + globalText + "*");
            else
                formatting_comment_text = FormattingCommentText.replace("*" + globalText + "*", "*" + globalText + "*");
        }
        return formatting_comment_text;
    }

    /**
     * Draws the comment and placeholder at the current cursor. An empty or missing list leaves the
     * screen untouched.
     */
    private void setupLayout() {
        if (itemCommentGlobalTextOptionModelList == null || itemCommentGlobalTextOptionModelList.isEmpty())
            return;

        ItemCommentMasterViewModel itemCommentModel = itemCommentGlobalTextOptionModelList.get(commentPosition);
        if (itemCommentModel != null && itemCommentModel.getItemComment() != null) {

            //Set No Of Comment
            noOfComment = itemCommentGlobalTextOptionModelList.size();

            // A comment with an empty placeholder list has nothing to replace, so its replacement
            // texts are copied straight from the original texts and shown unchanged.
            if (itemCommentModel.getTemplateGlobalTextViewModelList() != null && itemCommentModel.getTemplateGlobalTextViewModelList().isEmpty()) {
                itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().setReplacement_text(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().getComment_text());
                itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().setFormatted_replacement_text(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().getFormating_comment_text());
            }

            //Set Comment Title and Description
            tvCommentTitle.setText(itemCommentModel.getItemComment().getTitle());
            tvCommentDesc.setText(itemCommentModel.getItemComment().getReplacement_text());

            //Set Index of Comment and Total Comment
            tvNoOfComment.setText(getString(R.string.text_of, commentPosition + 1, noOfComment));

            // With no placeholders, the option list is emptied, Replace is disabled (so
            // clickOnReplace cannot be reached here) and only Skip or Back can move on.
            if (itemCommentModel.getTemplateGlobalTextViewModelList() == null || itemCommentModel.getTemplateGlobalTextViewModelList().isEmpty()) {
                tvGlobalText.setText("");
                tvNoOfGlobalText.setText("");

                setAdapter(new ArrayList<Template_Global_Text_Options>(), new ArrayList<Template_Global_Text_Options>());
                manageBackToPreviousButton(btnBackToPrevious, commentPosition != 0 ? true : false);
                manageBackToPreviousButton(btnReplace, false);
            } else {

                //Get Model from Index
                TemplateGlobalTextViewModel templateGlobalTextModel = itemCommentModel.getTemplateGlobalTextViewModelList().get(globalTextPosition);

                //Get Global Text Option List
                List<Template_Global_Text_Options> global_text_options_list = templateGlobalTextModel.getTemplateGlobalTextOptionsList();

                //Get No of Global Text
                noOfGlobalText = itemCommentModel.getTemplateGlobalTextViewModelList().size();

                //Set Global Text Value
                tvGlobalText.setText(templateGlobalTextModel.getTemplateGlobalTexts().getGlobal_text());

                //Set Index of Global Text and Total Global Text
                tvNoOfGlobalText.setText(getString(R.string.text_of, (globalTextPosition + 1), (noOfGlobalText)));

                //Manage Back To Previous & Replace Button
                manageBackToPreviousButton(btnBackToPrevious, globalTextPosition != 0 || commentPosition != 0 ? true : false);
                // Replace is always enabled here, and clickOnReplace itself refuses to advance
                // while no option is selected.
                manageBackToPreviousButton(btnReplace, true);

                //Set Adapter Data
                setAdapter(global_text_options_list, templateGlobalTextModel.getSelectedOptionsList());
            }
        }

        // Stamps the current radio choice onto the placeholder now shown. Because of this, the
        // last chosen format carries over to each new placeholder the user reaches.
        itemCommentModel = itemCommentGlobalTextOptionModelList.get(commentPosition);
        if (itemCommentModel.getTemplateGlobalTextViewModelList() != null && !itemCommentModel.getTemplateGlobalTextViewModelList().isEmpty())
            itemCommentModel.getTemplateGlobalTextViewModelList().get(globalTextPosition).setReplaceTextTypeEnum(selectedReplaceTextTypeEnum);
    }

    /**
     * The empty-state label is shown when the option list is null or empty. The layout manager and
     * adapter are attached only once, when the RecyclerView has no adapter yet.
     */
    public void setAdapter(List<Template_Global_Text_Options> mDataSet, List<Template_Global_Text_Options> optionIdList) {
        handleEmptyList(mDataSet == null || mDataSet.isEmpty() ? true : false);
        if (mAdapter == null)
            mAdapter = new GlobalTextAdapter(listener);
        if (rvGlobalTextOption.getAdapter() == null) {
            rvGlobalTextOption.setHasFixedSize(false);
            rvGlobalTextOption.setLayoutManager(new LinearLayoutManager(this));
            rvGlobalTextOption.setAdapter(mAdapter);
            rvGlobalTextOption.setFocusable(false);
            rvGlobalTextOption.setNestedScrollingEnabled(false);
        }
        // The selected list is passed together with the options so the adapter can mark which
        // options are already chosen.
        mAdapter.doRefresh(mDataSet, optionIdList);
    }

    public void handleEmptyList(boolean isShow) {
        if (isShow)
            tvNoGlobalTextOption.setVisibility(View.VISIBLE);
        else
            tvNoGlobalTextOption.setVisibility(View.GONE);
    }

    //Manage Back Button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Click Event
    @OnClick(R.id.btn_back_to_previous)
    public void clickOnBackToPrevious() {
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

            // A previous comment without placeholders leaves globalTextPosition unchanged, which
            // is already 0 in this branch.
            if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
                globalTextPosition = (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size()) - 1;
                itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setIs_skip(false);
            }

            // Clears the selections of the placeholder just moved to, not those of the one left
            // behind.
            backToPrevious();

            replaceGlobalText();

            setupLayout();
        }
    }

    @OnClick(R.id.btn_replace)
    public void clickOnReplace() {
        // At least one option must be selected. Otherwise a toast is shown and the cursor stays
        // where it is.
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getSelectedOptionsList().size() == 0) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_replace_global_text));
        } else if (globalTextPosition < (noOfGlobalText - 1)) {
            globalTextPosition++;
            setupLayout();
        } else if (commentPosition < (noOfComment - 1)) {
            // Moving to the next comment restarts at its first placeholder and seeds its
            // replacement text before drawing.
            commentPosition++;

            globalTextPosition = 0;
            setInitGlobalText();

            setupLayout();
        } else {
            // Past the last placeholder of the last comment, the result is returned and the screen
            // closes.
            updateSelectedComment();
        }
    }

    @OnClick(R.id.btn_skip)
    public void clickOnSkip() {
        // A comment without placeholders is skipped as a whole; noOfGlobalText may still hold a
        // previous comment's count, so that count is not used on this path.
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() == null || itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
            if (commentPosition < (noOfComment - 1)) {
                commentPosition++;
                globalTextPosition = 0;
                setInitGlobalText();
                setupLayout();
            } else {
                updateSelectedComment();
            }
        } else {
            // Skipping flags the placeholder and drops its selections, so replaceGlobalText
            // removes its marker from the text before the cursor moves on.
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
                updateSelectedComment();
            }
        }
    }

    /**
     * The preview is rebuilt from every placeholder's current selection list each time an option
     * is toggled.
     */
    @Override
    public void onCheckBoxClick(int position, boolean isSelected) {
        replaceGlobalText();
    }

    /**
     * Empties the selection list of the placeholder under the cursor, and does nothing when the
     * comment has no placeholders.
     */
    public void backToPrevious() {
        if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList() != null && !itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().isEmpty()) {
            itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).getSelectedOptionsList().clear();
        }

    }

    /**
     * Rebuilds the current comment's replacement text from its original text and formatted text.
     * Skipped placeholders lose their starred marker. Placeholders with selected options have the
     * marker replaced by the option texts, and placeholders with no selection are left as they
     * are. Each replacement after the first works on the text already changed by the previous
     * ones.
     */
    public void replaceGlobalText() {
        int i, size, j, selectedTxtOptionSize;
        int optionIndex = 0;

        String comment_text = itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().getComment_text();
        String formatting_comment_text = itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().getFormating_comment_text();
        String globalText;
        String comment_text1 = null, formatting_comment_text1 = null;

        for (i = 0, size = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().size(); i < size; i++) {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder formattingstringBuilder = new StringBuilder();
            List<Template_Global_Text_Options> global_text_options_list = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTextOptionsList();
            // For example, if "condition" is skipped, "Roof is *condition*." becomes "Roof is ."
            // in both the plain and the formatted text.
            if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).isIs_skip()) {
                globalText = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTexts().getGlobal_text();
                if (comment_text1 != null && formatting_comment_text1 != null) {
                    comment_text1 = comment_text1.replace("*" + globalText + "*", "");
                    formatting_comment_text1 = formatting_comment_text1.replace("*" + globalText + "*", "");
                } else {
                    comment_text1 = comment_text.replace("*" + globalText + "*", "");
                    formatting_comment_text1 = formatting_comment_text.replace("*" + globalText + "*", "");
                }
            } else {
                List<Template_Global_Text_Options> selectedTxtOptionsList = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getSelectedOptionsList();
                // Numbering restarts at 1 for each placeholder.
                optionIndex = 0;
                // The outer loop runs over the selections, so the option texts appear in the order
                // they were selected, not in the order of the option list.
                for (j = 0, selectedTxtOptionSize = selectedTxtOptionsList.size(); j < selectedTxtOptionSize; j++) {
                    for (int k = 0, globalTextOptionSize = global_text_options_list.size(); k < globalTextOptionSize; k++) {
                        // A selection is matched to an option by its template option id when that
                        // id is nonzero; otherwise the local id is compared.
                        if (selectedTxtOptionsList.get(j).getTemplate_global_text_option_id() != 0 ? selectedTxtOptionsList.get(j).getTemplate_global_text_option_id().equals(global_text_options_list.get(k).getTemplate_global_text_option_id()) : selectedTxtOptionsList.get(j).getId().equals(global_text_options_list.get(k).getId())) {
                            // Separators and numbering are added only when more than one option is
                            // selected; a single option replaces the marker as plain text.
                            if (selectedTxtOptionsList.size() > 1) {
                                optionIndex++;

                                if (itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getReplaceTextTypeEnum() == ReplaceTextTypeEnum.FullSentence) {
                                    stringBuilder.append(" ");
                                    formattingstringBuilder.append(" ");
                                } else {
                                    // For example, with "worn" and "cracked" selected in Number
                                    // mode, the plain text gets "\n1. worn\n2. cracked" and the
                                    // formatted text gets "<br>1. worn<br>2. cracked". In
                                    // FullSentence mode both get " worn cracked".
                                    stringBuilder.append("\n");
                                    stringBuilder.append(optionIndex);
                                    stringBuilder.append(". ");

                                    formattingstringBuilder.append("<br>");
                                    formattingstringBuilder.append(optionIndex);
                                    formattingstringBuilder.append(". ");
                                }
                            }
                            stringBuilder.append(global_text_options_list.get(k).getOption_text());
                            formattingstringBuilder.append(global_text_options_list.get(k).getOption_text());
                        }
                    }
                }

                // An empty builder means nothing matched, so the marker stays in the text for this
                // pass.
                if (!stringBuilder.toString().isEmpty()) {
                    globalText = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(i).getTemplateGlobalTexts().getGlobal_text();
                    if (comment_text1 != null && formatting_comment_text1 != null) {
                        comment_text1 = comment_text1.replace("*" + globalText + "*", stringBuilder);
                        formatting_comment_text1 = formatting_comment_text1.replace("*" + globalText + "*", formattingstringBuilder);
                    } else {
                        comment_text1 = comment_text.replace("*" + globalText + "*", stringBuilder);
                        formatting_comment_text1 = formatting_comment_text.replace("*" + globalText + "*", formattingstringBuilder);
                    }
                }
            }
        }
        // When no placeholder was skipped or filled, the replacement is reseeded from the original
        // text; otherwise the built text goes through the marker pass before it is stored.
        if (comment_text1 != null) {
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().setReplacement_text(removeStartInCommentText(comment_text1));
            itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().setFormatted_replacement_text(removeStartInFormattingCommentText(formatting_comment_text1));
        } else {
            setInitGlobalText();
        }

        // Only the description view is refreshed here; the counters and option list stay as they
        // are.
        tvCommentDesc.setText(itemCommentGlobalTextOptionModelList.get(commentPosition).getItemComment().getReplacement_text());
    }

    /**
     * Returns a list with at most one entry: the edited comment whose id matches the passed
     * itemComment. Its replacement texts become its comment and formatted texts. If itemComment
     * was not supplied or no id matches, an empty list is returned.
     */
    private void updateSelectedComment() {
        progressUtil.showDialog(dialog, null, true);
        List<ItemCommentMasterViewModel> itemCommentMasterList = new ArrayList<>();
        if (itemComment != null) {
            if (itemCommentGlobalTextOptionModelList != null && !itemCommentGlobalTextOptionModelList.isEmpty()) {
                for (int i = 0; i < itemCommentGlobalTextOptionModelList.size(); i++) {
                    // The loop stops at the first match, so only one comment with a given id is
                    // returned.
                    if (itemCommentGlobalTextOptionModelList.get(i).getItemComment().getId().equals(itemComment.getId())) {
                        ItemCommentMasterViewModel itemCommentMaster = itemCommentGlobalTextOptionModelList.get(i);
                        itemCommentMaster.getItemComment().setItem_comment_id(itemCommentGlobalTextOptionModelList.get(i).getItemComment().getItem_comment_id());
                        itemCommentMaster.getItemComment().setComment_text(itemCommentGlobalTextOptionModelList.get(i).getItemComment().getReplacement_text());
                        itemCommentMaster.getItemComment().setFormating_comment_text(itemCommentGlobalTextOptionModelList.get(i).getItemComment().getFormatted_replacement_text());
                        itemCommentMasterList.add(itemCommentMaster);
                        break;
                    }
                }
            }
        }

        progressUtil.hideDialog(dialog, null);
        setIntentForResult(itemCommentMasterList);
    }

    /**
     * The caller reads the list and currentIndex from the same keys used to start this screen;
     * finish closes the screen right after the result is set.
     */
    public void setIntentForResult(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
        Intent intent = new Intent();
        intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterViewModelList);
        intent.putExtra("currentIndex", currentIndex);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.rb_full_sentence, R.id.rb_number})
    void onRadioBtnClick(View v) {
        // Changing the format records the new choice for placeholders shown later. When the
        // current comment has placeholders, the new format is also applied to the one under the
        // cursor and the preview is rebuilt at once.
        switch (v.getId()) {
            case R.id.rb_full_sentence:
                selectedReplaceTextTypeEnum = ReplaceTextTypeEnum.FullSentence;
                if (hasCurrentGlobalTexts()) {
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setReplaceTextTypeEnum(ReplaceTextTypeEnum.FullSentence);
                    replaceGlobalText();
                }
                break;

            case R.id.rb_number:
                selectedReplaceTextTypeEnum = ReplaceTextTypeEnum.Number;
                if (hasCurrentGlobalTexts()) {
                    itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList().get(globalTextPosition).setReplaceTextTypeEnum(ReplaceTextTypeEnum.Number);
                    replaceGlobalText();
                }
                break;
        }
    }

    /**
     * True only when the current comment has at least one placeholder, so indexing with
     * globalTextPosition has something to reach.
     */
    private boolean hasCurrentGlobalTexts() {
        List<TemplateGlobalTextViewModel> list = itemCommentGlobalTextOptionModelList.get(commentPosition).getTemplateGlobalTextViewModelList();
        return list != null && !list.isEmpty();
    }
}
