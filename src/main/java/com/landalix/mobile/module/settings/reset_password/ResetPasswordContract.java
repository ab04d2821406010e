/*
 * Declares the reset-password presenter contract, which takes the old and new password, and an
 * empty view contract.
 */
package com.landalix.mobile.module.settings.reset_password;

import com.landalix.mobile.module.BaseContract;

class ResetPasswordContract {

  interface Presenter extends BaseContract.Presenter {
    public void changePassword(String oldPassword, String newPassword);
  }

  interface View extends BaseContract.View {
  }
}
