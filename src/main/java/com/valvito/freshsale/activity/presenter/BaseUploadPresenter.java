/*
 * Uploads picked or camera images and reports the outcome through abstract callbacks. uploadFiles
 * or uploadCameraFiles collects paths, doUpload compresses them, and each compressed file is
 * posted on its own new thread by uploadFile using the shared OkHttp client. The module name is
 * appended to the upload path. Subclasses supply the UploadManager and the module, and handle
 * onProgress, onUploadSuccess and onUploadError.
 */
package com.valvito.freshsale.activity.presenter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.BaseView;
import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResUploadImage;
import com.valvito.freshsale.upload.CameraFileHelper;
import com.valvito.freshsale.upload.DownloadHelper;
import com.valvito.freshsale.upload.UploadManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import timber.log.Timber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class BaseUploadPresenter<V extends BaseView> extends BaseMvpPresenter<V>{

	/**
	 * Taken from the application component when the presenter is constructed, and installed into
	 * OkHttpUtils again before each upload.
	 */
	OkHttpClient mClient = MyApplication.getApp().appComponent().getOKHttpClient();

	public abstract UploadManager getUploadManager();
	public abstract String getModule();

	public void uploadFiles(Intent data){
		// getView is cast to an activity, so a view of this presenter that is not an
		// AppCompatActivity fails here with a ClassCastException.
		List<String> paths = DownloadHelper.getSelectedFiles((AppCompatActivity)getView(), data);
		if(paths.size() > 0){
			doUpload(paths);
		}else {
			// An empty selection is reported through showError, not through onUploadError, so
			// subclasses only see errors from compression or the upload itself.
			showError(new Throwable("Haven't get selected files data"));
		}
	}

	public void uploadCameraFiles(){
		File file = CameraFileHelper.getCameraFileForUpload();
		Timber.e("upload file =" + file);
		if (file != null){
			List<String> list = new ArrayList<>();
			list.add(file.getAbsolutePath());
			doUpload(list);
		}else {
			showError(new Throwable("Haven't get selected files data"));
		}
	}

	private void doUpload(List<String> list){
		if (list != null && list.size() > 0) {
			// Files smaller than the ignoreBy threshold (in kilobytes) are not compressed, and the
			// filter also excludes empty paths and GIFs of any letter case from compression.
			Luban.with(MyApplication.getContext())
					.load(list)
					.ignoreBy(100)
					.setTargetDir(DownloadHelper.getOpusLocalCopyDir().getPath())//Specify output directory
					.filter(new CompressionPredicate() {
						@Override
						public boolean apply(String s) {
							return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");//skip compressing gif images
						}
					})
					.setCompressListener(new OnCompressListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onSuccess(File file) {
							// Called once per compressed file, so picking three images starts
							// three separate uploads, each with its own success or error callback.
							BaseUploadPresenter.this.uploadFile(file);
						}

						@Override
						public void onError(Throwable e) {
							onUploadError(new Exception(e.getMessage(), e));
						}
					}).launch();
		}
	}

	private void uploadFile(File file){

		String url = "https://upload.example/shop/api/upload/" + getModule();
		final String path = file.getPath();
		// The upload name is the text after the last '/', so "/a/b/photo.jpg" gives "photo.jpg"; a
		// path with no '/' is used whole because lastIndexOf returns -1.
		final String name = path.substring(path.lastIndexOf("/") + 1);

		new Thread(new Runnable() {
			@Override
			public void run() {
				OkHttpUtils.initClient(mClient);
				OkHttpUtils.post()
						.addFile("file", name, file)
						.url(url)
						.build()
						.execute(new StringCallback() {
							@Override
							public void onError(Call call, Exception e, int i) {
								onUploadError(e);
							}

							@Override
							public void onResponse(String s, int i) {
								Gson gson = new Gson();
								// This first parse uses the raw class, so data becomes a generic
								// tree. It is written back to JSON and parsed again with a list
								// type to obtain ResUploadImage objects.
								BaseResponse<ResUploadImage> res = gson.fromJson(s, BaseResponse.class);
								// Only code 200 leads to onUploadSuccess. Other codes go to
								// onUploadError with the server's message.
								if (res.code == 200){
									Type imageListType = new TypeToken<ArrayList<ResUploadImage>>(){}.getType();
									String json = gson.toJson(res.data);
									if (!TextUtils.isEmpty(json)) {
										List<ResUploadImage> images = gson.fromJson(json, imageListType);
										onUploadSuccess(images);
									}
								}else {
									onUploadError(new Exception(res.msg));
								}
							}

							@Override
							public void inProgress(float progress, long total, int id) {
								onProgress(progress,total);
							}
						});
			}
		}).start();
	}

	public abstract void onProgress(float progress,long total);

	public abstract void onUploadSuccess(List<ResUploadImage> list);

	public abstract void onUploadError(Exception e);

}
