package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

/**
 * Answer to an evaluation: code "1" when it was saved, msg says why not otherwise.
 */
@Data
public class ExaluateSuccessBean {

    private String code;
    private String msg;
}
