/*
 * Builds the app's network and storage services. These are an OkHttpClient that logs traffic and
 * adds an authmark header, and a second client that stamps long cache lifetimes on responses. On
 * the first client sits a Retrofit instance named base, which in turn backs the user, main page,
 * order, address and goods proxies and the upload service. The module also provides a Room
 * database, an RxBus and an upload manager. All twelve provider methods are application-scoped, so
 * each object is built once per component and then shared.
 */
package com.valvito.freshsale.dagger;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.util.Log;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.AddressProxy;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.service.IUploadService;
import com.valvito.freshsale.upload.UploadManager;
import com.valvito.freshsale.upload.UploadManagerImpl;
import com.valvito.freshsale.utils.RxBus;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class CommonModule {

    /**
     * Used for connect, read and write limits alike: 60000 ms is 60 seconds for each phase of a
     * call.
     */
    private final static long OKHTTP_TIMEOUT = 60000;//毫秒

    /**
     * Every service created from the base Retrofit resolves its relative paths against this root,
     * and Retrofit rejects a base URL that does not end in a slash.
     */
    private static final String SERVER_URL = "https://shop.example/";
    /**
     * 1024 * 1024 * 20 = 20,971,520 bytes, that is 20 MiB; it is package-private so other classes
     * in this package can read it.
     */
    static final int THUMBNAIL_CACHE_SIZE = 1024 * 1024 * 20;

    /**
     * Static, so it can be called without a module instance. This is the unqualified client behind
     * the base Retrofit, and therefore behind every proxy and the upload service.
     */
    @Provides
    @ApplicationScope
    static OkHttpClient createOkHttpClient(final Context mContext) {

        OkHttpClient.Builder buidler = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Runs on each call and reads the cookie afresh, so a cookie changed between calls is
        // picked up by the next request without rebuilding the client.
        Interceptor authMark = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String cookie = Utils.getCookie(mContext);
                // With no cookie, the request goes out unchanged and has no authmark header at
                // all.
                if (cookie != null) {
                    request = request.newBuilder().
                            addHeader("authmark", cookie)
                            .build();
                }

                return chain.proceed(request);
            }
        };

        // Interceptors run in the order added, so the logger sees each request before authMark
        // adds its header, and the logged headers do not include authmark.
        return buidler
                .connectTimeout(OKHTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(OKHTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(OKHTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .addInterceptor(interceptor)
                .addInterceptor(authMark)
                .build();
    }

    /**
     * The proxy and upload-service methods ask for this Retrofit by the base name. Its unqualified
     * OkHttpClient parameter resolves to createOkHttpClient's client, not the thumbnail one. Gson
     * turns JSON bodies into objects, and the RxJava 2 adapter lets service methods return Rx
     * types.
     */
    @Provides
    @ApplicationScope
    @Named("base")
    public Retrofit provideRetrofit(OkHttpClient mClient) {
        Log.e("serverUrl", SERVER_URL);
        return new Retrofit.Builder().baseUrl(SERVER_URL)
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * A separate client under the thumbnail name; without that qualifier it would clash with
     * createOkHttpClient's binding for the same type. It has the same timeouts and logging but no
     * authmark header.
     */
    @ApplicationScope
    @Provides
    @Named("thumbnail")
    OkHttpClient provideThumbnailOkHttpClient() {
        OkHttpClient.Builder buidler = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // As a network interceptor it rewrites responses that come off the network before any
        // cache stores them. Each one gets Cache-Control max-age=31536000 (60*60*24*365 seconds,
        // one year), replacing whatever the server sent.
        Interceptor addCacheInterceptor = chain -> {
            Response response = chain.proceed(chain.request());

            Response.Builder responseBuilder = response.newBuilder();
            responseBuilder.removeHeader("Cache-Control");
            responseBuilder.header("Cache-Control", "max-age=" + (60 * 60 * 24 * 365));

            return responseBuilder.build();
        };

        return buidler
                .connectTimeout(OKHTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(OKHTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(OKHTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .addInterceptor(interceptor)
                .addNetworkInterceptor(addCacheInterceptor)
                .build();
    }

    /**
     * Besides the base Retrofit, the user proxy receives the Room database, so providDataBase runs
     * before the first UserProxy is built.
     */
    @ApplicationScope
    @Provides
    UserProxy provideUserProxy(@Named("base") Retrofit retrofit, AppDataBase base) {
        return new UserProxy(retrofit, base);
    }

    /**
     * The remaining proxies take only the base Retrofit, so they share one client, one authmark
     * header and one base URL.
     */
    @ApplicationScope
    @Provides
    MainPageProxy provideMainPageProxy(@Named("base") Retrofit retrofit) {
        return new MainPageProxy(retrofit);
    }

    @ApplicationScope
    @Provides
    OrderProxy provideOrderProxy(@Named("base") Retrofit retrofit) {
        return new OrderProxy(retrofit);
    }

    @ApplicationScope
    @Provides
    AddressProxy provideAddressProxy(@Named("base") Retrofit retrofit) {
        return new AddressProxy(retrofit);
    }

    @ApplicationScope
    @Provides
    GoodsProxy provideGoodsProxy(@Named("base") Retrofit retrofit) {
        return new GoodsProxy(retrofit);
    }

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate its tables when the schema
     * version changes without a matching migration. Stored rows are lost instead of the app
     * failing to open the database.
     */
    @ApplicationScope
    @Provides
    AppDataBase providDataBase(MyApplication app) {
        return Room.databaseBuilder(app.getApplicationContext(),
                AppDataBase.class, "database-name").fallbackToDestructiveMigration().build();
    }


    /**
     * One RxBus per component, so every class that gets it from this graph gets the same instance.
     */
    @Provides
    @ApplicationScope
    public RxBus providesRxBus() {
        return new RxBus();
    }

    /**
     * The Context here is the MyApplication instance from AppModule, not an activity.
     */
    @Provides
    @ApplicationScope
    UploadManager provideUploadManager(Context context){
        return new UploadManagerImpl(context);
    }

    /**
     * Retrofit builds the IUploadService implementation at runtime from the interface's
     * annotations, reusing the base client and its authmark header.
     */
    @Provides
    @ApplicationScope
    IUploadService provideUploadService(@Named("base") Retrofit retrofit) {
        return retrofit.create(IUploadService.class);
    }
}
