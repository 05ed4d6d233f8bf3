/*
 * Base presenter holding the error and loading-indicator handling that the app's presenters share.
 * Each method fetches the view and does nothing once it has detached. showError first hides the
 * loading indicator and then reacts by error type: an unauthorised error opens login, an APIError
 * shows its own message and anything else shows a fixed text. A null error is ignored.
 */
package com.valvito.freshsale.activity.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.valvito.freshsale.activity.contract.BaseView;
import com.valvito.freshsale.http.APIError;
import com.valvito.freshsale.http.UnAuthorizeError;

public abstract class BaseMvpPresenter<V extends BaseView> extends MvpBasePresenter<V> {

	public void showError(Throwable t){
		if (t == null)
			return;
		V view = getView();
		if (view != null){
			view.hideLoadingProgress();
			if (t instanceof UnAuthorizeError){
				view.showLoginPage();
			}else if (t instanceof APIError){
				view.showError(t.getMessage());
			}else {
				view.showError("服务器出错");
			}
		}
	}

	public void showLoading(){
		V view = getView();
		if (view != null){
			view.showLoddingProgress();
		}
	}

	public void hideLoading(){
		V view = getView();
		if (view != null){
			view.hideLoadingProgress();
		}
	}
}
