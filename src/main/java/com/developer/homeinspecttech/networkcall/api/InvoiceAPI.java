/*
 * Sends payment requests for an inspection invoice to the partial-payment URL and reports the
 * outcome to an APIResponseListener. Each public entry point builds the request body with
 * getMakePaymentJson. They differ in which card fields, saved-card id and save-card flag they
 * fill. The first posts the request itself, and the other two share doRequest. When a successful
 * reply carries paid-fee data, storeDataInDatabase writes the parsed invoice locally, and the
 * listener's success waits for that insert to finish. When the reply parses fully, the server's
 * msg is also shown as a toast.
 */
package com.developer.homeinspecttech.networkcall.api;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddInvoiceDetailTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

public class InvoiceAPI {

    /**
     * Make Payment API
     */

    public void doRequestForMakePayment(final Context context, IDatabaseManager db_Manager, final UserLoginDetail mUser, final Long inspection_id, final Long inspectionInvoiceId, double amount, String creditCardHolderName, String CreditCardNumber, String credit_card_expire_month, String credit_card_expire_year, String credit_card_cvv, EnumConstant.PaymentTypeEnum paymentTypeEnum, String cheque_no, String zipCode, String cardNonce, boolean isInspectorModule, double additionalConvenienceFee, final APIResponseListener apiListener) {

        // Sends typed card details or a card nonce, with 0L as the saved-card id and 0 as the
        // save-card flag, so this path names no stored card. The mUser given by the caller goes
        // only into the body.
        JSONObject postData = HttpRequestHandler.getInstance().getMakePaymentJson(inspection_id, inspectionInvoiceId, amount, mUser, creditCardHolderName, CreditCardNumber,
                credit_card_expire_month, credit_card_expire_year, credit_card_cvv, paymentTypeEnum, cheque_no, zipCode, cardNonce, 0L, 0, additionalConvenienceFee);
        String url = context.getString(R.string.partial_payment);
        // The header token comes from the stored user details, not from the mUser argument.
        new PostRequestWithHeader(context, SharedPreference.getInstance().getUserDetails().token, postData, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // A null response produces no listener callback and no toast.
                if (response != null) {
                    try {
                        // Any parse error, including a missing "msg" or "res", is caught below and
                        // reported to the listener as a failure; no toast appears.
                        JSONObject rootObject = new JSONObject(response);
                        String msg = String.valueOf(rootObject.get("msg"));

                        // msg is read before res is checked, so both branches and the toast after
                        // them use the same text.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(rootObject.get("res")))) {
                            // Only the inspector module stores the paid-fee record locally. Other
                            // callers get success at once, with an empty string.
                            if (isInspectorModule) {
                                // The response must hold data.paidfeesdata. If it does not,
                                // getJSONObject throws, and the exception is caught below and
                                // reported to the listener as a failure.
                                InspectionInvoiceModel invoiceModel = new Gson().fromJson(rootObject.getJSONObject("data").getJSONObject("paidfeesdata").toString(), InspectionInvoiceModel.class);
                                // Success is not sent here. storeDataInDatabase fires it when the
                                // insert task ends, which comes after the toast below has been
                                // shown.
                                storeDataInDatabase(context, invoiceModel, inspection_id, apiListener);
                            } else {
                                if (apiListener != null)
                                    apiListener.onSuccess("");
                            }
                        } else {
                            if (apiListener != null)
                                apiListener.OnFailure(msg);
                        }
                        // Shown for success and failure replies alike, after the listener has been
                        // told. In the inspector path the insert may still be pending at this
                        // point.
                        DataTypeUtil.getInstance().showToast(context, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (apiListener != null)
                            apiListener.OnFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                // HTTP or transport failures show the handler's message and pass the same text to
                // the listener.
                DataTypeUtil.getInstance().showToast(context, message);
                if (apiListener != null)
                    apiListener.OnFailure(message);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    /**
     * Make Payment using a saved card
     */

    public void doRequestForMakePaymentFromSelectedCard(final Context context, final Long inspection_id, final Long inspectionInvoiceId, double amount, EnumConstant.PaymentTypeEnum paymentTypeEnum,
                                                        long user_payment_service_id, boolean isInspectorModule, double additionalConvenienceFee, final APIResponseListener apiListener) {
        UserLoginDetail mUser;
        mUser = SharedPreference.getInstance().getUserDetails();
        // The card fields, cheque number, zip and nonce are all empty, user_payment_service_id
        // selects the stored card, and the save-card flag is fixed at 0. The user read from shared
        // preferences supplies both the body and, in doRequest, the header token.
        JSONObject postDate = HttpRequestHandler.getInstance().getMakePaymentJson(inspection_id, inspectionInvoiceId, amount, mUser, "", "", "",
                "", "", paymentTypeEnum, "", "", "", user_payment_service_id, 0, additionalConvenienceFee);
        doRequest(context, postDate, mUser, inspection_id, isInspectorModule, apiListener);


    }

    /**
     * Make Payment from Agent or Client
     */


    public void doRequestForMakePaymentFromAgentClient(final Context context, final Long inspection_id, final Long inspectionInvoiceId, double amount, String creditCardHolderName, String CreditCardNumber, String credit_card_expire_month, String credit_card_expire_year, String credit_card_cvv, EnumConstant.PaymentTypeEnum paymentTypeEnum, String cheque_no, String zipCode, String cardNonce, int isCardSave, boolean isInspectorModule, double additionalConvenienceFee, final APIResponseListener apiListener) {

        UserLoginDetail mUser;
        mUser = SharedPreference.getInstance().getUserDetails();
        // Builds the same body as the direct payment, but passes the caller's isCardSave flag and
        // reads the user from shared preferences instead of taking it as an argument.
        JSONObject postData = HttpRequestHandler.getInstance().getMakePaymentJson(inspection_id, inspectionInvoiceId, amount, mUser, creditCardHolderName, CreditCardNumber,
                credit_card_expire_month, credit_card_expire_year, credit_card_cvv, paymentTypeEnum, cheque_no, zipCode, cardNonce, 0L, isCardSave, additionalConvenienceFee);

        doRequest(context, postData, mUser, inspection_id, isInspectorModule, apiListener);
    }


    /**
     * Posts a prepared payment body with the given user's token. The user's role then decides
     * whether the paid-fee record is stored locally before success is reported.
     */
    private void doRequest(final Context context, JSONObject postData, final UserLoginDetail finalMUser, final Long inspection_id, boolean isInspectorModule, final APIResponseListener apiListener) {
        String url = context.getString(R.string.partial_payment);
        new PostRequestWithHeader(context, finalMUser.token, postData, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject rootObject = new JSONObject(response);
                        String msg = String.valueOf(rootObject.get("msg"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(rootObject.get("res")))) {

                            // The role takes precedence, and isInspectorModule is consulted only
                            // when data or role is missing. For example, an Owner paying with
                            // isInspectorModule false still stores the record. A user with any
                            // other role gets plain success even when isInspectorModule is true.
                            if (finalMUser.data != null && finalMUser.data.role != null) {
                                if (finalMUser.data.role.role_id == EnumConstant.userRole.Inspector.getId() ||
                                        finalMUser.data.role.role_id == EnumConstant.userRole.Owner.getId() ||
                                        finalMUser.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()) {
                                    InspectionInvoiceModel invoiceModel = new Gson().fromJson(rootObject.getJSONObject("data").getJSONObject("paidfeesdata").toString(), InspectionInvoiceModel.class);
                                    storeDataInDatabase(context, invoiceModel, inspection_id, apiListener);
                                } else {
                                    if (apiListener != null)
                                        apiListener.onSuccess("");
                                }
                            } else if (isInspectorModule) {
                                // With no role to go on, this falls back to the same rule as
                                // doRequestForMakePayment. A missing data.paidfeesdata throws and
                                // ends in the catch below.
                                InspectionInvoiceModel invoiceModel = new Gson().fromJson(rootObject.getJSONObject("data").getJSONObject("paidfeesdata").toString(), InspectionInvoiceModel.class);
                                storeDataInDatabase(context, invoiceModel, inspection_id, apiListener);
                            } else {
                                if (apiListener != null)
                                    apiListener.onSuccess("");
                            }
                        } else {
                            if (apiListener != null)
                                apiListener.OnFailure(msg);
                        }


                        DataTypeUtil.getInstance().showToast(context, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unlike doRequestForMakePayment, a parse error here also shows a generic
                        // server-error toast before the exception message goes to the listener.
                        DataTypeUtil.getInstance().showToast(context, context.getString(R.string.msg_server_error));
                        if (apiListener != null)
                            apiListener.OnFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                DataTypeUtil.getInstance().showToast(context, message);
                if (apiListener != null)
                    apiListener.OnFailure(message);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    /**
     * The listener's success fires only after the insert task succeeds. A failed insert is
     * reported to the listener as a failure.
     */
    private void storeDataInDatabase(Context context, InspectionInvoiceModel invoiceModel, Long inspection_id, final APIResponseListener apiListener) {
        // The task receives the parsed model and the inspection id. Its onFailed reports an empty
        // message, so the listener gets no cause text.
        new AddInvoiceDetailTask(context, invoiceModel, inspection_id, new AddInvoiceDetailTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                if (apiListener != null)
                    apiListener.onSuccess("");
            }

            @Override
            public void onFailed() {
                if (apiListener != null)
                    apiListener.OnFailure("");
            }
        }).execute();
    }
}
