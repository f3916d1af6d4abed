/*
 * Shows the printable form of one inspection agreement. It reads an AgreementListViewModel from
 * the "agreement" extra, uses its Inspection_Agreement for the toolbar title, and asks the server
 * for the agreement's HTML. The HTML comes back in "data" and is rendered in a WebView. A
 * non-success reply or a failed call shows a toast and closes the screen.
 */
package com.developer.homeinspecttech.modules.inspector.agreements;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.wv_agreement)
    WebView wvAgreement;

    private UserLoginDetail loginDetail;
    /**
     * Stays null when the extra is missing or holds no view model, and then no title is set and no
     * request is made.
     */
    private Inspection_Agreement mInspectionAgreement;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_detail);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        // The intent is read before the toolbar is set up so the agreement title is known when
        // setTitle runs.
        getDataFromIntent();

        if (mInspectionAgreement != null && mInspectionAgreement.getAgreement_title() != null)
            toolbar.setTitle(mInspectionAgreement.getAgreement_title());

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without the "agreement" key nothing is loaded and the WebView stays blank.
        if (bundle != null && bundle.containsKey("agreement")) {
            AgreementListViewModel agreementListViewModel = (AgreementListViewModel) bundle.getSerializable("agreement");
            if (agreementListViewModel != null)
                mInspectionAgreement = agreementListViewModel.getInspectionAgreement();

            setupUI();
        }
    }

    private void setupUI() {
        // The request is made only when agreement content exists, but the page shows the server's
        // HTML rather than that stored content.
        if (mInspectionAgreement != null) {
            if (mInspectionAgreement.getAgreement_content() != null)
                doRequestForGetAgreementDetails();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void doRequestForGetAgreementDetails() {

        // The URL resource takes the company id, inspection id and agreement id in that order.
        String url = getString(R.string.print_inspection_agreement, loginDetail.data.company.company_id,
                mInspectionAgreement.getInspection_id(),
                mInspectionAgreement.getInspection_agreement_id());

        // The POST sends an empty JSON body, since all the identifiers travel in the URL.
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, loginDetail.token, new JSONObject(), url,
                null, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String callResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(callResponse);
                    String res = String.valueOf(jsonObject.get("res"));
                    if (dataTypeUtil.isResponseSuccess(res)) {
                        String data = String.valueOf(jsonObject.get("data"));
                        // JavaScript is switched on before loading so scripts inside the returned
                        // HTML can run.
                        wvAgreement.getSettings().setJavaScriptEnabled(true);
                        // The empty base and history URLs load the HTML as a standalone page with
                        // no origin to resolve relative links against.
                        wvAgreement.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");

                    } else {
                        dataTypeUtil.showToast(AgreementDetailActivity.this, String.valueOf(jsonObject.get("msg")));
                        // When the server refuses, the screen closes after the toast because there
                        // is nothing to show.
                        finish();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String error) {
                Logger.e(error);
                // A failed call also closes the screen, and the error toast still appears over the
                // previous activity.
                finish();
                dataTypeUtil.showToast(AgreementDetailActivity.this, error);
            }

            @Override
            public void onNoInternet(String noInternet) {
                Logger.e(noInternet);
            }
        });
        postRequestWithHeader.execute();
    }
}
