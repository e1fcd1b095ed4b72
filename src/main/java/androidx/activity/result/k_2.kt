/*
 * Acts as one object for many unrelated roles: navigation and toolbar menu callbacks, billing and
 * ad event forwarding, byte reading from a ByteBuffer, loader and fetcher factories, window-insets
 * handling, and provider wiring. The constructor chosen sets kind and target. Each interface
 * method then casts target to the type it needs, and a few branch on kind. buildProviders links
 * several providers through a SlotHolder and ends with a kind-27 instance whose get() forwards to
 * the sixth slot. The companion decodes base64 image data URLs into a stream.
 */
package androidx.activity.result

import android.app.Activity
import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import analytics.EventConnectorImpl
import androidx.appcompat.widget.Toolbar
import boundary.ReflectionBridge
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.data.DataFetcher
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.dorratro.colorbook.color.painting.number.R
import com.google.android.gms.internal.play_billing.zze
import collections.KeyedValues
import common.SharedContext
import components.ObjectSupplier
import data.AppRepository
import events.BundleListener
import factories.PairFactory
import font.FontEntry
import gif.GifHeaderReader
import graphics.FontStyleReader
import graphs.GraphSearch
import header.ByteReader
import header.EndOfDataException
import inject.CachingProvider
import inject.InstanceProvider
import java.io.ByteArrayInputStream
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import listeners.ResultListener
import loader.AssetFetcher
import loader.AssetFetcherSource
import loader.AssetLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRole
import loader.LocalUriFetcher
import loader.LocalUriFetcherSource
import loader.MultiLoaderFactory
import loader.ResourceIdLoader
import loader.UriSchemeLoader
import mapping.toEntity
import menus.FragmentMenuProvider
import menus.MenuCallback
import menus.MenuData
import menus.PresenterCallback
import menus.SubMenuData
import model.PictureData
import navbar.NavigationBar
import navigation.ActivityDestination
import navigation.NavigationController
import navigation.NavigationOptions
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import pangle.InterstitialAdapter
import storage.PictureDao
import providers.SourceProvider
import service.ServiceConfig
import service.ServiceInstance
import service.ServiceOptions
import service.ServiceState
import shared.DefaultValue
import sheet.EdgeToEdgeListener
import sheet.SheetDialog
import support.DependentFactory
import support.InstanceFactory
import support.MenuMatcher
import support.ProvidedValue
import toolbar.ActionMenuHelper
import toolbar.SlotHolder
import toolbar.ToolbarCallback
import toolbar.menuProviders
import viewcompat.InsetsBuilderApi29
import viewcompat.InsetsBuilderApi30
import viewcompat.InsetsBuilderBase
import viewcompat.InsetsListener
import viewcompat.MenuOptionsProvider
import viewcompat.WindowInsetsData
import wiring.TripleFactory

/**
 * [kind] selects which role this instance plays and [target] holds the object that role works
 * on. Each method casts [target] to the type its role expects, so calling a method meant for
 * another role throws ClassCastException.
 */
class k_2 :
    ToolbarCallback,
    PresenterCallback,
    MenuCallback,
    FontStyleReader,
    ActivityResultCallback<Any?>,
    ObjectSupplier,
    LoaderFactory,
    AssetFetcherSource,
    LocalUriFetcherSource,
    ByteReader,
    LoaderRole,
    PAGInterstitialAdInteractionListener,
    InsetsListener,
    InstanceProvider,
    BundleListener,
    AppRepository {

    /**
     * Fixed by the constructor. Only onMenuItemSelected, onMenuModeChange, build(factory) and
     * toString branch on it; other methods rely on target alone.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and public, so its type can be changed after construction.
     */
    @JvmField
    var target: Any? = null

    override fun onMenuItemSelected(
        menu: MenuData,
        item: MenuItem,
    ): Boolean {
        var handled = false
        // Kind 4 never handles a selection. Any other kind needs a NavigationBar target, and
        // returns false when no selected listener is set.
        return when (kind) {
            4 -> false
            else -> {
                val listener = (target as NavigationBar).selectedListener
                if (listener != null) {
                    val navController = (listener as ResultListener).target as NavigationController
                    val parent = navController.currentDestination!!.parent!!
                    val enterAnim: Int
                    val exitAnim: Int
                    val popEnterAnim: Int
                    val popExitAnim: Int
                    // The item's node is looked up from the parent of the current destination. An
                    // ActivityDestination gets anim resources; any other node gets animator
                    // resources.
                    if (parent.findNode(item.itemId, true) is ActivityDestination) {
                        enterAnim = R.anim.nav_default_enter_anim
                        exitAnim = R.anim.nav_default_exit_anim
                        popEnterAnim = R.anim.nav_default_pop_enter_anim
                        popExitAnim = R.anim.nav_default_pop_exit_anim
                    } else {
                        enterAnim = R.animator.nav_default_enter_anim
                        exitAnim = R.animator.nav_default_exit_anim
                        popEnterAnim = R.animator.nav_default_pop_enter_anim
                        popExitAnim = R.animator.nav_default_pop_exit_anim
                    }
                    val popUpToId: Int
                    val saveState: Boolean
                    // Example: with order 0, the mask gives 0, so the stack pops up to the graph's
                    // start destination and saves state. With order Menu.CATEGORY_SECONDARY, the
                    // result is non-zero, giving popUpToId -1 and no saved state.
                    if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
                        val graph = navController.navGraph
                            ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                        popUpToId = GraphSearch.findStartDestination(graph).id
                        saveState = true
                    } else {
                        popUpToId = -1
                        saveState = false
                    }
                    val options = NavigationOptions(
                        true,
                        true,
                        popUpToId,
                        false,
                        saveState,
                        enterAnim,
                        exitAnim,
                        popEnterAnim,
                        popExitAnim,
                    )
                    // If navigate throws IllegalArgumentException, the exception is swallowed and
                    // handled stays false, so the item is reported as unhandled.
                    try {
                        // Now we navigate to the destination with the given options
                        navController.navigate(item.itemId, options)
                        // Reaching the item's destination makes the result true
                        val destination = navController.currentDestination
                        if (destination != null && MenuMatcher.matchesDestination(destination, item.itemId)) {
                            handled = true
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                handled
            }
        }
    }

    override fun onMenuModeChange(menu: MenuData) {
        when (kind) {
            4 -> {
                // Providers are asked to prepare the menu only while the overflow is closed.
                // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added during the
                // loop are skipped.
                if (!(target as Toolbar).isOverflowMenuShowing()) {
                    for (
                        provider in (target as Toolbar).menuProviders as CopyOnWriteArrayList<MenuOptionsProvider>
                    ) {
                        (provider as FragmentMenuProvider).controller.dispatchPrepareOptionsMenu(menu)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onActivityResult(result: Any?) {
        val proxyActivity = target as ProxyBillingActivityV2
        val activityResult = result as ActivityResult
        val data = activityResult.data
        // Both the result data and the response code read from it are forwarded before any check
        // of the result.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        // When the result carries no Intent, null extras are sent.
        proxyActivity.d?.send(responseCode, data?.getExtras())
        val resultCode = activityResult.resultCode
        // A log entry is written when either the activity result or the billing response code is
        // not OK; the activity finishes in every case.
        if (resultCode != Activity.RESULT_OK || responseCode != BillingResponseCode.OK) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " +
                        resultCode +
                        " and billing's responseCode: " +
                        responseCode,
            )
        }
        proxyActivity.finish()
    }

    override fun onCloseMenu(menu: MenuData, allMenusAreClosing: Boolean) {
        // Closing a submenu also closes its root menu before the callback hears of it.
        if (menu is SubMenuData) {
            menu.rootMenu.close(false)
        }
        (target as ActionMenuHelper).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onAdClicked() {
        val it = target as InterstitialAdapter
        // Each ad event is dropped silently while the adapter has no adCallback.
        if (it.adCallback != null) {
            it.adCallback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val it = target as InterstitialAdapter
        if (it.adCallback != null) {
            it.adCallback.onAdClosed()
        }
    }

    override fun onAdShowed() {
        val it = target as InterstitialAdapter
        if (it.adCallback != null) {
            // A single show event reports both an open and an impression.
            it.adCallback.onAdOpened()
            (target as InterstitialAdapter).adCallback.reportAdImpression()
        }
    }

    override fun read(
        totalBufferedBytes: Int,
        buf: ByteArray,
    ): Int {
        // Example: with 3 bytes remaining and a request of 10, 3 bytes are copied and 3 is
        // returned; the next call returns -1.
        val amount =
            Math.min(totalBufferedBytes, (target as ByteBuffer).remaining())
        // A request of 0 also returns -1, the same as an exhausted buffer.
        if (amount == 0) {
            return -1
        }
        (target as ByteBuffer).get(buf, 0, amount)
        return amount
    }

    override fun onEvent(param: Bundle) {
        (target as EventConnectorImpl).logEvent("clx", "_ae", param)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // Any listener from earlier insets is removed first, so the behavior holds only the
        // listener built from the latest insets.
        if ((target as SheetDialog).edgeToEdgeCallback != null) {
            (target as SheetDialog).behavior.callbacks.remove((target as SheetDialog).edgeToEdgeCallback)
        }

        (target as SheetDialog).edgeToEdgeCallback = EdgeToEdgeListener((target as SheetDialog).sheetView, insets)

        (target as SheetDialog).edgeToEdgeCallback.attachWindow((target as SheetDialog).window)
        val behavior = (target as SheetDialog).behavior
        val callback = (target as SheetDialog).edgeToEdgeCallback
        // The contains check keeps the same listener from being added twice.
        if (!behavior.callbacks.contains(callback)) {
            behavior.callbacks.add(callback)
        }
        return insets
    }

    override fun buildFetcher(
        assets: AssetManager,
        path: String,
    ): AssetFetcher {
        // Uses neither kind nor target.
        return AssetFetcher(assets, path, 0)
    }

    override fun build(uri: Uri): DataFetcher<Any> {
        return LocalUriFetcher(target as ContentResolver, uri, 1)
    }

    override fun isItalic(font: Any?): Boolean {
        val entry = font as FontEntry
        return entry.italic
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            // Kind 13 passes this instance as the fetcher source; kind 15 delegates to the
            // factory's loader for Uri to AssetFileDescriptor.
            13 -> AssetLoader(target as AssetManager, this)
            15 ->
                ResourceIdLoader(
                    target as Resources,
                    factory.build(Uri::class.java, AssetFileDescriptor::class.java),
                )
            else -> UriSchemeLoader(this)
        }
    }

    override fun getWeight(font: Any?): Int {
        val entry = font as FontEntry
        return entry.weight
    }

    override fun supply(): Any {
        // Slots first through seventh must hold the cast types in that order; any mismatch throws
        // ClassCastException.
        val holder = target as SlotHolder
        return ServiceInstance(
            holder.first as SourceProvider,
            holder.second as SourceProvider,
            holder.third as SourceProvider,
            holder.fourth as SourceProvider,
            holder.fifth as ServiceOptions,
            holder.sixth as ServiceState,
            holder.seventh as SharedContext,
        )
    }

    override fun get(): Any {
        // Used by the kind-27 instance from buildProviders. A null from the wrapped provider
        // becomes a NullPointerException rather than being returned.
        return (target as InstanceProvider).get() as ProvidedValue?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    @Throws(EndOfDataException::class)
    override fun getUInt16(): Int {
        // Big-endian: Kotlin evaluates the left operand first, so the first byte is the high one.
        // Example: bytes 0x01, 0x02 give 0x0102 = 258.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    @Throws(EndOfDataException::class)
    override fun getUInt8(): Short {
        if ((target as ByteBuffer).remaining() < 1) {
            throw EndOfDataException()
        }
        // The mask turns a signed byte such as -1 into 255.
        return ((target as ByteBuffer).get().toInt() and 0xFF).toShort()
    }

    override fun onOpenSubMenu(menu: MenuData): Boolean {
        val presenter = target as ActionMenuHelper
        // The presenter's own menu is not treated as a submenu; for a real one, its item id is
        // recorded before the callback is asked.
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as SubMenuData).item.itemId
        return presenter.callback?.onOpenSubMenu(menu) ?: false
    }

    override fun skip(n: Long): Long {
        // Example: with 5 bytes remaining and n = 8, the position moves by 5 and 5 is returned.
        val skipped: Int =
            Math.min((target as ByteBuffer).remaining().toLong(), n).toInt()
        (target as Buffer).position((target as ByteBuffer).position() + skipped)
        return skipped.toLong()
    }

    override fun toString(): String {
        return when (kind) {
            19 -> super.toString() + "{fragment=" + target + "}"
            else -> super.toString()
        }
    }

    /**
     * Synchronized on this instance. The holder's data is cleared before it goes back into the
     * queue held in target.
     */
    @Synchronized
    fun release(holder: GifHeaderReader) {
        holder.rawData = null
        holder.header = null
        (target as Queue<GifHeaderReader>).offer(holder)
    }

    constructor() {
        // Leaves target null.
        kind = 26
    }

    constructor(
        value: Any?,
        kind: Int,
    ) {
        this.kind = kind
        target = value
    }

    constructor(pictureDao: PictureDao) {
        kind = 20
        target = pictureDao
    }

    /** The repository role: saving a picture stores its row. */
    override suspend fun savePicture(picture: PictureData) {
        (target as PictureDao).insert(picture.toEntity())
    }

    /**
     * A null target throws IllegalStateException. Each slot is built from earlier slots (second
     * from config, third from second, fourth from second and third, fifth from second, sixth from
     * fourth, fifth and second), so the order of these steps matters. The first slot holds the
     * holder itself.
     */
    fun buildProviders(): SlotHolder {
        val config = target as ServiceConfig?
            ?: throw IllegalStateException(
                ServiceConfig::class.java.canonicalName + " must be set",
            )
        val holder = SlotHolder()
        holder.first = holder
        val instanceFactory = InstanceFactory(config)
        holder.second = instanceFactory
        holder.third = CachingProvider.wrap(DependentFactory(instanceFactory, 1))
        val third = holder.third as InstanceProvider
        val second = holder.second as InstanceProvider
        holder.fourth = CachingProvider.wrap(PairFactory(second, third, 11))
        val secondForFifth = holder.second as InstanceProvider
        holder.fifth = CachingProvider.wrap(DependentFactory(secondForFifth, 0))
        val fifth = holder.fifth as InstanceProvider
        val fourth = holder.fourth as InstanceProvider
        val secondForSixth = holder.second as InstanceProvider
        holder.sixth = CachingProvider.wrap(TripleFactory(fourth, fifth, secondForSixth, 22, 0))
        // Kind 27 makes this instance forward get() to the sixth provider and reject a null
        // result.
        holder.seventh = CachingProvider.wrap(k_2(holder.sixth as InstanceProvider, 27))
        return holder
    }

    constructor(handler: InvocationHandler) {
        kind = 9
        target = ReflectionBridge.cast(WebMessagePortBoundaryInterface::class.java, handler) as WebMessagePortBoundaryInterface
    }

    constructor(
        inputStreamBuffer: ByteBuffer
    ) {
        kind = 17
        target = inputStreamBuffer
        // Sets big-endian order for the buffer's own multi-byte getters; getUInt16 builds its
        // value from single bytes.
        inputStreamBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 7 picks the insets builder by API level (30+, 29, older). Kind 23 leaves target null,
        // and unlisted kinds share DefaultValue.instance.
        target = when (kind) {
            7 -> {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    InsetsBuilderApi30()
                } else if (sdk >= 29) {
                    InsetsBuilderApi29()
                } else {
                    InsetsBuilderBase()
                }
            }
            // Created with an initial capacity of 0.
            18 -> ArrayDeque<Any>(0)
            21 -> ConcurrentHashMap<Any, Any>()
            23 -> null
            else -> DefaultValue.instance
        }
    }

    constructor(existingValues: KeyedValues) {
        kind = 11
        // The map is copied before wrapping, so later changes to existingValues.values are not seen and
        // callers cannot modify the result.
        target = Collections.unmodifiableMap(HashMap(existingValues.values))
    }

    companion object {
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun decodeDataUrl(url: String): ByteArrayInputStream {
            // Example: a URL whose text before the first comma is "data:image/png;base64" passes
            // all three checks, while "data:image/png," fails the third.
            require(url.startsWith("data:image")) { "Not a valid image data URL." }
            val ix: Int = url.indexOf(',')
            require(ix != -1) { "Missing comma in data URL." }
            require(url.substring(0, ix).endsWith(";base64")) {
                "Not a base64 image data URL."
            }

            // Everything after the first comma is decoded; invalid base64 makes Base64.decode
            // throw IllegalArgumentException.
            val image = Base64.decode(url.substring(ix + 1), Base64.DEFAULT)
            return ByteArrayInputStream(image)
        }
    }
}
