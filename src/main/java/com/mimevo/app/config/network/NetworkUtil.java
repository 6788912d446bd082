/*
 * Builds the app's shared HTTP stack once and hands out Retrofit service proxies for each backend
 * area. The static initializer creates two OkHttp clients and two Retrofit instances that share
 * one base URL, Gson converter and RxJava2 call adapter. retrofit uses a client that adds a Bearer
 * token header and runs TokenInterceptor, while noAuthRetrofit uses a plain client. Each getter
 * creates its proxy lazily on first call and caches it in a static field. refreshAccessToken
 * rebuilds the authorized client and Retrofit from the currently stored token and empties the
 * caches, so later getter calls bind to the new instance.
 */
package com.mimevo.app.config.network;

import com.mimevo.app.config.App;
import com.mimevo.app.config.network.api.AcHandlerApi;
import com.mimevo.app.config.network.api.AccountApi;
import com.mimevo.app.config.network.api.AccountNoAuthApi;
import com.mimevo.app.config.network.api.AccountRefreshTokenApi;
import com.mimevo.app.config.network.api.AirSwitchApi;
import com.mimevo.app.config.network.api.DeviceApi;
import com.mimevo.app.config.network.api.FloorApi;
import com.mimevo.app.config.network.api.HouseApi;
import com.mimevo.app.config.network.api.HouseMemberApi;
import com.mimevo.app.config.network.api.InvitationApi;
import com.mimevo.app.config.network.api.LinkageApi;
import com.mimevo.app.config.network.api.MessageApi;
import com.mimevo.app.config.network.api.MessageCenterApi;
import com.mimevo.app.config.network.api.ProjectApi;
import com.mimevo.app.config.network.api.RoomApi;
import com.mimevo.app.config.network.api.SceneApi;
import com.mimevo.app.config.network.api.TimerApi;
import com.mimevo.app.config.network.api.sensor.AirMonitorApi;
import com.mimevo.app.config.network.api.sensor.DoorSensorApi;
import com.mimevo.app.config.network.api.sensor.GasSensorApi;
import com.mimevo.app.config.network.api.sensor.HumitureSensorApi;
import com.mimevo.app.config.network.api.sensor.InfraredSensorApi;
import com.mimevo.app.config.network.api.sensor.SmokeSensorApi;
import com.mimevo.app.config.network.api.sensor.WaterSensorApi;
import com.mimevo.app.config.network.api.smart.AirCleanerApi;
import com.mimevo.app.config.network.api.smart.CleanRobotApi;
import com.mimevo.app.config.network.api.smart.ConditionerModuleApi;
import com.mimevo.app.config.network.api.smart.InfraredGatewayApi;
import com.mimevo.app.config.network.api.smart.SmartAudioApi;
import com.mimevo.app.config.network.api.smart.SmartGatewayApi;
import com.mimevo.app.config.network.api.smart.SmartLightApi;
import com.mimevo.app.config.network.api.smart.SmartLightGroupApi;
import com.mimevo.app.config.network.api.smart.SmartMotorApi;
import com.mimevo.app.config.network.api.smart.SmartSocketApi;
import com.mimevo.app.config.network.api.smart.SmartSwitchApi;
import com.mimevo.app.config.network.api.smart.WaterConditionerApi;
import com.mimevo.app.config.network.api.smart.WaterHeatingApi;
import com.mimevo.app.config.network.api.smart.YkDeviceApi;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;

/**
 * All state is static; the static block runs once, on first use of the class, so retrofit and
 * noAuthRetrofit are set before any getter can read them.
 */
public class NetworkUtil {
    public static final String TAG = "NetworkUtil";
    public static final boolean DEBUG = false;

    //okHttp
    public static OkHttpClient okHttpClient;
    /**
     * This client backs retrofit and is replaced by refreshAccessToken, whereas okHttpClient is
     * assigned only in the static block.
     */
    public static OkHttpClient authOkHttpClient;

    //convert
    public static Converter.Factory gsonConverterFactory;
    /**
     * Both factories are created once and reused by every Retrofit built here, including the one
     * rebuilt in refreshAccessToken.
     */
    public static CallAdapter.Factory rxJavaCallAdapterFactory;

    //构造
    public static Retrofit retrofit;
    /**
     * Retrofit on the plain client. Only getAccountRefreshTokenApi and getAccountNoAuthApi use it,
     * and nothing in this class rebuilds it.
     */
    public static Retrofit noAuthRetrofit;

    //请求api
    public static AccountApi accountApi;
    /**
     * Cached proxies stay null until their getter first runs and are reset to null by clearAllApi;
     * every field in this group is created from retrofit.
     */
    public static HouseMemberApi houseMemberApi;
    public static InvitationApi invitationApi;
    public static ProjectApi projectApi;
    public static HouseApi houseApi;
    public static FloorApi floorApi;
    public static RoomApi roomApi;
    public static AcHandlerApi acHandlerApi;
    public static SmartGatewayApi smartGatewayApi;
    public static SmartSwitchApi smartSwitchApi;
    public static SmartSocketApi smartSocketApi;
    public static SmartLightApi smartLightApi;
    public static SmartMotorApi smartMotorApi;
    public static AirMonitorApi airMonitorApi;
    public static DoorSensorApi doorSensorApi;
    public static InfraredSensorApi infraredSensorApi;
    public static SmokeSensorApi smokeSensorApi;
    public static WaterSensorApi waterSensorApi;
    public static HumitureSensorApi humitureSensorApi;
    public static GasSensorApi gasSensorApi;
    public static InfraredGatewayApi infraredGatewayApi;
    public static SceneApi sceneApi;
    public static LinkageApi linkageApi;
    public static AirSwitchApi airSwitchApi;
    public static MessageApi messageApi;
    public static MessageCenterApi messageCenterApi;
    public static AirCleanerApi airCleanerApi;
    public static CleanRobotApi cleanRobotApi;
    public static TimerApi timerApi;
    public static WaterConditionerApi waterConditionerApi;
    public static ConditionerModuleApi conditionerModuleApi;
    public static WaterHeatingApi waterHeatingApi;
    public static DeviceApi deviceApi;
    public static SmartLightGroupApi lightGroupApi;
    public static SmartAudioApi smartAudioApi;
    public static YkDeviceApi ykDeviceApi;

    /**
     * These two are created from noAuthRetrofit, so their requests do not get the Authorization
     * header that the authorized client adds.
     */
    public static AccountNoAuthApi accountNoAuthApi;
    public static AccountRefreshTokenApi accountRefreshTokenApi;

    /**
     * Construction always throws, so the class can be used only through its static members.
     */
    public NetworkUtil(){
        throw new UnsupportedOperationException("you cannot instantiate me");
    }

    static {
        // Both clients must exist before the Retrofit builders below take them;
        // getAuthOkHttpClient reads the stored token at this moment.
        okHttpClient = getOkHttpClient();
        authOkHttpClient = getAuthOkHttpClient();
        gsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();

        // Authorized Retrofit. It matches the plain one below in base URL and factories and
        // differs only in its client.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(authOkHttpClient);
        builder.baseUrl(UrlConfig.HOST_URL);
        builder.addConverterFactory(gsonConverterFactory);
        builder.addCallAdapterFactory(rxJavaCallAdapterFactory);
        retrofit = builder.build();

        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.client(okHttpClient);
        builder2.baseUrl(UrlConfig.HOST_URL);
        builder2.addConverterFactory(gsonConverterFactory);
        builder2.addCallAdapterFactory(rxJavaCallAdapterFactory);
        noAuthRetrofit = builder2.build();
    }

    public static OkHttpClient getOkHttpClient(){
        // The logger's body is empty, so the lines produced at BASIC level are discarded.
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                // 日志不输出
            }
        });
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);
        // The plain client has only the logging interceptor, so requests go out with no added
        // headers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(logging);
        OkHttpClient okHttpClient = builder.build();
        return okHttpClient;
    }

    public static OkHttpClient getAuthOkHttpClient(){
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s){
                // 日志不输出
            }
        });
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);
        // The token is read once, when the client is built, and the interceptor keeps this value.
        // A later change to the stored token reaches requests only after refreshAccessToken builds
        // a new client.
        final String accessToken = SharedPreferencesUtils.getString(App.getInstance(), "access_token", "");
        OkHttpClient.Builder authBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order added: logging sees the request before the Authorization
        // header is attached, and TokenInterceptor sees it afterwards.
        authBuilder.addInterceptor(logging);
        authBuilder.addInterceptor(new Interceptor(){
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // For example, a stored token abc123 produces the header "Authorization: Bearer
                // abc123" on every request sent through this client.
                builder.addHeader("Authorization", "Bearer " + accessToken);
                request = builder.build();
                return chain.proceed(request);
            }
        });
        authBuilder.addInterceptor(new TokenInterceptor());
        OkHttpClient okHttpClient = authBuilder.build();
        return okHttpClient;
    }

    public static void refreshAccessToken(){
        // Order matters here. The new client must exist before the Retrofit that wraps it, and the
        // caches are cleared last so that getters called after this method rebuild proxies from
        // the new retrofit.
        authOkHttpClient = getAuthOkHttpClient();
        // Only the authorized side is rebuilt; okHttpClient and noAuthRetrofit keep their existing
        // instances.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(authOkHttpClient);
        builder.baseUrl(UrlConfig.HOST_URL);
        builder.addConverterFactory(gsonConverterFactory);
        builder.addCallAdapterFactory(rxJavaCallAdapterFactory);
        retrofit = builder.build();
        clearAllApi();
    }

    /**
     * Resets every cached proxy, including the two no-auth ones, which are recreated from the
     * unchanged noAuthRetrofit. A new cached field must also be reset here, or it keeps a proxy
     * bound to the old client. A proxy already held by a caller still uses the client it was
     * created with.
     */
    public static void clearAllApi(){
        accountApi = null;
        accountNoAuthApi = null;
        accountRefreshTokenApi = null;
        houseMemberApi = null;
        invitationApi = null;
        projectApi = null;
        houseApi = null;
        floorApi = null;
        roomApi = null;
        acHandlerApi = null;
        smartGatewayApi = null;
        airMonitorApi = null;
        smartMotorApi = null;
        smartSwitchApi = null;
        smartSocketApi = null;
        smartLightApi = null;
        doorSensorApi = null;
        infraredSensorApi = null;
        smokeSensorApi = null;
        waterSensorApi = null;
        gasSensorApi = null;
        humitureSensorApi = null;
        infraredGatewayApi = null;
        sceneApi = null;
        linkageApi = null;
        airSwitchApi = null;
        messageApi = null;
        messageCenterApi = null;
        airCleanerApi = null;
        cleanRobotApi = null;
        timerApi = null;
        waterConditionerApi = null;
        conditionerModuleApi = null;
        waterHeatingApi = null;
        deviceApi = null;
        lightGroupApi = null;
        smartAudioApi = null;
        ykDeviceApi = null;
    }

    /**
     * Pattern shared by the getters below: on first call, create the proxy from retrofit, cache
     * it, and return the cached instance until clearAllApi resets it. The last two getters use
     * noAuthRetrofit instead.
     */
    public static AccountApi getAccountApi() {
        if (accountApi == null){
            accountApi = retrofit.create(AccountApi.class);
        }
        return accountApi;
    }

    public static HouseMemberApi getHouseMemberApi(){
        if (houseMemberApi == null){
            houseMemberApi = retrofit.create(HouseMemberApi.class);
        }
        return houseMemberApi;
    }

    public static InvitationApi getInvitationApi(){
        if (invitationApi == null){
            invitationApi = retrofit.create(InvitationApi.class);
        }
        return invitationApi;
    }

    public static ProjectApi getProjectApi(){
        if (projectApi == null){
            projectApi = retrofit.create(ProjectApi.class);
        }
        return projectApi;
    }

    public static HouseApi getHouseApi(){
        if (houseApi == null){
            houseApi = retrofit.create(HouseApi.class);
        }
        return houseApi;
    }

    public static FloorApi getFloorApi(){
        if (floorApi == null){
            floorApi = retrofit.create(FloorApi.class);
        }
        return floorApi;
    }

    public static RoomApi getRoomApi(){
        if (roomApi == null){
            roomApi = retrofit.create(RoomApi.class);
        }
        return roomApi;
    }

    public static AcHandlerApi getAcHandlerApi(){
        if (acHandlerApi == null){
            acHandlerApi = retrofit.create(AcHandlerApi.class);
        }
        return acHandlerApi;
    }

    /**
     * Like the others, this proxy stays bound to whichever retrofit existed when it was first
     * created after the last clear, so its requests carry that client's token.
     */
    public static SmartGatewayApi getSmartGatewayApi(){
        if (smartGatewayApi == null){
            smartGatewayApi = retrofit.create(SmartGatewayApi.class);
        }
        return smartGatewayApi;
    }

    public static SmartSwitchApi getSmartSwitchApi(){
        if (smartSwitchApi == null){
            smartSwitchApi = retrofit.create(SmartSwitchApi.class);
        }
        return smartSwitchApi;
    }

    public static SmartSocketApi getSmartSocketApi(){
        if(smartSocketApi == null){
            smartSocketApi = retrofit.create(SmartSocketApi.class);
        }
        return smartSocketApi;
    }


    public static SmartLightApi getSmartLightApi(){
        if (smartLightApi == null){
            smartLightApi = retrofit.create(SmartLightApi.class);
        }
        return smartLightApi;
    }

    public static SmartMotorApi getSmartMotorApi(){
        if (smartMotorApi == null){
            smartMotorApi = retrofit.create(SmartMotorApi.class);
        }
        return smartMotorApi;
    }

    public static AirMonitorApi getAirMonitorApi(){
        if (airMonitorApi == null){
            airMonitorApi = retrofit.create(AirMonitorApi.class);
        }
        return airMonitorApi;
    }

    public static DoorSensorApi getDoorSensorApi(){
        if (doorSensorApi == null){
            doorSensorApi = retrofit.create(DoorSensorApi.class);
        }
        return doorSensorApi;
    }

    public static InfraredSensorApi getInfraredSensorApi(){
        if (infraredSensorApi == null){
            infraredSensorApi = retrofit.create(InfraredSensorApi.class);
        }
        return infraredSensorApi;
    }

    public static SmokeSensorApi getSmokeSensorApi(){
        if (smokeSensorApi == null){
            smokeSensorApi = retrofit.create(SmokeSensorApi.class);
        }
        return smokeSensorApi;
    }

    public static WaterSensorApi getWaterSensorApi(){
        if (waterSensorApi == null){
            waterSensorApi = retrofit.create(WaterSensorApi.class);
        }
        return waterSensorApi;
    }

    public static HumitureSensorApi getHumitureSensorApi(){
        if (humitureSensorApi == null){
            humitureSensorApi = retrofit.create(HumitureSensorApi.class);
        }
        return humitureSensorApi;
    }

    public static GasSensorApi getGasSensorApi(){
        if (gasSensorApi == null){
            gasSensorApi = retrofit.create(GasSensorApi.class);
        }
        return gasSensorApi;
    }

    public static InfraredGatewayApi getInfraredGatewayApi(){
        if (infraredGatewayApi == null){
            infraredGatewayApi = retrofit.create(InfraredGatewayApi.class);
        }
        return infraredGatewayApi;
    }

    public static SceneApi getSceneApi(){
        if (sceneApi == null){
            sceneApi = retrofit.create(SceneApi.class);
        }
        return sceneApi;
    }

    public static LinkageApi getLinkageApi(){
        if (linkageApi == null){
            linkageApi = retrofit.create(LinkageApi.class);
        }
        return linkageApi;
    }

    public static AirSwitchApi getAirSwitchApi(){
        if (airSwitchApi == null){
            airSwitchApi = retrofit.create(AirSwitchApi.class);
        }
        return airSwitchApi;
    }

    public static MessageApi getMessageApi(){
        if (messageApi == null){
            messageApi = retrofit.create(MessageApi.class);
        }
        return messageApi;
    }

    public static MessageCenterApi getMessageCenterApi() {
        if (messageCenterApi == null){
            messageCenterApi = retrofit.create(MessageCenterApi.class);
        }
        return messageCenterApi;
    }

    public static AirCleanerApi getAirCleanerApi(){
        if (airCleanerApi == null){
            airCleanerApi = retrofit.create(AirCleanerApi.class);
        }
        return airCleanerApi;
    }

    public static CleanRobotApi getCleanRobotApi(){
        if (cleanRobotApi == null){
            cleanRobotApi = retrofit.create(CleanRobotApi.class);
        }
        return cleanRobotApi;
    }

    public static TimerApi getTimerApi() {
        if (timerApi == null){
            timerApi = retrofit.create(TimerApi.class);
        }
        return timerApi;
    }

    public static WaterConditionerApi getWaterConditionerApi(){
        if (waterConditionerApi == null){
            waterConditionerApi = retrofit.create(WaterConditionerApi.class);
        }
        return waterConditionerApi;
    }

    public static ConditionerModuleApi getConditionerModuleApi(){
        if (conditionerModuleApi == null){
            conditionerModuleApi = retrofit.create(ConditionerModuleApi.class);
        }
        return conditionerModuleApi;
    }

    public static WaterHeatingApi getWaterHeatingApi(){
        if (waterHeatingApi == null){
            waterHeatingApi = retrofit.create(WaterHeatingApi.class);
        }
        return waterHeatingApi;
    }

    public static DeviceApi getDeviceApi() {
        if (deviceApi == null){
            deviceApi = retrofit.create(DeviceApi.class);
        }
        return deviceApi;
    }

    /**
     * The cache field is named lightGroupApi even though the type is SmartLightGroupApi;
     * clearAllApi resets it under that field name.
     */
    public static SmartLightGroupApi getLightGroupApi(){
        if (lightGroupApi == null){
            lightGroupApi = retrofit.create(SmartLightGroupApi.class);
        }
        return lightGroupApi;
    }

    public static SmartAudioApi getSmartAudioApi(){
        if (smartAudioApi == null){
            smartAudioApi = retrofit.create(SmartAudioApi.class);
        }
        return smartAudioApi;
    }

    public static YkDeviceApi getYkDeviceApi() {
        if (ykDeviceApi == null){
            ykDeviceApi = retrofit.create(YkDeviceApi.class);
        }
        return ykDeviceApi;
    }

    /**
     * Built from noAuthRetrofit, so the request goes through the plain client without the Bearer
     * header or TokenInterceptor; refreshAccessToken does not change which client it uses.
     */
    public static AccountRefreshTokenApi getAccountRefreshTokenApi(){
        if (accountRefreshTokenApi == null){
            accountRefreshTokenApi = noAuthRetrofit.create(AccountRefreshTokenApi.class);
        }
        return accountRefreshTokenApi;
    }
    /**
     * Same noAuthRetrofit binding as the getter above, so its requests never carry the
     * Authorization header added by the authorized client.
     */
    public static AccountNoAuthApi getAccountNoAuthApi() {
        if (accountNoAuthApi == null){
            accountNoAuthApi = noAuthRetrofit.create(AccountNoAuthApi.class);
        }
        return accountNoAuthApi;
    }
}
