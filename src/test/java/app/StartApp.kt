/*
 * Starts the app under Robolectric against a local stub server. It installs each stub's handlers,
 * then resolves a start intent through the package manager: the launcher activity, or an
 * ACTION_VIEW intent for the link property. It builds and sets up that activity, pumps the main
 * looper, prints the visible texts from both plain views and Compose semantics, and writes a PNG
 * of the decor view. The server and Koin are stopped in the finally block on every exit path,
 * including the early returns.
 */
package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.CalendarStub
import stubs.server.GapApiStub
import stubs.server.HomeApiStub
import stubs.server.SearchStub
import stubs.server.SignInStub
import stubs.server.StubServer
import stubs.server.WebServicesStub
import stubs.server.XivaStub

/**
 * The start command: `mvn -o -q -pl app test -Dtest=StartApp [-Dlink=URI] [-Dpng=FILE]`.
 * Robolectric creates the manifest's application (named in @Config too, as the other tests run on
 * a plain one); this starts the manifest's launcher
 * activity (or, given a link, the activity that resolves an ACTION_VIEW intent for it, as a tapped
 * link would), lets the screen settle, prints the texts on screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ru.yandex.team.app.clean.application.YandexTeamApplication::class, qualifiers = "w393dp-h851dp-port-xhdpi")
class StartApp {

    @Test
    fun start() {
        // The server has to be running before the stubs install their handlers on it.
        val server = StubServer.start()
        GapApiStub.install(server)
        HomeApiStub.install(server)
        CalendarStub.install(server)
        SignInStub.install(server)
        XivaStub.install(server)
        SearchStub.install(server)
        WebServicesStub.install(server)
        println("stub server: ${server.url()}")
        try {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            println("application: ${app.javaClass.name}")
            // A blank property counts as absent, so -Dlink= with nothing after it still starts the
            // launcher activity.
            val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
            // This return leaves start() without failing the test; the finally block below still
            // stops the server and Koin.
            val intent = startIntent(app, link) ?: run {
                println("no launcher activity in the manifest")
                return
            }
            println("starting ${intent.component?.className} with $intent")
            @Suppress("UNCHECKED_CAST")
            val type = try {
                // If the resolved class is not on the classpath, start() prints a message and
                // returns instead of throwing.
                Class.forName(intent.component!!.className) as Class<android.app.Activity>
            } catch (e: ClassNotFoundException) {
                println("the manifest's activity ${e.message} is not in the build yet")
                return
            }
            // setup() takes the activity through create, start, post-create, resume and visible.
            val controller = Robolectric.buildActivity(type, intent).setup()
            settle()
            val root = controller.get().window.decorView
            println("--- texts on screen ---")
            texts(root).forEach { println(it) }
            println("-----------------------")
            // With no png property, or a blank one, the screenshot goes to target/start.png
            // relative to the working directory.
            val png = File(System.getProperty("png")?.takeIf { it.isNotBlank() } ?: "target/start.png")
            save(root, png)
            println("screen saved to ${png.absolutePath}")
        } finally {
            server.stop()
            // Clears Koin's global context, so a later start in the same JVM begins fresh.
            org.koin.core.context.stopKoin()
        }
    }

    /** The launcher activity's intent, or the ACTION_VIEW intent for link, resolved as Android would. */
    private fun startIntent(app: android.app.Application, link: String?): Intent? {
        val pm = app.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Only the first matching activity is used; with no match this is null.
        val launcherInfo = pm.queryIntentActivities(launcher, 0).firstOrNull()?.activityInfo
        if (link == null) {
            // With no link, the result is the launcher intent made explicit, or null when the
            // manifest declares no launcher.
            return launcherInfo?.let { launcher.setClassName(it.packageName, it.name) }
        }
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage(app.packageName)
        // If nothing handles the link, the VIEW intent still carries the URI but targets the
        // launcher activity; null is returned only when neither exists.
        val info = pm.queryIntentActivities(view, 0).firstOrNull()?.activityInfo ?: launcherInfo ?: return null
        return view.setClassName(info.packageName, info.name)
    }

    /** Runs the main looper for a few seconds of clock time, giving background work time to post back. */
    private fun settle() {
        // 60 rounds of 100 ms looper time plus a 25 ms real sleep give 6 s of looper time and at
        // least 1.5 s of wall time.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            // The real sleep gives background threads a chance to post their results to the main
            // looper before the next idle.
            Thread.sleep(25)
        }
    }

    private fun texts(view: View): List<String> {
        // An INVISIBLE or GONE view skips its whole subtree, children included.
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        // For a Compose root, texts come from its semantics tree, because the composables are not
        // child views with their own text.
        if (view is ViewRootForTest) {
            semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
        } else if (view is TextView && !view.text.isNullOrBlank()) {
            out.add(view.text.toString())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        }
        return out
    }

    private fun semanticsTexts(node: SemanticsNode, out: MutableList<String>) {
        // Text holds a list, and each non-blank entry is added. The unmerged tree yields nested
        // texts one by one instead of joined.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out.add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out.add(it.text) }
        node.children.forEach { semanticsTexts(it, out) }
    }

    private fun save(root: View, file: File) {
        // Bitmap.createBitmap rejects zero width or height, so a view that was never laid out
        // still gets a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // absoluteFile makes sure even a bare file name has a parent directory to create.
        file.absoluteFile.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
