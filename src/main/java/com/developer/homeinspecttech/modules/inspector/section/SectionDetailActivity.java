/*
 * Shows one inspection template section as a row of tabs in a ViewPager, one tab per entry in
 * tabList, and lets the user move between sections and search for unanswered items. The intent
 * supplies a section list, which is cut down to the sections flagged as automatically added;
 * position and templateSection always refer to that filtered list. Every section change sets
 * position and templateSection, clears isFindUnanswered and calls setTitleAndUpdateUI, which
 * reloads tabList from the database and rebuilds the adapter. When isFindUnanswered is set, the
 * adapter is built only inside the callback of the asynchronous unanswered-item search. The public
 * refresh methods count positions through tabList and pass that count to adapter.getItem, so they
 * rely on the pages having been built in tabList order.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.FindUnansweredSectionForAutoSwitchSectionTask;
import com.developer.homeinspecttech.asynctask.GetInCompleteSectionItem;
import com.developer.homeinspecttech.asynctask.ReviewUnansweredItemTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.appliance.ApplianceFragment;
import com.developer.homeinspecttech.modules.inspector.chat.ChatsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.OtherSectionItemFragment;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemFragment;
import com.developer.homeinspecttech.modules.inspector.itemformcontrol.ItemFormControlsFragment;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewMaterialsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewSectionCommentActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredSectionItemActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class SectionDetailActivity extends BaseAppCompatActivity {
    /**
     * Request codes for the screens started from here; each value is distinct so onActivityResult
     * can tell which screen returned.
     */
    private static final int REQUEST_ADD_SECTION_ITEM = 1021,
            REQUEST_SECTION_DIALOG = 1022,
            REQUEST_REVIEW_SECTION_ITEM_DETAIL = 1054,
            REQUEST_REVIEW_SECTION_COMMENT = 1058,
            REQUEST_REVIEW_MATERIALS_FOR_BOOKMARK = 1102,
            REQUEST_IMPORT_SYSTEM_ITEM_DIALOG = 1147;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tl_section)
    public TabLayout tl_section;

    @BindView(R.id.tv_section_title)
    AppCompatTextView tv_section_title;

    @BindView(R.id.vp_section_item)
    ViewPager vp_section_item;

    @BindView(R.id.ll_section_title)
    LinearLayout ll_section_title;

    @BindView(R.id.tv_section_item_name)
    AppCompatTextView tv_section_item_name;
    /**
     * Section whose items are shown now; always an element of filterTemplateSectionList once set.
     */
    private Template_Section templateSection;
    /**
     * Sections from the intent whose is_automatically_added flag is true; next/previous navigation
     * and the section dialog work on this list only.
     */
    private ArrayList<Template_Section> filterTemplateSectionList;
    /**
     * Index of templateSection in filterTemplateSectionList, not in the list passed by the caller;
     * the unanswered callback declares local variables of the same name that do not touch this
     * field.
     */
    private int position;
    /**
     * One pager model per tab, reloaded from the database on every setViewPager call; page i of
     * the adapter is addressed through tabList index i.
     */
    private List<SectionItemPagerModel> tabList;
    private IDatabaseManager databaseManager;

    /**
     * When true, setViewPager leaves adapter creation to the asynchronous search. It is cleared
     * after that search finishes and whenever the user changes section or returns from another
     * screen.
     */
    private boolean isFindUnanswered;

    /**
     * Replaced by a new instance on each setAdapter call, so fragment references fetched from it
     * are only good until the next rebuild.
     */
    private SectionsPagerAdapter adapter;

    /**
     * Lets onPageSelected ignore the first page-selected event and refresh fragments only on later
     * ones.
     */
    private boolean isFirstLoad = true;

    private Inspection_Templates inspectionTemplate;
    private InspectionAdapterModel inspectionDetails;

    /**
     * Views must be bound before init, because init and everything it calls use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_detail);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Init.
     */
    private void init() {
        // The toolbar becomes the action bar, so the options menu and the home button are routed
        // through onCreateOptionsMenu and onOptionsItemSelected.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ll_section_title.setVisibility(View.VISIBLE);
        // The database manager must exist before getDataFromIntent, because that path reaches
        // getTemplateSectionsItem.
        databaseManager = DatabaseManager.getInstance(this);
        getDataFromIntent();
    }

    /**
     * Method to get intent data
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without a sectionItem extra nothing is loaded, templateSection stays null and the pager
        // has no adapter.
        if (bundle != null && bundle.containsKey("sectionItem")) {
            filterSectionList(bundle);
            setTitleAndUpdateUI();
        }
    }

    /**
     * Method to filter section list
     */
    private void filterSectionList(Bundle bundle) {
        // The inspection details are not used here apart from being handed to the tab fragment
        // factory in setAdapter.
        inspectionDetails = (InspectionAdapterModel) bundle.getSerializable("InspectionDetails");

        ArrayList<Template_Section> templateSectionList = (ArrayList<Template_Section>) bundle.getSerializable("sectionItem");
        position = bundle.getInt("position");
        isFindUnanswered = bundle.getBoolean("isFindUnanswered", false);
        // The filtered list is rebuilt from scratch; a section with a null flag or a flag that
        // intToBoolean maps to false is left out.
        filterTemplateSectionList = new ArrayList<>();
        if (templateSectionList != null) {
            for (Template_Section templateSection : templateSectionList) {
                if (templateSection.getIs_automatically_added() != null && DataTypeUtil.getInstance().intToBoolean(templateSection.getIs_automatically_added())) {
                    filterTemplateSectionList.add(templateSection);
                }
            }

            // The incoming position indexes the full list, so the chosen section is looked up
            // again, by equals, in the filtered list. For example, with a full list of [A not
            // added, B added, C added] and position 2, the section is C, and its filtered index is
            // 1.
            position = filterTemplateSectionList.indexOf(templateSectionList.get(position));
            if (filterTemplateSectionList != null && !filterTemplateSectionList.isEmpty()) {
                templateSection = filterTemplateSectionList.get(position);
            }
            // The report template is read only when a section list was supplied; it decides
            // numbering, menu items and heading visibility.
            inspectionTemplate = (Inspection_Templates) bundle.getSerializable("ReportTemplate");
        }
    }


    /**
     * Method to set section title and set update UI accordingly
     */
    private void setTitleAndUpdateUI() {
        // Without a current section neither the title nor the pager is updated.
        if (templateSection != null) {
            String sectionName = "";
            // Room-by-room templates number sections by rbr_index_number, other templates by
            // index_number; index 3 and title "Roof" give "3. Roof".
            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                sectionName = templateSection.getRbr_index_number() + ". " + templateSection.getTitle();
            } else {
                sectionName = templateSection.getIndex_number() + ". " + templateSection.getTitle();
            }
            tv_section_title.setText(sectionName);
            // The title is set before the pager reload, so it shows the new section even while the
            // asynchronous search is still running.
            setViewPager();
        }
    }

    /**
     * get template sections item list from DB
     */
    private void getTemplateSectionsItem() {
        // Both inspectionTemplate and templateSection must be set before this call; the list
        // reflects the database state at the time of the call.
        tabList = databaseManager.getTemplateSectionsItemBySectionId(inspectionTemplate, templateSection);
    }

    /**
     * Entry point for reloading the current section's tabs. When a search is pending,
     * findInCompleteSectionItem builds the adapter in its callback; otherwise the adapter is built
     * at once and the pager jumps to the inspection-item tab.
     */
    public void setViewPager() {
        getTemplateSectionsItem();
        if (isFindUnanswered) {
            findInCompleteSectionItem();
        } else {
            setAdapter(null);
            scrollToInspectionItem();
        }
    }

    /**
     * Method to set Adapter to viewPager
     */
    private void setAdapter(Template_Section_Item templateSectionItem) {
        // A fresh adapter replaces all pages. setupWithViewPager then recreates the tabs from it,
        // so icons must be applied after that call, as manageTabIcon does.
        adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The optional section item is passed through to the fragment factory; setViewPager passes
        // null and the unanswered search passes the item it found.
        adapter.addFragment(SectionTabsFragmentManager.initSectionTabsFragments(this, inspectionDetails, tabList, isFindUnanswered, templateSectionItem));
        vp_section_item.setAdapter(adapter);
        tl_section.setupWithViewPager(vp_section_item);
        if (tabList != null && !tabList.isEmpty()) {
            // A limit of one less than the tab count keeps every page alive, for example 4 for 5
            // tabs, so the refresh methods can reach fragments that are not on screen.
            vp_section_item.setOffscreenPageLimit(tabList.size() - 1);
            // A first tab without options, the same case that manageSectionItemHeading titles as
            // Charts, triggers the add-item message even when tabs exist.
            if (tabList.get(0).getOptions() == null) {
                showAddInspectionItemMessage();
            }
            // Only reached when tabList is non-empty, which manageTabIcon needs because it reads
            // tabList.get(0).
            manageTabIcon();
        } else {
            showAddInspectionItemMessage();
        }
    }


    /**
     * Method to manage (add, remove) tab Icons
     */
    private void manageTabIcon() {

        // Fixed mode is used only when the first tab has options, is not an item form control tab
        // and there are fewer than 9 tabs; 8 such tabs are fixed, 9 scroll.
        if (tabList.get(0).getOptions() != null && tabList.get(0).getOptions().getOption_id() !=
                EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId() && tabList.size() < 9) {
            tl_section.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tl_section.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // The tab layout has one tab per adapter page after setupWithViewPager, so index i matches
        // tabList index i.
        for (int i = 0; i < tabList.size(); i++) {
            // An icon value of -1 means the tab keeps its text; a tab with an icon has its text
            // cleared, so it shows only the icon.
            if (tabList.get(i).getIcon() != -1) {
                Objects.requireNonNull(tl_section.getTabAt(i)).setIcon(ContextCompat.getDrawable(this, tabList.get(i).getIcon()));
                Objects.requireNonNull(tl_section.getTabAt(i)).setText("");
            }
        }
    }

    /**
     * True when at least one tab carries a non-null section item list; an empty tabList gives
     * false.
     */
    public boolean isInspectionItemTypeSectionItemIsAdded() {
        return StreamSupport.stream(tabList).filter(sectionItemPagerModel -> sectionItemPagerModel.getSectionItemList() != null).findFirst().isPresent();
    }

    /**
     * Method to show please add one section item at least toast
     */
    private void showAddInspectionItemMessage() {
        DataTypeUtil.getInstance().showToast(this, getString(R.string.text_please_add_at_least_one_section_item));
    }

    /**
     * Scroll to inspection item tab if inspection item tab in selected section is added
     */
    private void scrollToInspectionItem() {
        // Selects the first tab whose option is an inspection item; if there is none, the pager
        // stays on the page it opened with.
        if (tabList != null && !tabList.isEmpty()) {
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).getOptions() != null && tabList.get(i).getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                    vp_section_item.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    /**
     * @param position - (Optional) Input tabList index position
     */
    private void manageSectionItemHeading(int position) {
        // The heading is shown only for normal and Texas standard templates; for any other
        // standard, or with no template, it is hidden.
        if (inspectionTemplate != null && (inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId())) {
            String title = "";
            if (tabList != null && !tabList.isEmpty()) {
                // position must be a valid tabList index; onCreateOptionsMenu passes the pager's
                // current item.
                SectionItemPagerModel tab = tabList.get(position);
                //  If tab option is not null
                if (tab.getOptions() != null) {
                    // Section standard, limitation, important information and item form control
                    // tabs use their section item's title, the appliance tab uses its option
                    // title, and the inspection item tab uses the template's configurable heading.
                    if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()) {
                        title = tab.getSectionItem().getTitle();
                    } else if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
                        title = tab.getSectionItem().getTitle();
                    } else if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                        title = tab.getSectionItem().getTitle();
                    } else if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                        title = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
                    } else if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) {
                        title = tab.getOptions().getTitle();
                    } else if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()) {
                        title = tab.getSectionItem().getTitle();
                    }
                } else {
                    // A tab without options gets the configurable Charts heading.
                    title = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Charts);
                }
            } else {
                title = "";
            }

            // An empty title, including the case of an option id matched by none of the branches,
            // hides the heading view instead of showing a blank line.
            if (!title.isEmpty()) {
                tv_section_item_name.setVisibility(View.VISIBLE);
                tv_section_item_name.setText(title);
            } else {
                tv_section_item_name.setVisibility(View.GONE);
            }
        } else {
            tv_section_item_name.setVisibility(View.GONE);
        }
    }


    /**
     * {@link OnPageChange} is used to manage selected tab section item
     *
     * @param position - tabList index position
     */
    @OnPageChange(R.id.vp_section_item)
    void onPageSelected(int position) {
        // From the second event on, the newly selected fragment rebuilds its list. The cast chosen
        // by option id assumes the page at that index is the matching fragment class.
        if (!isFirstLoad) {
            SectionItemPagerModel tab = tabList.get(position);
            // Appliance tabs and tabs without options need no reload on selection.
            if (tab.getOptions() != null
                    && tab.getOptions().getOption_id() != EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) {
                if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                    ((SectionItemInspectionItemFragment) adapter.getItem(vp_section_item.getCurrentItem())).setInspectionItemCommentAdapter();
                } else if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()) {
                    ((ItemFormControlsFragment) adapter.getItem(vp_section_item.getCurrentItem())).setItemFormControlAdapter();
                } else if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId() ||
                        tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() ||
                        tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                    ((OtherSectionItemFragment) adapter.getItem(vp_section_item.getCurrentItem())).setInspectionItemCommentAdapter();
                }
            }
        }
        // Set after the check, so only the very first event after the activity is created is
        // skipped, not the first after each adapter rebuild.
        isFirstLoad = false;
    }

    /**
     * Method to manage next section icon
     *
     * @return - true if a next section exists
     */
    public boolean isNextSectionIconAllowed() {
        // True only when another section follows; with 4 sections and position 3 this gives false.
        return filterTemplateSectionList != null && !filterTemplateSectionList.isEmpty() && position < filterTemplateSectionList.size() - 1;
    }

    /**
     * Method to manage previous section icon
     *
     * @return - true if a previous section exists
     */
    public boolean isPreviousSectionIconAllowed() {
        // True for any position other than 0 in a non-empty list.
        return filterTemplateSectionList != null && !filterTemplateSectionList.isEmpty() && position != 0;
    }

    /**
     * Method to handle next section click
     */
    public void onNextSectionClick() {
        // Uses the same bounds as isNextSectionIconAllowed, so a call at the last section does
        // nothing.
        if (filterTemplateSectionList != null && !filterTemplateSectionList.isEmpty() && position < filterTemplateSectionList.size() - 1) {
            position = position + 1;
            templateSection = filterTemplateSectionList.get(position);
            // Clearing the flag makes the new section load its adapter at once instead of starting
            // an unanswered search.
            isFindUnanswered = false;
            setTitleAndUpdateUI();
        }

    }

    /**
     * Method to handle previous section click
     */
    public void onPreviousSectionClick() {
        if (filterTemplateSectionList != null && !filterTemplateSectionList.isEmpty() && position != 0) {
            position = position - 1;
            templateSection = filterTemplateSectionList.get(position);
            isFindUnanswered = false;
            setTitleAndUpdateUI();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        // When the reportStatus preference is true, nothing is inflated from section_detail_menu
        // and no items are configured here.
        if (!(SharedPreference.getInstance().getBooleanInPref("reportStatus"))) {
            inflater.inflate(R.menu.section_detail_menu, menu);

            menu.findItem(R.id.menu_add_section_item);
            // Normal and Texas standard templates get the editing and review items; room-by-room
            // templates offer importing items instead of adding them.
            if (inspectionTemplate != null && (inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId())) {
                if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    menu.findItem(R.id.menu_import_item).setVisible(true);
                    menu.findItem(R.id.menu_add_section_item).setVisible(false);
                } else {
                    menu.findItem(R.id.menu_import_item).setVisible(false);
                    menu.findItem(R.id.menu_add_section_item).setVisible(true);
                    // The add item title is filled with the template's configurable Section and
                    // Item headings.
                    menu.findItem(R.id.menu_add_section_item).setTitle(getString(R.string.title_add_section_item, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section),
                            DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item)));
                }
                menu.findItem(R.id.menu_unanswered).setVisible(true);
                menu.findItem(R.id.menu_bookmark_comments).setVisible(true);
                // Both bookmark titles use the same string resource, filled with the Comment or
                // the Material heading.
                menu.findItem(R.id.menu_bookmark_comments).setTitle(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
                menu.findItem(R.id.menu_bookmark_materials).setVisible(true);
                menu.findItem(R.id.menu_bookmark_materials).setTitle(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material)));

            } else {
                // Other standard types hide every editing and review item.
                menu.findItem(R.id.menu_unanswered).setVisible(false);
                menu.findItem(R.id.menu_add_section_item).setVisible(false);
                menu.findItem(R.id.menu_bookmark_comments).setVisible(false);
                menu.findItem(R.id.menu_bookmark_materials).setVisible(false);
                menu.findItem(R.id.menu_import_item).setVisible(false);
            }

            // Reads the current page's tab, so the pager must already be set up for the visibility
            // to reflect the visible tab.
            if (!(this.tabList == null) && !tabList.isEmpty()) {
                /*Show the search unanswered menu only if the current tab has options (it is hidden on the Charts tab)*/

                menu.findItem(R.id.menu_search_unanswered).setVisible(!(tabList.get(vp_section_item.getCurrentItem()).getOptions() == null));
            } else {
                menu.findItem(R.id.menu_search_unanswered).setVisible(false);
            }
            // The section item heading is updated here, each time the menu is created, using the
            // pager's current page.
            manageSectionItemHeading(vp_section_item.getCurrentItem());
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; unhandled ids go to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_chat:
                startActivity(new Intent(this, ChatsActivity.class));
                return true;

            // Searches the whole inspection for a section with unanswered items, not just the
            // current section.
            case R.id.menu_unanswered:
                findUnansweredItems();
                return true;

            case R.id.menu_add_section_item:
                openAddSectionItem();
                return true;

            // Searches only the current section; the focused view loses focus before the search
            // starts.
            case R.id.menu_search_unanswered:
                View view = SectionDetailActivity.this.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
                findInCompleteSectionItem();
                return true;

            case R.id.menu_import_item:
                // The dialog's OK result arrives as REQUEST_IMPORT_SYSTEM_ITEM_DIALOG and reloads
                // the tabs.
                Intent intent = new Intent(this, ImportSystemSectionItemDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                startActivityForResult(intent, REQUEST_IMPORT_SYSTEM_ITEM_DIALOG);
                return true;

            case R.id.menu_bookmark_comments:
                // Opens the comment review in bookmark mode; an OK result reloads the tabs.
                Intent bookmarkCommentIntent = new Intent(this, ReviewSectionCommentActivity.class);
                bookmarkCommentIntent.putExtra("inspection_template", inspectionTemplate);
                bookmarkCommentIntent.putExtra("IsFromBookmarkComment", true);
                startActivityForResult(bookmarkCommentIntent, REQUEST_REVIEW_SECTION_COMMENT);
                return true;

            case R.id.menu_bookmark_materials:
                // Opens the material review in bookmark mode; an OK result reloads the tabs.
                Intent bookmarkMaterialsIntent = new Intent(this, ReviewMaterialsActivity.class);
                bookmarkMaterialsIntent.putExtra("inspection_template", inspectionTemplate);
                bookmarkMaterialsIntent.putExtra("IsFromBookmarkMaterial", true);
                startActivityForResult(bookmarkMaterialsIntent, REQUEST_REVIEW_MATERIALS_FOR_BOOKMARK);
                return true;

            case android.R.id.home:
                // Goes through onBackPressed so the result handling in that override also runs for
                // the toolbar home button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void findUnansweredItems() {
        // Needs a non-null inspectionTemplate, because its ids are read before the task is
        // created.
        new ReviewUnansweredItemTask(this, inspectionTemplate.getInspection_id(),
                inspectionTemplate.getInspection_template_id(), databaseManager, EnumConstant.ReviewUnansweredItems.Section, new ReviewUnansweredItemTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(EnumConstant.ReviewUnansweredItems reviewUnansweredItems) {
                // A Section result opens the unanswered section list, whose OK result names a
                // section that onActivityResult switches to; AllDone only shows the complete
                // message.
                switch (reviewUnansweredItems) {
                    case Section:
                        Intent intent = new Intent(SectionDetailActivity.this, UnansweredSectionItemActivity.class);
                        intent.putExtra("ReportTemplate", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        startActivityForResult(intent, REQUEST_REVIEW_SECTION_ITEM_DETAIL);
                        break;
                    case AllDone:
                        DataTypeUtil.getInstance().showToast(SectionDetailActivity.this, getString(R.string.text_complete));
                        break;
                }
            }

            // A failed search has no visible effect.
            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /**
     * Method is used to find unanswered section item
     */
    public void findInCompleteSectionItem() {
        // Without a template no search runs, so a pending isFindUnanswered flag stays set and no
        // adapter is built.
        if (inspectionTemplate != null) {

            new GetInCompleteSectionItem(this, templateSection, databaseManager,
                    inspectionTemplate, new GetInCompleteSectionItem.AsyncResponseInterface() {
                @Override
                public void onSuccess(Template_Section_Item templateSectionItem, boolean
                        isSectionMediaUnanswered) {
                    // This branch runs when the search was started by setViewPager, so no adapter
                    // exists for the new tabs yet and each path below calls setAdapter.
                    if (isFindUnanswered) {
                        if (templateSectionItem != null) {
                            boolean onlyReloadInspectionFragment = false;
                            Optional<SectionItemPagerModel> optionalModel;
                            /*If item is inspection item than redirect to inspection item SectionItemInspectionItemFragment fragment*/
                            if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                                optionalModel = StreamSupport.stream(tabList).
                                        filter(model -> model.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()).findFirst();
                            } else {
                                if (isSectionMediaUnanswered) {
                                    optionalModel = StreamSupport.stream(tabList).filter(SectionItemPagerModel::isInspectionItemTabWithOnlyMaterial).findFirst();
                                    if (optionalModel != null && optionalModel.isPresent()) {
                                        // Remembers that the media-only tab was chosen, so the
                                        // adapter is built without handing over the found item.
                                        onlyReloadInspectionFragment = true;
                                    }
                                } else {
                                    optionalModel = null;
                                }
                                // Falls back to matching by template_section_item_id when the
                                // media-only tab was not searched or not found.
                                if (optionalModel == null || (optionalModel != null && !optionalModel.isPresent())) {
                                    optionalModel = StreamSupport.stream(tabList).filter(model ->
                                            (model.getSectionItem() != null && model.getSectionItem().
                                                    getTemplate_section_item_id().equals(templateSectionItem.getTemplate_section_item_id()))).findFirst();
                                }
                            }

                            // With no matching tab the pager shows the first page.
                            int position = 0;
                            if (optionalModel != null && optionalModel.isPresent()) {
                                position = tabList.indexOf(optionalModel.get());
                            }
                            // Passing the found item lets the fragment factory know which item to
                            // open; the media-only case passes null.
                            if (onlyReloadInspectionFragment) {
                                setAdapter(null);
                            } else {
                                setAdapter(templateSectionItem);
                            }
                            // The page is selected only after setAdapter, because setting the
                            // current item before the new adapter is attached would target the old
                            // pages.
                            vp_section_item.setCurrentItem(position);
                        } else {
                            // No unanswered item in this section: the pages are built with nothing
                            // to open.
                            setAdapter(templateSectionItem);
                        }
                    } else if (templateSectionItem != null) {
                        // The search was started from an already loaded section, so the existing
                        // adapter is kept and only the tab selection changes. The tab lookup
                        // follows the same rules as the branch above.
                        Optional<SectionItemPagerModel> optionalModel;
                        boolean onlyReloadInspectionFragment = false;
                        if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                            optionalModel = StreamSupport.stream(tabList).filter(model -> model.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()).findFirst();
                        } else {
                            if (isSectionMediaUnanswered) {
                                optionalModel = StreamSupport.stream(tabList).filter(SectionItemPagerModel::isInspectionItemTabWithOnlyMaterial).findFirst();
                                if (optionalModel != null && optionalModel.isPresent()) {
                                    onlyReloadInspectionFragment = true;
                                }
                            } else {
                                optionalModel = null;
                            }
                            if (optionalModel == null || (optionalModel != null && !optionalModel.isPresent())) {
                                optionalModel = StreamSupport.stream(tabList).filter(model -> (model.getSectionItem() != null && model.getSectionItem().
                                                getTemplate_section_item_id().equals(templateSectionItem.getTemplate_section_item_id()))).
                                        findFirst();
                            }
                        }


                        // With no matching tab the first page is selected.
                        int position = 0;
                        if (optionalModel != null && optionalModel.isPresent()) {
                            position = tabList.indexOf(optionalModel.get());
                        }
                        vp_section_item.setCurrentItem(position);
                        // The fragment on the selected page is told to mark its unanswered entry,
                        // using the call that suits the item type; the media-only tab goes to the
                        // inspection item fragment.
                        if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()
                                || onlyReloadInspectionFragment) {
                            ((SectionItemInspectionItemFragment) adapter.getItem(vp_section_item.getCurrentItem())).findUnanswered();
                        } else if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()) {
                            ((ItemFormControlsFragment) adapter.getItem(vp_section_item.getCurrentItem())).isSectionItemUnanswered();
                        } else if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) {
                            ((ApplianceFragment) adapter.getItem(vp_section_item.getCurrentItem())).isSectionItemUnanswered();
                        } else {
                            ((OtherSectionItemFragment) adapter.getItem(vp_section_item.getCurrentItem())).isSectionItemUnanswered();
                        }
                    } else {
                        /*If templateSectionItem is null than find first inspection item tab and change tab*/
                        Optional<SectionItemPagerModel> optionalModel = StreamSupport.stream(tabList)
                                .filter(SectionItemPagerModel::isInspectionItemTabWithOnlyMaterial).findFirst();
                        // No unanswered item was returned: a media-only inspection tab is searched
                        // next, and only when there is none does the flow move on to another
                        // section.
                        if (optionalModel.isPresent()) {
                            int position = tabList.indexOf(optionalModel.get());
                            vp_section_item.setCurrentItem(position);
                            ((SectionItemInspectionItemFragment) adapter.getItem(vp_section_item.getCurrentItem())).findUnanswered();
                        } else {
                            changeSectionInUnansweredFlow();
                        }
                    }
                    // Cleared after any successful search, so later section loads build their
                    // adapter directly.
                    isFindUnanswered = false;
                }

                @Override
                public void onFailed() {
                    // A failure during the initial load still builds the pages, so the section is
                    // not left without tabs.
                    if (isFindUnanswered) {
                        setAdapter(null);
                        isFindUnanswered = false;
                    }
                }
            }).execute();
        }
    }

    /**
     * Method to open Add section item
     */
    private void openAddSectionItem() {
        // An OK result reloads the tabs through setViewPager.
        Intent intent = new Intent(this, AddSectionItemDialogActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, REQUEST_ADD_SECTION_ITEM);
    }

    /**
     * Open Section Popup Dialog
     */
    @OnClick(R.id.ll_section_title)
    public void openSectionPopup() {
        // The dialog gets the filtered list and the current index, and returns the chosen index as
        // the position extra.
        Intent intent = new Intent(this, SectionsDialogActivity.class);
        intent.putExtra("sectionItem", filterTemplateSectionList);
        intent.putExtra("position", position);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, REQUEST_SECTION_DIALOG);
    }

    /**
     * onActivityResult () method
     *
     * @param requestCode - Activity request code
     * @param resultCode  - Activity result code
     * @param data        - Activity Intent result data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SECTION_DIALOG) {
                if (filterTemplateSectionList != null && !filterTemplateSectionList.isEmpty()) {
                    // A missing extra reads as 0; choosing the section already shown skips the
                    // reload.
                    int updatedPosition = data.getIntExtra("position", 0);
                    if (updatedPosition != position) {
                        position = updatedPosition;
                        templateSection = filterTemplateSectionList.get(position);
                        isFindUnanswered = false;
                        setTitleAndUpdateUI();
                    }
                }
            } else if (requestCode == REQUEST_ADD_SECTION_ITEM) {
                // A new item changes the section's tabs, so they are reloaded from the database
                // without a search.
                isFindUnanswered = false;
                setViewPager();
            } else if (requestCode == REQUEST_REVIEW_SECTION_COMMENT || requestCode ==
                    REQUEST_REVIEW_MATERIALS_FOR_BOOKMARK) {
                // Bookmark review can change comments or materials, so the tabs are reloaded.
                isFindUnanswered = false;
                setViewPager();
            } else if (requestCode == REQUEST_IMPORT_SYSTEM_ITEM_DIALOG) {
                // Imported items become new tabs, so the tabs are reloaded.
                isFindUnanswered = false;
                setViewPager();
            } else if (requestCode == REQUEST_REVIEW_SECTION_ITEM_DETAIL) {
                // The returned section is looked up by template_section_id in the filtered list.
                // If none matches, position keeps its old value and the current section is simply
                // reloaded; for example, an id found at index 2 moves the screen to the third
                // section.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("templateSection")) {
                    Template_Section unansweredSectionItem = (Template_Section) bundle.getSerializable("templateSection");
                    if (filterTemplateSectionList != null && !filterTemplateSectionList.isEmpty()) {
                        for (int i = 0; i < filterTemplateSectionList.size(); i++) {
                            if (filterTemplateSectionList.get(i).getTemplate_section_id().equals(unansweredSectionItem.getTemplate_section_id())) {
                                position = i;
                                break;
                            }
                        }
                        templateSection = filterTemplateSectionList.get(position);
                        isFindUnanswered = false;
                        setTitleAndUpdateUI();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before the default back handling finishes the activity.
        DataTypeUtil.getInstance().setIntentForResult(this);
        super.onBackPressed();
    }

    /**
     * Method to find the next unanswered section and switch to it
     */
    public void changeSectionInUnansweredFlow() {
        // Asks a background task for the next section in the filtered list that still has
        // unanswered items; nothing happens without a template.
        if (inspectionTemplate != null) {
            new FindUnansweredSectionForAutoSwitchSectionTask(this, filterTemplateSectionList, databaseManager, inspectionTemplate, new FindUnansweredSectionForAutoSwitchSectionTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(Template_Section templateSection) {
                    if (templateSection != null) {
                        // The field is qualified because the callback parameter has the same name.
                        SectionDetailActivity.this.templateSection = templateSection;
                        // The index is looked up by equals in the filtered list, which is the list
                        // the task searched.
                        position = filterTemplateSectionList.indexOf(templateSection);
                        isFindUnanswered = false;
                        // With isFindUnanswered cleared, setTitleAndUpdateUI builds the adapter
                        // immediately.
                        setTitleAndUpdateUI();
                        // Runs the search 500 ms later on the main thread; by then
                        // isFindUnanswered is false, so it selects the tab on the adapter just
                        // built. A section whose first tab has no options gets the add-item
                        // message instead.
                        if (tabList != null && !tabList.isEmpty() && tabList.get(0).getOptions() != null) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> findInCompleteSectionItem(), 500);
                        } else {
                            showAddInspectionItemMessage();
                        }

                    } else {
                        // No section is left with unanswered items.
                        DataTypeUtil.getInstance().showToast(SectionDetailActivity.this, getString(R.string.text_complete));
                    }
                }

                @Override
                public void onFailed() {
                    // The search failed; the section is not changed.
                    DataTypeUtil.getInstance().showToast(SectionDetailActivity.this, getString(R.string.msg_something_want_wrong));
                }
            }).execute();
        }
    }

    /**
     * Method to refresh all tabs data
     */
    public void refreshAllTabs() {
        // The counter keeps the adapter index in step with the tabList index. The instanceof
        // checks skip any page whose fragment does not match the expected class.
        int fragmentItemPosition = 0;
        for (SectionItemPagerModel tab : tabList) {
            // Appliance tabs and tabs without options are not reloaded.
            if (tab.getOptions() != null
                    && tab.getOptions().getOption_id() != EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) {
                if (tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                    Fragment fragment = adapter.getItem(fragmentItemPosition);
                    if (fragment instanceof SectionItemInspectionItemFragment) {
                        ((SectionItemInspectionItemFragment) fragment).getInspectionItemData(null, 0, false, 0L);
                    }
                } else {
                    Fragment fragment = adapter.getItem(fragmentItemPosition);
                    if (fragment instanceof OtherSectionItemFragment) {
                        ((OtherSectionItemFragment) fragment).getOtherSectionsItemData(null, 0);
                    }
                }
            }
            fragmentItemPosition++;
        }
    }

    /**
     * Method to refresh limitation section tabs and update ui accordingly
     */
    public void getLimitationSectionTabAndRefreshData(List<Item_Comment> item_comments) {
        // Reloads every limitation tab whose section item id equals the parent_id of one of the
        // given comments, then selects the first such tab. For example, comments with parents X
        // and Y matching tabs 2 and 4 reload both tabs and select page 2; a tab matched by several
        // comments is reloaded once per comment.
        if (item_comments != null && !item_comments.isEmpty()) {
            int fragmentItemPosition = 0;
            boolean onBackPending = true;
            for (SectionItemPagerModel tab : tabList) {
                for (Item_Comment item_comment : item_comments) {
                    if (tab.getOptions() != null && tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()
                            && tab.getSectionItem() != null && tab.getSectionItem().getTemplate_section_item_id().equals(item_comment.getParent_id())) {
                        Fragment fragment = adapter.getItem(fragmentItemPosition);
                        if (fragment instanceof OtherSectionItemFragment) {
                            ((OtherSectionItemFragment) fragment).getOtherSectionsItemData(null, 0);
                        }
                        // Only the first match moves the pager; later matches are reloaded in
                        // place.
                        if (onBackPending) {
                            vp_section_item.setCurrentItem(fragmentItemPosition);
                            onBackPending = false;
                        }
                    }
                }

                fragmentItemPosition++;
            }
        }
    }

    /**
     * Method to refresh important information section tabs and update ui accordingly
     */
    public void getImportantInformationSectionTabAndRefreshData(List<Item_Comment> item_comments) {
        // Same matching as the limitation method, but for important information tabs: matched tabs
        // are reloaded and the first one is selected.
        if (item_comments != null && !item_comments.isEmpty()) {
            int fragmentItemPosition = 0;
            boolean onBackPending = true;
            for (SectionItemPagerModel tab : tabList) {
                for (Item_Comment item_comment : item_comments) {
                    if (tab.getOptions() != null && tab.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()
                            && tab.getSectionItem() != null && tab.getSectionItem().getTemplate_section_item_id().equals(item_comment.getParent_id())) {
                        Fragment fragment = adapter.getItem(fragmentItemPosition);
                        if (fragment instanceof OtherSectionItemFragment) {
                            ((OtherSectionItemFragment) fragment).getOtherSectionsItemData(null, 0);
                        }
                        // Only the first matching tab is selected.
                        if (onBackPending) {
                            vp_section_item.setCurrentItem(fragmentItemPosition);
                            onBackPending = false;
                        }
                    }
                }

                fragmentItemPosition++;
            }
        }
    }

    /**
     * Method to refresh other section fragment tabs and update ui accordingly
     */
    public void getOtherSectionFragmentTabAndRefreshData(List<Template_Section_Item> template_section_items) {
        // Reloads every tab whose section item id appears in the given list, whatever its option
        // type; the selected page does not change. An empty or null list does nothing.
        if (template_section_items != null && !template_section_items.isEmpty()) {
            int fragmentItemPosition = 0;
            for (SectionItemPagerModel tab : tabList) {
                if (tab != null) {
                    for (Template_Section_Item template_section_item : template_section_items) {
                        if (template_section_item != null) {
                            if (tab.getSectionItem() != null && tab.getSectionItem().getTemplate_section_item_id().equals(template_section_item.getTemplate_section_item_id())) {
                                Fragment fragment = adapter.getItem(fragmentItemPosition);
                                if (fragment instanceof OtherSectionItemFragment) {
                                    ((OtherSectionItemFragment) fragment).getOtherSectionsItemData(null, 0);
                                }
                            }
                        }
                    }
                }
                fragmentItemPosition++;
            }
        }
    }

    /**
     * Method to refresh inspection item section fragment tab and update ui accordingly
     */
    public void getSectionItemInspectionItemFragmentTabAndRefreshData(Template_Section_Item template_section_item) {
        // Reloads the first tab whose section item list contains an item with the given id; the
        // break ensures at most one tab is refreshed.
        if (template_section_item != null) {
            int fragmentItemPosition = 0;
            for (SectionItemPagerModel tab : tabList) {
                if (tab != null && tab.getSectionItemList() != null && !tab.getSectionItemList().isEmpty() &&
                        StreamSupport.stream(tab.getSectionItemList()).filter(template_section_item1 -> template_section_item1.getTemplate_section_item_id().equals(template_section_item.getTemplate_section_item_id())).findFirst().isPresent()) {
                    Fragment fragment = adapter.getItem(fragmentItemPosition);
                    if (fragment instanceof SectionItemInspectionItemFragment) {
                        ((SectionItemInspectionItemFragment) fragment).getInspectionItemData(null, 0, false, 0L);
                    }
                    // Stops at the first match, so a later tab holding the same item id is left
                    // alone.
                    break;
                }
                fragmentItemPosition++;
            }
        }
    }

}
