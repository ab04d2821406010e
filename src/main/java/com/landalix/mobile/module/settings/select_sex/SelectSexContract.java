/*
 * Declares the select-sex presenter contract, which takes the sex as an int, and an empty view
 * contract.
 */
package com.landalix.mobile.module.settings.select_sex;

import com.landalix.mobile.module.BaseContract;

class SelectSexContract {

  interface Presenter extends BaseContract.Presenter {
    public void changeSex(int sex);
  }

  interface View extends BaseContract.View {
  }
}
