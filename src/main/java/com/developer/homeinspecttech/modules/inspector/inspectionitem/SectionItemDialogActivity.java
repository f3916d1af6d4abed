/*
 * Shows a dialog-style screen that lists the items of one template section and returns the tapped
 * item to the screen that started it. onCreate binds the views and calls init, which sizes the
 * window, fills the title and empty-state texts and then calls getDataFromIntent. That method
 * reads the section and an optional item list from the extras, and getDataFromDB queries the
 * database only when that list is absent or empty. setAdapter then shows either the list or the
 * no-data message. Tapping a row returns the item and its section with RESULT_OK and finishes; the
 * close icon goes through onBackPressed, and this class sets no result on that path.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class SectionItemDialogActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_section_item)
    RecyclerView rvSectionItem;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    private IDatabaseManager databaseManager;
    /**
     * Rows shown by the adapter, taken from the extras or the database; it stays null when neither
     * supplies data, and handleEmptyList treats null the same as empty.
     */
    private List<Template_Section_Item> templateSectionItemList;
    private Template_Section templateSection;
    private SectionItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_item_dialog);
        // Must follow setContentView so the bound fields exist before init writes to tvDialogTitle
        // and tvMsgNoData.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is requested only when the app targets API 26 (O) or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Makes the window as wide as its parent while its height follows the content.
            getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }

        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);

        String sectionTitle = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section);
        String itemTitle = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item);

        tvDialogTitle.setText(getString(R.string.text_select_section_item, sectionTitle, itemTitle));
        // The placeholder gets both headings lowercased and joined by a space, so headings
        // "Section" and "Item" produce "section item".
        tvMsgNoData.setText(getString(R.string.text_no_data_found, sectionTitle.toLowerCase() + " " + itemTitle.toLowerCase()));

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // The caller must use these exact keys, and "templateSection" is the same key written
            // back into the result intent.
            if (bundle.containsKey("templateSection"))
                templateSection = (Template_Section) bundle.getSerializable("templateSection");

            if (bundle.containsKey("TemplateSectionItemList")) {
                templateSectionItemList = (List<Template_Section_Item>) bundle.getSerializable("TemplateSectionItemList");
            }
        }
        // Runs even when there are no extras, so the visibility of the list and the empty message
        // is always set.
        getDataFromDB();
    }

    private void getDataFromDB() {
        if (templateSection != null) {

            // Load from the database only when no list was passed in
            if (templateSectionItemList == null || templateSectionItemList.isEmpty()) {
                // Reached only with a non-null section; with no section and no passed list, the
                // list stays null and the no-data message shows.
                templateSectionItemList = databaseManager.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(templateSection.getTemplate_section_id());
            }
        }

        setAdapter();
    }

    private void setAdapter() {
        handleEmptyList();

        // The adapter and its click listener are created once, so later calls only refresh the
        // data.
        if (mAdapter == null) {
            mAdapter = new SectionItemAdapter();

            mAdapter.setOnItemClickListener(this);
        }

        // The RecyclerView is configured only while no adapter is attached, which makes repeated
        // setAdapter calls cheap.
        if (rvSectionItem.getAdapter() == null) {
            rvSectionItem.setHasFixedSize(false);
            rvSectionItem.setLayoutManager(new LinearLayoutManager(this));
            rvSectionItem.setAdapter(mAdapter);
            rvSectionItem.setFocusable(false);
            rvSectionItem.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(templateSectionItemList);
    }

    public void handleEmptyList() {
        if (templateSectionItemList == null || templateSectionItemList.isEmpty()) {
            rvSectionItem.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            rvSectionItem.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            // position indexes the same list handed to doRefresh, so the tapped row maps to this
            // element.
            setIntentForResult(templateSectionItemList.get(position));
        }
    }

    public void setIntentForResult(Template_Section_Item templateSectionItem) {
        Intent intent = new Intent();
        intent.putExtra("template_section_item", templateSectionItem);
        // The section is sent back with the item, so the caller receives both without a second
        // lookup.
        intent.putExtra("templateSection", templateSection);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        onBackPressed();
    }
}
