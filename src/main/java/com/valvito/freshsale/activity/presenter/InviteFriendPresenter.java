/*
 * Implements the invite-friend contract with no dependencies and an empty loadData, so calling it
 * never reaches the view.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.activity.contract.IInviteFriendContract;

public class InviteFriendPresenter extends BaseMvpPresenter<IInviteFriendContract.View>
        implements IInviteFriendContract.Presenter {

    public InviteFriendPresenter() {

    }

    @Override
    public void loadData() {

    }
}
