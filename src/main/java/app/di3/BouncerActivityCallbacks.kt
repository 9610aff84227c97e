/*
 * Adds an extra button to one specific screen when that activity is created, and tapping the
 * button starts DebugPanelActivity; every other lifecycle callback is empty.
 */
package app.di3

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

/**
 * Adds a button to the passport bouncer screen.
 */
class BouncerActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The check compares the exact runtime class name, so a subclass of that activity gets no
        // button.
        if (activity.javaClass.name == "com.yandex.passport.internal.ui.bouncer.BouncerActivity") {
            (activity.window.decorView as ViewGroup).apply {
                // Inflating into the decor view attaches the layout over the activity's content.
                // The button lookup below finds the button only because of this attach.
                LayoutInflater.from(activity).inflate(R.layout.redirect_host, this)
                findViewById<Button>(R.id.button_redirect_host).setOnClickListener {
                    activity.startActivity(Intent(activity, DebugPanelActivity::class.java))
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
