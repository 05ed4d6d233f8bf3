/*
 * Builds only multipart POSTs of files and always reports id 0 to the callback, unlike
 * okhttputils, which also builds GET and other requests and passes on the id set by id(...).
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in for OkHttpUtils of okhttputils (com.zhy.http.okhttp), which no registry serves:
 * post().addFile(...).url(...).build().execute(callback) sends a multipart form POST through the
 * client given to initClient, and tells the callback on the main thread the progress of the
 * upload, then the body of a 2xx response or the failure (id 0).
 */
public class OkHttpUtils {

    /**
     * Stays null until initClient is called, so execute fails without it, unlike okhttputils,
     * which falls back to a new OkHttpClient when none is given.
     */
    private static OkHttpClient client;

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private String url;

        public PostFormBuilder addFile(String name, String filename, File file) {
            String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
            body.addFormDataPart(name, filename,
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            return this;
        }

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url, body.build());
        }
    }

    public static class RequestCall {
        private final String url;
        private final RequestBody body;

        RequestCall(String url, RequestBody body) {
            this.url = url;
            this.body = body;
        }

        public void execute(StringCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            RequestBody counted = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() throws IOException {
                    return body.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    long total = contentLength();
                    BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                        long written;

                        @Override
                        public void write(Buffer source, long byteCount) throws IOException {
                            super.write(source, byteCount);
                            written += byteCount;
                            float progress = written * 1.0f / total;
                            main.post(() -> callback.inProgress(progress, total, 0));
                        }
                    });
                    body.writeTo(counting);
                    counting.flush();
                }
            };
            client.newCall(new Request.Builder().url(url).post(counted).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code " + response.code());
                        }
                        String text = response.body().string();
                        main.post(() -> callback.onResponse(text, 0));
                    } catch (IOException e) {
                        main.post(() -> callback.onError(call, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
