/*
 * Contract for the profile screen. The presenter loads the user and updates portrait, birthday,
 * sex or name. The view receives the user and each updated value. A portrait upload also reports
 * int progress and then the path or the error.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResUser;

public interface IUserInfoContract {
    interface View extends BaseView {
        void onUploadingProgress(String path, Throwable throwable);

        void showData(ResUser user);

        void updatePortrait(String portrait);

        void showUploadingProgress(int progress);

        void updateBirthday(String birthday);

        void updateSex(String sex);

    }

    interface Presenter {
        void loadData();

        void updatePortrait(String portrait);

        void updateBirthday(String birthday);

        void updateSex(String sex);

        void uploadName(String nickName);
    }
}
