/*
 * Deletes one inspection agreement on the server and, once the server confirms, removes the same
 * agreement from the local database. The agreement is picked by index from mInspectionAgreements.
 * Its id and the user id fill the delete path, and the request carries the user token and an empty
 * JSON body. A toast then shows the server's message after the listener has been told the outcome.
 */
package com.developer.homeinspecttech.networkcall.api;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementAPI {

    public void doRequestForDeleteAgreement(Context context, IDatabaseManager manager, ArrayList<AgreementListViewModel> mInspectionAgreements, UserLoginDetail userLoginDetail, int index, APIResponseListener apiListener) {
        // A null or empty list makes the call do nothing, and no callback fires. index must lie
        // within the list.
        if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty()) {
            String deleteInspectionAgreement = context.getString(R.string.deleteInspectionAgreement, mInspectionAgreements.get(index).getInspectionAgreement().getInspection_agreement_id(), userLoginDetail.data.user.user_id);
            DeleteRequestWithHeader deleteRequestWithHeader = new DeleteRequestWithHeader(context, userLoginDetail.token, new JSONObject(), deleteInspectionAgreement, null, true, true, new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // msg is read before res, so a response without msg throws and gets a
                            // failure callback even if it succeeded.
                            String message = String.valueOf(jsonObject.get("msg"));
                            if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                                // The local delete runs only after the server reports success, so
                                // a refused request leaves the local row in place.
                                deleteInspectionAgreementDataInDB(mInspectionAgreements, manager, index, apiListener);
                            } else {
                                /* Failure */
                                if (apiListener != null) {
                                    apiListener.OnFailure(message);
                                }
                            }
                            // This runs after both the success and the failure branches, so the
                            // server's msg is shown either way.
                            DataTypeUtil.getInstance().showToast(context, message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (apiListener != null) {
                                // A reply that is not valid JSON reports the parser's message as
                                // the failure.
                                apiListener.OnFailure(e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailedToPostCall(int statusCode, String errorMessage) {
                    // Transport failures show the error text and pass it on unchanged.
                    DataTypeUtil.getInstance().showToast(context, errorMessage);
                    if (apiListener != null) {
                        apiListener.OnFailure(errorMessage);
                    }
                }

                @Override
                public void onNoInternet(String noInternetMessage) {

                }
            });
            deleteRequestWithHeader.execute();
        }
    }

    /**
     * The list is checked again before deleting through the manager, but onSuccess is sent with an
     * empty message either way.
     */
    private void deleteInspectionAgreementDataInDB(ArrayList<AgreementListViewModel> mInspectionAgreements, IDatabaseManager manager, int index, APIResponseListener apiListener) {
        if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty()) {
            manager.deleteInspectionAgreement(mInspectionAgreements.get(index).getInspectionAgreement());
        }
        if (apiListener != null) {
            apiListener.onSuccess("");
        }
    }
}
