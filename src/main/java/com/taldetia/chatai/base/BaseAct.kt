/*
 * Gives subclasses a modal loading dialog. showLoadingDialog creates and shows a new one on each
 * call and keeps it in alertDialog, and dismissLoadingDialog hides whichever one is held.
 */
package com.taldetia.chatai.base

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.taldetia.chatai.R

open class BaseAct :AppCompatActivity(){
    private var alertDialog: AlertDialog? = null

    fun showLoadingDialog() {
        alertDialog = AlertDialog.Builder(this).create();
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable())
        alertDialog?.setCancelable(false)
        // Returning true consumes Back and Search, so together with the non-cancelable flags the
        // user cannot close the dialog from here.
        alertDialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        alertDialog?.show();
        alertDialog?.setContentView(R.layout.loading_alert);
        alertDialog?.setCanceledOnTouchOutside(false);

    }

    fun dismissLoadingDialog() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }
}
