package com.landalix.mobile.module.settings.address;

import com.landalix.mobile.module.home.shop.bean.DefBean;

import java.util.List;

import lombok.Data;

/**
 * Reply of getShoppingAddressListByUserId: the user's addresses, each shaped as the default one.
 */
@Data
public class AddressListBean {

    private String code;
    private String msg;
    private List<DefBean.DataBean> data;
}
