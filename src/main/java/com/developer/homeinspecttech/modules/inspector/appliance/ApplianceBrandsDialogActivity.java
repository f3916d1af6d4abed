/*
 * Shows a dialog-styled list of brands for one appliance, lets the user filter it and add a new
 * brand, and returns the chosen brand to the caller. The list, the preselected brand and the
 * appliance id arrive through a sticky AppliancesEvent, which is delivered once init registers
 * with the bus. onEvent hands these to setAdapter, which creates the adapter once and refreshes it
 * on every call. Typing in the search box runs the adapter's filter, and onFilter receives the
 * filtered list. Adding runs AddBrandOptionTask and, on success, appends the new brand and
 * refreshes again, while OK returns the adapter's current selection as a result extra.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddBrandOptionTask;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.model.eventbus.AppliancesEvent;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplianceBrandsDialogActivity extends AppCompatActivity implements ApplianceBrandsDialogAdapter.ApplianceBrandListener {

	@BindView(R.id.tv_dialog_title)
	AppCompatTextView tvDialogTitle;
	@BindView(R.id.et_inspection_search)
	AppCompatEditText etInspectionSearch;
	@BindView(R.id.rv_summary)
	RecyclerView rvSummary;
	@BindView(R.id.tv_msg_no_data)
	AppCompatTextView tvMsgNoData;
	@BindView(R.id.ll_add)
	LinearLayout ll_add;
	@BindView(R.id.til_title)
	TextInputLayout tilTitle;
	@BindView(R.id.et_title)
	AppCompatEditText et_title;

	//List & adapter for brand options
	private List<Brand> brandsList;
	/**
	 * Brand marked as chosen when the list opens; passed to the adapter on every refresh.
	 */
	private Brand selectedBrand;
	/**
	 * Appliance the list belongs to; sent with each newly entered brand name to
	 * AddBrandOptionTask.
	 */
	private Long applianceId;
	private ApplianceBrandsDialogAdapter mAdapter;
	/**
	 * Points at the full list until onFilter replaces it with the filtered list it receives.
	 */
	private List<Brand> filterBrandsList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_summary_dialog);
		// Views must be bound before init, which sets text and visibility on them.
		ButterKnife.bind(this);

		init();
	}

	private void init() {
		setTitle();
		etInspectionSearch.setVisibility(View.VISIBLE);
		tvMsgNoData.setText(getString(R.string.text_no_brands_found));
		tilTitle.setHint(getString(R.string.text_add_other_brand));
		// Registering delivers the last sticky AppliancesEvent to onEvent on the main thread, so
		// the views setAdapter touches must already be bound at this point.
		EventBus.getDefault().register(this);
		ll_add.setVisibility(View.VISIBLE);
	}

	/**
	 * Method for set title
	 */
	private void setTitle() {

		// Check the targeted android version
		if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
			// Portrait is locked only when the app targets API 26 or lower.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

        Window window = getWindow();
        if (window != null) {
            // Full width with height wrapping its content makes the window size itself to the list
            // like a dialog.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
		tvDialogTitle.setText(getString(R.string.title_brand_options));
	}


	@Override
	protected void onDestroy() {
		// Unregistering stops the bus from holding on to and posting to this destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(AppliancesEvent event) {
		brandsList = event.getBrandsByAppliances();
		// Both fields reference the same list object, not a copy.
		filterBrandsList = brandsList;
		selectedBrand = event.getSelectedBrand();
		applianceId = event.getApplianceId();
		setAdapter();
	}


	/**
	 * Set adapter for brand list
	 */
	public void setAdapter() {
		if (brandsList == null || brandsList.isEmpty()) {
			// A fresh empty list keeps brandsList non-null, so the add callback can append to it
			// even when the event carried no brands.
			brandsList = new ArrayList<>();
			handleEmptyList(true);
		} else {
			handleEmptyList(false);
		}
		if (mAdapter == null) {
			mAdapter = new ApplianceBrandsDialogAdapter(rvSummary, this);
		}
		// RecyclerView setup runs only the first time, while no adapter is attached yet.
		if (rvSummary.getAdapter() == null) {
			rvSummary.setHasFixedSize(false);
			rvSummary.setLayoutManager(new LinearLayoutManager(this));
			rvSummary.setAdapter(mAdapter);
			rvSummary.setFocusable(false);
			rvSummary.setNestedScrollingEnabled(false);
		}
		// Called from onEvent and after each successful add, so a new brand shows up with the
		// current selection passed again.
		mAdapter.doRefresh(brandsList, selectedBrand);

	}

	/**
	 * Method to handle empty list
	 *
	 * @param isShow : true / false
	 */
	public void handleEmptyList(boolean isShow) {
		if (isShow) {
			tvMsgNoData.setVisibility(View.VISIBLE);
		} else {
			tvMsgNoData.setVisibility(View.GONE);
		}
	}


	@OnClick({R.id.img_close, R.id.btn_ok, R.id.btn_add})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_close:
				finish();
				break;

			case R.id.btn_add:
				if (isValid()) {
					addBrandInDB();
				}
				break;

			case R.id.btn_ok:
				Intent intent = new Intent();
				// The result carries the adapter's own selection under the key "Brand", which may
				// differ from the brand the list opened with.
				intent.putExtra("Brand", mAdapter.selectedBrand);
				setResult(RESULT_OK, intent);
				finish();
				break;

		}
	}


	@Override
	public void onFilter(boolean isShow, List<Brand> inspectorList) {
		// Keeps the filtered list and shows the empty message when isShow is true, for example
		// when a query matches no brand.
		filterBrandsList = inspectorList;
		handleEmptyList(isShow);

	}

	@OnTextChanged(value = R.id.et_inspection_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
	public void searchInspection(CharSequence text, int start, int before, int count) {
		if (mAdapter != null) {
			// Surrounding spaces are trimmed, so "  gas " filters the same as "gas".
			mAdapter.getFilter().filter(text.toString().trim());
		}
	}

	/**
	 * Method for check validation for enter option
	 */
	private boolean isValid() {
		// A blank name shows a toast and moves focus to the field instead of starting the task.
		if (ValidationUtil.validateEmptyEditText(et_title)) {
			DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_enter_brand_option));
			ValidationUtil.requestFocus(this, et_title);
			return false;
		}
		return true;
	}

	/**
	 * Method for add brand option in DB and if added successfully in DB then store that add in Brand options List
	 */
	private void addBrandInDB() {
		DataTypeUtil.getInstance().hideKeyboard(this);
		// The task gets the trimmed name and the appliance id; only its success callback changes
		// the list.
		new AddBrandOptionTask(this, et_title.getText().toString().trim(), applianceId, new AddBrandOptionTask.AsyncResponseInterface() {
			@Override
			public void onSuccess(Brand brand) {
				brandsList.add(brand);
				setAdapter();
				et_title.setText("");
				// After appending, the list end is shown: with three brands before the add, size
				// becomes four and position 3 is scrolled into view.
				rvSummary.scrollToPosition(brandsList.size() - 1);

			}

			@Override
			public void onFailed() {

			}
		}).execute();
	}

}
