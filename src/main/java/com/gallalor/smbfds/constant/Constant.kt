/*
 * Groups two string keys: one for an intent and one for a bundle.
 */
package com.gallalor.smbfds.constant

/**
 * Constant
 *
 */
object Constant {

    const val INTENT_ADD_RESOURCES = "intent_add_resources"
    const val BUNDLE_SELECT_PHOTO = "bundle_select_photo"

}
