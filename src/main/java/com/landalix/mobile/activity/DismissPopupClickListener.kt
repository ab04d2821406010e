/*
 * Dismisses the PopupWindow held in a Ref.ObjectRef. The element is read only on click, so it may
 * be set later.
 */
package com.landalix.mobile.activity

import android.view.View
import android.widget.PopupWindow

import kotlin.jvm.internal.Ref

class DismissPopupClickListener internal constructor(private val popWnd: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        (popWnd.element as PopupWindow).dismiss()
    }
}
