/*
 * Starts an activity or an IntentSender for a result from any point in an activity's life. Each
 * call registers a fresh launcher in the activity's result registry under a unique key and passes
 * the result to a lambda. The launcher is unregistered after its first result, or when the
 * activity is destroyed, whichever comes first.
 */
package com.gallalor.smbfds.permission

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

/**
 *
 * @Description:    处理StartActivityForResult、StartIntentSenderForResult等操作
 */
object LauncherActivityForResult {
    private val tag = this::class.java.simpleName

    // LocalRequestCode
    private val nextLocalRequestCode = AtomicInteger()

    /**
     * Each call builds its own launcher, so several launches can be waiting for results at once.
     */
    fun launch(activity: AppCompatActivity, intent: Intent, callback: (result: ActivityResult) -> Unit) {
        startContractForResultOnce(
            activity,
            ActivityResultContracts.StartActivityForResult()
        ) {
            callback.invoke(it)
        }.launch(intent)
    }

    /**
     * The request is built from the sender alone, with no fill-in intent or flags.
     */
    fun launchIntentSender(
        activity: AppCompatActivity,
        intentSender: IntentSender,
        callback: (result: ActivityResult) -> Unit
    ) {
        startContractForResultOnce(activity, ActivityResultContracts.StartIntentSenderForResult()) {
            callback.invoke(it)
        }.launch(IntentSenderRequest.Builder(intentSender).build())
    }

    private fun <I, O> startContractForResultOnce(
        activity: AppCompatActivity,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        // The atomic counter gives every call a distinct key even across threads, so two launches
        // never share a registry entry.
        val key = "activity_launch_for_result$tag#${nextLocalRequestCode.getAndIncrement()}"
        // This is declared before both closures so that each can reach the launcher assigned
        // below.
        var launcher: ActivityResultLauncher<I>? = null
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Unregistering on destroy stops a launcher that never got a result from outliving
                // its activity.
                if (Lifecycle.Event.ON_DESTROY == event) {
                    launcher?.unregister()
                    activity.lifecycle.removeObserver(this)
                }
            }
        }
        activity.lifecycle.addObserver(observer)

        launcher = activity.activityResultRegistry.register(key, contract) {
            callback.onActivityResult(it)
            // This runs after the callback, which makes each launcher one-shot, and any failure
            // during this cleanup is swallowed.
            runCatching {
                launcher?.unregister()
                activity.lifecycle.removeObserver(observer)
            }
        }
        return launcher
    }
}
