/*
 * Robolectric tests that construct k_2 from different arguments and kind numbers and check each
 * result against the object it was given: data-URL decoding, a big-endian byte reader,
 * navigation-bar and toolbar menus, menu presenters, Glide model loaders, sheet insets, provider
 * wiring, billing results, ad events, fonts, analytics events, a GIF reader pool, fragment names,
 * a read-only map copy and a proxy. The tests share only the application, and each builds its own
 * activity, dialog, menus and values.
 */
package androidx.activity.result

import analytics.EventConnectorImpl
import android.app.Activity
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.ResultReceiver
import android.view.Menu
import android.view.MenuItem
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.ListMenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentController
import collections.KeyedValues
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.Priority
import com.bumptech.glide.gifdecoder.GifHeader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import font.FontEntry
import gif.GifHeaderReader
import header.EndOfDataException
import inject.InstanceProvider
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import listeners.ResultListener
import loader.AssetFetcher
import menus.FragmentMenuProvider
import menus.PresenterCallback
import navbar.NavigationBar
import navigation.NavigationController
import navigation.twoDestinationNavHost
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import pangle.InterstitialAdapter
import service.ServiceConfig
import service.ServiceInstance
import sheet.SheetDialog
import support.ProvidedValue
import toolbar.ActionMenuHelper
import toolbar.menuProviders

@RunWith(RobolectricTestRunner::class)
class K2RolesTest {

    /**
     * The Robolectric application, source of the files directory, content resolver, assets and
     * resources below.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Opts into options menus so it takes part in menu preparation; prepared counts
     * onPrepareOptionsMenu calls.
     */
    class MenuFragment : Fragment() {
        var prepared = 0

        init {
            setHasOptionsMenu(true)
        }

        override fun onPrepareOptionsMenu(menu: Menu) {
            prepared++
        }
    }

    @Test
    fun dataUrlsDecodeBase64ImagesAndNameEachFault() {
        // A base64 PNG data URL must decode to exactly the bytes 1, 2, 3.
        assertArrayEquals(byteArrayOf(1, 2, 3), k_2.decodeDataUrl("data:image/png;base64,AQID").readBytes())
        // Each malformed URL must throw IllegalArgumentException with exactly its message: a
        // non-image type, no comma before the payload, and a base64 marker that does not sit right
        // before the comma.
        mapOf(
            "data:text/plain;base64,AQID" to "Not a valid image data URL.",
            "data:image/png;base64AQID" to "Missing comma in data URL.",
            "data:image/png,x;base64,AQID" to "Not a base64 image data URL.",
        ).forEach { (url, message) ->
            assertEquals(message, assertThrows(IllegalArgumentException::class.java) { k_2.decodeDataUrl(url) }.message)
        }
        // A one-character payload is not valid base64; only the exception type is checked here.
        assertThrows(IllegalArgumentException::class.java) { k_2.decodeDataUrl("data:image/png;base64,A") }
    }

    @Test
    fun theByteReaderReadsBigEndianAndStopsAtTheEnd() {
        // The buffer starts little-endian so that the next assertion can show the constructor
        // switches it to big-endian.
        val buffer = ByteBuffer.wrap(byteArrayOf(0x12, 0x34, 0xFF.toByte(), 1, 2, 3, 4, 5)).order(ByteOrder.LITTLE_ENDIAN)
        val reader = k_2(buffer)
        assertEquals(ByteOrder.BIG_ENDIAN, buffer.order())
        // Bytes 0x12, 0x34 read big-endian give 0x1234, where little-endian would give 0x3412.
        assertEquals(0x1234, reader.getUInt16())
        // 0xFF is a negative byte but must come back unsigned, as 255.
        assertEquals(255.toShort(), reader.getUInt8())
        val buf = ByteArray(4096)
        // Five of the eight bytes are now used (2, then 1, then these 2), leaving 3.
        assertEquals(2, reader.read(2, buf))
        // Skip is capped at what remains, so asking for 100 skips 3.
        assertEquals(3L, reader.skip(100))
        // At the end, read gives -1 rather than 0.
        assertEquals(-1, reader.read(4096, buf))
        assertArrayEquals(byteArrayOf(1, 2), buf.copyOf(2))
        // Reading past the end throws, and so does a 16-bit read from a single byte.
        assertThrows(EndOfDataException::class.java) { reader.getUInt8() }
        assertThrows(EndOfDataException::class.java) { k_2(ByteBuffer.wrap(byteArrayOf(1))).getUInt16() }
    }

    @Test
    fun theNavigationBarMenuNavigatesToTheSelectedDestination() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = twoDestinationNavHost(activity)
        val bar = NavigationBar()
        val menu = MenuBuilder(activity)
        val role = k_2(bar, 0)
        val three = menu.add(Menu.NONE, 3, 0, "three")
        // With no selectedListener on the bar, selection returns false.
        assertFalse(role.onMenuItemSelected(menu, three))

        // From here on, the bar navigates through a NavigationController over the host.
        bar.selectedListener = ResultListener(NavigationController(nav), 0)
        // Pairs each result with the back-stack ids right after that selection.
        fun select(item: MenuItem) = role.onMenuItemSelected(menu, item) to nav.backStack.map { it.destination.id }
        assertEquals(true to listOf(1, 2, 3), select(three))
        // Selecting 2 leaves 1, 2 rather than stacking a second 2 over 3.
        assertEquals(true to listOf(1, 2), select(menu.add(Menu.NONE, 2, 0, "two")))
        // An item with id 3 in the secondary category still navigates to 3.
        assertEquals(true to listOf(1, 2, 3), select(menu.add(Menu.NONE, 3, Menu.CATEGORY_SECONDARY, "more")))
        // An id with no destination returns false and leaves the stack as it was.
        assertEquals(false to listOf(1, 2, 3), select(menu.add(Menu.NONE, 9, 0, "unknown")))
    }

    @Test
    fun theToolbarAndPresenterMenuRoles() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MenuFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "menu").commitNow()
        // The activity's FragmentController is read from its private mFragments field by
        // reflection.
        val controller = FragmentActivity::class.java.getDeclaredField("mFragments")
            .apply { isAccessible = true }.get(activity) as FragmentController
        val toolbar = Toolbar(activity)
        // The provider is attached through the extension list, which is keyed weakly by toolbar.
        toolbar.menuProviders += FragmentMenuProvider(controller)
        val root = MenuBuilder(activity)
        val toolbarRole = k_2(toolbar, 4)
        // A menu mode change must prepare the fragment's options menu exactly once.
        toolbarRole.onMenuModeChange(root)
        assertEquals(1, fragment.prepared)
        // This role does not handle item selection and returns false.
        assertFalse(toolbarRole.onMenuItemSelected(root, root.add("x")))

        val closed = mutableListOf<Any>()
        // Records which menu a close reaches through root's own presenter.
        root.addMenuPresenter(ListMenuPresenter(activity, 0).apply {
            setCallback(object : MenuPresenter.Callback {
                override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
                    closed += menu
                }

                override fun onOpenSubMenu(subMenu: MenuBuilder) = false
            })
        })
        val sub = root.addSubMenu(Menu.NONE, 5, 0, "sub") as SubMenuBuilder
        val helper = ActionMenuHelper(root)
        helper.callback = object : PresenterCallback {
            override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
                closed += "forwarded"
            }

            override fun onOpenSubMenu(menu: MenuBuilder) = true
        }
        val presenterRole = k_2(helper, 0)
        // root is not a submenu, so the result is false and the open id stays 0.
        assertFalse(presenterRole.onOpenSubMenu(root))
        assertEquals(0, helper.openSubMenuId)
        // A submenu is accepted and its item id, 5, is recorded.
        assertTrue(presenterRole.onOpenSubMenu(sub))
        assertEquals(5, helper.openSubMenuId)
        presenterRole.onCloseMenu(sub, false)
        // Closing sub reaches root's presenter, with root, before helper's callback.
        assertEquals(listOf(root, "forwarded"), closed)
    }

    @Test
    fun loadersPickedByKindBuildGlideFetchers() {
        // Two bytes on disk, so reading back the first one, 7, proves the file was opened.
        val file = File(app.filesDir, "data.bin").apply { writeBytes(byteArrayOf(7, 8)) }
        // The factory fails if it is consulted, so this loader must need no other loader.
        @Suppress("UNCHECKED_CAST")
        val uris = k_2(app.contentResolver, 0).build { _, _ -> error("not asked") } as ModelLoader<Uri, Any>
        var data: Any? = null
        uris.buildLoadData(Uri.fromFile(file), 0, 0, Options())!!.fetcher.loadData(
            Priority.NORMAL,
            object : DataFetcher.DataCallback<Any> {
                override fun onDataReady(loaded: Any?) {
                    data = loaded
                }

                // Rethrowing makes a failed load fail the test.
                override fun onLoadFailed(e: Exception) = throw e
            },
        )
        // A file Uri is delivered as a ParcelFileDescriptor on that file.
        assertEquals(7, FileInputStream((data as ParcelFileDescriptor).fileDescriptor).read())

        @Suppress("UNCHECKED_CAST")
        val assets = k_2(app.assets, 13).build { _, _ -> error("not asked") } as ModelLoader<Uri, Any>
        // An android_asset Uri must get an AssetFetcher that yields an InputStream; loadData is
        // not called, so a.png need not exist.
        val fetcher = assets.buildLoadData(Uri.parse("file:///android_asset/a.png"), 0, 0, Options())!!.fetcher
        assertTrue(fetcher is AssetFetcher)
        assertEquals(InputStream::class.java, fetcher.dataClass)

        var asked: Pair<Class<*>, Class<*>>? = null
        // Kind 15 asks the factory at build time for a Uri to AssetFileDescriptor loader and is
        // handed the content-resolver loader.
        @Suppress("UNCHECKED_CAST")
        val resources = k_2(app.resources, 15).build { model, type -> asked = model to type; uris } as ModelLoader<Int, Any>
        assertEquals(Uri::class.java to AssetFileDescriptor::class.java, asked)
        // A framework drawable id must be accepted.
        assertTrue(resources.handles(android.R.drawable.star_on))
    }

    @Test
    fun insetsKeepOneEdgeToEdgeListenerOnTheSheet() {
        val context = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val sheet = FrameLayout(context)
        val dialog = SheetDialog(context, sheet)
        // Insets whose only value is a top system-bar inset of 40 pixels.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 0)).build()
        val role = k_2(dialog, 0)
        // The role hands back the very insets it was given.
        assertSame(insets, role.onApplyWindowInsets(sheet, insets))
        val first = dialog.edgeToEdgeCallback
        // A second call replaces the listener, and the behavior keeps only the newest one, never
        // both.
        role.onApplyWindowInsets(sheet, insets)
        assertEquals(listOf(dialog.edgeToEdgeCallback), dialog.behavior.callbacks)
        assertFalse(first === dialog.edgeToEdgeCallback)
        // The sheet is not laid out, so its top is 0 and EdgeToEdgeListener pads it by 40 - 0 =
        // 40.
        assertEquals(40, sheet.paddingTop)
    }

    @Test
    fun providersAreWiredInDependencyOrder() {
        // Without a config, buildProviders must fail with the config class's name in its message.
        assertEquals(
            ServiceConfig::class.java.canonicalName + " must be set",
            assertThrows(IllegalStateException::class.java) { k_2(null, 0).buildProviders() }.message,
        )
        val config = ServiceConfig()
        val holder = k_2(config, 0).buildProviders()
        // The service's seven fields must be the holder itself and then slots two to seven, in
        // order.
        val service = k_2(holder, 0).supply() as ServiceInstance
        assertEquals(
            listOf(holder, holder.second, holder.third, holder.fourth, holder.fifth, holder.sixth, holder.seventh),
            listOf(service.first, service.second, service.third, service.fourth, service.options, service.state, service.context),
        )
        val sixth = service.state.get() as ProvidedValue
        // Reading state and then context must give one and the same kind-22 value.
        assertSame(sixth, service.context.get())
        assertEquals(22, sixth.kind)
        // Its inputs come in the order fourth slot, fifth slot, bound config.
        val (fourth, fifth, bound) = sixth.inputs
        assertSame(config, bound)
        // ProvidedValue is a plain class compared by identity, so this holds only if the third
        // slot returns the same instance on each get.
        assertEquals(listOf(config, service.third.get()), (fourth as ProvidedValue).inputs)
        assertEquals(11, fourth.kind)
        // The fifth slot's value has kind 0 and only the config as input.
        assertEquals(0 to listOf(config), (fifth as ProvidedValue).kind to fifth.inputs)
        assertEquals(1, (service.third.get() as ProvidedValue).kind)
        val nothing = object : InstanceProvider {
            override fun get(): Any? = null
        }
        // A provider that gives null must make kind 27 throw NullPointerException on get.
        assertThrows(NullPointerException::class.java) { k_2(nothing, 27).get() }
    }

    @Test
    fun theBillingResultIsSentOnAndTheActivityFinishes() {
        val activity = Robolectric.buildActivity(ProxyBillingActivityV2::class.java).setup().get()
        val sent = mutableListOf<Pair<Int, String?>>()
        val role = k_2(activity, 0)
        // No ResultReceiver is assigned yet, and this result must go through without failing.
        role.onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().putExtra("RESPONSE_CODE", 0)))
        activity.d = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                sent += resultCode to resultData?.getString("token")
            }
        }
        // An OK result with response code 0 must forward code 0 and the token, and log nothing.
        role.onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().putExtra("RESPONSE_CODE", 0).putExtra("token", "t")))
        assertTrue(ShadowLog.getLogsForTag("ProxyBillingActivityV2").isEmpty())
        // A canceled result without data must forward 6 and log both codes; RESULT_CANCELED is 0.
        role.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertEquals(listOf(0 to "t", 6 to null), sent)
        assertTrue(ShadowLog.getLogsForTag("ProxyBillingActivityV2").any { "resultCode 0 and billing's responseCode: 6" in it.msg })
        // The activity must be finishing afterwards.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adEventsReachTheAdapterCallbackOnlyWhenOneIsAttached() {
        val adapter = InterstitialAdapter()
        val listener = k_2(adapter, 0)
        // No callback is attached yet, so these events must be dropped without error.
        listener.onAdShowed()
        listener.onAdClicked()
        listener.onAdDismissed()
        val events = mutableListOf<String>()
        adapter.adCallback = object : InterstitialAdapter.AdCallback {
            override fun reportAdClicked() { events += "clicked" }

            override fun onAdClosed() { events += "closed" }

            override fun onAdOpened() { events += "opened" }

            override fun reportAdImpression() { events += "impression" }
        }
        // Showing reports opened and then an impression; clicking and dismissing map one to one.
        listener.onAdShowed()
        listener.onAdClicked()
        listener.onAdDismissed()
        assertEquals(listOf("opened", "impression", "clicked", "closed"), events)
    }

    @Test
    fun fontsAnalyticsGifPoolAndFragmentName() {
        val roles = k_2()
        // Italic and weight are read straight from the font entry.
        assertTrue(roles.isItalic(FontEntry(700, true)))
        assertEquals(300, roles.getWeight(FontEntry(300, false)))

        val params = Bundle()
        var event: Triple<String, String, Bundle>? = null
        // The event must reach the connector with origin clx, name _ae and the same bundle.
        k_2(EventConnectorImpl { origin, name, bundle -> event = Triple(origin, name, bundle) }, 0).onEvent(params)
        assertEquals(Triple("clx", "_ae", params), event)

        val pool = k_2(18)
        val reader = GifHeaderReader().apply {
            rawData = ByteBuffer.allocate(1)
            header = GifHeader()
        }
        // Releasing clears the reader's data and header and puts it into the pool's deque.
        pool.release(reader)
        assertNull(reader.rawData)
        assertNull(reader.header)
        assertSame(reader, (pool.target as ArrayDeque<*>).peek())

        // Kind 19 names the fragment in toString and kind 5 does not.
        assertTrue(k_2("F", 19).toString().endsWith("{fragment=F}"))
        assertFalse(k_2("F", 5).toString().contains("fragment"))
    }

    @Test
    fun theValuesConstructorKeepsAReadOnlyCopyAndTheHandlerOneAProxy() {
        val values = KeyedValues().apply { this.values["k"] = 1 }
        @Suppress("UNCHECKED_CAST")
        val copy = k_2(values).target as MutableMap<String, Any?>
        // A change to the source after construction must not show in the copy.
        values.values["k"] = 2
        assertEquals(1, copy["k"])
        // The copy rejects writes.
        assertThrows(UnsupportedOperationException::class.java) { copy["k"] = 3 }

        var called: String? = null
        // The target is a proxy for the port interface, and its calls reach the handler with the
        // method's name.
        val port = k_2(InvocationHandler { _, method, _ -> called = method.name; null }).target as WebMessagePortBoundaryInterface
        port.close()
        assertEquals("close", called)
    }
}
