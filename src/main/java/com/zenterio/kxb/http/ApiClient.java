/*
 * Builds the HTTP client for a JSON web API and exposes each of its endpoints as a method that
 * returns an RxJava2 Flowable. A static ApiClient is created when the class is initialized, and
 * its constructor builds a RestService from a Retrofit instance. That Retrofit sits on an
 * OkHttpClient with request logging, 30-second connect and read timeouts, and the socket factory
 * and trust manager supplied by SslUtil. Callers reach the shared service through getRestMethod().
 * getProxy instead builds a separate Retrofit and client for any interface and wraps the result in
 * a JDK dynamic proxy handled by ProxyHandler. RestService maps each endpoint to a relative
 * json/reply/ path with a typed request body and a typed reply.
 */
package com.zenterio.kxb.http;

import com.zenterio.kxb.http.converter.ConverterFactory;
import com.zenterio.kxb.http.proxy.ProxyHandler;
import com.zenterio.kxb.http.request.AccountChangePhoneReq;
import com.zenterio.kxb.http.request.AccountLoginRequest;
import com.zenterio.kxb.http.request.AccountSetNickNameReq;
import com.zenterio.kxb.http.request.AccountSetPwdReq;
import com.zenterio.kxb.http.request.AccountVerifyPhoneReq;
import com.zenterio.kxb.http.request.AllCityTreeReq;
import com.zenterio.kxb.http.request.BaseRequest;
import com.zenterio.kxb.http.request.KaoqinOpreateReq;
import com.zenterio.kxb.http.request.KeciInfoReq;
import com.zenterio.kxb.http.request.KeciInfobystudentReq;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.request.OrderCreateReq;
import com.zenterio.kxb.http.request.OrderCreateRequest;
import com.zenterio.kxb.http.request.OrderCreateScheduleReq;
import com.zenterio.kxb.http.request.OrderPaymentReq;
import com.zenterio.kxb.http.request.RoomPlanInfoReq;
import com.zenterio.kxb.http.request.ScavengingverificationListReq;
import com.zenterio.kxb.http.request.ScavengingverificationReq;
import com.zenterio.kxb.http.request.ScavengingverificationVerifyReq;
import com.zenterio.kxb.http.request.SectionInfoReq;
import com.zenterio.kxb.http.request.SmsRegisterValidateCodeReq;
import com.zenterio.kxb.http.request.SmsValidateCodeReq;
import com.zenterio.kxb.http.request.TeacherSearchListReq;
import com.zenterio.kxb.http.request.WAddContactsReq;
import com.zenterio.kxb.http.request.WBukeOpreateReq;
import com.zenterio.kxb.http.request.WCampusMapReq;
import com.zenterio.kxb.http.request.WClassCommentGiveupReq;
import com.zenterio.kxb.http.request.WDeleteContactsReq;
import com.zenterio.kxb.http.request.WGetClassInfoReq;
import com.zenterio.kxb.http.request.WGetClassListReq;
import com.zenterio.kxb.http.request.WGetCommentListReq;
import com.zenterio.kxb.http.request.WGetContactsListReq;
import com.zenterio.kxb.http.request.WGetKebiaoCalendarReq;
import com.zenterio.kxb.http.request.WGetMatchHomePageReq;
import com.zenterio.kxb.http.request.WGetMatchInfoReq;
import com.zenterio.kxb.http.request.WGetMatchListReq;
import com.zenterio.kxb.http.request.WGetMatchNewsInfoReq;
import com.zenterio.kxb.http.request.WGetMatchNewsListReq;
import com.zenterio.kxb.http.request.WGetMatchNoticListReq;
import com.zenterio.kxb.http.request.WGetMyBaomingReq;
import com.zenterio.kxb.http.request.WGetMyCalendarReq;
import com.zenterio.kxb.http.request.WGetMyKebiaoCalendarReq;
import com.zenterio.kxb.http.request.WGetOrgListReq;
import com.zenterio.kxb.http.request.WGetSchoolListReq;
import com.zenterio.kxb.http.request.WGetStudyPageReq;
import com.zenterio.kxb.http.request.WNewHomePageReq;
import com.zenterio.kxb.http.request.WOrgHomePageInfoReq;
import com.zenterio.kxb.http.request.WPublishCommentReq;
import com.zenterio.kxb.http.request.WPublishCommentReqV2;
import com.zenterio.kxb.http.request.WShangkeReprotListReq;
import com.zenterio.kxb.http.request.WShoucangOpreateReq;
import com.zenterio.kxb.http.request.WWorklessonCommentReq;
import com.zenterio.kxb.http.request.WbukeSectionListReq;
import com.zenterio.kxb.http.request.WbukekeciListReq;
import com.zenterio.kxb.http.request.WirelessSearchListReq;
import com.zenterio.kxb.http.request.WirelessSearchReq;
import com.zenterio.kxb.http.request.WisstartoldyouhuiReq;
import com.zenterio.kxb.http.request.WjiaoshitiaokeReq;
import com.zenterio.kxb.http.request.WkeshiInfoReq;
import com.zenterio.kxb.http.request.WorklessonCommentListReq;
import com.zenterio.kxb.http.request.WquekemanageListReq;
import com.zenterio.kxb.http.request.WshangkejinduListReq;
import com.zenterio.kxb.http.request.jiaowuHomePageReq;
import com.zenterio.kxb.http.response.AccIdResp;
import com.zenterio.kxb.http.response.AccountLoginResp;
import com.zenterio.kxb.http.response.AllCityTreeResp;
import com.zenterio.kxb.http.response.CampusMapResp;
import com.zenterio.kxb.http.response.CheckAliPayResp;
import com.zenterio.kxb.http.response.GetOrderPayDataResponse;
import com.zenterio.kxb.http.response.GetVersionResp;
import com.zenterio.kxb.http.response.KeciInfoResp;
import com.zenterio.kxb.http.response.KeciInfobystudentResp;
import com.zenterio.kxb.http.response.OrderCreateResp;
import com.zenterio.kxb.http.response.OrderCreateScheduleResp;
import com.zenterio.kxb.http.response.OrderPaymentResp;
import com.zenterio.kxb.http.response.OrderPaymentRespV2;
import com.zenterio.kxb.http.response.OrderPaymentRespWeixinV2;
import com.zenterio.kxb.http.response.PhotoUploadResp;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.ScanResultResp;
import com.zenterio.kxb.http.response.SectionInfoResp;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.http.response.WAddContactsResp;
import com.zenterio.kxb.http.response.WGetClassInfoResp;
import com.zenterio.kxb.http.response.WGetClassListResp;
import com.zenterio.kxb.http.response.WGetCommentListResp;
import com.zenterio.kxb.http.response.WGetCommentListRespV2;
import com.zenterio.kxb.http.response.WGetContactsListResp;
import com.zenterio.kxb.http.response.WGetCourseInfoResp;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.http.response.WGetJiaoWuHomePageResp;
import com.zenterio.kxb.http.response.WGetMatchHomePageResp;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;
import com.zenterio.kxb.http.response.WGetMatchListResp;
import com.zenterio.kxb.http.response.WGetMatchNewsInfoResp;
import com.zenterio.kxb.http.response.WGetMatchNewsListResp;
import com.zenterio.kxb.http.response.WGetMyBaomingResp;
import com.zenterio.kxb.http.response.WGetMyCalendarResp;
import com.zenterio.kxb.http.response.WGetNewHomePageResp;
import com.zenterio.kxb.http.response.WGetOrgListResp;
import com.zenterio.kxb.http.response.WGetRoomPlanInfoResp;
import com.zenterio.kxb.http.response.WGetSchoolInfoResp;
import com.zenterio.kxb.http.response.WGetSchoolListResp;
import com.zenterio.kxb.http.response.WGetStudyPageResp;
import com.zenterio.kxb.http.response.WKebiaoCalendarResp;
import com.zenterio.kxb.http.response.WKeshiInfoListResp;
import com.zenterio.kxb.http.response.WMatchNoticListResponse;
import com.zenterio.kxb.http.response.WMyLessonCalendarResp;
import com.zenterio.kxb.http.response.WOrgHomePageInfoResp;
import com.zenterio.kxb.http.response.WRoomSearchListResp;
import com.zenterio.kxb.http.response.WShangkejinduListResp;
import com.zenterio.kxb.http.response.WShoucangOpreateResp;
import com.zenterio.kxb.http.response.WTeacherSearchListResp;
import com.zenterio.kxb.http.response.WbukeSectionListResp;
import com.zenterio.kxb.http.response.WbukechooseListResp;
import com.zenterio.kxb.http.response.WirelessSearchListResp;
import com.zenterio.kxb.http.response.WirelessSearchResp;
import com.zenterio.kxb.http.response.WisstartoldyouhuiResp;
import com.zenterio.kxb.http.response.WorklessonCommentListResp;
import com.zenterio.kxb.http.response.WquekemanageListResp;
import com.zenterio.kxb.http.response.WshangkeReprotListResp;
import com.zenterio.kxb.http.util.HttpLogCollector;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Each ApiClient builds its own Retrofit and OkHttpClient in the restService field initializer.
 * Every getProxy call builds another pair. Each OkHttpClient made from a new builder has its own
 * connection pool and dispatcher, so proxies never share connections with the client behind
 * restService.
 */
public class ApiClient {
    /**
     * Assigned during class initialization, so the constructor and its Retrofit validation run the
     * first time ApiClient is touched. If create() rejects a RestService method, the error
     * surfaces as ExceptionInInitializerError on that first use, and later uses get
     * NoClassDefFoundError. volatile makes this reference, once written, visible to every thread
     * without locking.
     */
    private static volatile ApiClient instance = new ApiClient();
    /**
     * Built once per ApiClient in the constructor. Because buildRetrofit enables eager validation,
     * all RestService methods are parsed here before any request can be sent.
     */
    private RestService restService = buildRetrofit().create(RestService.class);

    /**
     * Returns the static ApiClient, which is already set when class initialization finishes.
     * Repeated calls therefore hand back the same object and the same restService.
     */
    public static ApiClient getAdapter() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                instance = new ApiClient();
            }
        }

        return instance;
    }

    /**
     * Static shortcut to the shared RestService. A Flowable from RxJava2CallAdapterFactory is
     * cold, so subscribing to the same returned Flowable twice sends the POST twice, once per
     * subscription.
     */
    public static RestService getRestMethod() {
        // Goes through getAdapter so the shared instance exists before its service is read.
        return getAdapter().restService;
    }

    /**
     * Gives callers an interface backed by a newly built Retrofit whose every call passes through
     * ProxyHandler. The caller owns the returned object, and nothing is cached between calls.
     */
    public <T> T getProxy(Class<T> clazz) {
        // A new Retrofit, and with it a new OkHttpClient, for each call. kxb.api.url is read again
        // here, so a proxy built after that property changes uses the new host, while restService
        // keeps the host it was built with. Retrofit's create() requires clazz to be an interface
        // and throws IllegalArgumentException otherwise.
        T proxy = buildRetrofit().create(clazz);
        // Proxy.newProxyInstance also accepts only interfaces, and it uses clazz's own class
        // loader so the proxy can implement it. The handler receives the Retrofit-made service, so
        // every method call on the returned proxy is dispatched through ProxyHandler with that
        // service available to it. The cast is unchecked, but the proxy implements exactly clazz.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new ProxyHandler(proxy));
    }

    /**
     * validateEagerly(true) checks every annotated method of the interface when create() runs. A
     * malformed method therefore fails while the client is being constructed, not on its first
     * call. The "json/reply/..." paths are relative, so they resolve against the root of this
     * host. The system property kxb.api.url, when set, replaces the host.
     */
    private Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .client(buildOkHttpClient())
                .baseUrl(System.getProperty("kxb.api.url", "https://webapi.tutoring.example"))
                .addConverterFactory(ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .validateEagerly(true)
                .build();
    }

    /**
     * Logs at BASIC level, so only request lines and response status lines, not bodies, are
     * passed to HttpLogCollector. Connect and read each time out after 30 seconds; the write
     * timeout is left at the OkHttp default.
     */
    private OkHttpClient buildOkHttpClient() {
        // The socket factory and trust manager are both read from this single settings object and
        // handed to the builder together. OkHttp's sslSocketFactory(factory, trustManager) expects
        // the trust manager that belongs to that factory, so the two should not be taken from
        // different sources.
        SslUtil.SslSettings sslSettings = SslUtil.getSslSocketFactory(null,null,null);
        // HttpLogCollector is the logger that receives each line the interceptor produces.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogCollector());
        // HttpLoggingInterceptor starts at level NONE, which writes nothing, so without this call
        // the collector would receive no lines.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // addInterceptor registers an application interceptor. It logs each call once, as the
        // caller issued it, rather than once per network attempt made for redirects or retries.
        return new OkHttpClient.Builder().addInterceptor(interceptor).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).hostnameVerifier(new HostnameVerifier() {
            // Supplies an explicit hostname check to OkHttp, so certificate names are matched by
            // the rule below instead of OkHttp's built-in verifier.
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // The platform default verifier is looked up on every check, not captured when the
                // client is built. If HttpsURLConnection.setDefaultHostnameVerifier is called
                // later, the new verifier also applies to clients that already exist.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        }).sslSocketFactory(sslSettings.socketFactory, sslSettings.trustManager).build();
    }

    /**
     * Every endpoint is a POST whose body goes through ConverterFactory. Each method returns a
     * Flowable from RxJava2CallAdapterFactory, and no request is made when the method is called. Some
     * methods wrap the payload in RESTResult<...> and others return the response type directly.
     * That choice has to match the reply shape the server sends for that endpoint.
     */
    public interface RestService {

        // 账号验证手机号（修改绑定手机号1）
        @POST("json/reply/AccountVerifyPhoneRequest")
        Flowable<AccIdResp> AccountVerifyPhoneRequest(@Body AccountVerifyPhoneReq paramAccountVerifyPhoneReq);


        // 账号修改手机号（修改绑定手机号2）
        @POST("json/reply/AccountChangePhoneRequest")
        Flowable<AccIdResp> AccountChangePhoneRequest(@Body AccountChangePhoneReq paramAccountChangePhoneReq);

        // 账号登录
        @POST("json/reply/AccountLoginRequest")
        Flowable<AccountLoginResp> AccountLoginRequest(@Body AccountLoginRequest paramAccountLoginRequest);
        // 账号设置密码
        @POST("json/reply/AccountSetPwdRequest")
        Flowable<RESTResult> AccountSetPwdRequest(@Body AccountSetPwdReq paramAccountSetPwdRequest);

        // 账号设置昵称
        @POST("json/reply/AccountSetNickNameRequest")
        Flowable<RESTResult> AccountSetNickNameRequest(@Body AccountSetNickNameReq paramAccountSetNickNameRequest);

        // 获取全部城市区域树（地点选择）
        @POST("json/reply/GetAllCityTreeRequest")
        Flowable<AllCityTreeResp> GetAllCityTreeRequest(@Body AllCityTreeReq paramAllCityTreeRequest);


        // 获取当前版本
        @POST("json/reply/VersionGetCurrentRequest")
        Flowable<GetVersionResp> WVersionGetCurrentRequest(@Body BaseRequest paramBaseRequest);

        // 获取我的
        @POST("json/reply/WMyAccountRequest")
        Flowable<UserInfo> WMyAccountRequest(@Body MyAccountReq paramMyAccountReq);

        // 图片上传
        @Multipart
        @POST("json/reply/PhotoUploadRequest")
        Flowable<PhotoUploadResp> PhotoUploadRequest(@Part MultipartBody.Part image);


        // 获取短信验证码
        @POST("json/reply/SmsValidateCodeRequest")
        Flowable<RESTResult> SmsValidateCodeRequest(@Body SmsValidateCodeReq paramSmsValidateCodeRequest);

        // 获取短信验证码（注册）
        @POST("json/reply/SmsRegisterValidateCodeRequest")
        Flowable<RESTResult> SmsRegisterValidateCodeRequest(@Body SmsRegisterValidateCodeReq paramSmsRegisterValidateCodeRequest);

        // 创建订单
        @POST("json/reply/OrderCreateRequest")
        Flowable<OrderCreateResp> OrderCreateRequest(@Body OrderCreateReq paramOrderCreateReq);

        // 创建待排课订单
        @POST("json/reply/OrderCreateScheduleRequest")
        Flowable<OrderCreateScheduleResp> OrderCreateScheduleRequest(@Body OrderCreateScheduleReq paramOrderCreateScheduleRequest);

        // 订单支付
        @POST("json/reply/OrderPaymentRequest")
        Flowable<RESTResult<OrderPaymentResp>> OrderPaymentRequest(@Body OrderPaymentReq paramOrderPaymentRequest);

        /**
         * Shares its path and request type with OrderPaymentWeixinV2Request below. The server
         * receives the same body either way, and only the Java type that the reply is decoded into
         * differs.
         */
        @POST("json/reply/OrderPaymentV2Request")
        Flowable<OrderPaymentRespV2> OrderPaymentV2Request(@Body OrderPaymentReq paramOrderPaymentRequest);

        /**
         * Same endpoint and same OrderPaymentReq body as OrderPaymentV2Request. The caller chooses
         * this method when the reply should be read as OrderPaymentRespWeixinV2. Both methods
         * return the reply directly rather than inside RESTResult.
         */
        @POST("json/reply/OrderPaymentV2Request")
        Flowable<OrderPaymentRespWeixinV2> OrderPaymentWeixinV2Request(@Body OrderPaymentReq paramOrderPaymentRequest);

        // 获取课次信息
        @POST("json/reply/WkeciInfoRequest")
        Flowable<KeciInfoResp> WkeciInfoRequest(@Body KeciInfoReq paramKeciInfoRequest);

        // 获取课时信息
        @POST("json/reply/WsectionInfoRequest")
        Flowable<SectionInfoResp> WsectionInfoRequest(@Body SectionInfoReq paramSectionInfoRequest);

        // 获取课时信息列表
        @POST("json/reply/WkeshiInfoRequest")
        Flowable<WKeshiInfoListResp> WkeshiInfoRequest(@Body WkeshiInfoReq paramWkeshiInfoReq);

        // 创建订单（通用结果）
        @POST("json/reply/OrderCreateRequest")
        Flowable<RESTResult> WOrderCreateRequest(@Body OrderCreateRequest paramOrderCreateRequest);

        // 按学生获取课次信息
        @POST("json/reply/WkeciInfobystudentRequest")
        Flowable<KeciInfobystudentResp> WkeciInfobystudentRequest(@Body KeciInfobystudentReq paramKeciInfobystudentRequest);


        // 无线搜索列表
        @POST("json/reply/WirelessSearchListRequest")
        Flowable<WirelessSearchListResp> WirelessSearchListRequest(@Body WirelessSearchListReq paramWirelessSearchListRequest);

        // 无线搜索
        @POST("json/reply/WirelessSearchRequest")
        Flowable<WirelessSearchResp> WirelessSearchRequest(@Body WirelessSearchReq paramWirelessSearchRequest);
        //无线优惠信息
        @POST("json/reply/WisstartoldyouhuiRequest")
        Flowable<WisstartoldyouhuiResp> WisstartoldyouhuiRequest(@Body WisstartoldyouhuiReq paramWisstartoldyouhuiRequest);


        // 获取点赛首页数据
        @POST("json/reply/WGetMatchHomePageRequest")
        Flowable<WGetMatchHomePageResp> WGetMatchHomePageRequest(@Body WGetMatchHomePageReq paramWGetMatchHomePageReq);

        // 获取点赛列表数据
        @POST("json/reply/WGetMatchListRequest")
        Flowable<RESTResult<WGetMatchListResp>> WGetMatchListRequest(@Body WGetMatchListReq paramWGetMatchListReq);

        // 获取点赛数据
        @POST("json/reply/WGetMatchInfoRequest")
        Flowable<WGetMatchInfoResp> WGetMatchInfoRequest(@Body WGetMatchInfoReq paramWGetMatchInfoReq);

        // 点赛资讯列表
        @POST("json/reply/WGetMatchNewsListRequest")
        Flowable<RESTResult<WGetMatchNewsListResp>> WGetMatchNewsListRequest(@Body WGetMatchNewsListReq paramWGetMatchNewsListReq);

        // 点赛公告列表
        @POST("json/reply/WMatchNoticListRequest")
        Flowable<RESTResult<WMatchNoticListResponse>> WGetMatchNoticeListRequest(@Body WGetMatchNoticListReq paramWGetMatchNoticeListReq);

        // 点赛资讯信息
        @POST("json/reply/WGetMatchNewsInfoRequest")
        Flowable<WGetMatchNewsInfoResp> WGetMatchNewsInfoRequest(@Body WGetMatchNewsInfoReq paramWGetMatchNewsInfoReq);

        // 获取学员课表（课表）
        @POST("json/reply/WZhaoXueLessonGetListRequest")
        Flowable<RESTResult<WGetCourseListResp>> WZhaoXueLessonGetListRequest(@Body WGetClassListReq paramWGetClassListReq);

        //教务首页
        @POST("json/reply/WjiaowuHomePageRequest")
        Flowable<WGetJiaoWuHomePageResp> WjiaowuHomePageRequest(@Body jiaowuHomePageReq paramjiaowuHomePageReq);
        /**
         * Returns WMyLessonCalendarResp directly, with no RESTResult wrapper, and takes a
         * WGetMyKebiaoCalendarReq body. WjiaoshikebiaoListRequest further down uses a different
         * request type and a wrapped reply.
         */
        @POST("json/reply/WGetMyLessonCalendarRequest")
        Flowable<WMyLessonCalendarResp> WGetMyLessonCalendarRequest(@Body WGetMyKebiaoCalendarReq paramWGetMyKebiaoCalendarReq);

        // 获取课程信息（课表）
        @POST("json/reply/WZhaoXueLessonGetInfoRequest")
        Flowable<WGetCourseInfoResp> WZhaoXueLessonGetInfoRequest(@Body WGetClassInfoReq paramWGetClassInfoReq);

        // 获取班级列表
        @POST("json/reply/WClassGetListRequest")
        Flowable<RESTResult<WGetClassListResp>> WGetClassListRequest(@Body WGetClassListReq paramWGetClassListReq);
        // 获取班级信息
        @POST("json/reply/WClassGetInfoRequest")
        Flowable<WGetClassInfoResp> WGetClassInfoRequest(@Body WGetClassInfoReq paramWGetClassInfoReq);
        // 获取校区列表
        @POST("json/reply/WCampusGetListRequest")
        Flowable<RESTResult<WGetSchoolListResp>> WGetSchoolListRequest(@Body WGetSchoolListReq paramWGetSchoolListReq);
        // 获取组织列表
        @POST("json/reply/WGetOrgListRequest")
        Flowable<RESTResult<WGetOrgListResp>> WGetOrgListRequest(@Body WGetOrgListReq paramWGetOrgListReq);
        // 获取校区信息
        @POST("json/reply/WCampusGetInfoRequest")
        Flowable<WGetSchoolInfoResp> WGetSchoolInfoRequest(@Body WGetClassInfoReq paramWGetClassInfoReq);
        // 获取日历安排
        @POST("json/reply/WGetMyCalendarRequest")
        Flowable<WGetMyCalendarResp> WGetMyCalendarRequest(@Body WGetMyCalendarReq paramWGetMyCalendarReq);
        // 获取我的报名
        @POST("json/reply/WGetMyBaomingRequest")
        Flowable<WGetMyBaomingResp> WGetMyBaomingRequest(@Body WGetMyBaomingReq paramWGetMyBaomingReq);
        // 获取学习页面
        @POST("json/reply/WGetClassHomePageRequest")
        Flowable<WGetStudyPageResp> WGetStudyPageRequest(@Body WGetStudyPageReq paramWGetStudyPageReq);
        // 获取首页
        @POST("json/reply/WNewHomepageRequest")
        Flowable<WGetNewHomePageResp> WNewHomepageRequest(@Body WNewHomePageReq paramWNewHomePageReq);
        // 获取教室规划
        @POST("json/reply/WZhaoXueGetRoomPlanInfoRequest")
        Flowable<WGetRoomPlanInfoResp> WZhaoXueGetRoomPlanInfoRequest(@Body RoomPlanInfoReq paramRoomPlanInfoReq);
        // 获取校区地图
        @POST("json/reply/WCampusMapRequest")
        Flowable<CampusMapResp> WGetCampusMapRequest(@Body WCampusMapReq paramCampusMapReq);
        // 地址簿列表
        @POST("json/reply/WGetContactsListRequest")
        Flowable<RESTResult<WGetContactsListResp>> WGetContactsListRequest(@Body WGetContactsListReq paramWGetContactsListReq);
        // 新增地址簿
        @POST("json/reply/WAddContactsRequest")
        Flowable<WAddContactsResp> WAddContactsRequest(@Body WAddContactsReq paramWAddContactsReq);
        // 删除地址簿
        @POST("json/reply/WDeleteContactsRequest")
        Flowable<RESTResult> WDeleteContactsRequest(@Body WDeleteContactsReq paramWDeleteContactsReq);
        // 获取点评信息
        @POST("json/reply/WGetCommentListRequest")
        Flowable<RESTResult<WGetCommentListResp>> WGetCommentListRequest(@Body WGetCommentListReq paramWGetCommentListReq);

        /**
         * Posts to the same path with the same request type as WGetCommentListRequest above. The
         * only difference is that the payload inside RESTResult is decoded as
         * WGetCommentListRespV2, so the caller picks the method that matches the reply fields it
         * needs.
         */
        @POST("json/reply/WGetCommentListRequest")
        Flowable<RESTResult<WGetCommentListRespV2>> WGetCommentListRequestV2(@Body WGetCommentListReq paramWGetCommentListReq);
        // 弃课
        @POST("json/reply/WClassCommentGiveupRequest")
        Flowable<RESTResult> WGetClassCommentGiveupRequest(@Body WClassCommentGiveupReq paramWClassCommentGiveupReq);

        // 获取组织首页信息
        @POST("json/reply/WOrgHomePageInfoRequest")
        Flowable<WOrgHomePageInfoResp> WOrgHomePageInfoRequest(@Body WOrgHomePageInfoReq paramWOrgHomePageInfoReq);

        // 赛事通知操作
        @POST("json/reply/WMatchNoticeOpreateRequest")
        Flowable<RESTResult> WMatchNoticeOpreateRequest(@Body BaseRequest paramBaseRequest);

        //收藏
        @POST("json/reply/WShoucangOpreateRequest")
        Flowable<WShoucangOpreateResp> WShoucangOpreateRequest(@Body WShoucangOpreateReq paramWShoucangOpreateReq);

        //课程备注列表
        @POST("json/reply/WWorklessonCommentListRequest")
        Flowable<WorklessonCommentListResp> WWorklessonCommentListRequest(@Body WorklessonCommentListReq paramWorklessonCommentListReq);

        //提交备注
        @POST("json/reply/WWorklessonCommentRequest")
        Flowable<RESTResult> WWorklessonCommentRequest(@Body WWorklessonCommentReq paramWWorklessonCommentReq);

        /**
         * Has the same Java name and path as the overload below. Retrofit validates each overload
         * as a separate method.
         */
        @POST("json/reply/WPublishCommentRequest")
        Flowable<RESTResult> WPublishCommentRequest(@Body WPublishCommentReq paramWPublishCommentReq);

        /**
         * Java picks between the two overloads by the argument's declared type at compile time. A
         * WPublishCommentReqV2 argument selects this method, a WPublishCommentReq argument selects
         * the one above, and a bare null does not compile because the call is ambiguous. Both send
         * a POST to the same path.
         */
        @POST("json/reply/WPublishCommentRequest")
        Flowable<RESTResult> WPublishCommentRequest(@Body WPublishCommentReqV2 paramWPublishCommentReqV2);

        // 点名
        @POST("json/reply/ZhaoXueKaoqinOpreateRequest")
        Flowable<RESTResult> ZhaoXueKaoqinOpreateRequest(@Body KaoqinOpreateReq paramKaoqinOpreateReq);

        //教师课表
        @POST("json/reply/WjiaoshikebiaoListRequest")
        Flowable<RESTResult<WKebiaoCalendarResp>> WjiaoshikebiaoListRequest(@Body WGetKebiaoCalendarReq paramWGetKebiaoCalendarReq);

        // 调课
        @POST("json/reply/WjiaoshitiaokeRequest")
        Flowable<RESTResult> WjiaoshitiaokeRequest(@Body WjiaoshitiaokeReq paramWjiaoshitiaokeReq);

        //缺课管理列表
        @POST("json/reply/WquekemanageListRequest")
        Flowable<RESTResult<WquekemanageListResp>> WquekemanageListRequest(@Body WquekemanageListReq paramWquekemanageListReq);

        //上课进度
        @POST("json/reply/WshangkejinduListRequest")
        Flowable<WShangkejinduListResp> WshangkejinduListRequest(@Body WshangkejinduListReq paramWshangkejinduListReq);

        //上课报告
        @POST("json/reply/WshangkeReprotListRequest")
        Flowable<RESTResult<WshangkeReprotListResp>> WshangkeReprotListRequest(@Body WShangkeReprotListReq paramWShangkeReprotListReq);

        // 获取补课课表
        @POST("json/reply/ZhaoXueBukeSectionListRequest")
        Flowable<RESTResult<WbukeSectionListResp>> ZhaoXueBukeSectionListRequest(@Body WbukeSectionListReq paramWbukeSectionListReq);

        // 选择科次
        @POST("json/reply/ZhaoXueBukeXuanzeKeciListRequest")
        Flowable<RESTResult<WbukechooseListResp>> ZhaoXueBukeXuanzeKeciListRequest(@Body WbukekeciListReq paramWbukekeciListReq);

        // 补课操作
        @POST("json/reply/ZhaoXueBukeOpreateRequest")
        Flowable<RESTResult> ZhaoXueBukeOpreateRequest(@Body WBukeOpreateReq paramWBukeOpreateReq);

        /**
         * 老师相关
         * api
         */
        // 选择老师
        @POST("json/reply/ZhaoXueTeacherSearchListRequest")
        Flowable<RESTResult<WTeacherSearchListResp>> ZhaoXueTeacherSearchListRequest(@Body TeacherSearchListReq paramTeacherSearchListReq);

        // 选择教室
        @POST("json/reply/ZhaoXueRoomSearchtListRequest")
        Flowable<RESTResult<WRoomSearchListResp>> ZhaoXueRoomSearchtListRequest(@Body TeacherSearchListReq paramTeacherSearchListReq);

        /**
         * 上课相关
         * api
         */
        // 获取历史扫码记录
        @POST("json/reply/ScavengingverificationListRequest")
        Flowable<RESTResult> WVerificationListRequest(@Body ScavengingverificationListReq paramScavengingverificationListReq);

        // 扫码获取信息
        @POST("json/reply/ScavengingverificationRequest")
        Flowable<ScanResultResp> WGetScanInfoRequest(@Body ScavengingverificationReq paramScavengingverificationReq);

        // 立即签到
        @POST("json/reply/ScavengingverificationVerifyRequest")
        Flowable<RESTResult> WScanSignRequest(@Body ScavengingverificationVerifyReq paramScavengingverificationVerifyReq);

        /**
         * Takes the same OrderPaymentReq body as the three payment methods above. The reply is
         * decoded directly into GetOrderPayDataResponse, with no RESTResult wrapper.
         */
        @POST("json/reply/WGetOrderPayDataRequest")
        Flowable<GetOrderPayDataResponse> WGetOrderPayDataRequest(@Body OrderPaymentReq paramOrderPaymentRequest);


        /**
         * The body is declared as BaseRequest, like WVersionGetCurrentRequest and
         * WMatchNoticeOpreateRequest. The reply is decoded directly into CheckAliPayResp rather
         * than being wrapped in RESTResult.
         */
        @POST("json/reply/UnionPaySearchOrderRequest")
        Flowable<CheckAliPayResp> WUnionPaySearchOrderRequest(@Body BaseRequest paramBaseRequest);

    }
}
