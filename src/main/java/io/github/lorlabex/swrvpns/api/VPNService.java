/*
 * Declares the HTTP endpoints that Retrofit turns into calls. These cover servers, setup,
 * messages, login and logout, online status, settings, password changes, plans and payments. Every
 * path is relative and is appended to the base URL of the Retrofit that creates the service. Each
 * method returns an RxJava 3 Observable, so the request is only sent when something subscribes.
 * Query and field values that are null are left out of the request by Retrofit.
 */
package io.github.lorlabex.swrvpns.api;

import io.github.lorlabex.swrvpns.model.CoverMessageResponse;
import io.github.lorlabex.swrvpns.model.json.ResponseBankJson;
import io.github.lorlabex.swrvpns.model.json.ResponseLoginJson;
import io.github.lorlabex.swrvpns.model.json.ResponseLogoutJson;
import io.github.lorlabex.swrvpns.model.json.ResponseMainServerJson;
import io.github.lorlabex.swrvpns.model.json.ResponseOnlineJson;
import io.github.lorlabex.swrvpns.model.json.ResponsePaymentJson;
import io.github.lorlabex.swrvpns.model.json.ResponseServerJson;
import io.github.lorlabex.swrvpns.model.json.ResponseState;
import io.github.lorlabex.swrvpns.model.json.ShopJsonResponse;
import io.github.lorlabex.swrvpns.model.json.responseChangePassword;
import io.github.lorlabex.swrvpns.model.json.responseForgetPassword;
import io.github.lorlabex.swrvpns.model.json.settingsResponseJson;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VPNService {


    /**
     * The os_id=2 value is fixed in the path string, so callers cannot change it here, unlike
     * SetOnline, which takes os_id as an argument.
     */
    @GET("connectionsws?os_id=2")
    Observable<ResponseServerJson> getAllServers();


    @GET("setupws?os_id=2")
    Observable<ResponseMainServerJson> getMainServer();

    @GET("messagesws?os_id=2")
    Observable<CoverMessageResponse> getMessages();




    /**
     * Sent as a form-encoded POST body, so the three fields travel in the body rather than in the
     * URL.
     */
    @POST("setupws/user-status")
    @FormUrlEncoded
    Observable<ResponseLoginJson> Login(@Field("username") String Username, @Field("password") String password, @Field("device_id") String deviceID);

    /**
     * Because connection_id and os_id are primitive ints they are always sent, while a null
     * username or ip is dropped from the query.
     */
    @GET("customersws/online")
    Observable<ResponseState> SetOnline
            (@Query("username") String username,
                    @Query("connection_id") int connection_id,
                    @Query("os_id") int os_id,
                    @Query("ip") String ip);

    /**
     * Takes an id, not a username, so callers need whatever identifier the online call or login
     * supplied.
     */
    @GET("customersws/offline")
    Observable<ResponseOnlineJson> SetOffline(@Query("id") String id);

    /**
     * Username and password go into the query string, just as they do in LoginSplash,
     * ChangePassword and RequestPayment.
     */
    @GET("logout")
    Observable<ResponseLogoutJson> Logout(@Query("username") String username
            , @Query("password") String password);





    @GET("apiAllSettings")
    Observable<settingsResponseJson> getAllSettings();


    @GET("loginIbsng")
    Observable<ResponseLoginJson> LoginSplash(@Query("username") String Username, @Query("password") String Password);

    @GET("changePassword")
    Observable<responseChangePassword> ChangePassword(@Query("username") String username,
                                                      @Query("password") String password,
                                                      @Query("new_password")String new_password);

    /**
     * With encoded set to true, Retrofit inserts the email as given without percent-encoding it,
     * so the caller must encode any reserved characters itself.
     */
    @GET("setupws/forget-pass?")
    Observable<responseForgetPassword> ForgetPassword(@Query(value = "email", encoded = true) String email);


    @GET("paymentws/get-plans/?os_id=2")
    Observable<ShopJsonResponse> getShopItems();

    /**
     * All six values, amount included, are passed as strings and added to the query in the order
     * Retrofit finds them.
     */
    @GET("paymentws/request")
    Observable<ResponsePaymentJson> RequestPayment(@Query("email") String email,
                                                   @Query("name") String name,
                                                   @Query("amount") String amount,
                                                   @Query("username") String username,
                                                   @Query("password") String password,
                                                   @Query("plan_id") String PlanId);

    /**
     * The trackId here is presumably the one returned for a payment request, polled to learn the
     * bank result.
     */
    @GET("paymentws/check-payment")
    Observable<ResponseBankJson> getBankResponse(@Query("track_id") String trackId);



}
