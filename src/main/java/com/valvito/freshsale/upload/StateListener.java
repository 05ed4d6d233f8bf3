/*
 * Receives the progress RequestBodyHelper.withProgress reports while writing a file body.
 */
package com.valvito.freshsale.upload;

/**
 * 上传进度：已写字节数、总字节数、速度（字节/秒）
 */
public interface StateListener {
    void onProgress(long progress, long max, float speed);
}
