/*
 * Lets the user pick one or more inspectors from a list fetched from the server and returns the
 * picks to the calling screen. onCreate binds the views; init then reads the stored login and the
 * intent extras and starts a POST whose URL and body depend on the user's role. The success
 * callback parses the list, re-ticks inspectors that were already selected, and hands the list to
 * the adapter. Checkbox taps come back through onCheckBoxClick and set isChecked on the shared
 * list objects. The toolbar submit item checks that at least one inspector is ticked. It then
 * finishes with the ticked items under the same extra key that supplied the prior selection.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseInspectorAgentClientActivity extends BaseAppCompatActivity implements ChooseInspectorAgentClientAdapter.ChooseInspectorActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_inspector)
    RecyclerView rvInspector;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Inspectors shown in the list. The adapter is given this same list, so flags set here are
     * what it shows on rebind. It starts empty and is replaced wholesale by the server response.
     */
    private List<InspectorModel.Data>mData;
    /**
     * Selection passed in by the caller, used only to pre-tick matching rows after the fetch.
     */
    private List<InspectorModel.Data>selectedInspector;
    private ChooseInspectorAgentClientAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;
    /**
     * Set to this activity in init and handed to the adapter so that row taps reach
     * onCheckBoxClick.
     */
    private ChooseInspectorAgentClientAdapter.ChooseInspectorActionListener mListener;
    private UserLoginDetail loginDetail;
    /**
     * These go into the request body only on the non-inspector branch. Each stays null if its
     * extra is absent.
     */
    private String inspectionDate,startTime,endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_inspector);
        ButterKnife.bind(this);
        // init must run after ButterKnife.bind because it writes to the bound toolbar and message
        // view.
        init();
    }

    private void init(){
        toolbar.setTitle(getString(R.string.title_choose_inspector));
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        mListener=this;
        mData=new ArrayList<>();
        tvMsgNoData.setText(getString(R.string.text_no_inspector_found));
        dataTypeUtil=DataTypeUtil.getInstance();
        // Read before the request starts, since the request needs its role, company id and token.
        loginDetail = SharedPreference.getInstance().getUserDetails();
        getDataFromIntent();
    }

    private void getDataFromIntent(){
        Bundle args=getIntent().getExtras();
        if (args!=null){
            if (args.containsKey("InspectorDetails")){
                // The cast assumes the caller put a List of InspectorModel.Data under this key.
                selectedInspector= (List<InspectorModel.Data>) args.getSerializable("InspectorDetails");
            }
            if (args.containsKey("inspection_date")){
                inspectionDate= args.getString("inspection_date");
            }
            if (args.containsKey("starttime")){
                startTime= args.getString("starttime");

            }
            if (args.containsKey("endtime")){
                endTime= args.getString("endtime");

            }
        }
        // Runs even when there are no extras, so the fetch happens every time the screen is
        // created.
        doRequestForGetCompanyInspector();
    }
    /**
     * Called after each fetch. The adapter is created once and attached to the RecyclerView only
     * while it has none. Every call pushes the current mData, which may be a new list object.
     */
    public void setAdapter(){
        handleEmptyList();
        if (mAdapter==null){
            mAdapter=new ChooseInspectorAgentClientAdapter(ChooseInspectorAgentClientActivity.this,mListener);
        }
        if (null == rvInspector.getAdapter()){
            rvInspector.setHasFixedSize(false);
            rvInspector.setLayoutManager(new LinearLayoutManager(this));
            rvInspector.setAdapter(mAdapter);
            rvInspector.setFocusable(false);
            rvInspector.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(mData);
    }
    public void handleEmptyList(){
        // The no-data message shows when mData is null or empty, for example after a failed
        // response leaves the initial empty list.
        if(mData==null || mData.isEmpty()){
            tvMsgNoData.setVisibility(View.VISIBLE);
        }else {
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckBoxClick(int itemPosition,boolean isSelected){
        mData.get(itemPosition).isChecked=isSelected;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.profile_menu, menu);
        // Reuses the profile menu: the edit item is hidden and the save item is relabelled as
        // submit.
        menu.findItem(R.id.menu_edit).setVisible(false);
        menu.findItem(R.id.menu_save).setTitle(getString(R.string.text_submit)).setVisible(true);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_save:
                // With nothing ticked, the user gets a toast and the screen stays open.
                if (isValid()){
                    setResult(getSelectedItems());
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public boolean isValid(){
        if (!isSelectedAnyItem()){
            dataTypeUtil.showToast(ChooseInspectorAgentClientActivity.this,getString(R.string.err_msg_select_inspector));
            return false;
        }
        return true;
    }
    public boolean isSelectedAnyItem(){
        // findFirst stops at the first ticked entry, so this returns true as soon as any item is
        // checked.
        return StreamSupport.stream(mData).filter(data -> data.isChecked).findFirst().isPresent();
    }
    public List<InspectorModel.Data>getSelectedItems(){
        // Keeps list order. For example, with rows A, B and C and only A and C ticked, the result
        // is [A, C].
        return StreamSupport.stream(mData).filter(data -> data.isChecked).collect(Collectors.toList());
    }

    private void doRequestForGetCompanyInspector() {
        String url;
        JSONObject jsonObject;

        // The Inspector, Owner and CompanyAdmin roles request with the "I" argument and an empty
        // body. Every other role uses "C" and a body built from the inspection date and the time
        // window.
        if (loginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId() ||
                loginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId() ||
                loginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()) {
            url = getString(R.string.get_company_inspector, loginDetail.data.company.company_id,"I");
            jsonObject = new JSONObject();
        } else {

            url = getString(R.string.get_company_inspector, loginDetail.data.company.company_id,"C");
            jsonObject = HttpRequestHandler.getInstance().getInspectorJson(inspectionDate, startTime, endTime);
        }
        String Token = loginDetail.token;
        PostRequestWithHeader fetchDataRequest =
                new PostRequestWithHeader(ChooseInspectorAgentClientActivity.this, Token, jsonObject, url, null, true, true, new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(final String response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The res value decides success. On failure the server's msg is
                                // shown and mData keeps its previous contents.
                                if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                                    // This replaces the list object, so the adapter must be
                                    // refreshed with the new reference, which setAdapter does
                                    // below.
                                    mData = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<InspectorModel.Data>>() {}.getType());
                                    //handle selected Item checked
                                    if (selectedInspector!=null && !selectedInspector.isEmpty()){

                                        for (InspectorModel.Data d: selectedInspector) {
                                            // Matches each previously selected inspector to the
                                            // fresh list by employee_id. A prior pick that is
                                            // absent from the new list is simply not ticked.
                                            Optional<InspectorModel.Data>userData=StreamSupport.stream(mData).filter(data -> data.employee_id==d.employee_id).findFirst();
                                            if (userData.isPresent()){
                                                userData.get().isChecked=true;
                                            }
                                        }
                                    }
                                } else {
                                    dataTypeUtil.showToast(ChooseInspectorAgentClientActivity.this, String.valueOf(jsonObject.get("msg")));
                                }
                                // Runs for both success and failure responses, so the empty-list
                                // message reflects the current data.
                                setAdapter();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int status, String response) {
                        // The failure body is shown to the user as it is.
                        DataTypeUtil.getInstance().showToast(ChooseInspectorAgentClientActivity.this, response);
                    }

                    @Override
                    public void onNoInternet(String message) {

                    }
                });
        fetchDataRequest.execute();
    }
    private void setResult(List<InspectorModel.Data> inspectorModelList){
        Intent intent = new Intent();
        // Uses the same key as the incoming extra, so the caller can pass this result back in to
        // reopen the screen with the same ticks.
        intent.putExtra("InspectorDetails", (Serializable) inspectorModelList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
