/*
 * Shared dialog button handler that cancels the clicked dialog, whichever button was pressed.
 */
package com.landalix.mobile.activity

import android.content.DialogInterface

object CancelDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
