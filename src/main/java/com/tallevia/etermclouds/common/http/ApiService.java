/*
 * Builds and caches two Retrofit clients over the same OkHttp setup. The JSON client decodes with
 * Gson, subscribes calls on the RxJava IO scheduler and logs responses as UTF-8. The XML client
 * decodes with SimpleXml and logs responses as GBK. Both take their base URL from the environment
 * id stored in AppPrefs, with PRODUCTION's id as the default. Changing the environment or the
 * proxy clears both cached clients, so the next api() or apiXml() call rebuilds them with the new
 * settings, while clients already handed out keep the old ones.
 */
package com.tallevia.etermclouds.common.http;

import app.prefs.AppPrefs;
import io.reactivex.schedulers.Schedulers;
import app.util.Logger;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

public class ApiService {
    private static ApiService mApiService;
    private static Api mApi;
    private static Api mApiXml;
    /**
     * Read only when a client is built, so a new proxy affects only clients built after setProxy.
     */
    private static String proxyIp;
    private static int proxyPort;


    /**
     * Lazily creates the holder that builds both clients; it keeps no per-instance state.
     */
    public static ApiService getInstance() {
        if (mApiService == null) {
            mApiService = new ApiService();
        }
        return mApiService;
    }


    /**
     * Returns the cached JSON client, building it on first use or after setBaseUrl or setProxy
     * cleared it.
     */
    public static Api api() {
        if (mApi == null) {
            mApi = getInstance().getRetrofitBuild().create(Api.class);
        }
        return mApi;
    }

    /**
     * Same lazy caching as api(), but for the XML client, which is cleared by the same calls.
     */
    public static Api apiXml() {
        if (mApiXml == null) {
            mApiXml = getInstance().getRetrofitXmlBuild().create(Api.class);
        }
        return mApiXml;
    }

    /**
     * Stores the id without validating it; an id no constant uses later resolves to PRODUCTION's
     * URL through BaseUrlConfig.getBaseUrl.
     */
    public static void setBaseUrl(int baseId) {
        AppPrefs.getInstance().setEvnSelect(baseId);
        mApi = null;
        mApiXml = null;
    }

    /**
     * Example: a stored id of 0 gives TEST_LOACLITY's URL, and with nothing stored the default id
     * 1 gives PRODUCTION's URL.
     */
    public static String getBaseUrl() {
        return BaseUrlConfig.getBaseUrl(AppPrefs.getInstance().getEvnSelect(BaseUrlConfig.PRODUCTION.getId()));
    }

    public static int getBaseUrlId() {
        return AppPrefs.getInstance().getEvnSelect(BaseUrlConfig.PRODUCTION.getId());
    }

    /**
     * A null ip or a port of 0 or less means no proxy at the next build; re-saving the current id
     * is only there to drop the cached clients.
     */
    public static void setProxy(String ip, int port) {
        proxyIp = ip;
        proxyPort = port;
        setBaseUrl(getBaseUrlId());
    }

    /**
     * codeStr is the charset LogInterceptor uses to decode response bodies. Each call creates its
     * own CookieManager, so the JSON and XML clients do not share cookies.
     */
    private OkHttpClient getOkHttpBuilder(String codeStr) {

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        MyTrustManager myTrustManager = new MyTrustManager();
        MyTrustManager[] trustManagers = new MyTrustManager[]{myTrustManager};
        try {
            // No key managers are passed, so no client certificate is offered; server certificates
            // are checked by MyTrustManager.
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        Proxy proxy = Proxy.NO_PROXY;
        if (proxyIp != null && proxyPort > 0) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyIp, proxyPort));
        }
        // Application interceptors run in the order added, so MockApiInterceptor sees each call
        // before LogInterceptor. Timeouts are 60 s for connect and read and 300 s for write.
        OkHttpClient httpClient = new OkHttpClient()
                .newBuilder()
                .proxy(proxy)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .cookieJar(new JavaNetCookieJar(new CookieManager()))
                .addInterceptor(new MockApiInterceptor())
                .addInterceptor(new LogInterceptor(codeStr))
                .sslSocketFactory(sslContext.getSocketFactory(), myTrustManager)
                .build();
        return httpClient;
    }

    private Retrofit getRetrofitBuild() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.callFactory(getOkHttpBuilder("UTF-8"));
        builder.addConverterFactory(getGsonConverterFactory());
        builder.addCallAdapterFactory(getWithScheduler());
        builder.baseUrl(getBaseUrl());
        return builder.build();
    }

    /**
     * Uses the plain RxJava adapter with no default scheduler, so callers of apiXml() choose the
     * subscribe scheduler themselves.
     */
    private Retrofit getRetrofitXmlBuild() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.callFactory(getOkHttpBuilder("GBK"));
        builder.baseUrl(getBaseUrl());
        builder.addConverterFactory(SimpleXmlConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Every call made through the JSON client is subscribed on Schedulers.io(), which keeps
     * network work off the caller's thread.
     */
    private RxJava2CallAdapterFactory getWithScheduler() {
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }

    /**
     * Apart from the Date adapter below, Gson keeps its default settings.
     */
    private GsonConverterFactory getGsonConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates travel as epoch milliseconds, e.g. 1700000000000 <-> new Date(1700000000000). A
        // value that is not a whole number is logged, then skipped and null returned.
        gsonBuilder.registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
            public Date read(JsonReader reader) throws IOException {
                try {
                    Date date = new Date(reader.nextLong());
                    return date;
                } catch (Exception e) {
                    e.printStackTrace();
                    reader.skipValue();
                }
                return null;
            }

            // A null date is written as a JSON null. Other errors are logged.
            public void write(JsonWriter writer, Date date) throws IOException {
                if (date == null) {
                    writer.nullValue();
                    return;
                }
                try {
                    writer.value(date.getTime());
                    return;
                } catch (Exception e) {
                    Logger.errorWithCaller(e.getMessage());
                }
            }
        });
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    /**
     * Passed to both SSLContext.init and OkHttp, so every server chain goes through
     * checkServerTrusted here.
     */
    public static class MyTrustManager implements X509TrustManager {
        // Certificate checks are delegated to the platform's default trust manager
        private final X509TrustManager systemTrustManager = loadSystemTrustManager();

        /**
         * Initialising the factory with a null KeyStore selects the platform's default trust
         * store. The first X509TrustManager is returned; if there is none or an error occurs, null
         * is returned and every later trust check throws.
         */
        private static X509TrustManager loadSystemTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            systemTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            systemTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // With no platform trust manager, no issuer is accepted.
            if (systemTrustManager == null) {
                return new X509Certificate[0];
            }
            return systemTrustManager.getAcceptedIssuers();
        }
    }

}
