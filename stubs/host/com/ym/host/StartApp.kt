// Stand-in for an Android device: the README's start command. It runs the app under Robolectric,
// with the server stand-in on 127.0.0.1, opens the launcher screen (or the route given as
// -Dstart.route=answer://...) as Android would from the manifest, prints the texts the screen shows
// and saves a PNG of it to target/start.png.
package com.ym.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ym.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        java.util.logging.Logger.getLogger("").level = java.util.logging.Level.WARNING // no HTTP log
        val server = StubServer()
        server.start()
        val route = System.getProperty("start.route") ?: "answer://main"
        val app = RuntimeEnvironment.getApplication()
        val intent = if (route == "answer://main") {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(route))
        }
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity for $route in the manifest")
        println("route $route -> ${info.name}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent.setClassName(app, info.name)).setup()
        // Unlike on a device, where the main looper runs on its own, posted work here runs only
        // when idled: 30 rounds 100 ms apart, so only what arrives within about three seconds is
        // shown.
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?: controller.get().window.decorView
        // The screen is measured at a fixed 720 by 1280, whatever size a device would give.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        printTexts(root)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${png.absolutePath}")
        server.shutdown()
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
