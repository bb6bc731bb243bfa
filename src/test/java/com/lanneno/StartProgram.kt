/*
 * Drives one full start. ApiManager.init runs with the backend as the only stored host, and the
 * splash starts from the launcher intent. MainActivity is then built from whatever intent the
 * splash starts, and its screen is printed once its first fragment has a view. shows turns each
 * screen into one line of text for printing.
 */
package com.lanneno

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elterio.common.api.ApiManager
import com.google.gson.Gson
import com.lanneno.app.ui.MainActivity
import com.lanneno.app.ui.SplashActivity
import com.lanneno.backend.BackendServer
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.putPrefString
import com.lanneno.test.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program, with Robolectric as its host: the backend stand-in on 127.0.0.1, the apiUrl
 * setting pointing at it, then the launcher activity. Prints what each screen shows.
 * Run it with: mvn -B -ntp test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    /**
     * Walks the tree depth first. A TextView gives its quoted text, a ViewGroup gives its class
     * name with its visible children in brackets, and other views give their class name, as in
     * LinearLayout['Hi' ImageView].
     */
    private fun shows(view: View): String = when (view) {
        is TextView -> "'${view.text}'"
        is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }
            .filter { it.visibility == View.VISIBLE }.joinToString(" ", "${view.javaClass.simpleName}[", "]") { shows(it) }
        else -> view.javaClass.simpleName
    }

    @Test
    fun start() {
        val app = BaseApplication.instance
        val backend = BackendServer().start()
        // Stored before ApiManager.init so that start-up uses this server.
        app.putPrefString("apiUrl", Gson().toJson(listOf(backend.url)))
        ApiManager.init()

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("Splash screen: " + shows(splash.findViewById(android.R.id.content)))
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept on the first
        // hit.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor { main.fragments.first().view != null }
        println("Main screen: " + shows(main.findViewById(android.R.id.content)))
        backend.stop()
    }
}
