/*
 * Shows the bank card on file and submits a new one. loadBankInfo reads the cached current user
 * from UserDao without sending a request. submitBankInfo posts the card and, on success, refreshes
 * the stored user, after which PostInfoCallback closes the dialog and hides the form.
 */
package com.calravo.www.calravo.presenter.pact;

import android.content.Context;

import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.database.UserDao;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.pact.PactView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public class BankInfoPresenter extends BasePresenter {

    /**
     * Package-private so PostInfoCallback can reach the view.
     */
    PactView view;

    public BankInfoPresenter(Context context, PactView view) {
        super(context);
        this.view = view;
    }

    public void loadBankInfo(){
        User user = UserDao.getInstance().getCurrentUser();
        view.showPactInfo(getStringOrEmpty(user.getBank_name()),getStringOrEmpty(user.getName()),
                getStringOrEmpty(user.getBank_account()));

    }

    public void submitBankInfo(String bankName,String bankUser,String bankNumber){
        loadingDialog.show();
        // addBankCard takes the holder first and the bank name second, the reverse of this
        // method's parameter order.
        UserCenterRequest.getInstance().addBankCard(bankUser,bankName,bankNumber)
                .send(loadingDialog,this,RequestMark.POST_INFO);
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        switch (requestMark){
            case POST_INFO:
                new UserManager().refreshUser(loadDialog, new PostInfoCallback(BankInfoPresenter.this));
                break;
        }
    }

}
