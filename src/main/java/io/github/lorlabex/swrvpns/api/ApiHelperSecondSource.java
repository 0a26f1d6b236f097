/*
 * Produces a fresh Retrofit per create call, wired for RxJava 3 observables and Gson conversion.
 * It runs over an OkHttp client that has its request logging off and allows both TLS and plain
 * http. The endpoint root comes from the swrvpns.api.url system property, with a fixed default.
 */
package io.github.lorlabex.swrvpns.api;

import java.util.Arrays;
import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelperSecondSource {
     public Retrofit create() {

         HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
         // Requests carry passwords in query and form fields, so nothing is logged
         httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

         // Without CLEARTEXT in this list, an http base URL would fail at connect time.
         List<ConnectionSpec> specs = Arrays.asList(
                 ConnectionSpec.COMPATIBLE_TLS,
                 ConnectionSpec.CLEARTEXT);

         OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();
         // This lambda gives the same result as OkHttp's built-in host name check, because it only
         // forwards to that verifier.
         okHttpClient.hostnameVerifier((hostname, sslSession) -> OkHostnameVerifier.INSTANCE.verify(hostname, sslSession));
         okHttpClient.addInterceptor(httpLoggingInterceptor);
         okHttpClient.connectionSpecs(specs);

         // Retrofit throws on build if the chosen base URL lacks a trailing slash.
         return new Retrofit.Builder()
                 .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                 .addConverterFactory(GsonConverterFactory.create())
                 .client(okHttpClient.build())
                 .baseUrl(System.getProperty("swrvpns.api.url", "https://api.example/"))
                 .build();
     }
 }
