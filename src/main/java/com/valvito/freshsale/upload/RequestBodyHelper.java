/*
 * Builds an OkHttp body that streams a file in 8 KiB chunks, reporting progress to a
 * StateListener.
 */
package com.valvito.freshsale.upload;

import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class RequestBodyHelper {

    private static final long PROGRESS_SAMPLE_DURATION = 300;

    /**
     * A body that streams the file and reports to listener about every 300 ms and once at the end.
     */
    public static RequestBody withProgress(final String filePath, final StateListener listener) {
        final File file = new File(filePath);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("image/*");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long max = contentLength();
                long written = 0;
                long start = SystemClock.elapsedRealtime();
                long last = start;
                Buffer buffer = new Buffer();
                try (Source source = Okio.source(file)) {
                    long read;
                    // read moves up to 8192 bytes into buffer, returning -1 at end of file;
                    // sink.write drains exactly those bytes.
                    while ((read = source.read(buffer, 8192)) != -1) {
                        sink.write(buffer, read);
                        written += read;
                        long now = SystemClock.elapsedRealtime();
                        // The written == max test forces a report for the last chunk even under
                        // 300 ms after the previous one; an empty file reads -1 at once and
                        // reports nothing.
                        if (now - last >= PROGRESS_SAMPLE_DURATION || written == max) {
                            last = now;
                            // Speed is bytes per second over the whole upload: 2,000,000 bytes
                            // after 500 ms gives 4,000,000; Math.max keeps the divisor at least 1
                            // ms.
                            listener.onProgress(written, max, written * 1000f / Math.max(1, now - start));
                        }
                    }
                }
            }
        };
    }
}
