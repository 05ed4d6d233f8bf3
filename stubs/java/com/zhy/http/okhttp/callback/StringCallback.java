package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Stand-in for StringCallback of okhttputils (com.zhy.http.okhttp), which no registry serves: told,
 * on the main thread, the upload progress, then the response body or the failure.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);

    public void inProgress(float progress, long total, int id) {
    }
}
