package com.evlera.android.vinari.bilovice

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import com.evlera.android.vinari.bilovice.ui.main.MainActivity
import com.evlera.android.vinari.bilovice.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.LocalApiServer

/** Starts the app as Android would, against the local API server in stubs/. */
object AppHarness {

    /** Starts the stub server on a free loopback port and points the app's REST client at it. */
    fun startServer(): LocalApiServer {
        // Port 0 lets the system choose a free port, so repeated or parallel runs do not collide.
        val server = LocalApiServer.start(0)
        // This must be set before launchMain, so the app's first requests already go to this
        // server.
        System.setProperty("api.url", server.baseUrl())
        return server
    }

    /** The last launched MainActivity's controller, to pause and resume it as Android does. */
    lateinit var main: ActivityController<MainActivity>

    /** Launches SplashActivity and follows the intent it starts into MainActivity. */
    fun launchMain(extras: Intent? = null): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, extras).setup()
        // Robolectric's nextStartedActivity also removes the intent from the queue, so it is read
        // exactly once here.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(splash.get().isFinishing) { "SplashActivity did not finish" }
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        splash.pause().stop().destroy() // as Android does with a finished activity once the next one shows
        return main.get()
    }

    /** Runs the main looper until [condition] holds (background sync threads post to it); its clock follows real time. */
    fun idleUntil(timeoutMs: Long = 20000, condition: () -> Boolean): Boolean {
        // The wait is bounded by wall time rather than looper time, because the background sync
        // threads run in real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // This advances the paused main looper by 50 ms so delayed posts run. The sleep below
            // then gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(50)
        }
        // One last idle after the timeout, so a result posted at the very end is still seen.
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    /** Rows in [table] of the app's Room database, read through a second connection. */
    fun count(table: String): Long {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("com.evlera.android.vinari.bilovice-db")
        // No database file yet means nothing has been stored, so this counts as 0 rather than
        // failing.
        if (!file.exists()) return 0
        // A table that does not exist yet, or any other read failure, also counts as 0. Callers
        // poll until the count they expect appears.
        return try {
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT count(*) FROM $table", null).use { it.moveToFirst(); it.getLong(0) }
            }
        } catch (e: Exception) {
            0
        }
    }

    /** The texts of every shown TextView under [view], in layout order. */
    fun shownTexts(view: View): List<String> = when {
        // A hidden view is skipped together with its whole subtree.
        !view.isShown -> emptyList()
        // Blank texts are left out.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
