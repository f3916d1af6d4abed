/*
 * Lets an inspector edit an inspection's fee, discount and tax rows and send them to the server.
 * The inspection id from the intent drives a database load into mainInspectionFeesList, and
 * filterFeesList keeps the visible rows that the adapter shows and its positions index. Edits
 * reported by the adapter write into the row models and recompute percentage discounts, percentage
 * taxes and the total rows. Adding or deleting a row changes the main list and rebuilds the
 * visible one. Save validates the laid-out rows, then sends every fee, discount and tax row and,
 * on success, updates the database and sets the activity result.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AddServicesModel;
import com.developer.homeinspecttech.model.invoice.FeesEditViewModel;
import com.developer.homeinspecttech.model.invoice.FeesHeaderViewModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONObject;

public class EditFeesActivity extends BaseAppCompatActivity implements EditFeesAdapter.EditFeesActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_fees)
    RecyclerView rvFees;

    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Set to this activity in init and handed to the adapter so it can report edits back.
     */
    private EditFeesAdapter.EditFeesActionListener listener;
    private EditFeesAdapter mAdapter;
    /**
     * Every row loaded for the inspection, including hidden rows, headers and totals. Order
     * matters because new rows are inserted relative to the total rows.
     */
    private List<FeesViewModel> mainInspectionFeesList;
    /**
     * Visible subset of the main list, which adapter and callback positions index. It holds the
     * same model objects as the main list, so edits made through it reach the main list too.
     */
    private List<FeesViewModel> filterFeesList;

    private UserLoginDetail loginDetail;

    private long inspectionId;

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fees);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_invoice_edit_fees));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();
        getDataFromIntent();
    }

    /**
     * Nothing is loaded and no adapter is set when the InspectionId extra is absent.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("InspectionId")) {
                inspectionId = bundle.getLong("InspectionId");
                getDataFromDb();
            }
        }
    }

    private void getDataFromDb() {
        mainInspectionFeesList = databaseManager.getInspectionFeesByInspectionID(inspectionId);
        filterFeesList();
        setInvoiceAdapter();
    }

    private void filterFeesList() {
        // Builds a new list in main-list order on each call, so the adapter must be refreshed
        // afterwards to see added or removed rows.
        filterFeesList = StreamSupport.stream(mainInspectionFeesList).filter(FeesViewModel::isVisible).collect(Collectors.toList());
    }

    public void setInvoiceAdapter() {
        // Visibility is judged on the main list, so a list whose rows are all hidden still shows
        // the recycler rather than the no-data message.
        handleEmptyList();

        if (mainInspectionFeesList == null)
            mainInspectionFeesList = new ArrayList<>();

        if (mAdapter == null)
            mAdapter = new EditFeesAdapter(this, listener);

        // The recycler is set up only on the first call, and later calls just refresh the data.
        if (rvFees.getAdapter() == null) {
            rvFees.setHasFixedSize(false);
            rvFees.setLayoutManager(new LinearLayoutManager(this));
            rvFees.setAdapter(mAdapter);
            rvFees.setFocusable(false);
            rvFees.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(filterFeesList);
    }

    public void handleEmptyList() {
        if (mainInspectionFeesList == null || mainInspectionFeesList.isEmpty()) {
            rvFees.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            rvFees.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);

        MenuItem menuEdit = menu.findItem(R.id.menu_edit);
        // Reuses the profile menu with only the save item shown.
        menuEdit.setVisible(false);

        MenuItem menuSave = menu.findItem(R.id.menu_save);
        menuSave.setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_save:
                // Save is consumed even when validation fails, so the event does not fall through
                // to the default handling.
                if (isValid()) {
                    doRequestForUpdateFees();
                    return true;
                }
                return true;
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private boolean isValid() {
        if (mainInspectionFeesList != null && !mainInspectionFeesList.isEmpty()) {
            // Loops over the visible list because positions must match the recycler. Rows whose
            // holder is not laid out are skipped, since findViewHolderForAdapterPosition returns
            // null for them.
            for (int position = 0; position < filterFeesList.size(); position++) {
                if (filterFeesList.get(position).getCellIdentifier() == FeesViewModel.cellType.Fees ||
                        filterFeesList.get(position).getCellIdentifier() == FeesViewModel.cellType.Discount ||
                        filterFeesList.get(position).getCellIdentifier() == FeesViewModel.cellType.Taxes) {
                    FeesEditViewModel feesEditViewModel = (FeesEditViewModel) filterFeesList.get(position);
                    // Assumes fee, discount and tax rows are drawn with FeesItemViewHolder.
                    FeesItemViewHolder holder = (FeesItemViewHolder) rvFees.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        // A title is required only for rows with fees id 0, and rows with a stored
                        // id are not checked.
                        if (feesEditViewModel.getInspection_fees_id() == 0 && ValidationUtil.validateEmptyEditText(holder.etTitle)) {
                            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_fees_title));
                            ValidationUtil.requestFocus(this, holder.etTitle);
                            return false;
                        }

                        String amount = holder.etAmount.getText().toString();

                        // Percentage rows skip the amount checks, because their actual value is
                        // recomputed from the percentage.
                        if (!feesEditViewModel.getFees_type().equalsIgnoreCase(EnumConstant.TaxDiscountTypeEnum.Percentage.toString())) {
                            if (ValidationUtil.validateEmptyEditText(holder.etAmount)) {
                                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_fees_amount));
                                ValidationUtil.requestFocus(this, holder.etAmount);
                                return false;
                            } else if (amount.equals(".") || amount.equals(",") || Double.parseDouble(amount.replaceAll(",", "")) < 0) {
                                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_proper_fees_amount));
                                ValidationUtil.requestFocus(this, holder.etAmount);
                                return false;
                            }
                        }

                        // Writes the typed text back into the model's actual value before sending,
                        // and a lone "." or "," is stored as 0.
                        if (!amount.isEmpty()) {
                            if (amount.equals(".") || amount.equals(","))
                                amount = "0";
                            feesEditViewModel.setActual(Double.parseDouble(amount.replaceAll(",", "")));
                        }
                    }
                }
            }
        }

        return true;
    }

    private void doRequestForUpdateFees() {
        String mUrl = getString(R.string.update_inspection_fees_url,
                loginDetail.data.company.company_id,
                inspectionId);

        // Sends rows from the main list, so hidden fee, discount and tax rows go too, while
        // headers and totals are left out.
        List<FeesViewModel> updateFeesList = StreamSupport.stream(mainInspectionFeesList)
                .filter(feesViewModel -> feesViewModel.getCellIdentifier() == FeesViewModel.cellType.Fees ||
                        feesViewModel.getCellIdentifier() == FeesViewModel.cellType.Discount ||
                        feesViewModel.getCellIdentifier() == FeesViewModel.cellType.Taxes)
                .collect(Collectors.toList());
        JSONObject inspectionServiceJson = HttpRequestHandler.getInstance().getUpdateInspectionFeesJson(loginDetail.data.user.user_id, updateFeesList);

        new PutRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token,
                inspectionServiceJson, mUrl, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // The database and result are updated only when the response code counts as
                // success, but the server's message is shown in either case. Parse errors are
                // printed and nothing else happens.
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        AddServicesModel model = gson.fromJson(response, AddServicesModel.class);
                        if (model != null) {
                            if (DataTypeUtil.getInstance().isResponseSuccess(model.res))
                                updateInspectionFeesDataInDB(model.data);
                            DataTypeUtil.getInstance().showToast(EditFeesActivity.this, String.valueOf(model.msg));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage) {
                DataTypeUtil.getInstance().showToast(EditFeesActivity.this, errorMessage);
            }

            // No message is shown when there is no connection.
            @Override
            public void onNoInternet(String msg) {

            }
        }).execute();
    }

    private void updateInspectionFeesDataInDB(AddServicesModel.Data data) {
        // Stores the fees returned by the server for this inspection, then sets the activity
        // result through the utility.
        databaseManager.updateInspectionFees(inspectionId, data);
        DataTypeUtil.getInstance().setIntentForResult(this);
    }

    @Override
    public void onEditTextTextChanged(int position, String text, View view) {
        // Empty text or a lone separator counts as 0, and commas are dropped before parsing. The
        // position indexes the visible list.
        if (text.isEmpty() || text.equals(".") || text.equals(","))
            text = "0";
        ((FeesEditViewModel) filterFeesList.get(position)).setActual(Double.parseDouble(text.replaceAll(",", "")));
        manageFeesDiscountTexAndTotal();
    }

    @Override
    public void onCheckBoxClick(int position, boolean isChecked) {
        ((FeesEditViewModel) filterFeesList.get(position)).setIs_set(isChecked);
        manageFeesDiscountTexAndTotal();
    }

    @Override
    public void onAddClick(int position, FeesHeaderViewModel model) {
        if (model != null) {
            if (model.getCellIdentifier() == FeesViewModel.cellType.FeesHeader) {
                // New fee rows go just before the last FeesTotal row, or at index 1 when there is
                // none. For example, with [FeesHeader, Fee, FeesTotal], the new row lands at 2 and
                // pushes the total to 3.
                int feesTotalPosition = 1;
                for (int i = 0; i < mainInspectionFeesList.size(); i++) {
                    if (mainInspectionFeesList.get(i).getCellIdentifier() == FeesViewModel.cellType.FeesTotal)
                        feesTotalPosition = i;
                }
                FeesEditViewModel feesEditViewModel = setInvoiceFeesViewModel(feesTotalPosition,
                        FeesViewModel.cellType.Fees, EnumConstant.InspectionFeeTypeEnum.Service.getType());
                mainInspectionFeesList.add(feesTotalPosition, feesEditViewModel);
            } else if (model.getCellIdentifier() == FeesViewModel.cellType.DiscountHeader) {
                // New discount rows go just before the last SubTotal row, or at index 0 when none
                // exists.
                int feesTotalPosition = 0;
                for (int i = 0; i < mainInspectionFeesList.size(); i++) {
                    if (mainInspectionFeesList.get(i).getCellIdentifier() == FeesViewModel.cellType.SubTotal)
                        feesTotalPosition = i;
                }
                FeesEditViewModel discountEditViewModel = setInvoiceFeesViewModel(feesTotalPosition,
                        FeesViewModel.cellType.Discount, EnumConstant.InspectionFeeTypeEnum.Discount.getType());
                mainInspectionFeesList.add(feesTotalPosition, discountEditViewModel);
            }
        }
        // Both lists and the adapter are rebuilt so visible positions match the new row.
        filterFeesList();
        setInvoiceAdapter();
    }

    @Override
    public void onDeleteClick(int position, FeesEditViewModel model) {
        if (model != null) {
            // Removed by object identity from the main list, then the visible list is rebuilt from
            // it.
            mainInspectionFeesList.remove(model);
            filterFeesList();
            setInvoiceAdapter();
        }
    }

    @Override
    public void onTitleTextChanged(int position, String text, FeesEditViewModel model) {
        // Only the model changes, because titles feed no total.
        model.setTitle(text);
    }

    /**
     * The order is fixed because each step feeds the next: sum service fees, set percentage
     * discounts from that sum, total the set discounts, then set percentage taxes on fees minus
     * discounts. For example, fees of 200 with a set 10% discount give a discount of 20 and a
     * taxable amount of 180, and an 8% tax then gives 14.4.
     */
    private void manageFeesDiscountTexAndTotal() {
        if (filterFeesList == null || filterFeesList.isEmpty())
            return;

        // Update Total of Fees
        double totalFees = 0;
        for (FeesViewModel feesViewModel : filterFeesList) {
            if (feesViewModel.getCellIdentifier() == FeesViewModel.cellType.Fees) {
                FeesEditViewModel feesModel = (FeesEditViewModel) feesViewModel;
                // Only rows whose inspection fee type is Service count toward the fee sum.
                if (feesModel.getInspection_fees_type().equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Service.getType()))
                    totalFees = totalFees + DataTypeUtil.getInstance().getFormattedValue(feesModel.getActual());
            }
        }

        // Update Total of Discount
        // Update Percentage based discount
        for (int i = 0; i < filterFeesList.size(); i++) {
            if (filterFeesList.get(i).getCellIdentifier() == FeesViewModel.cellType.Discount) {
                FeesEditViewModel discountViewModel = (FeesEditViewModel) filterFeesList.get(i);
                if (discountViewModel.getInspection_fees_type().equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Discount.getType())
                        && discountViewModel.getFees_type().equalsIgnoreCase(EnumConstant.TaxDiscountTypeEnum.Percentage.toString())) {
                    // Percentage discounts are recomputed even when not set, but only set ones
                    // enter totalDiscount below.
                    discountViewModel.setActual((discountViewModel.getAmount() * totalFees) / 100);
                    notifyItem(i);
                }
            }
        }

        double totalDiscount = 0;
        for (FeesViewModel feesViewModel : filterFeesList) {
            if (feesViewModel.getCellIdentifier() == FeesViewModel.cellType.Discount) {
                FeesEditViewModel discountViewModel = (FeesEditViewModel) feesViewModel;
                if (discountViewModel.getInspection_fees_type().equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Discount.getType())
                        && discountViewModel.getIs_set())
                    totalDiscount = totalDiscount + DataTypeUtil.getInstance().getFormattedValue(discountViewModel.getActual());
            }
        }

        // Calculate Taxable amount
        double taxableAmount = totalFees - totalDiscount;

        // Update Tex Percentage Based
        for (int i = 0; i < filterFeesList.size(); i++) {
            if (filterFeesList.get(i).getCellIdentifier() == FeesViewModel.cellType.Taxes) {
                FeesEditViewModel taxViewModel = (FeesEditViewModel) filterFeesList.get(i);
                if (taxViewModel.getInspection_fees_type().equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Tax.getType())
                        && taxViewModel.getFees_type().equalsIgnoreCase(EnumConstant.TaxDiscountTypeEnum.Percentage.toString())) {
                    taxViewModel.setActual((taxViewModel.getAmount() * taxableAmount) / 100);
                    notifyItem(i);
                }
            }
        }

        // This method does not fill the total rows' values; it only asks them to redraw.
        notifyTotalCell();
    }

    private void notifyItem(int position) {
        // Posting defers the notify until after the current event, because RecyclerView rejects
        // item-change calls while it is computing a layout or scrolling.
        rvFees.post(() -> mAdapter.notifyItemChanged(position));
    }

    private FeesEditViewModel setInvoiceFeesViewModel(int position, FeesViewModel.cellType type, String feesType) {
        // Builds a new row for this inspection and company with an empty title and the Fixed fee
        // type.
        return new FeesEditViewModel(position, true, type,
                0, feesType, 0,
                inspectionId, loginDetail.data.company.company_id,
                "", EnumConstant.TaxDiscountTypeEnum.Fixed.name(),
                0.0, 0.0, 0.0, true, 1);
    }

    private void notifyTotalCell() {
        // Positions come from the visible list, matching the adapter.
        for (int i = 0; i < filterFeesList.size(); i++) {
            if (filterFeesList.get(i).getCellIdentifier() == FeesViewModel.cellType.FeesTotal ||
                    filterFeesList.get(i).getCellIdentifier() == FeesViewModel.cellType.SubTotal ||
                    filterFeesList.get(i).getCellIdentifier() == FeesViewModel.cellType.GrandTotal)
                notifyItem(i);
        }
    }
}
