/*
 * Helpers for opening screens. Activity starts go through start, which adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity, and finishes the caller only after startActivity. A null
 * context makes the navigate methods do nothing. attachFragment replaces whatever the container
 * holds.
 */
package com.sellatix.meditation.utils.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

object Router {

    /**
     * Starts cls; finish closes the calling activity. A context that is not an activity starts
     * it in a new task.
     */
    fun navigateActivity(context: Context?, finish: Boolean, cls: KClass<*>) {
        context?.let { start(it, finish, Intent(it, cls.java)) }
    }

    fun navigateActivityWithExtras(context: Context?, finish: Boolean, cls: KClass<*>, key: String, value: Serializable) {
        context?.let { start(it, finish, Intent(it, cls.java).putExtra(key, value)) }
    }

    /** Starts cls as the only activity of a new task. */
    fun clearAllBackStack(context: Context, cls: KClass<*>) {
        context.startActivity(
            Intent(context, cls.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    fun attachFragment(activity: AppCompatActivity, containerId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
        // The tag doubles as the back-stack entry name, so popping by that name reaches this
        // transaction.
        if (addToBackStack) transaction.addToBackStack(tag)
        // commit is asynchronous and throws if the activity's state is already saved.
        transaction.commit()
    }

    private fun start(context: Context, finish: Boolean, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        if (finish) (context as? Activity)?.finish()
    }
}
