/*
 * Reports a payment outcome: success, cancellation, or an integer-coded error.
 */
package com.elvitor.baselibrary.payment;

public interface PayResult {
    void onSuccess();
    void onCancel();
    void onError(int msg);
}
