/*
 * Shows a screen where the user picks or types a media caption or a location, then returns the
 * text to the caller. onCreate binds the views and calls init. init reads the launch extras to
 * choose the title, the hint and which of three label lists to show, then decides whether the
 * recall-previous button is visible. Each label list is parsed from a delimited string on a
 * template section, an inspection template, an item comment or a list of master comments, and
 * shown through its own CaptionDialogAdapter in a RecyclerView. Tapping a label appends it to the
 * edit field, and OK hands the field's text back through setResult and closes.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaptionDialogActivity extends AppCompatActivity {

    /**
     * The views below are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_media_label1)
    RecyclerView rvMediaLabel1;
    @BindView(R.id.rv_media_label2)
    RecyclerView rvMediaLabel2;
    @BindView(R.id.rv_media_label3)
    RecyclerView rvMediaLabel3;
    @BindView(R.id.et_location_or_caption)
    AppCompatEditText etLocationOrCaption;
    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;
    /**
     * Shared singletons fetched in init.
     */
    private DataTypeUtil dataTypeUtil;
    private SharedPreference preference;
    /**
     * Loaded from preferences by managePreviousLocationBtn and put into the field when
     * ivPreviousLocation is tapped. Its preference key depends on isDisplayLocation.
     */
    private String previousCaption;
    /**
     * Read from the "IsDisplayLocation" extra and false when that extra is absent. It chooses
     * location or media-label wording, and which preference key holds the previous text.
     */
    private boolean isDisplayLocation;
    /**
     * The first two lists start as empty ArrayLists in init. The third stays null until a template
     * section or inspection template supplies labels, and handleEmptyList hides its RecyclerView
     * while it is null.
     */
    private List<String> mediaLabelList1, mediaLabelList2, mediaLabelList3;
    /**
     * Each adapter is created on the first call to its setMediaLabelNAdapter method and only
     * refreshed on later calls.
     */
    private CaptionDialogAdapter mediaLabelAdapter1, mediaLabelAdapter2, mediaLabelAdapter3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks the views up by id in
        // it.
        setContentView(R.layout.activity_caption_dialog);
        ButterKnife.bind(this);
        init();
    }


    //region ***************************************** Set init **********************************************
    private void init() {
        // Portrait is locked only for apps targeting API 26 (Android 8.0) or lower. Higher targets
        // keep the orientation given elsewhere.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Full width with height wrapping the content, so the window spans the screen width but is
        // only as tall as its contents.
        if (this.getWindow() != null) {
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        this.dataTypeUtil = DataTypeUtil.getInstance();
        this.preference = SharedPreference.getInstance();

        // This is the default title when no extras are given; getDataFromIntent may overwrite it.
        String location = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location);
        tvDialogTitle.setText(getString(R.string.text_choose_location, location));
        // These must exist before getDataFromIntent, because the Item_Comment_Master overloads
        // call addAll on them rather than replacing them.
        mediaLabelList1 = new ArrayList<>();
        mediaLabelList2 = new ArrayList<>();
        // Must run before managePreviousLocationBtn, which reads the isDisplayLocation value set
        // here.
        getDataFromIntent();
        managePreviousLocationBtn();
    }

    private void managePreviousLocationBtn() {
        // Location mode and caption mode keep separate last values under different preference
        // keys.
        if (isDisplayLocation)
            previousCaption = preference.getStringFromPref("PreviousMediaLocation", "");
        else
            previousCaption = preference.getStringFromPref("PreviousMediaCaption", "");
        // A null or empty value hides the recall button, so a tap can never fill the field with
        // nothing.
        if (previousCaption == null || previousCaption.isEmpty()) {
            ivPreviousLocation.setVisibility(View.GONE);
        } else {
            ivPreviousLocation.setVisibility(View.VISIBLE);
        }
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read first because setUpLayout below depends on it.
            if (bundle.containsKey("IsDisplayLocation")) {
                isDisplayLocation = bundle.getBoolean("IsDisplayLocation", false);
            }

            // Sets the title and hint from isDisplayLocation. Any data key checked below then
            // overwrites them with its own wording, and if several keys are present the last one
            // checked wins.
            setUpLayout();
            // Item comments supply only two label strings, so the third list is hidden.
            if (bundle.containsKey("itemComment")) {
                String mediaLabel = getString(R.string.text_choose_media_label);
                tvDialogTitle.setText(mediaLabel);
                etLocationOrCaption.setHint(R.string.text_add_label);
                Item_Comment itemComment = (Item_Comment) bundle.getSerializable("itemComment");
                getMediaLabelList1(itemComment);
                getMediaLabelList2(itemComment);
                rvMediaLabel3.setVisibility(View.GONE);
            }

            if (bundle.containsKey("templateSection")) {
                String location = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location);
                tvDialogTitle.setText(getString(R.string.text_choose_location, location));
                // The hint uses the lower-cased location heading, so a heading of "Location" is
                // passed in as "location".
                etLocationOrCaption.setHint(getString(R.string.text_add_location, location.toLowerCase()));

                Template_Section templateSection = (Template_Section) bundle.getSerializable("templateSection");
                getMediaLabelList1(templateSection);
                getMediaLabelList2(templateSection);
                getMediaLabelList3(templateSection);
            }

            // Handled like templateSection but read from an Inspection_Templates object. If both
            // keys are present, the lists parsed here replace the earlier ones.
            if (bundle.containsKey("inspection_template")) {
                String location = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location);
                tvDialogTitle.setText(getString(R.string.text_choose_location, location));
                etLocationOrCaption.setHint(getString(R.string.text_add_location, location.toLowerCase()));

                Inspection_Templates inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
                getMediaLabelList1(inspectionTemplates);
                getMediaLabelList2(inspectionTemplates);
                getMediaLabelList3(inspectionTemplates);
            }

            // Unlike the other keys, the master-comment list merges labels from every entry into
            // lists 1 and 2 instead of replacing them.
            if (bundle.containsKey("ItemCommentMasterDetails")) {
                String mediaLabel = getString(R.string.text_choose_media_label);
                tvDialogTitle.setText(mediaLabel);
                etLocationOrCaption.setHint(R.string.text_add_label);
                // The extra is expected to hold a serialized List of ItemCommentMasterViewModel.
                List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = (List<ItemCommentMasterViewModel>) bundle.getSerializable("ItemCommentMasterDetails");
                getMediaLabelByMasterComment(itemCommentMasterViewModelList);
                rvMediaLabel3.setVisibility(View.GONE);
            }
            // Pre-fills the field with the caller's current text. It uses the same key that
            // setIntentForResult returns.
            if (bundle.containsKey("MediaCaptionOrLocation")) {
                String caption = bundle.getString("MediaCaptionOrLocation", "");
                etLocationOrCaption.setText(caption);
            }
        }
    }

    /**
     * Called once from getDataFromIntent, after isDisplayLocation is known. It picks location
     * wording (the heading inserted into the title and hint) or the fixed media-label wording.
     */
    private void setUpLayout() {
        if (isDisplayLocation) {
            String location = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location);
            tvDialogTitle.setText(getString(R.string.text_choose_location, location));
            etLocationOrCaption.setHint(getString(R.string.text_add_location, location.toLowerCase()));
        } else {
            String mediaLabel = getString(R.string.text_choose_media_label);
            tvDialogTitle.setText(mediaLabel);
            etLocationOrCaption.setHint(R.string.text_add_label);
        }
    }
//endregion


    //region ***************************************** get media lable list from other tables **********************************************
    // Labels are separated by "<&&>" when present, otherwise by commas.
    private void getMediaLabelList1(Template_Section templateSection) {
        // Only a non-null, non-empty helper string replaces the list; otherwise the list keeps its
        // current value. For example, "Kitchen<&&>Living Room" gives [Kitchen, Living Room].
        // "Attic , Garage,Basement" gives [Attic, Garage, Basement], with spaces around commas
        // trimmed. When "<&&>" is present, commas stay inside labels, so "Hall, upper<&&>Porch"
        // gives [Hall, upper, Porch] as two labels. String.split drops trailing empty pieces
        // ("A,B," gives [A, B]), but a leading delimiter leaves an empty first label.
        if (templateSection != null && templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) {
            if (templateSection.getHelper_text_collection1().contains("<&&>"))
                mediaLabelList1 = Arrays.asList(templateSection.getHelper_text_collection1().split("<&&>"));
            else
                mediaLabelList1 = Arrays.asList(templateSection.getHelper_text_collection1().split("\\s*,\\s*"));
        }
        // Runs even when nothing was parsed, so the RecyclerView visibility always matches the
        // current list.
        setMediaLabel1Adapter();
    }

    private void getMediaLabelList2(Template_Section templateSection) {
        // Same parsing as the first list, applied to the section's second helper string.
        if (templateSection != null && templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) {
            if (templateSection.getHelper_text_collection2().contains("<&&>"))
                mediaLabelList2 = Arrays.asList(templateSection.getHelper_text_collection2().split("<&&>"));
            else
                mediaLabelList2 = Arrays.asList(templateSection.getHelper_text_collection2().split("\\s*,\\s*"));
        }
        setMediaLabel2Adapter();
    }

    private void getMediaLabelList3(Template_Section templateSection) {
        // Same parsing applied to the third helper string. This is one of only two ways
        // mediaLabelList3 gets a value.
        if (templateSection != null && templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()) {
            if (templateSection.getHelper_text_collection3().contains("<&&>"))
                mediaLabelList3 = Arrays.asList(templateSection.getHelper_text_collection3().split("<&&>"));
            else
                mediaLabelList3 = Arrays.asList(templateSection.getHelper_text_collection3().split("\\s*,\\s*"));
        }
        setMediaLabel3Adapter();
    }

    private void getMediaLabelList1(Inspection_Templates inspectionTemplates) {
        // The Inspection_Templates overloads mirror the Template_Section ones, reading the
        // template's three helper text fields.
        if (inspectionTemplates != null && inspectionTemplates.getHelper_text_collection1() != null && !inspectionTemplates.getHelper_text_collection1().isEmpty()) {
            if (inspectionTemplates.getHelper_text_collection1().contains("<&&>"))
                mediaLabelList1 = Arrays.asList(inspectionTemplates.getHelper_text_collection1().split("<&&>"));
            else
                mediaLabelList1 = Arrays.asList(inspectionTemplates.getHelper_text_collection1().split("\\s*,\\s*"));
        }
        setMediaLabel1Adapter();
    }

    private void getMediaLabelList2(Inspection_Templates inspectionTemplates) {
        if (inspectionTemplates != null && inspectionTemplates.getHelper_text_collection2() != null && !inspectionTemplates.getHelper_text_collection2().isEmpty()) {
            if (inspectionTemplates.getHelper_text_collection2().contains("<&&>"))
                mediaLabelList2 = Arrays.asList(inspectionTemplates.getHelper_text_collection2().split("<&&>"));
            else
                mediaLabelList2 = Arrays.asList(inspectionTemplates.getHelper_text_collection2().split("\\s*,\\s*"));
        }
        setMediaLabel2Adapter();
    }

    private void getMediaLabelList3(Inspection_Templates inspectionTemplates) {
        if (inspectionTemplates != null && inspectionTemplates.getHelper_text_collection3() != null && !inspectionTemplates.getHelper_text_collection3().isEmpty()) {
            if (inspectionTemplates.getHelper_text_collection3().contains("<&&>"))
                mediaLabelList3 = Arrays.asList(inspectionTemplates.getHelper_text_collection3().split("<&&>"));
            else
                mediaLabelList3 = Arrays.asList(inspectionTemplates.getHelper_text_collection3().split("\\s*,\\s*"));
        }
        setMediaLabel3Adapter();
    }

    private void getMediaLabelList1(Item_Comment itemComment) {
        // Item comments feed list 1 from media_labels and list 2 from media_labels2. The list is
        // replaced, not merged.
        if (itemComment != null && itemComment.getMedia_labels() != null && !itemComment.getMedia_labels().isEmpty()) {
            if (itemComment.getMedia_labels().contains("<&&>"))
                mediaLabelList1 = Arrays.asList(itemComment.getMedia_labels().split("<&&>"));
            else
                mediaLabelList1 = Arrays.asList(itemComment.getMedia_labels().split("\\s*,\\s*"));
        }
        setMediaLabel1Adapter();
    }

    private void getMediaLabelList2(Item_Comment itemComment) {
        if (itemComment != null && itemComment.getMedia_labels2() != null && !itemComment.getMedia_labels2().isEmpty()) {
            if (itemComment.getMedia_labels2().contains("<&&>"))
                mediaLabelList2 = Arrays.asList(itemComment.getMedia_labels2().split("<&&>"));
            else
                mediaLabelList2 = Arrays.asList(itemComment.getMedia_labels2().split("\\s*,\\s*"));
        }
        setMediaLabel2Adapter();
    }

    private void getMediaLabelByMasterComment(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
        // Each entry's labels are appended. For example, entries with "A,B" and "C" give list 1 =
        // [A, B, C], and duplicates across entries are kept. Every append also refreshes the
        // adapter.
        if (itemCommentMasterViewModelList != null && !(itemCommentMasterViewModelList.isEmpty())) {
            for (ItemCommentMasterViewModel item : itemCommentMasterViewModelList) {
                getMediaLabelList1(item.getItemCommentMaster());
                getMediaLabelList2(item.getItemCommentMaster());
            }
        }
    }

    //endregion

    //region ************************************************  Get Media Labels from ItemCommentMaster Table*****************************************
    private void getMediaLabelList1(Item_Comment_Master itemCommentMaster) {
        // Appends with addAll instead of replacing, so the list must be the resizable ArrayList
        // created in init.
        if (itemCommentMaster != null && itemCommentMaster.getMedia_labels() != null && !itemCommentMaster.getMedia_labels().isEmpty()) {
            if (itemCommentMaster.getMedia_labels().contains("<&&>"))
                mediaLabelList1.addAll(Arrays.asList(itemCommentMaster.getMedia_labels().split("<&&>")));
            else
                mediaLabelList1.addAll(Arrays.asList(itemCommentMaster.getMedia_labels().split("\\s*,\\s*")));
        }
        setMediaLabel1Adapter();
    }

    private void getMediaLabelList2(Item_Comment_Master itemCommentMaster) {
        if (itemCommentMaster != null && itemCommentMaster.getMedia_labels2() != null && !itemCommentMaster.getMedia_labels2().isEmpty()) {
            if (itemCommentMaster.getMedia_labels2().contains("<&&>"))
                mediaLabelList2.addAll(Arrays.asList(itemCommentMaster.getMedia_labels2().split("<&&>")));
            else
                mediaLabelList2.addAll(Arrays.asList(itemCommentMaster.getMedia_labels2().split("\\s*,\\s*")));
        }
        setMediaLabel2Adapter();
    }
    //endregion


    //region *****************************************************Set Adapter *********************************************
    public void setMediaLabel1Adapter() {
        // Hides the RecyclerView when the list is null or empty, and shows it otherwise.
        handleEmptyList(mediaLabelList1, rvMediaLabel1);
        // The listener is attached only when the adapter is first made. It reads the
        // mediaLabelList1 field at click time, so it indexes whichever list was assigned last.
        if (mediaLabelAdapter1 == null) {
            mediaLabelAdapter1 = new CaptionDialogAdapter();
            mediaLabelAdapter1.setOnItemClickListener((parent, view, position, id) -> {
                dataTypeUtil.hideKeyboard(this);
                String caption;
                // An empty field takes the label alone; otherwise the label is appended after a
                // space. For example, "North" followed by a tap on "Wall" gives "North Wall".
                if (etLocationOrCaption.getText().toString().isEmpty()) {
                    caption = mediaLabelList1.get(position);
                } else {
                    caption = (etLocationOrCaption.getText().toString()) + " " + (mediaLabelList1.get(position));
                }
                etLocationOrCaption.setText(caption);
            });
        }
        // Called on every invocation, so an existing adapter picks up a replaced or grown list.
        mediaLabelAdapter1.doRefresh(mediaLabelList1);

        // The RecyclerView is configured only once; later calls just refresh the adapter already
        // attached.
        if (rvMediaLabel1.getAdapter() == null) {
            rvMediaLabel1.setHasFixedSize(false);
            rvMediaLabel1.setLayoutManager(new LinearLayoutManager(this));
            rvMediaLabel1.setAdapter(mediaLabelAdapter1);
            // Not focusable, so the list does not take focus away from the edit field.
            rvMediaLabel1.setFocusable(false);
            rvMediaLabel1.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Same as setMediaLabel1Adapter, but for the second list and RecyclerView.
     */
    public void setMediaLabel2Adapter() {
        handleEmptyList(mediaLabelList2, rvMediaLabel2);
        if (mediaLabelAdapter2 == null) {
            mediaLabelAdapter2 = new CaptionDialogAdapter();
            mediaLabelAdapter2.setOnItemClickListener((parent, view, position, id) -> {
                dataTypeUtil.hideKeyboard(this);
                String caption;
                if (etLocationOrCaption.getText().toString().isEmpty()) {
                    caption = mediaLabelList2.get(position);
                } else {
                    caption = (etLocationOrCaption.getText().toString()) + " " + (mediaLabelList2.get(position));
                }
                etLocationOrCaption.setText(caption);
            });
        }
        mediaLabelAdapter2.doRefresh(mediaLabelList2);

        if (rvMediaLabel2.getAdapter() == null) {
            rvMediaLabel2.setHasFixedSize(false);
            rvMediaLabel2.setLayoutManager(new LinearLayoutManager(this));
            rvMediaLabel2.setAdapter(mediaLabelAdapter2);
            rvMediaLabel2.setFocusable(false);
            rvMediaLabel2.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Same again for the third list. mediaLabelList3 may still be null here, and handleEmptyList
     * then hides the view.
     */
    public void setMediaLabel3Adapter() {
        handleEmptyList(mediaLabelList3, rvMediaLabel3);
        if (mediaLabelAdapter3 == null) {
            mediaLabelAdapter3 = new CaptionDialogAdapter();
            mediaLabelAdapter3.setOnItemClickListener((parent, view, position, id) -> {
                dataTypeUtil.hideKeyboard(this);
                String caption;
                if (etLocationOrCaption.getText().toString().isEmpty()) {
                    caption = mediaLabelList3.get(position);
                } else {
                    caption = (etLocationOrCaption.getText().toString()) + " " + (mediaLabelList3.get(position));
                }
                etLocationOrCaption.setText(caption);
            });
        }
        mediaLabelAdapter3.doRefresh(mediaLabelList3);

        if (rvMediaLabel3.getAdapter() == null) {
            rvMediaLabel3.setHasFixedSize(false);
            rvMediaLabel3.setLayoutManager(new LinearLayoutManager(this));
            rvMediaLabel3.setAdapter(mediaLabelAdapter3);
            rvMediaLabel3.setFocusable(false);
            rvMediaLabel3.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Null counts as empty. GONE also frees the space the list would take up in the layout.
     */
    public void handleEmptyList(List<String> mediaLabelList, RecyclerView rvMediaLabel) {
        if (mediaLabelList != null && !(mediaLabelList.isEmpty())) {
            rvMediaLabel.setVisibility(View.VISIBLE);
        } else {
            rvMediaLabel.setVisibility(View.GONE);
        }
    }

    //endregion


    @OnClick({R.id.btn_ok, R.id.img_close, R.id.iv_clear, R.id.iv_previous_location})
    public void onClose(View view) {
        // Handles every view listed in the @OnClick annotation, dispatching on its id.
        switch (view.getId()) {
            case R.id.img_close:
                // Leaves without calling setResult, so the caller gets RESULT_CANCELED and no
                // text.
                onBackPressed();
                break;
            case R.id.btn_ok:
                dataTypeUtil.hideKeyboard(this);
                setIntentForResult();
                break;
            case R.id.iv_clear:
                // Clears only the field; the previous value stored in preferences is untouched.
                etLocationOrCaption.setText("");
                break;
            case R.id.iv_previous_location:
                // Checks again even though the button is hidden when the value is empty.
                if (previousCaption != null && !previousCaption.isEmpty()) {
                    etLocationOrCaption.setText(previousCaption);
                }
                break;
        }
    }

    /**
     * Returns the field text, possibly empty, under "MediaCaptionOrLocation" with RESULT_OK, then
     * closes. No code in this class writes the text into the preference that
     * managePreviousLocationBtn reads.
     */
    public void setIntentForResult() {
        Intent intent = new Intent();
        intent.putExtra("MediaCaptionOrLocation", etLocationOrCaption.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


}
