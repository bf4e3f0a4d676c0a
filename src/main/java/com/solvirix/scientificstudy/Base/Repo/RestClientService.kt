/*
 * Builds and holds the one set of Retrofit service proxies the app uses to reach its REST backend.
 * On first access, the object initializer loads the user preferences and picks the base URL from
 * the per-school remote configuration. It then builds one OkHttpClient and one Retrofit instance
 * and creates every service interface from them; updateBaseUrl repeats the same steps, so all
 * proxies are replaced by ones bound to the current URL. Every request passes through an
 * interceptor that adds common headers, including the stored school code, or answers locally with
 * no network call when that code is empty. On devices below API 22, the client tries to trust only
 * a CA bundled as a raw resource.
 */
package com.solvirix.scientificstudy.Base.Repo

import android.content.Context
import android.os.Build
import android.util.Log
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Repo.restService.AppSettingService
import com.solvirix.scientificstudy.Base.Repo.restService.AttendanceService
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService
import com.solvirix.scientificstudy.Base.Repo.restService.ChatService
import com.solvirix.scientificstudy.Base.Repo.restService.CwHwService
import com.solvirix.scientificstudy.Base.Repo.restService.EventService
import com.solvirix.scientificstudy.Base.Repo.restService.ExamService
import com.solvirix.scientificstudy.Base.Repo.restService.FeeService
import com.solvirix.scientificstudy.Base.Repo.restService.HolidayService
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.Repo.restService.InventoryService
import com.solvirix.scientificstudy.Base.Repo.restService.LearnSubjectService
import com.solvirix.scientificstudy.Base.Repo.restService.LeaveService
import com.solvirix.scientificstudy.Base.Repo.restService.LoginService
import com.solvirix.scientificstudy.Base.Repo.restService.RegistrationService
import com.solvirix.scientificstudy.Base.Repo.restService.SchoolService
import com.solvirix.scientificstudy.Base.Repo.restService.SptWallService
import com.solvirix.scientificstudy.Base.Repo.restService.StudentService
import com.solvirix.scientificstudy.Base.Repo.restService.TeacherService
import com.solvirix.scientificstudy.Base.Repo.restService.TimetableService
import com.solvirix.scientificstudy.Base.Repo.restService.TransportService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.application.SptApp
import com.solvirix.scientificstudy.Utilities.RealResponseBody
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RestClientService {

    /**
     * Timeouts are in seconds and are turned into longs where the client builder is configured.
     */
    private const val READ_TIMEOUT_SEC = 120
    private const val CONNECTION_TIMEOUT_SEC = 120
    private const val WRITE_TIMEOUT_SEC = 120

    /**
     * Each proxy below is assigned in init and reassigned by updateBaseUrl, and the private setter
     * keeps callers from swapping them. A caller that stored a proxy before updateBaseUrl ran
     * keeps using the old base URL.
     */
    lateinit var baseService: BaseService
        private set
    lateinit var loginService: LoginService
        private set
    lateinit var eventService: EventService
        private set
    lateinit var holidayService: HolidayService
        private set
    lateinit var appSettingService: AppSettingService
        private set
    lateinit var registrationService: RegistrationService
        private set
    lateinit var schoolService: SchoolService
        private set
    lateinit var attendanceService: AttendanceService
        private set
    lateinit var timetableService: TimetableService
        private set
    lateinit var chatService: ChatService
        private set
    lateinit var leaveService: LeaveService
        private set
    lateinit var transportService: TransportService
        private set
    lateinit var teacherService: TeacherService
        private set
    lateinit var studentService: StudentService
        private set
    lateinit var examService: ExamService
        private set
    lateinit var cwHwService: CwHwService
        private set
    lateinit var sptWallService: SptWallService
        private set
    lateinit var learnSubjectService: LearnSubjectService
        private set
    lateinit var feeService: FeeService
        private set
    lateinit var inventoryService: InventoryService
        private set
    lateinit var iService: IService
        private set

    private var instance: RestClientService? = null
    /**
     * Assigned first in init because setBaseUrl and the header interceptor both read it. The
     * interceptor reads it on every request, so a later change to the stored school code reaches
     * requests without a rebuild.
     */
    lateinit var userPref: UserPreference


    /**
     * Runs once, on the first access to the object. Any exception thrown here, such as a null
     * preferences instance or the RuntimeException from getOkHttpClient, surfaces as an
     * initialization error at that access.
     */
    init {
        userPref=UserPreference.getInstance(SptApp.context)!!
        Log.e(RestClientService::class.java.simpleName, "Rest Service Call")
        // Must run before the builder, because baseUrl reads Constants.BASE_URL at that moment.
        // Retrofit requires a base URL ending in a slash, which the "/api/" suffix added in
        // setBaseUrl satisfies.
        setBaseUrl()
        // The callback executor posts Call callbacks onto the main looper, so those callbacks run
        // on the UI thread.
        val retrofit = Retrofit.Builder().baseUrl(Constants.BASE_URL)
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()

        this.baseService = retrofit.create(BaseService::class.java)
        this.loginService = retrofit.create(LoginService::class.java)
        this.eventService = retrofit.create(EventService::class.java)
        this.holidayService = retrofit.create(HolidayService::class.java)
        this.appSettingService = retrofit.create(AppSettingService::class.java)
        this.registrationService = retrofit.create(RegistrationService::class.java)
        this.schoolService = retrofit.create(SchoolService::class.java)
        this.attendanceService = retrofit.create(AttendanceService::class.java)
        this.timetableService = retrofit.create(TimetableService::class.java)
        this.chatService = retrofit.create(ChatService::class.java)
        this.leaveService = retrofit.create(LeaveService::class.java)
        this.transportService = retrofit.create(TransportService::class.java)
        this.teacherService = retrofit.create(TeacherService::class.java)
        this.studentService = retrofit.create(StudentService::class.java)
        this.examService = retrofit.create(ExamService::class.java)
        this.cwHwService = retrofit.create(CwHwService::class.java)
        this.sptWallService = retrofit.create(SptWallService::class.java)
        this.learnSubjectService = retrofit.create(LearnSubjectService::class.java)
        this.feeService = retrofit.create(FeeService::class.java)
        this.inventoryService = retrofit.create(InventoryService::class.java)
        this.iService = retrofit.create(IService::class.java)
    }

    /**
     * Repeats the init sequence on demand and keeps the same userPref instance, but re-reads login
     * state, remote config and school code through setBaseUrl.
     */
    private fun initialize() {

        setBaseUrl()
        val retrofit = Retrofit.Builder().baseUrl(Constants.BASE_URL)
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()

        this.baseService = retrofit.create(BaseService::class.java)
        this.loginService = retrofit.create(LoginService::class.java)
        this.eventService = retrofit.create(EventService::class.java)
        this.holidayService = retrofit.create(HolidayService::class.java)
        this.appSettingService = retrofit.create(AppSettingService::class.java)
        this.registrationService = retrofit.create(RegistrationService::class.java)
        this.schoolService = retrofit.create(SchoolService::class.java)
        this.attendanceService = retrofit.create(AttendanceService::class.java)
        this.timetableService = retrofit.create(TimetableService::class.java)
        this.chatService = retrofit.create(ChatService::class.java)
        this.leaveService = retrofit.create(LeaveService::class.java)
        this.transportService = retrofit.create(TransportService::class.java)
        this.teacherService = retrofit.create(TeacherService::class.java)
        this.studentService = retrofit.create(StudentService::class.java)
        this.examService = retrofit.create(ExamService::class.java)
        this.cwHwService = retrofit.create(CwHwService::class.java)
        this.sptWallService = retrofit.create(SptWallService::class.java)
        this.learnSubjectService = retrofit.create(LearnSubjectService::class.java)
        this.feeService = retrofit.create(FeeService::class.java)
        this.inventoryService = retrofit.create(InventoryService::class.java)
        this.iService = retrofit.create(IService::class.java)
    }

    /**
     * Call this after the login state, school code or remote config changes, so that new proxies
     * point at the matching endpoint. When the user is logged out, the proxies are rebuilt with
     * whatever URL Constants.BASE_URL already holds.
     */
    fun updateBaseUrl(){
        initialize()
    }

    // Uses the endpoint configured for the user's school, falling back to the default one
    private fun setBaseUrl() {
        // Logged-out users and a missing or empty endpoint list leave BASE_URL at its previous
        // value.
        if (userPref.isLoggedIn) {
            val data = userPref.remoteConfigData
            if (data != null && !data.endpoints.isNullOrEmpty()) {
                // Takes the first entry whose school list contains the lowercased school code; a
                // null school code throws here. For example, code "ABC" becomes "abc" and matches
                // an entry listing "abc", so BASE_URL becomes that entry's endpoint plus "/api/".
                val endpointObj = data.endpoints!!.find { item ->
                    item.schools.contains(userPref.schoolCode!!.lowercase(Locale.ROOT))
                }
                // The default endpoint is used only when no entry matches. If an entry matches but
                // its endpoint is null or empty, BASE_URL is left unchanged rather than set to the
                // default.
                if (endpointObj == null) {
                    if (userPref.remoteConfigData!!.default.isNotEmpty()) {
                        Constants.BASE_URL = userPref.remoteConfigData!!.default + "/api/";
                    }
                } else if (endpointObj.endpoint != null && endpointObj.endpoint!!.isNotEmpty()) {
                    Constants.BASE_URL = endpointObj.endpoint + "/api/";
                }
            }
        }
    }

    private fun getOkHttpClient(): OkHttpClient {
        try {
            val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()

            // The logging interceptor is added ahead of the header interceptor, and application
            // interceptors run in the order they are added. It therefore sees each request before
            // the headers below are applied.
            builder.interceptors().addAll(getInterceptorList())

            // Rejects requests without a school code, otherwise adds the common headers
            builder.addInterceptor { chain ->
                if (userPref.schoolCode!! == "") {
                    // Short-circuits the chain: proceed is not called, so nothing is sent, and the
                    // caller gets this locally built response with the message as its text. A null
                    // school code throws at the check above instead.
                    return@addInterceptor Response.Builder()
                        .code(101)
                        .protocol(Protocol.HTTP_1_0)
                        .body(
                            RealResponseBody(
                                "plain/text",
                                "School code can not be empty!".length.toLong(), null
                            )
                        )
                        .message("School code can not be empty!")
                        .request(chain.request())
                        .build()
                }
                // header() replaces any value a service method already set under the same name, so
                // these four values always win.
                val request: Request = chain.request()
                    .newBuilder()
                    .header("Authkey", "123")
                    .header("DeviceId", "7878")
                    .header("Content-Type", "application/json")
                    .header("SchoolCode", userPref.schoolCode!!)
                    .build()
                return@addInterceptor chain.proceed(request)
            }

            // Timeouts are set on the builder before it is handed over, so the custom-trust path
            // and the plain path both keep them along with both interceptors.
            return getOkhttp3Client(
                SptApp.context,
                builder.connectTimeout(
                    CONNECTION_TIMEOUT_SEC.toLong(),
                    TimeUnit.SECONDS
                )
                    .writeTimeout(WRITE_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
            )
        } catch (e: Exception) {
            // Wraps any failure so that callers, including the object initializer, see an
            // unchecked exception.
            throw RuntimeException(e)
        }
    }

    private fun getInterceptorList(): ArrayList<Interceptor> {
        val interceptors = ArrayList<Interceptor>()

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // At NONE the interceptor passes requests through without logging. Raising the level would
        // log requests as they look before the header interceptor runs.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        interceptors.add(httpLoggingInterceptor)

        return interceptors
    }


    private fun getOkhttp3Client(context: Context, builder: OkHttpClient.Builder): OkHttpClient {
        var secureOkHttpClient: OkHttpClient? = null
        // LOLLIPOP_MR1 is API 22, so only older devices take the bundled-certificate path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {

                // Loading CA from an InputStream
                val cf = CertificateFactory.getInstance("X.509")
                // The resource stream is closed in the finally block even when certificate parsing
                // fails.
                val caInput: InputStream =
                    context.getResources().openRawResource(R.raw.scientificstudy)
                val ca: Certificate
                try {
                    ca = cf.generateCertificate(caInput)
                } finally {
                    caInput.close()
                }

                // Creating a KeyStore containing our trusted CAs
                val keyStoreType = KeyStore.getDefaultType()
                val keyStore = KeyStore.getInstance(keyStoreType)
                // Loading with nulls creates an empty keystore, so the bundled CA is its only
                // entry. The trust manager built from it accepts only chains that end at that CA.
                keyStore.load(null, null)
                keyStore.setCertificateEntry("ca", ca)

                // Creating a TrustManager that trusts the CAs in our KeyStore.
                val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
                tmf.init(keyStore)

                // Creating an SSLSocketFactory that uses our TrustManager
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, tmf.trustManagers, null)

                // Now get the OkHttp client
                secureOkHttpClient = OkHttpClient()
                try {

                    // I'm using the original X509TrustManager that accept only the ca provided
                    val originalTrustManager = tmf.trustManagers[0] as X509TrustManager

                    // I'm using the original hostnameVerifier
                    // I'm just modifying the sslSocketFactory
                    val nssf = sslContext.socketFactory
                    secureOkHttpClient =
                        builder.sslSocketFactory(nssf, originalTrustManager).build()
                    secureOkHttpClient.socketFactory
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } catch (e: Exception) {
                // Any failure while reading the certificate or setting up TLS falls back to a
                // client built from the same builder with the platform's default trust.
                secureOkHttpClient = builder.build()
            }
        } else {
            // API 22 and above rely on the platform's default trust store.
            secureOkHttpClient = builder.build()
        }
        // Every branch assigns a client before this point, so the non-null assertion does not
        // throw.
        return secureOkHttpClient!!
    }
}
