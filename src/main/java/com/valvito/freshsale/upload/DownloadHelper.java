/*
 * Static helpers for the app's file locations: a local copy folder and a download folder on
 * external storage, a hidden temp folder in internal storage, and cache subfolders. Most lookups
 * create a missing directory before returning it. Around these are cleanup routines, a
 * connectivity check that throttles its toast, conversion of picker results and content URIs to
 * file paths, and building a shareable URI for a file. The only state is the static time of the
 * last network toast.
 */
package com.valvito.freshsale.upload;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.utils.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DownloadHelper {
    /**
     * Time in milliseconds of the last network-unavailable toast; it starts at 0, so the first
     * toast always shows.
     */
    private static long leastToastShow;
    public DownloadHelper() {
    }

    public static boolean isSDCardAvailable() {
        String state = Environment.getExternalStorageState();
        // True only when the state is exactly "mounted", that is, mounted read-write.
        return "mounted".equals(state) && !"mounted_ro".equals(state);
    }

    /**
     * Clears two levels: each entry's children, then the entry, then the root. File.delete removes
     * only empty directories, so a deeper subfolder and its parents stay; each failure is only
     * logged. The .nomedia file in the root is a plain file, so its listFiles is null and it is
     * deleted directly.
     */
    public static void removeLocalCopyDir() {
        File storateDir = getOpusLocalCopyDir();
        File[] queuedDirs = storateDir.listFiles();
        if(queuedDirs != null) {
            int i = 0;

            while(i < queuedDirs.length) {
                File[] files = queuedDirs[i].listFiles();
                int j;
                if(files != null) {
                    for(j = 0; j < files.length; ++j) {
                        removeFile(files[j]);
                    }
                }

                removeFile(queuedDirs[i]);
                ++i;
            }
        }

        removeFile(storateDir);
    }

    /**
     * Returns the result of File.delete; an exception is printed and reported as false.
     */
    public static boolean removeFile(File storage) {
        boolean deleteSuccess = false;

        try {
            deleteSuccess = storage.delete();
            if(deleteSuccess) {
                Timber.i("opus.FileHelper", "File " + storage.getPath() + " removed successfully");
            } else {
                Timber.i("opus.FileHelper", "File " + storage.getPath() + " failed to remove");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deleteSuccess;
    }

    public static final boolean hasActivities(Context context, Intent i) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones
        // startActivity can resolve.
        List<ResolveInfo> list = packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && !list.isEmpty();
    }

    public static File getLocalStoragePath(Context mContext, long albumId, String token, String name) {
        // The folder name is the album id followed by the token, e.g. album 42 with token "ab"
        // gives "42ab", and a null token gives "42".
        String storateDirName = "" + albumId;
        if(token != null) {
            storateDirName = storateDirName + token;
        }

        File storateDir = new File(getOpusLocalCopyDir(), storateDirName);
        if(!storateDir.exists()) {
            storateDir.mkdirs();
        }

        return new File(storateDir, name);
    }

    /**
     * Same layout as getLocalStoragePath, so queued and local paths for the same album, token and
     * name are the same file.
     */
    public static File getQueuedLocalPath(long albumId, String token, String name) {
        String storateDirName = "" + albumId;
        if(token != null) {
            storateDirName = storateDirName + token;
        }

        File storateDir = new File(getOpusLocalCopyDir(), storateDirName);
        if(!storateDir.exists()) {
            storateDir.mkdirs();
        }

        return new File(storateDir, name);
    }

    public static File getThumbnailDir() {
        // Not created here; removeThumbnailDir gets null from listFiles when it is missing.
        return new File(getOpusLocalCopyDir(), "thumbnails");
    }

    public static File getDownloadsPath(Context context, String fileName) {
        return new File(getOpusDownloadsDir(), fileName);
    }

    public static File getTempDownloadPath(Context mContext, String name) {
        // The leading dot hides the file, e.g. "a.pdf" becomes ".a.pdf" in the temp folder.
        return new File(getOpusTempDir(), "." + name);
    }

    public static File getLocalStoragePath(long albumId, String token, String name) {
        // Passes a null Context, which the four-argument overload never reads.
        return getLocalStoragePath(null, albumId, token, name);
    }

    public static File getOpusLocalCopyDir() {
        // getOpusExternalStorage matches this exact name to add .nomedia, so changing it here
        // means changing it there and in renameLocalFolder too.
        String opusLocal = "FreshSale local folder";
        return getOpusExternalStorage(opusLocal);
    }

    public static File getOpusDownloadsDir() {
        String downloadDir = "Download";
        return getOpusExternalStorage(downloadDir);
    }

    public static File getOpusTempDir() {
        String tempDir = ".StoAmigo_temp";
        // Lives under the internal files directory, not on external storage.
        return getDataStorage(tempDir);
    }

    public static File getCachedDir() {
        File storateDir = getOpusLocalCopyDir();
        File cachedDir = new File(storateDir, "cache");
        if(!cachedDir.exists()) {
            // mkdir is enough because getOpusLocalCopyDir has already created the parent.
            cachedDir.mkdir();
        }

        return cachedDir;
    }

    public static File getCachedMediaDir() {
        File codecDir = getCachedDir();
        File cachedDir = new File(codecDir, "media");
        if(!cachedDir.exists()) {
            cachedDir.mkdir();
        }

        return cachedDir;
    }

    /**
     * A .nomedia file makes the media scanner skip the folder; a failed creation is only printed.
     */
    private static void createNoMediaFile(File storateDir) {
        File noMedia = new File(storateDir, ".nomedia");
        if(!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private static File getDataStorage(String name) {
        File dataDir = MyApplication.getApp().getFilesDir();
        File storateDir = new File(dataDir, name);
        if(!storateDir.exists()) {
            storateDir.mkdirs();
        }

        return storateDir;
    }

    private static File getOpusExternalStorage(String name) {
        File externalPath = Environment.getExternalStorageDirectory();
        File storateDir = new File(externalPath, name);
        if(!storateDir.exists()) {
            storateDir.mkdirs();
        }

        // Only the local copy folder gets .nomedia, so files in the download folder stay visible
        // to media apps.
        if("FreshSale local folder".equals(name)) {
            createNoMediaFile(storateDir);
        }

        return storateDir;
    }

    public static long getFreeSpace() {
        try {
            String state = Environment.getExternalStorageState();
            if("mounted".equals(state)) {
                File externalDir = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(externalDir.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                // Bytes = block size × available blocks, e.g. 4096 × 1000 = 4,096,000; a read-only
                // mount or any error returns -1.
                return blockSize * availableBlocks;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1L;
    }

    public static boolean isMobileNetworkAvailable() {
        // The overloads default to the application context and showing the toast.
        return isMobileNetworkAvailable(MyApplication.getContext(), true);
    }

    public static boolean isMobileNetworkAvailable(Context mContext) {
        return isMobileNetworkAvailable(mContext, true);
    }

    public static boolean isMobileNetworkAvailable(boolean toastNeed) {
        return isMobileNetworkAvailable(MyApplication.getContext(), toastNeed);
    }

    public static boolean isMobileNetworkAvailable(Context mContext, boolean toastNeed) {
        // The toast shows only if more than 2000 ms have passed since the last one, e.g. last at
        // 10000 ms: a call at 11500 shows nothing and one at 12500 shows it; false is returned
        // either way.
        if(!Utils.isConnected(mContext)) {
            long time = System.currentTimeMillis() - leastToastShow;
            if(toastNeed && time > 2000L) {
                ToastHelper.show(mContext, R.string.error_network_unavailable);
                leastToastShow = System.currentTimeMillis();
            }

            return false;
        } else {
            return true;
        }
    }

    public static boolean clearCacheFile(Context mContext, String fileId) {
        // The cache file is id + ".png" in the app's internal files; false when it is absent.
        File file = mContext.getFileStreamPath(fileId + ".png");
        return file.exists()?file.delete():false;
    }

    public static boolean clearCachMedia() {
        File mediaDir = getCachedMediaDir();
        // getCachedMediaDir creates the folder, so the else branch is reached only if that
        // creation failed.
        if(mediaDir.exists()) {
            File[] files = mediaDir.listFiles();
            if(files != null && files.length > 0) {
                for(int i = 0; i < files.length; ++i) {
                    if(files[i].exists()) {
                        files[i].delete();
                    }
                }
            }

            // The result reflects only the folder delete, which fails if a subfolder or an
            // undeleted file remains.
            return mediaDir.delete();
        } else {
            return false;
        }
    }

    public static boolean changeFileName(Context mContext, String oldStr, String newStr) {
        File file = mContext.getFileStreamPath(oldStr + ".png");
        boolean success = false;
        // Renames oldStr.png to newStr.png in internal files; false if the source is missing or
        // the rename fails.
        success = file.renameTo(mContext.getFileStreamPath(newStr + ".png"));
        return success;
    }


    public static boolean isUrlLocal(String url) {
        return url != null && (!url.contains("http://") && !url.contains("https://"));
    }

    @NonNull
    public static List<String> getSelectedFiles(@NonNull Context context, @NonNull Intent data) {
        Utils.checkNotNull(context);
        Utils.checkNotNull(data);
        List<String> filePaths = new ArrayList<>();
        Uri fileUri = data.getData();
        ClipData fileData = data.getClipData();

        // A single pick comes in getData and a multiple pick in ClipData; getData wins if both are
        // set, paths that cannot be resolved are dropped, and neither gives an empty list.
        if (fileUri != null) {
            String filePath = FileUtils.getPath(context, fileUri);
            if (filePath != null) filePaths.add(filePath);
        } else if (fileData != null) {
            for (int i = 0; i < fileData.getItemCount(); i++) {
                String filePath = FileUtils.getPath(context, fileData.getItemAt(i).getUri());
                if (filePath != null) filePaths.add(filePath);
            }
        }
        return filePaths;
    }

    public static String getPath(Activity activity, Uri uri) {
        // Reads the DATA column of the first row returned for the URI; null when there is no row.
        String[] projection = { MediaStore.Images.Media.DATA };
        // managedQuery hands the cursor's lifecycle to the activity, so it is not closed here.
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        // Throws IllegalArgumentException if the provider returns no DATA column.
        int column_index = cursor .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        return cursor.moveToFirst() ? cursor.getString(column_index) : null;
    }


    //To rename 'StoAmigo local folder' to 'FreshSale local folder'
    public static void renameLocalFolder() {
        try {
            String oldName = "StoAmigo local folder";
            String newName = "FreshSale local folder";

            File newFileStorage = getLocalFolderStorage(newName);
            File oldFileStorage = getLocalFolderStorage(oldName);

            // Returning when the new folder exists leaves the old one untouched, so the two are
            // never merged.
            if (newFileStorage.exists()) {
                //New folder already exists, nothing to rename
                return;
            } else if (oldFileStorage.exists() && oldFileStorage.isDirectory()) {
                //Rename
                boolean success = oldFileStorage.renameTo(newFileStorage);
                Timber.i("(DownloadHelper) rename success = " + success);
            }
        } catch (Exception e) {
            Timber.e("(DownloadHelper) "+e.getMessage());
        }
    }

    /**
     * Unlike getOpusExternalStorage, this does not create the folder, so the exists checks in
     * renameLocalFolder see the real state.
     */
    private static File getLocalFolderStorage(String folderName) {
        File externalPath = Environment.getExternalStorageDirectory();
        return new File(externalPath, folderName);
    }

    public static boolean removeThumbnailDir() {
        File thumbnailDir = getThumbnailDir();
        // Deletes only direct children; a failed delete returns false without throwing, so true is
        // returned even if files remain.
        if(thumbnailDir!=null){
            File[] files = thumbnailDir.listFiles();
            if(files!=null){
                try{
                    for(File file : files){
                        file.delete();
                    }
                }catch(Exception e){
                    return false;
                }
            }
        }
        return true;
    }

    public static Uri getUriForFile(Context mActivity, File photoFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie in one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(mActivity, "com.valvito.freshsale.fileprovider", photoFile);
        } else {
            // A plain file URI is used only below Android N, where exposing it to another app does
            // not throw FileUriExposedException.
            uri = Uri.fromFile(photoFile);
        }
        return uri;
    }
}
