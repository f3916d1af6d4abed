/*
 * Retrofit interface that every request class builds its call from. The four generic methods
 * return a raw ResponseBody, which BaseRequest reads as text. The five named ones return model
 * types, which Retrofit builds from the body with the converter its instance is configured with.
 */
package com.developer.homeinspecttech.networkcall.retrofit;

import com.developer.homeinspecttech.model.report.ReportDetail;
import com.developer.homeinspecttech.model.subscription.SubscriptionsModel;
import com.developer.homeinspecttech.model.syncing.GetAllCommentModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Every call takes its full address through @Url: a path is resolved against the base URL of
 * RetrofitClient, an absolute address is used as it is. A null token sends no Authorization header.
 */
public interface APIService {

    /**
     * This method has no body parameter, so any body passed to GetRequest's createCall is dropped.
     */
    @GET
    Call<ResponseBody> getRequest(@Header("Authorization") String token, @Url String url);

    @POST
    Call<ResponseBody> postRequest(@Header("Authorization") String token, @Url String url, @Body RequestBody body);

    @PUT
    Call<ResponseBody> putRequest(@Header("Authorization") String token, @Url String url, @Body RequestBody body);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteRequest(@Header("Authorization") String token, @Url String url, @Body RequestBody body);

    @GET
    Call<GetAllCommentModel> GetAllComments(@Header("Authorization") String token, @Url String url);

    @POST
    Call<ReportDetail> GetInspectionReportApp(@Header("Authorization") String token, @Url String url, @Body RequestBody body);

    @GET
    Call<SubscriptionsModel> GetSubscriptionDetails(@Header("Authorization") String token, @Url String url);

    @POST
    Call<SubscriptionsModel> RequestMakePayment(@Header("Authorization") String token, @Url String url, @Body RequestBody body);

    @POST
    Call<SubscriptionsModel> RequestRenewPlan(@Header("Authorization") String token, @Url String url, @Body RequestBody body);
}
