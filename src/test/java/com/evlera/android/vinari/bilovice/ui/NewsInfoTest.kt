/*
 * Robolectric tests that launch the main activity against a local test server and check the news
 * list, pushed news passed in the launch intent, and the info pages reached from the info buttons.
 * Each test changes server data first if it needs to, then calls start, which waits until the
 * synced local tables hold at least four News and four Info rows and then settles the looper.
 * After that, assertions read views of the fragment that navigation currently shows. The helpers
 * find, current, tab, settle and clickText are top-level functions shared by these UI tests.
 */
package com.evlera.android.vinari.bilovice.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.vinari.bilovice.AppHarness
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.ui.info.InfoDetailFragment
import com.evlera.android.vinari.bilovice.ui.info.InfoListFragment
import com.evlera.android.vinari.bilovice.ui.main.MainActivity
import com.evlera.android.vinari.bilovice.ui.news.NewsDetailFragment
import com.evlera.android.vinari.bilovice.ui.news.NewsListFragment
import com.evlera.android.vinari.bilovice.ui.wineries.WineryMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsInfoTest {
    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own server, and stop
     * closes it after the test.
     */
    private val server = AppHarness.startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    private fun start(intent: Intent? = null): MainActivity {
        val activity = AppHarness.launchMain(intent)
        // The counts are minimums, so extra synced rows do not stall the wait.
        AppHarness.idleUntil { AppHarness.count("News") >= 4 && AppHarness.count("Info") >= 4 }
        settle()
        return activity
    }

    /**
     * Finds the news item with this id on the server and treats created_at as Unix seconds,
     * multiplying by 1000 for the milliseconds Date expects. It formats the result as day, month
     * and year without leading zeros, in the default locale, to match the app's time views.
     */
    private fun date(id: Long) = SimpleDateFormat("d. M. yyyy", Locale.getDefault())
        .format(Date((server.items("news").first { (it["id"] as Number).toLong() == id }["created_at"] as Number).toLong() * 1000))

    /** The news row showing [title], by either of its title views. */
    private fun MainActivity.row(title: String): View {
        // Only children the RecyclerView has attached are searched, so the row must be laid out;
        // first throws if none matches. The match is on titleView text, which is readable even
        // while that view is hidden for an unread item.
        val recycler = current().requireView().find<RecyclerView>(R.id.recycler)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.find<TextView>(R.id.titleView).text.toString() == title }
    }

    @Test
    fun newsListMarksReadAndOpensDetailWithLinks() {
        // Changed before start so that the synced detail of news 2 holds exactly one link.
        server.update("news", 2, "text", "<p>Víkend <a href=\"https://sklepy.example/program\">program</a></p>")
        val activity = start()
        activity.tab(R.id.newsListFragment)
        val unread = activity.row("Otevřené sklepy")
        assertTrue(unread.find<View>(R.id.titleViewBold).isShown && !unread.find<View>(R.id.titleView).isShown)
        assertEquals(ContextCompat.getColor(app, R.color.colorSecondary), (unread.find<View>(R.id.sideBar).background as ColorDrawable).color)
        assertEquals(date(2), unread.find<TextView>(R.id.timeView).text.toString())
        // Checks that this title is absent from the texts shown in the list.
        assertFalse(AppHarness.shownTexts(activity.current().requireView()).contains("Stažená zpráva"))

        unread.performClick()
        AppHarness.idleUntil { activity.current() is NewsDetailFragment }
        settle()
        val detail = activity.current().requireView()
        assertEquals("Otevřené sklepy", detail.find<TextView>(R.id.titleView).text.toString())
        assertEquals(date(2), detail.find<TextView>(R.id.timeView).text.toString())
        val content = detail.find<TextView>(R.id.contentView)
        // The HTML is rendered to plain text with the tags dropped; trim removes whitespace left
        // around the paragraph.
        assertEquals("Víkend program", content.text.toString().trim())
        (content.text as Spanned).getSpans(0, content.text.length, URLSpan::class.java).single().onClick(content)
        // Robolectric records the activity the URLSpan starts instead of launching it, and
        // nextStartedActivity returns that intent.
        assertEquals(Uri.parse("https://sklepy.example/program"), shadowOf(app).nextStartedActivity.data)

        activity.onBackPressed()
        settle()
        val read = activity.row("Otevřené sklepy")
        assertTrue(read.find<View>(R.id.titleView).isShown && !read.find<View>(R.id.titleViewBold).isShown)
        assertEquals(ContextCompat.getColor(app, R.color.sidebar_read), (read.find<View>(R.id.sideBar).background as ColorDrawable).color)
        // Another item is still unread, so opening one item marks only that item as read.
        assertTrue(activity.row("Nová mapa vinic").find<View>(R.id.titleViewBold).isShown)
    }

    @Test
    fun pushedNewsOpensOnTheNewsTab() {
        // A whole news item as JSON, passed as the "news" extra the activity reads at launch.
        val json = """{"id":3,"name":"Nová mapa vinic","text":"<p>Mapa vinic je doplněna.</p>","created_at":1714550400,"deleted":false,"read":false}"""
        val activity = start(Intent().putExtra("news", json))
        // The push selects the news tab and opens the detail on top of the list, so back returns
        // to NewsListFragment.
        assertEquals(R.id.newsListFragment, activity.find<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        assertTrue(activity.current() is NewsDetailFragment)
        assertEquals("Nová mapa vinic", activity.current().requireView().find<TextView>(R.id.titleView).text.toString())

        activity.onBackPressed()
        settle()
        assertTrue(activity.current() is NewsListFragment)
    }

    @Test
    fun unreadablePushLeavesTheMap() {
        // Truncated JSON that cannot be parsed; the activity stays on the map tab.
        val activity = start(Intent().putExtra("news", "{\"title\":"))
        assertEquals(R.id.mapFragment, activity.find<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        assertTrue(activity.current() is WineryMapFragment)
    }

    @Test
    fun infoButtonsOpenInfoPagesWithOutsideLinks() {
        val activity = start()
        // Each of the three tabs has its own info button. Back is pressed after each one except
        // the news tab, so the loop ends on the info list opened from the news tab.
        for (tab in listOf(R.id.listFragment, R.id.vineyardListFragment, R.id.newsListFragment)) {
            activity.tab(tab)
            activity.current().requireView().find<View>(R.id.infoButton).performClick()
            settle()
            assertTrue(activity.current() is InfoListFragment)
            val texts = AppHarness.shownTexts(activity.current().requireView())
            // The message carries the tab id and the shown texts so that a failure names the tab.
            assertTrue("$tab $texts", texts.containsAll(listOf("O aplikaci", "Kontakty", "Doprava", "Historie vinařství")))
            if (tab != R.id.newsListFragment) { activity.onBackPressed(); settle() }
        }

        clickText(activity.current().requireView(), "Kontakty")
        assertTrue(activity.current() is InfoDetailFragment)
        val detail = activity.current().requireView()
        assertEquals("Kontakty", detail.find<TextView>(R.id.titleView).text.toString())
        val web = detail.find<WebView>(R.id.webView)
        // lastLoadData holds the HTML string loaded into the WebView, so the link is checked in
        // the page source.
        assertTrue(shadowOf(web).lastLoadData.data.contains("<a href=\"https://obec.example\">Obecní úřad</a>"))

        // A minimal main-frame request with a user gesture, enough for shouldOverrideUrlLoading.
        fun tap(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the WebView does not load the link itself; the client starts an ACTION_VIEW
        // intent for it instead.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, tap("https://obec.example")))
        val outside = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals(Uri.parse("https://obec.example"), outside.data)

        // A link that no app handles is dropped, and the page stays.
        shadowOf(app).checkActivities(true)
        // With checkActivities on, starting an intent that no activity resolves fails; the client
        // still returns true, and the info detail stays in place.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, tap("geo:48.86,16.89")))
        assertTrue(activity.current() is InfoDetailFragment)
    }
}
