package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetMaterialDataTask;
import com.developer.homeinspecttech.asynctask.GetReviewMaterialsTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialCategoryMediaDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddNewMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.DuplicateMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.EditMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.MaterialOptionsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists material categories under section headers. Three modes, chosen by the extras:
 * one section ("templateSection"), the bookmarked categories of the template
 * ("IsFromBookmarkMaterial") or the final review of all included categories (neither). In final
 * review, Next goes on to the final review of the comments; in the other modes it closes the
 * screen. Any change made here is reported back with RESULT_OK.
 */
public class ReviewMaterialsActivity extends BaseAppCompatActivity implements ReviewMaterialsAdapter.ReviewMaterialsListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_materials)
    RecyclerView rvMaterials;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    @BindView(R.id.btn_add_new_material)
    AppCompatButton btnAddNewMaterial;
    @BindView(R.id.btn_choose_material)
    AppCompatButton btnChooseMaterial;

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail userLoginDetail;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    private boolean isFromBookmarkMaterial;
    private boolean isRefresh;
    private boolean isBookmarkColorConfig;
    private List<BookmarkColorsModel> bookmarkColorsModelList;
    private List<Template_Section> templateSectionList = new ArrayList<>();
    private List<SectionItemViewModel> materialsList = new ArrayList<>();
    private ReviewMaterialsAdapter mAdapter;
    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_materials);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        if (userLoginDetail != null && userLoginDetail.data != null && userLoginDetail.data.company != null) {
            isBookmarkColorConfig = dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config);
            bookmarkColorsModelList = userLoginDetail.data.company.bookmark_colors;
        }
        getDataFromIntent();
        setToolbar();
        tvMsgNoData.setText(getString(R.string.text_no_data_available,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
        // Adding categories needs one section, so those buttons only show in section mode.
        btnAddNewMaterial.setVisibility(templateSection != null ? View.VISIBLE : View.GONE);
        btnChooseMaterial.setVisibility(templateSection != null ? View.VISIBLE : View.GONE);
        getReviewMaterials();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }
            isFromBookmarkMaterial = bundle.getBoolean("IsFromBookmarkMaterial", false);
        }
    }

    private void setToolbar() {
        String materialText = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material);
        if (isFromBookmarkMaterial) {
            toolbar.setTitle(getString(R.string.title_bookmarked, materialText));
        } else if (templateSection != null) {
            toolbar.setTitle(templateSection.getTitle() != null ? templateSection.getTitle() : materialText);
        } else {
            toolbar.setTitle(getString(R.string.title_final_review));
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private boolean isFinalReview() {
        return templateSection == null && !isFromBookmarkMaterial;
    }

    private void getReviewMaterials() {
        new GetReviewMaterialsTask(this, inspectionTemplate, databaseManager, templateSection, isFromBookmarkMaterial,
                new GetReviewMaterialsTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(Pair<List<Template_Section>, List<SectionItemViewModel>> pair) {
                        templateSectionList = pair.first != null ? pair.first : new ArrayList<>();
                        materialsList = pair.second != null ? pair.second : new ArrayList<>();
                        setAdapter();
                    }

                    @Override
                    public void onFailed() {
                        templateSectionList = new ArrayList<>();
                        materialsList = new ArrayList<>();
                        setAdapter();
                    }
                }).execute();
    }

    private void setAdapter() {
        boolean isEmpty = materialsList == null || materialsList.isEmpty();
        tvMsgNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvMaterials.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new ReviewMaterialsAdapter(this, inspectionTemplate, this, rvMaterials, isBookmarkColorConfig, bookmarkColorsModelList);
            mAdapter.setOnItemClickListener((parent, view, currentIndex, id) -> onMaterialItemClick(currentIndex));
        }
        mAdapter.doRefresh(templateSectionList, materialsList);
        if (rvMaterials.getAdapter() == null) {
            rvMaterials.setHasFixedSize(false);
            rvMaterials.setLayoutManager(new LinearLayoutManager(this));
            rvMaterials.setAdapter(mAdapter);
            // Added once: each call adds another decoration.
            mAdapter.setHeaderDecoration();
        }
    }

    /**
     * The section a category belongs to, found among the loaded sections; the screen's own
     * section when none matches.
     */
    private Template_Section getSectionOf(SectionItemMaterialsViewModel model) {
        if (model != null && model.getMaterialCategories() != null && templateSectionList != null) {
            Optional<Template_Section> section = StreamSupport.stream(templateSectionList)
                    .filter(s -> s.getTemplate_section_id() != null && s.getTemplate_section_id().equals(model.getMaterialCategories().getTemplate_section_id()))
                    .findFirst();
            if (section.isPresent()) return section.get();
        }
        return templateSection;
    }

    private void onMaterialItemClick(int currentIndex) {
        Intent intent = new Intent(this, MaterialOptionsDialogActivity.class);
        EventBus.getDefault().postSticky(new SectionItemEvent(materialsList, templateSectionList, inspectionTemplate, currentIndex, 0));
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION);
    }

    @Override
    public void onMaterialItemBookmarkClick(int pos, SectionItemMaterialsViewModel pMaterial) {
        if (pMaterial == null || pMaterial.getMaterialCategories() == null) {
            return;
        }
        this.sectionItemMaterialsViewModel = pMaterial;
        if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
            Intent intent = new Intent(this, BookmarkColorsDialogActivity.class);
            List<?> bookmarkId = Collections.singletonList(pMaterial.getMaterialCategories().getIs_bookmark());
            intent.putExtra("bookmark_color_id", (Serializable) bookmarkId);
            intent.putExtra("IsSingleSelection", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_MATERIAL_BOOKMARK_COLOR);
        } else {
            // The adapter has already toggled the flag.
            pMaterial.getMaterialCategories().setIs_modified(1);
            databaseManager.updateMaterialCategoryOffline(pMaterial.getMaterialCategories());
            isRefresh = true;
            if (isFromBookmarkMaterial) {
                getReviewMaterials();
            }
        }
    }

    @Override
    public void onEditMaterialItemClick(int pos, SectionItemMaterialsViewModel pMaterial) {
        Intent intent = new Intent(this, EditMaterialCategoryDialogActivity.class);
        intent.putExtra("material_categories", pMaterial);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_MATERIAL);
    }

    @Override
    public void onDuplicateMaterialItemClick(int pos, SectionItemMaterialsViewModel pMaterial) {
        Intent intent = new Intent(this, DuplicateMaterialCategoryDialogActivity.class);
        intent.putExtra("material_categories", pMaterial.getMaterialCategories());
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", getSectionOf(pMaterial));
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_DUPLICATE_SINGLE_MATERIAL);
    }

    @Override
    public void onMaterialItemAttachmentClick(int pos, SectionItemMaterialsViewModel pMaterial) {
        Intent intent = new Intent(this, AddMaterialCategoryMediaDialogActivity.class);
        intent.putExtra("material_categories", pMaterial);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", getSectionOf(pMaterial));
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MATERIAL_CATEGORY_MEDIA);
    }

    /**
     * Opens the dialog that includes or leaves out the section's categories.
     */
    @OnClick(R.id.btn_choose_material)
    public void onAddMaterialItemClick() {
        if (templateSection == null) return;
        new GetMaterialDataTask(this, templateSection, databaseManager, true, true, new GetMaterialDataTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<SectionItemViewModel> sectionItemViewModelList) {
                if (sectionItemViewModelList != null && !sectionItemViewModelList.isEmpty()) {
                    Intent intent = new Intent(ReviewMaterialsActivity.this, AddMaterialDialogActivity.class);
                    EventBus.getDefault().postSticky(new SectionItemEvent(inspectionTemplate, templateSection, sectionItemViewModelList, true));
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MATERIAL);
                } else {
                    showNoMaterialToast();
                }
            }

            @Override
            public void onFailed() {
                showNoMaterialToast();
            }
        }).execute();
    }

    private void showNoMaterialToast() {
        dataTypeUtil.showToast(this, getString(R.string.text_no_data_available,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
    }

    @OnClick(R.id.btn_add_new_material)
    public void onAddNewMaterialCategoryClick() {
        if (templateSection == null) return;
        Intent intent = new Intent(this, AddNewMaterialCategoryDialogActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_NEW_MATERIAL_CATEGORY);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if (isFinalReview()) {
            Intent intent = new Intent(this, ReviewSectionCommentActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("IsFromFinalReview", true);
            startActivity(intent);
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_MATERIAL_BOOKMARK_COLOR) {
            Bundle bundle = data != null ? data.getExtras() : null;
            if (bundle != null && bundle.containsKey("SelectedBookmarkColors") && sectionItemMaterialsViewModel != null) {
                List<BookmarkColorsModel> bookmarkColorsModels = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                if (bookmarkColorsModels != null && !bookmarkColorsModels.isEmpty()) {
                    sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(bookmarkColorsModels.get(0).bookmark_color_id);
                } else {
                    sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(0);
                }
                sectionItemMaterialsViewModel.getMaterialCategories().setIs_modified(1);
                databaseManager.updateMaterialCategoryOffline(sectionItemMaterialsViewModel.getMaterialCategories());
            }
        }
        // Every other dialog (options 1032, include 1024, new 1100, edit 1137, duplicate 1133,
        // media 1099) changed stored data, so the list is read again.
        isRefresh = true;
        getReviewMaterials();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isRefresh) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
