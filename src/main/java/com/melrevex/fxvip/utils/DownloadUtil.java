/*
 * Downloads a URL to a file on disk through one shared OkHttp client with 30-second connect and
 * read timeouts, and reports through OnDownloadListener. download builds the request and enqueues
 * it. The response callback then streams the body into dirPath/fileName in 4 KB chunks, sending
 * percent progress while the length is known. The listener methods run on OkHttp's callback
 * thread, not on the main thread. fileNameOf and trustAllHosts are static helpers that do not
 * touch the client.
 */
package com.melrevex.fxvip.utils;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client;

    private DownloadUtil() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        this.client = client.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    }

    /**
     * 单例模式
     */
    public static DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * 下载
     *
     * @param url             下载链接
     * @param dirPath         保存文件的目录
     * @param fileName        文件名
     * @param onDownloadListener 下载回调
     */
    public void download(String url, final String dirPath, final String fileName,
                         final OnDownloadListener onDownloadListener) {
        Request request = null;
        // A null or unparsable url throws here and is reported as a failure without any network
        // call.
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            onDownloadListener.onFailure();
            return;
        }
        if (request == null) {
            onDownloadListener.onFailure();
        } else {
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    onDownloadListener.onFailure();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[4096];
                    int len;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        // isSuccessful covers codes 200 to 299. Any other code falls into the
                        // catch and is reported through onFailure.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected HTTP status " + response.code());
                        }
                        // 储存下载文件的目录
                        String savePath = ensureDirectory(dirPath);
                        // OkHttp returns -1 when the server sends no length, and in that case no
                        // progress is reported at all.
                        long total = response.body().contentLength();
                        File file = new File(savePath, fileName);
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // The float arithmetic keeps the fraction before scaling. For
                                // example, 1024 of 4096 bytes gives 25, where integer division
                                // would give 0.
                                int progress = (int) (sum * 1.0f / total * 100);
                                // 下载中
                                onDownloadListener.onProgress(progress);
                            }
                        }
                        fos.flush();
                        // 下载完成
                        onDownloadListener.onSuccess(file);
                    } catch (Exception e) {
                        // Any exception in the block ends up here, including one thrown by the
                        // listener's own onProgress or onSuccess, so a listener can see onSuccess
                        // followed by onFailure.
                        onDownloadListener.onFailure();
                    } finally {
                        // Each stream is closed in its own try, so a failure while closing the
                        // input cannot stop the file stream from being closed.
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException ignored) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            });
        }
    }

    @NonNull
    public static String fileNameOf(String pdfUrl) {
        // Returns the text after the last slash, so "a/b/c.pdf" gives "c.pdf". A string with no
        // slash comes back whole, because lastIndexOf returns -1.
        return pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1);
    }

    private String ensureDirectory(String savePath) throws IOException {
        File file = new File(savePath);
        if (!file.mkdirs()) {
            file.mkdirs();
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    private Interceptor headerInterceptor(final ArrayMap<String, String> headersParams) {
        return new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .removeHeader("Pragma");
                if (headersParams != null) {
                    for (int i = 0; i < headersParams.size(); i++) {
                        if (headersParams.valueAt(i) != null)
                            requestBuilder.addHeader(headersParams.keyAt(i), headersParams.valueAt(i));
                    }
                }
                Response originalResponse = chain.proceed(requestBuilder.build());
                return originalResponse.newBuilder().build();
            }
        };
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onSuccess(File file);

        /**
         * 下载进度
         */
        void onProgress(int progress);

        /**
         * 下载失败
         */
        void onFailure();
    }

    public static void trustAllHosts() {
        try {
            // Replaces the process-wide default socket factory of HttpsURLConnection with one from
            // a TLS context built with the default key and trust managers and a new SecureRandom.
            // Any error is only printed.
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc
                    .getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
