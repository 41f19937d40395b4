/*
 * Runs the start path once as a diagnostic rather than a check: after the first sync has filled
 * the winery and News tables, it prints the visible texts, any showing dialog and the map's
 * markers, then writes a PNG of the window. Nothing is asserted, and the finally block stops the
 * server even if a step throws.
 */
package com.evlera.android.vinari.bilovice

import android.graphics.Bitmap
import android.graphics.Canvas
import com.evlera.android.vinari.bilovice.data.entities.Vineyard
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.google.android.gms.maps.SupportMapFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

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
            // The Boolean result is ignored, so a sync that never completes still leads to the
            // dump after 20 s.
            AppHarness.idleUntil { AppHarness.count("winery") > 0 && AppHarness.count("News") > 0 }
            // A condition that never holds makes this a fixed 1.5 s of looper time for work posted
            // after the sync.
            AppHarness.idleUntil(1500) { false }
            val root = activity.window.decorView
            println("Screen texts:")
            AppHarness.shownTexts(root).forEach { println("  $it") }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("Dialog texts:")
                AppHarness.shownTexts(dialog.window!!.decorView).forEach { println("  $it") }
            }
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            val map = (host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment).getMap()
            println("Map markers (the map stand-in draws nothing): ${map.markers.size}, polygons: ${map.polygons.size}")
            // A marker whose tag is neither a Winery nor a Vineyard prints as null.
            map.markers.forEach { println("  " + ((it.tag as? WineryRepository.Winery)?.reference?.name ?: (it.tag as? Vineyard)?.name)) }
            // NATIVE graphics mode lets draw() render real pixels into this bitmap, which is sized
            // to the laid-out decor view.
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
