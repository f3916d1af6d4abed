/*
 * Shows a read-only view of an inspection's property: year built, square footage, bathroom and
 * bedroom counts, and a list of inspection questions with selectable options. It gets its
 * inspection and property ids from a sticky AppointmentEvent delivered through EventBus, then
 * fetches the property and questions with a GET request. The parsed property fills the four
 * fields, and the parsed questions feed the RecyclerView adapter. Tapping a question's answer
 * opens a dropdown, a single-choice dialog or a multi-choice dialog, depending on the question's
 * format id. The chosen options are written back into the shared question list as is_set and
 * selected flags, and only that row is redrawn.
 */
package com.developer.homeinspecttech.modules.client_agent.property;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity acts as its own adapter, dropdown and popup listener; init stores this in the
 * listener fields that are handed to the adapter and PopupUtil.
 */
public class PropertyDetailAgentClientActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, PropertyQuestionAgentClientAdapter.QuestionActionListener,
		PopupUtil.OnSingleSelectListener, PopupUtil.OnMultiSelectListener {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.et_year_build)
	AppCompatEditText etYearBuild;
	@BindView(R.id.et_square_feet)
	AppCompatEditText etSquareFeet;
	@BindView(R.id.et_no_of_bathrooms)
	AppCompatEditText etNoOfBathrooms;
	@BindView(R.id.et_no_of_bedrooms)
	AppCompatEditText etNoOfBedrooms;
	@BindView(R.id.rv_question_option)
	RecyclerView rvQuestionOption;
	@BindView(R.id.ns_property)
	NestedScrollView nsProperty;
	
	/**
	 * Read once in init; its token authenticates the property request.
	 */
	private UserLoginDetail loginDetail;
	
	/**
	 * Never assigned in this class, so it stays false and the adapter is always refreshed in
	 * non-edit mode.
	 */
	private boolean isEdit;
	
	/**
	 * Set from the sticky event together with propertyId; both are formatted into the request URL.
	 */
	private long inspectionId;
	
	private long propertyId;
	
	private DataTypeUtil dataTypeUtil;
	
	private PropertyQuestionAgentClientAdapter mAdapter;
	
	private PropertyQuestionAgentClientAdapter.QuestionActionListener mListener;
	
	private PopupUtil.OnSingleSelectListener mSingleSelectListener;
	
	private PopupUtil.OnMultiSelectListener mMultiSelectListener;
	
	private PropertyModel propertyModel;
	
	/**
	 * Starts empty and is replaced when a response parses; adapter positions index into this list
	 * in every answer handler.
	 */
	private List<InspectionQuestionsModel> inspectionQuestionsModelList;
	
	/**
	 * The four property fields, grouped so they can be made non-focusable and tinted in one call.
	 */
	private ArrayList<EditText> editTextArrayList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_detail_agent_client);
		
		// Binding must happen before init, because init uses the toolbar and collects the edit
		// texts into editTextArrayList, which would otherwise hold nulls.
		ButterKnife.bind(this);
		init();
	}
	
	public void init() {
		toolbar.setTitle(getString(R.string.title_property_details));
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		mListener = this;
		mSingleSelectListener = this;
		mMultiSelectListener = this;
		dataTypeUtil = DataTypeUtil.getInstance();
		inspectionQuestionsModelList = new ArrayList<>();
		loginDetail = SharedPreference.getInstance().getUserDetails();
		editTextArrayList = setEditTextArrayList();
		
		// Registering a subscriber for a sticky event delivers the last posted AppointmentEvent
		// right away, which starts the request.
		EventBus.getDefault().register(this);
	}
	
	/**
	 * Sticky delivery lets the event reach this screen even if it was posted before the activity
	 * existed; MAIN thread mode is needed because the handler touches views.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(AppointmentEvent event) {
		InspectionsModel inspectionAppointment = event.getInspectionAppointment();
		if (inspectionAppointment != null) {
			this.inspectionId = inspectionAppointment.inspection_id;
			this.propertyId = inspectionAppointment.property_id;
			// setPropertyLayout applies the read-only styling and shows the list as it is at this
			// moment; setPropertyDetails refreshes the list again once the response is parsed.
			doRequestForGetInspectionProperty();
			setPropertyLayout();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// init already registered on first start, and EventBus throws if a subscriber registers
		// twice, hence the check; after an onStop, registering again redelivers the sticky event
		// if it is still posted, so the property is fetched again.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	public void onStop() {
		// Unregistered on stop so events are not delivered while the screen is not visible;
		// onStart re-registers.
		EventBus.getDefault().unregister(this);
		super.onStop();
	}
	
	private void setPropertyDetails() {
		if (propertyModel != null) {
			// The scroll view becomes visible only once property data exists.
			nsProperty.setVisibility(View.VISIBLE);
			etYearBuild.setText(propertyModel.year_build);
			etSquareFeet.setText(propertyModel.square_footage);
			// The value is cast to int before display, so any fractional part is dropped, e.g. 2.5
			// shows as 2.
			etNoOfBathrooms.setText(String.valueOf((int) propertyModel.bathrooms));
			etNoOfBedrooms.setText(String.valueOf((int) propertyModel.bedrooms));
			setAdapter();
		}
	}
	
	public void setAdapter() {
		// RecyclerView visibility is decided from the current list before the adapter is
		// refreshed: it is hidden when the list is null or empty.
		handleEmptyList();
		
		// The adapter is created once and reused; later calls only push the new list through
		// doRefresh.
		if (mAdapter == null) {
			mAdapter = new PropertyQuestionAgentClientAdapter(this, mListener);
			mAdapter.setOnItemClickListener(this);
		}
		
		mAdapter.doRefresh(inspectionQuestionsModelList, isEdit);
		
		// The RecyclerView is configured only on the first call; nested scrolling is off so the
		// list scrolls with the outer NestedScrollView instead of on its own.
		if (rvQuestionOption.getAdapter() == null) {
			rvQuestionOption.setHasFixedSize(false);
			rvQuestionOption.setLayoutManager(new LinearLayoutManager(this));
			rvQuestionOption.setAdapter(mAdapter);
			rvQuestionOption.setFocusable(false);
			rvQuestionOption.setNestedScrollingEnabled(false);
		}
	}
	
	public void handleEmptyList() {
		if (inspectionQuestionsModelList == null || inspectionQuestionsModelList.isEmpty()) {
			rvQuestionOption.setVisibility(View.GONE);
		} else {
			rvQuestionOption.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void setPropertyLayout() {
		ColorStateList colorTransparent = ColorStateList.valueOf(ContextCompat.getColor(PropertyDetailAgentClientActivity.this, android.R.color.transparent));
		// Turning focus off and giving the fields a transparent tint makes them read as plain text
		// rather than editable inputs.
		dataTypeUtil.manageFocusableState(editTextArrayList, false);
		dataTypeUtil.setEditTextBackgroundTint(editTextArrayList, colorTransparent);
		setAdapter();
	}
	
	private ArrayList<EditText> setEditTextArrayList() {
		ArrayList<EditText> edittextArray = new ArrayList<>();
		edittextArray.add(etYearBuild);
		edittextArray.add(etSquareFeet);
		edittextArray.add(etNoOfBathrooms);
		edittextArray.add(etNoOfBedrooms);
		return edittextArray;
	}
	
	private void doRequestForGetInspectionProperty() {
		// The URL template receives propertyId first and inspectionId second; the order must match
		// the string resource's placeholders.
		String url = getString(R.string.get_inspection_property_url, propertyId, inspectionId);
		new GetRequest(PropertyDetailAgentClientActivity.this, loginDetail.token, url, true, true, new ResponseListener() {
			@Override
			public void onSucceedToPostCall(String responseBody) {
				if (responseBody != null) {
					try {
						JSONObject jsonObject = new JSONObject(responseBody);
						
						String res = String.valueOf(jsonObject.get("res"));
						
						// Success is judged from the "res" value; a missing "res", "data",
						// "property" or "question" key makes get throw a JSONException, which
						// lands in the catch below.
						if (dataTypeUtil.isResponseSuccess(res) && jsonObject.get("data") != null) {
							JSONObject jsonData = new JSONObject(String.valueOf(jsonObject.get("data")));
							propertyModel = new Gson().fromJson(String.valueOf(jsonData.get("property")), PropertyModel.class);
							String re = String.valueOf(jsonData.get("question"));
							if (re != null && !re.isEmpty()) {
								// The TypeToken supplies the full generic List type to Gson,
								// because List.class alone would lose the element type.
								inspectionQuestionsModelList = new Gson().fromJson(re, new TypeToken<List<InspectionQuestionsModel>>() {
								}.getType());
							}
							
							// Runs only after both the property and the questions are parsed, so
							// the fields and the list update together.
							setPropertyDetails();
						} else {
							dataTypeUtil.showToast(PropertyDetailAgentClientActivity.this, String.valueOf(jsonObject.get("msg")));
						}
					} catch (Exception e) {
						// Parse failures are only logged; the screen keeps whatever it showed
						// before.
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onFailedToPostCall(int statusCode, String errorMessage) {
				dataTypeUtil.showToast(PropertyDetailAgentClientActivity.this, errorMessage);
			}
			
			@Override
			public void onNoInternet(String noInternetMessage) {
			
			}
		}).execute();
		
	}
	
	/**
	 * Shows the options of the question at position; the chosen index is applied as a single
	 * selection through setSelectedValue.
	 */
	public void setQuestionOptionDropDown(View view, final int position) {
		DropdownListUtil dropdownListUtil = new DropdownListUtil(this, view, inspectionQuestionsModelList.get(position).inspection_question_options,
				pos -> setSelectedValue(pos, position));
		dropdownListUtil.showDropDown(true);
	}
	
	@Override
	public void onAnswerClick(int position, View view) {
		// The question's format id decides the picker: dropdown, single-choice dialog or
		// multi-choice dialog; any other id leaves the tap unhandled.
		long questionFormattedId = inspectionQuestionsModelList.get(position).question_selection_format_id;
		if (EnumConstant.QuestionFormattedIdEnum.dropdown.getId() == questionFormattedId) {
			setQuestionOptionDropDown(view, position);
		} else if (EnumConstant.QuestionFormattedIdEnum.radioButton.getId() == questionFormattedId) {
			setRadioButtonDialog(position);
		} else if (EnumConstant.QuestionFormattedIdEnum.checkbox.getId() == questionFormattedId) {
			setCheckboxDialog(position);
		}
	}
	
	/**
	 * Keeps the two flags in step: is_set is 1 or 0 and selected is true or false for the same
	 * option.
	 */
	private void manageSelectedValue(int arrayPosition, int Position, boolean isSelected) {
		if (isSelected) {
			inspectionQuestionsModelList.get(arrayPosition).inspection_question_options.get(Position).is_set = 1;
			inspectionQuestionsModelList.get(arrayPosition).inspection_question_options.get(Position).selected = true;
		} else {
			inspectionQuestionsModelList.get(arrayPosition).inspection_question_options.get(Position).is_set = 0;
			inspectionQuestionsModelList.get(arrayPosition).inspection_question_options.get(Position).selected = false;
		}
	}
	
	/**
	 * Single selection sets only the chosen index and clears every other option, e.g. three
	 * options with choice 1 become is_set 0,1,0; notifyItemChanged then redraws just that
	 * question's row.
	 */
	private void setSelectedValue(int selectedPosition, int arrayPosition) {
		for (int i = 0; i < inspectionQuestionsModelList.get(arrayPosition).inspection_question_options.size(); i++) {
			manageSelectedValue(arrayPosition, i, i == selectedPosition);
		}
		mAdapter.notifyItemChanged(arrayPosition);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
	}
	
	/**
	 * Collects the indexes of options whose is_set is 1, e.g. flags 1,0,1 give [0, 2]; an empty
	 * result means nothing is selected.
	 */
	private Integer[] getSelectedOptionIndexes(int position) {
		Integer selectedId;
		List<Integer> selectedIdsList = new ArrayList<>();
		for (int i = 0; i < inspectionQuestionsModelList.get(position).inspection_question_options.size(); i++) {
			if (inspectionQuestionsModelList.get(position).inspection_question_options.get(i).is_set == 1) {
				selectedId = i;
				selectedIdsList.add(selectedId);
			}
		}
		return selectedIdsList.toArray(new Integer[selectedIdsList.size()]);
	}
	
	private void setRadioButtonDialog(int position) {
		// -1 is passed when no option is set; otherwise the first set index is preselected in the
		// single-choice dialog.
		Integer selected = -1;
		Integer[] selectedOptionIndexes = getSelectedOptionIndexes(position);
		if (selectedOptionIndexes.length > 0) {
			selected = selectedOptionIndexes[0];
		}
		PopupUtil popupUtil = new PopupUtil(this, mSingleSelectListener);
		popupUtil.PopupSingleModel(selected, getString(R.string.title_select_option), inspectionQuestionsModelList.get(position).inspection_question_options, position);
	}
	
	private void setCheckboxDialog(int position) {
		Integer[] selected = getSelectedOptionIndexes(position);
		PopupUtil popupUtil = new PopupUtil(this, mMultiSelectListener);
		popupUtil.PopupMultiChoiceModel(selected, getString(R.string.title_select_options), inspectionQuestionsModelList.get(position).inspection_question_options, position);
	}
	
	@Override
	public void OnClickSingleSelect(int selectedPosition, int position) {
		setSelectedValue(selectedPosition, position);
	}
	
	@Override
	public void OnClickMultiSelect(Integer[] selectedIds, int position) {
		for (int i = 0; i < inspectionQuestionsModelList.get(position).inspection_question_options.size(); i++) {
			if (selectedIds.length > 0) {
				for (Integer selectedId : selectedIds) {
					if (i == selectedId) {
						manageSelectedValue(position, i, true);
						break;
					} else {
						manageSelectedValue(position, i, false);
					}
				}
			} else {
				manageSelectedValue(position, i, false);
			}
		}
		mAdapter.notifyItemChanged(position);
	}
}
