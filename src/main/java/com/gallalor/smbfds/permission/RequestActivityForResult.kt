/*
 * Requests runtime permissions through the ActivityResultRegistry without registering launchers in
 * advance. Each launch registers a fresh launcher under a unique key and fires it at once. The
 * launcher is unregistered after its first result or when the activity is destroyed, whichever
 * comes first. The public launch reduces the per-permission result map to one boolean.
 */
package com.gallalor.smbfds.permission

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

/**
 * Description : Activity.訪問ResultAPI
 */
object RequestActivityForResult {
    private val tag = RequestActivityForResult::class.java.simpleName

    /**
     * Counter used to generate unique registry keys.
     */
    private val nextLocalRequestCode = AtomicInteger()

    /**
     * 申请运行时权限
     * @param activity AppCompatActivity
     * @param permissions Array<String>
     * @param callback Function1<[@kotlin.ParameterName] [@kotlin.ParameterName] Boolean, Unit>
     */
    fun launch(
        activity: AppCompatActivity,
        permissions: Array<String>,
        callback: (value: Boolean) -> Unit
    ) {
        startContractForResultOnce(
            activity,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->
            val allGranted = result.values.all { it }
            if (allGranted) {
                callback(true)
            } else {
                callback(false)
            }
        }.launch(permissions)
    }

    private fun <I, O> startContractForResultOnce(
        activity: AppCompatActivity,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        val registry = activity.activityResultRegistry
        // The counter makes each key distinct, for example
        // "activity_request_for_result_RequestActivityForResult#0" and then "#1", so concurrent
        // requests never share a slot.
        val key = "activity_request_for_result_$tag#" + nextLocalRequestCode.getAndIncrement()
        var launcher: ActivityResultLauncher<I>? = null
        // If the activity is destroyed before a result arrives, this drops the registration so the
        // registry no longer holds the callback.
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (Lifecycle.Event.ON_DESTROY == event) {
                    launcher?.unregister()
                    activity.lifecycle.removeObserver(this)
                }
            }
        }
        activity.lifecycle.addObserver(observer)
        // Registering on the registry by key, rather than through the lifecycle-bound
        // registerForActivityResult, allows registration after the activity has started.
        launcher = registry.register(key, contract) {
            callback.onActivityResult(it)
            // Unregistering after the first result makes each launcher single-use. runCatching
            // keeps a cleanup failure from escaping after the callback has already run.
            runCatching {
                launcher?.unregister()
                activity.lifecycle.removeObserver(observer)
            }
        }
        // register has just assigned launcher, so the non-null assertion holds here.
        return launcher!!
    }
}
