/*
 * Callback pair a dialog reports to: submit or cancel.
 */
package com.garrilix.common.listener

interface DialogSubmitListener {
    fun onDialogSubmit()
    fun onDialogCancel()
}
