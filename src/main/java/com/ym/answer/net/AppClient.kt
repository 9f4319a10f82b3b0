/*
 * Builds one shared Retrofit instance over an OkHttp client and exposes a lazily created proxy for
 * each API interface. Each outgoing call passes through three application interceptors in the
 * order they were added: body logging, then common query parameters, then device headers. Every
 * proxy shares the same client, base URL, Gson conversion and RxJava2 adapter, so each API method
 * returns a cold Observable that starts a new HTTP call on each subscription.
 */
package com.ym.answer.net

import android.text.TextUtils
import com.ym.modulecommon.Constant
import com.ym.modulecommon.net.NetConfig
import com.ym.modulecommon.utils.PhoneUtils
import com.ym.modulecommon.utils.SettingPreference
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AppClient {
    /**
     * The proxies must stay lazy. Properties initialise in declaration order, so an eager create()
     * here would read retrofit before it is assigned.
     */
    val appApi: IAppApi by lazy {
        retrofit.create(IAppApi::class.java)
    }
    val mallApi: IMallApi by lazy {
        retrofit.create(IMallApi::class.java)
    }

    val userApi: IUserApi by lazy {
        retrofit.create(IUserApi::class.java)
    }

    val mainTaskApi: ITaskApi by lazy {
        retrofit.create(ITaskApi::class.java)
    }

    val report: IReportApi by lazy {
        retrofit.create(IReportApi::class.java)
    }

    val crush: ICrushApi by lazy {
        retrofit.create(ICrushApi::class.java)
    }

    /**
     * This is added first, so it logs each request before the params and header interceptors
     * change it, and it logs the response after they have run.
     */
    private val logInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val paramsInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val builder = request.url().newBuilder()
            // The check is a substring match on the whole URL string, so "yilan" anywhere,
            // including in a query value, skips the common params.
            if (request.url().toString().contains("yilan")) {
                // URLs containing "yilan" are sent without the common params
                return chain.proceed(request.newBuilder().build())
            } else {
                // Whatever PhoneUtils.addParam writes into builder ends up in the rebuilt URL on
                // the next line.
                PhoneUtils.addParam(request, builder)
                return chain.proceed(request.newBuilder().url(builder.build()).build())
            }
        }
    }

    /**
     * 增加头部修改.
     */
    private val headInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val builder = chain.request().newBuilder()
            // addHeader appends rather than replaces, so if the caller already set aid or env, the
            // request carries two values.
            builder.addHeader("aid", SettingPreference.getAndroidId())
            builder.addHeader("env", Constant.param.env)
            // TextUtils.isEmpty treats both null and "" as empty, and in that case the original
            // User-Agent is kept.
            if (!TextUtils.isEmpty(SettingPreference.getUserAgent())) {
                builder.addHeader("web-user-agent", SettingPreference.getUserAgent())
                // Removing first ensures the stored agent becomes the only User-Agent value;
                // addHeader alone would leave the default beside it.
                builder.removeHeader("User-Agent")
                builder.addHeader("User-Agent", SettingPreference.getUserAgent())
            }
            return chain.proceed(builder.build())
        }
    }

    /**
     * Connect and read each time out after 10 seconds; the write timeout keeps OkHttp's default.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10000, TimeUnit.MILLISECONDS)
        .readTimeout(10000, TimeUnit.MILLISECONDS)
        .addInterceptor(logInterceptor)
        .addInterceptor(paramsInterceptor)
        .addInterceptor(headInterceptor)
        .build()

    private val retrofit = Retrofit.Builder()
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(NetConfig.BASE_FEED_URL)
        .build()
}
