package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for OnCompressListener of Luban (top.zibin.luban), which no registry serves. Called on
 * the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
