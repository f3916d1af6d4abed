package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
import com.developer.homeinspecttech.model.report.PropertyImagesModel;
import com.developer.homeinspecttech.modules.client_agent.agreements.AgreementsAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.contact.ContactInformationAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.inspector.InspectorInformationAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.invoice.InvoiceAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.property.PropertyDetailAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.report.InspectionReportAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.services.ServiceAgentClientActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointmentDetailActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_view_details)
    AppCompatTextView tvViewDetails;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.iv_place)
    AppCompatImageView ivPlace;
    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    @BindView(R.id.iv_property_image)
    AppCompatImageView ivPropertyImage;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.vp_property_images)
    ViewPager vpPropertyImages;
    @BindView(R.id.fl_pager)
    FrameLayout flPager;
    @BindView(R.id.ll_property_address)
    LinearLayout llPropertyAddress;
    /**
     * Pager adapter for the property photos, created on first use and reused by later refreshes.
     */
    private PropertyImagesAgentClientAdapter PropertyImagesAgentClientAdapter;
    /**
     * Taken from the inspection's property; setPropertyImagesAdapter replaces null with an empty
     * list after the visibility check has run.
     */
    private List<PropertyImagesModel> propertyImagesList;
    /**
     * Null until the sticky event arrives; a click before then posts an event carrying null.
     */
    private InspectionsModel mInspectionDetails;
    /**
     * Chosen once by role in setMenuList; its order is the order of the adapter rows, and
     * onItemClick maps a clicked position back through it.
     */
    private List<EnumConstant.appointmentDetailMenuEnum> menuList;
    private AppointmentDetailMenuAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;
    /**
     * Set when a section screen returns RESULT_OK; from then on, back goes through
     * setIntentForResult instead of the default back behaviour.
     */
    private boolean isRefresh;

    /**
     * Registered as field initializers, so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForRefreshInspection =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageRefreshInspection);

    private final ActivityResultLauncher<Intent> activityResultLauncherForCancelInspection =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageCancelInspection);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_detail);
        // Binding must come before init, because init and every later step use the bound views.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        toolbar.setTitle(getString(R.string.title_appointment_detail));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        dataTypeUtil = DataTypeUtil.getInstance();

        // The delete icon is always hidden on this screen.
        ivDelete.setVisibility(View.GONE);
        setMenuList();
        // Registering is the last step because a sticky AppointmentEvent that is already posted is
        // delivered on registration, and onEvent needs the views and menu list prepared above.
        EventBus.getDefault().register(this);
    }

    private void setMenuList() {
        // Only the client role gets the client list; every other role id falls through to the
        // agent list.
        if (SharedPreference.getInstance().getUserDetails().data.role.role_id == EnumConstant.userRole.Client.getId())
            menuList = EnumConstant.appointmentDetailMenuEnum.getClientList();
        else
            menuList = EnumConstant.appointmentDetailMenuEnum.getAgentList();
    }

    private void setupUI() {

        if (mInspectionDetails != null) {

            // Date and start time are joined with one space before formatting, for example an
            // inspection_date value, a space, then the starttime value.
            tvDate.setText(DateTimeUtil.getInstance()
                    .getFormattedDateTime(mInspectionDetails.inspection_date + " " + mInspectionDetails.starttime));

            // Without a property, the address, photo and pager are left as the layout defines
            // them.
            if (mInspectionDetails.property != null) {
                tvAddress.setText(DataTypeUtil.getInstance().getAddressForAppointment(this, mInspectionDetails.property));
                propertyImagesList = mInspectionDetails.property.property_images;
                setImage(mInspectionDetails.property.property_image);
                setPropertyImagesAdapter();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.inspection_item_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        switch (item.getItemId()) {

            case R.id.menu_reinspect:
                return true;

            case R.id.menu_cancel_inspection:
                managePopupMenuRedirection();
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Covers screens started with these AppConstant request codes; the two launchers handle
        // the same two outcomes through their callbacks.
        if (requestCode == AppConstant.HI_REQUEST_CODE_CANCEL_INSPECTION && resultCode == RESULT_OK)
            dataTypeUtil.setIntentForResult(this);
        else if (requestCode == AppConstant.HI_REQUEST_CODE_REFRESH_INSPECTION && resultCode == RESULT_OK)
            isRefresh = true;
    }

    /**
     * Any result other than RESULT_OK leaves the flag as it was, so one successful section visit
     * is enough to keep it set.
     */
    private void manageRefreshInspection(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK)
            isRefresh = true;
    }

    private void manageCancelInspection(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            dataTypeUtil.setIntentForResult(this);
        }
    }

    @Override
    public void onBackPressed() {
        // With the flag set, the default back behaviour is not called here; leaving the screen is
        // left to setIntentForResult.
        if (isRefresh)
            dataTypeUtil.setIntentForResult(this);
        else
            super.onBackPressed();
    }

    @OnClick({R.id.tv_view_details, R.id.iv_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The event is posted before starting the screen so it is already waiting when that
            // screen registers; a plain start is used because no result is read back.
            case R.id.tv_view_details:
                Intent intent = new Intent(this, PropertyDetailAgentClientActivity.class);
                EventBus.getDefault().postSticky(new AppointmentEvent(mInspectionDetails));
                startActivity(intent);
                break;
            case R.id.iv_place:
                // The map needs both the formatted address and the coordinates, so it is skipped
                // when there is no property.
                if (mInspectionDetails != null && mInspectionDetails.property != null) {
                    PropertyModel properties = mInspectionDetails.property;
                    dataTypeUtil.googleMapIntent(this, dataTypeUtil.getAddressForAppointment(this, properties), properties.lat, properties.lng);
                }
        }
    }

    public void setAdapter() {

        // The adapter and its click listener are created once; later calls reuse them.
        if (mAdapter == null) {
            mAdapter = new AppointmentDetailMenuAdapter();
            mAdapter.setOnItemClickListener(this);
        }

        // The list is configured only the first time, so a repeated call does not replace the
        // layout manager or adapter.
        if (rvCategories.getAdapter() == null) {
            rvCategories.setHasFixedSize(false);
            rvCategories.setLayoutManager(new LinearLayoutManager(this));
            rvCategories.setAdapter(mAdapter);
            rvCategories.setFocusable(false);
            rvCategories.setNestedScrollingEnabled(false);
        }

        // Runs on every call, so the rows always show the current menuList.
        mAdapter.doRefresh(menuList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes menuList directly; menu values not listed here do nothing when
        // clicked.
        switch (menuList.get(position)) {
            case InspectorInformation:
                manageMenuRedirection(InspectorInformationAgentClientActivity.class);
                break;
            case ContactInformation:
                manageMenuRedirection(ContactInformationAgentClientActivity.class);
                break;
            case Invoice:
                manageMenuRedirection(InvoiceAgentClientActivity.class);
                break;
            case Services:
                manageMenuRedirection(ServiceAgentClientActivity.class);
                break;
            case Agreement:
                manageMenuRedirection(AgreementsAgentClientActivity.class);
                break;
            case Report:
                manageMenuRedirection(InspectionReportAgentClientActivity.class);
                break;
        }
    }

    /**
     * Every section screen goes through the refresh launcher, so a RESULT_OK from any of them sets
     * isRefresh.
     */
    private void manageMenuRedirection(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        EventBus.getDefault().postSticky(new AppointmentEvent(mInspectionDetails));
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    /**
     * The cancel screen gets its own launcher, so its RESULT_OK reports the result at once instead
     * of waiting for back.
     */
    private void managePopupMenuRedirection() {
        Intent intent = new Intent(this, CancelAppointmentActivity.class);
        EventBus.getDefault().postSticky(new AppointmentEvent(mInspectionDetails));
        activityResultLauncherForCancelInspection.launch(intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentEvent event) {
        // The order matters: the inspection is stored first, then used to fill the views and menu,
        // and unregistering last means later AppointmentEvents no longer reach this screen; the
        // sticky event itself is not removed here.
        mInspectionDetails = event.getInspectionAppointment();
        setupUI();
        setAdapter();
        EventBus.getDefault().unregister(this);
    }

    private void setImage(String url) {

        // DiskCacheStrategy.ALL lets Glide cache both the downloaded image and its resized form,
        // and the placeholder shows while the image loads.
        GlideApp
                .with(this)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivPropertyImage);
    }

    /*
     * Set Property Images Adapter
     * */
    private void setPropertyImagesAdapter() {

        // Runs before the null list is replaced, so a null list and an empty list both show the
        // single image instead of the pager.
        handleEmptyList();

        if (PropertyImagesAgentClientAdapter == null)
            PropertyImagesAgentClientAdapter = new PropertyImagesAgentClientAdapter(this, null, null, true);

        if (propertyImagesList == null)
            propertyImagesList = new ArrayList<>();

        if (vpPropertyImages.getAdapter() == null)
            vpPropertyImages.setAdapter(PropertyImagesAgentClientAdapter);

        PropertyImagesAgentClientAdapter.doRefresh(propertyImagesList);

        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            // Keeps every page but the visible one alive, for example 4 photos give a limit of 3
            // and 4 indicator dots; with 1 photo the limit of 0 is raised by ViewPager to its
            // minimum of 1.
            vpPropertyImages.setOffscreenPageLimit(propertyImagesList.size() - 1);
            pageIndicatorView.setCount(propertyImagesList.size());
        }
    }

    private void handleEmptyList() {
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            flPager.setVisibility(View.VISIBLE);
            pageIndicatorView.setVisibility(View.VISIBLE);
            ivPropertyImage.setVisibility(View.GONE);
            // setPadding takes raw pixels; only the bottom padding changes, 30 with the pager
            // shown and 6 without it.
            llPropertyAddress.setPadding(14, 6, 14, 30);
        } else {
            flPager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            ivPropertyImage.setVisibility(View.VISIBLE);
            llPropertyAddress.setPadding(14, 6, 14, 6);
        }
    }

    @OnPageChange(R.id.vp_property_images)
    void onPageSelected(int position) {
        // Keeps the pager on the selected page and moves the indicator dot to match the swipe.
        vpPropertyImages.setCurrentItem(position);
        pageIndicatorView.setSelection(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both launchers' callbacks, which refer to this activity through method
        // references.
        activityResultLauncherForCancelInspection.unregister();
        activityResultLauncherForRefreshInspection.unregister();
    }
}
