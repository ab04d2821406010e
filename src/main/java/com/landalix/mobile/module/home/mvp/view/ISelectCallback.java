/*
 * Two-outcome callback: success receives the result string, error receives a message.
 */
package com.landalix.mobile.module.home.mvp.view;

public interface ISelectCallback {
    void success(String result);
    void error(String msg);
}
