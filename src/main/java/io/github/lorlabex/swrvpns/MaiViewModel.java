/*
 * Bridges network calls and VPN callbacks to LiveData that screens can observe. Each request
 * method builds a VPNService from one of the three helpers with create().create(VPNService.class),
 * subscribes once and posts the result into its own LiveData. Failures are logged under the tag
 * "www"; the server list and both logins also post the error message. onConnect and StatusListener
 * turn connection and protocol callbacks into LiveData values.
 */
package io.github.lorlabex.swrvpns;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.github.lorlabex.swrvpns.api.ApiHelper;
import io.github.lorlabex.swrvpns.api.ApiHelperCovernet;
import io.github.lorlabex.swrvpns.api.ApiHelperSecondSource;
import io.github.lorlabex.swrvpns.api.VPNService;
import io.github.lorlabex.swrvpns.model.CoverMessageResponse;
import io.github.lorlabex.swrvpns.model.VpnStatus;
import io.github.lorlabex.swrvpns.model.json.RequestLoginJson;
import io.github.lorlabex.swrvpns.model.json.ResponseBugReport;
import io.github.lorlabex.swrvpns.model.json.ResponseLoginJson;
import io.github.lorlabex.swrvpns.model.json.ResponseLogoutJson;
import io.github.lorlabex.swrvpns.model.json.ResponseMainServerJson;
import io.github.lorlabex.swrvpns.model.json.ResponseServerJson;
import io.github.lorlabex.swrvpns.model.json.SendLoginRequest;
import io.github.lorlabex.swrvpns.model.json.settingsResponseJson;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MaiViewModel extends ViewModel {

    MutableLiveData<ResponseBugReport> get_bug_report = new MutableLiveData<>();
    MutableLiveData<CoverMessageResponse> get_response_message = new MutableLiveData<>();
    MutableLiveData<ResponseLoginJson> auth_response_message = new MutableLiveData<>();
    MutableLiveData<ResponseMainServerJson> get_main_server = new MutableLiveData<>();
    MutableLiveData<ResponseLoginJson> get_login = new MutableLiveData<>();
    MutableLiveData<settingsResponseJson> get_all_settings = new MutableLiveData<>();
    MutableLiveData<ResponseServerJson> get_all_server = new MutableLiveData<>();
    /**
     * Receives the exception message from either login call, which may be null; get_login receives
     * successes from both, so observers cannot tell which call produced them.
     */
    MutableLiveData<String> login_failed = new MutableLiveData<>();
    /**
     * Holds 1 after onConnect(true) and 0 after onConnect(false).
     */
    MutableLiveData<Integer> connect_state = new MutableLiveData<>();
    MutableLiveData<VpnStatus> protocolStatus = new MutableLiveData<>();
    MutableLiveData<String> server_failed = new MutableLiveData<>();
    MutableLiveData<ResponseLogoutJson> logout_data = new MutableLiveData<>();
    ApiHelper apiHelper;
    ApiHelperCovernet apiSecondHelper;
    ApiHelperSecondSource apithirdHelper;

    /**
     * Used only to read the device's ANDROID_ID in RequestLogin.
     */
    Context context;

    public MaiViewModel(Context context, ApiHelper apiHelper, ApiHelperCovernet apiSecondHelper, ApiHelperSecondSource apithirdHelper){
        this.apiHelper = apiHelper;
        this.apiSecondHelper = apiSecondHelper;
        this.apithirdHelper = apithirdHelper;
        this.context = context;

    }

    /**
     * Callbacks run on a thread from Schedulers.newThread(), not the main thread, so results go
     * out with postValue, since setValue would throw there. Failures here are only logged.
     */
    public void RequestMessage(){
        VPNService service = this.apithirdHelper.create().create(VPNService.class);
        service.getMessages().observeOn(Schedulers.newThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(d ->
        {
            get_response_message.postValue(d);
        }, e -> {
            Log.w("www", "RequestMessage: " + e.getMessage());
        });
    }

    /**
     * Uses the main helper; the status is logged before the whole response reaches logout_data.
     */
    public void logout(RequestLoginJson data){
        VPNService service = this.apiHelper.create().create(VPNService.class);
        service.Logout(data.getUsername(), data.getPassword()).observeOn(Schedulers.newThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(d ->
        {
            Log.w("www", "logout: " + d.getStatus());
            logout_data.postValue(d);
        }, e -> {
            Log.w("www", "logout: " + e.getMessage());
        });
    }


    public void onConnect(boolean connected){
        if(connected){
            connect_state.postValue(1);
        }else {
           connect_state.postValue(0);
        }
    }

    /**
     * A new VpnStatus is built on every call. postValue delivers only the latest value when
     * several arrive before the main thread runs, so fast status changes can collapse into one.
     */
    public void StatusListener(String protocol, int status){
        VpnStatus vpnStatus = new VpnStatus();
        vpnStatus.setStatus(status);
        vpnStatus.setProtocol(protocol);
        protocolStatus.postValue(vpnStatus);
    }

    public void RequestAllServer(){
        VPNService service = this.apiHelper.create().create(VPNService.class);
        service.getAllServers().observeOn(Schedulers.newThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(d ->
        {
            get_all_server.postValue(d);
        }, e -> {
            Log.w("www", "RequestAllServer: " + e.getMessage());
            server_failed.postValue(e.getMessage());
        });
    }

    /**
     * A failure is only logged; get_all_settings keeps its previous value.
     */
    void RequestSetting(){
        VPNService service = this.apiHelper.create().create(VPNService.class);
        service.getAllSettings().observeOn(Schedulers.newThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(d ->
        {
            get_all_settings.postValue(d);
        }, e -> {
            Log.w("www", "RequestSetting: " + e.getMessage());
        });
    }

    /**
     * Reads ANDROID_ID on the calling thread and sends it with the credentials through the second
     * helper; callbacks run on the shared Schedulers.single() thread.
     */
    void RequestLogin(SendLoginRequest data){
        VPNService service = this.apiSecondHelper.create().create(VPNService.class);
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        service.Login(data.getUsername(), data.getPassword(), android_id).observeOn(Schedulers.single()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(d ->
        {
            get_login.postValue(d);
        }, e -> {
            login_failed.postValue(e.getMessage());
            Log.w("www", "RequestLogin: " + e.getMessage());
        });
    }

    /**
     * Same flow as RequestLogin but without the device id, feeding the same LiveData and reusing
     * the RequestLogin log label.
     */
    void RequestLoginSplash(SendLoginRequest data){
        VPNService service = this.apiSecondHelper.create().create(VPNService.class);
        service.LoginSplash(data.getUsername(), data.getPassword()).observeOn(Schedulers.single()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(d ->
        {
            get_login.postValue(d);
        }, e -> {
            login_failed.postValue(e.getMessage());
            Log.w("www", "RequestLogin: " + e.getMessage());
        });
    }


    /**
     * Errors are dropped without logging or posting, so observers see no change on failure.
     */
    void requestMainServer(){
        VPNService service = this.apiHelper.create().create(VPNService.class);
        service.getMainServer().observeOn(Schedulers.newThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(d ->
        {
            get_main_server.postValue(d);
        }, e -> {
        });
    }
}
