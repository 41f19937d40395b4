package com.evlera.android.vinari.bilovice

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric (README: `mvn -B test -Dtest=AppLauncher`): the stub API server,
 * SplashActivity into MainActivity, the first sync; prints the screen's texts and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class AppLauncher {
    @Test
    fun start() {
        val server = AppHarness.startServer()
        try {
            val activity = AppHarness.launchMain()
            AppHarness.idleUntil { AppHarness.count("winery") > 0 && AppHarness.count("News") > 0 }
            AppHarness.idleUntil(1500) { false }
            val root = activity.window.decorView
            println("Screen texts:")
            AppHarness.shownTexts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/app-start.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
