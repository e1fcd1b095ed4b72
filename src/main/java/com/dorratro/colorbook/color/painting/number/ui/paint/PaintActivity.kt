/*
 * Runs a painting screen. It sizes the drawing view, fills a palette with eight fixed colours, and
 * wires the toolbar buttons to undo and redo, restart, colour tools, sound, settings, saving and
 * picking a background image. Saving and image picking both pass through checkStoragePermission,
 * which shows the save dialog, opens the system picker, requests storage permissions through
 * permissionLauncher, or offers the settings page after repeated refusals. saveBitmap writes the
 * view's bitmap as a PNG, and on Q and later also writes it into MediaStore, then stores the
 * picture record through PaintViewModel on the IO dispatcher. setupListeners reads the lateinit
 * adapter and viewModel, so setupViewState must have run before it.
 */
package com.dorratro.colorbook.color.painting.number.ui.paint

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import helpers.AppHelpers

import com.dorratro.colorbook.color.painting.number.R
import com.dorratro.colorbook.color.painting.number.ui.setting.SettingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2

import app.colors.adapter.ColorAdapter
import app.paint.coroutine.ColorPickedFunction
import app.paint.coroutine.PaintClickListener
import app.paint.coroutine.UndoRedoClickListener
import app.ads.IntroAdCallback
import base.BaseActivity
import ads.AdCache
import databinding.ActivityPaintBinding
import dialogs.ConfirmExitDialog
import dialogs.PermissionDialog
import utils.ActivityUtils
import marker.ActivityMarker
import listeners.ColorSelectListener
import model.ColorItem
import utils.ViewUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen behaviour is supplied through BaseActivity hooks (createBinding, setupAds,
 * setupViewState, setupListeners) plus the usual lifecycle and result callbacks.
 */
class PaintActivity :
    BaseActivity<ActivityPaintBinding>(),
    ActivityMarker {

    /**
     * Assigned in setupViewState; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaintViewModel

    /**
     * Starts from the stored music preference and flips on each volume tap; updateSoundIcon turns
     * this flag into icon, preference and playback.
     */
    var soundOn = false

    lateinit var adapter: ColorAdapter

    companion object {
        /**
         * Runs once, when the companion is first loaded; the Path and Paint it builds are not
         * kept.
         */
        init {
            Path()
            Paint()
        }

        var enabled = true
    }

    /**
     * Read from the "typePain" extra and left at -1 when the extra is absent; 0 shrinks the paint
     * view to 250dp.
     */
    var paintType = -1

    /**
     * The banner is requested only when the "banner_all" preference is on, the network is up and
     * the consent check allows ads; each failing path hides the banner container instead.
     */
    override fun setupAds() {
        setAppBackground(R.drawable.bg_app)

        if (preferenceHelper.getBoolean("banner_all")) {
            if (isNetworkAvailable() && t_2.e(this).b.canRequestAds()) {
                val adUnitId = getString(R.string.banner_all)

                // The Remote Config value is a Long narrowed to Int and passed as both the refresh
                // and fetch interval.
                val refreshTimeSeconds = FirebaseRemoteConfig.getInstance()
                    .getLong("cb_fetch_interval").toInt()
                l_2.h()
                val bannerContainer = findViewById<ViewGroup>(R.id.banner)
                val shimmerLayout = findViewById<ViewGroup>(R.id.shimmer)
                l_2.h().x(
                    this,
                    adUnitId,
                    2,
                    refreshTimeSeconds,
                    refreshTimeSeconds,
                    shimmerLayout,
                ).also { bannerView ->
                    bannerContainer.addView(bannerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    Log.d(
                        "BannerPlugin",
                        "\n adUnitId = $adUnitId\n bannerType = " +
                                com.mbridge.msdk.video.signal.communication.a_2.A(2) +
                                "\n refreshRateSec = $refreshTimeSeconds\n cbFetchIntervalSec = $refreshTimeSeconds"
                    )
                    bannerView.load()
                }
            } else binding.banner?.let { ViewUtils.hide(it) }
        } else binding.banner?.let { ViewUtils.hide(it) }

        // Grey is the starting background; picking an image in openMediaPicker or onActivityResult
        // replaces it.
        binding.paintView.setBackground(resources.getDrawable(R.color.grey))
    }

    override fun setupViewState() {
        soundOn = ActivityUtils.isMusicEnabled(this)
        updateSoundIcon()

        // Get paint type from intent
        paintType = intent.getIntExtra("typePain", -1)
        // Either a "typeBook" extra of 0 or a paintType of 0 gives the same fixed height, and any
        // other values keep the layout's own height.
        if (intent.getIntExtra("typeBook", -1) == 0) {
            val heightInDp = 250 // The desired height in dp for the paint view
            // Convert dp to pixels
            val heightInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, heightInDp.toFloat(), resources.displayMetrics
            ).toInt()
            // Update the custom view's layout parameters
            val layoutParams = binding.paintView.layoutParams
            // For example, at a display density of 2.0, 250dp becomes 500px.
            layoutParams.height = heightInPx
            // Assigning the params back through the setter requests a new layout; changing the
            // height field alone would not.
            binding.paintView.layoutParams = layoutParams
        } else if (paintType == 0) {
            val heightInDp = 250 // The desired height in dp for the paint view
            // Convert dp to pixels
            val heightInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, heightInDp.toFloat(), resources.displayMetrics
            ).toInt()
            // Update the custom view's layout parameters
            val layoutParams = binding.paintView.layoutParams
            layoutParams.height = heightInPx
            binding.paintView.layoutParams = layoutParams
        }

        // Placeholders are off, so the list shows only the eight colours set below.
        adapter = ColorAdapter()
        adapter.showPlaceholders = false
        val colorItems = arrayListOf(
            ColorItem(R.color.green1,2),
            ColorItem(R.color.greeen1,2),
            ColorItem(R.color.green2,2),
            ColorItem(R.color.green5,2),
            ColorItem(R.color.green4,2),
            ColorItem(R.color.yellow,2),
            ColorItem(R.color.orange1,2),
            ColorItem(R.color.orange2,2),
        )
        adapter.colors = colorItems

        // The provider scopes the view model to this activity, so it outlives configuration
        // changes.
        viewModel = ViewModelProvider(this)[PaintViewModel::class.java]

        intent.getBooleanExtra("stop_music", false)
    }

    /**
     * Only request code 101 is handled, and only the first grant result is checked; an IOException
     * from saving becomes a toast, while other exceptions propagate.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val StoragePermissionCode = 101
        if (requestCode == StoragePermissionCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    saveBitmap()
                } catch (e: IOException) {
                    Toast.makeText(this, getString(R.string.picture_not_saved), Toast.LENGTH_LONG).show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun createBinding(): ActivityPaintBinding {
        return ActivityPaintBinding.inflate(layoutInflater)
    }

    override fun setupListeners() = with(binding) {
        viewModel.eventLiveData.observe(this@PaintActivity) { }

        // Choosing a palette color stores and marks it and enables painting, then resets the three
        // tool icons and shows the picker row again.
        adapter.listener = object : ColorSelectListener {
            // One picker function is built per listener and reused for every palette tap.
            val pickColor = ColorPickedFunction(this@PaintActivity, ColorPickedFunction.ACTION_PICK_COLOR)
            // The single-argument callback forwards as a non-resource colour with a raw value of
            // 0.
            override fun onColorSelect(color: Int) = onColorSelected(false, color, 0)
            override fun onColorSelected(isResource: Boolean, color: Int, raw: Int) {
                pickColor(isResource, color, raw)
                ivPickColor.setImageResource(R.drawable.bg_button_2)
                ivPickColorWheel.setImageResource(R.drawable.pophover_1)
                ivPickImage.setImageResource(R.drawable.ic_gelly_press)
                findViewById<View>(R.id.llPickColor)?.visibility = View.VISIBLE
            }
        }

        // rlColor is nullable in the binding; when it is absent, no palette list is attached.
        rlColor?.adapter = this@PaintActivity.adapter

        ivBack.setOnClickListener { onBackPressed() }
        ivVolume.setOnClickListener {
            soundOn = !soundOn
            updateSoundIcon()
        }
        // Undo, redo and restart each build a fresh click handler on every tap; undo and redo also
        // receive the binding.
        ivUndo.setOnClickListener {
            UndoRedoClickListener(this@PaintActivity, this, UndoRedoClickListener.ACTION_UNDO).onClick(it)
        }
        ivRedo.setOnClickListener {
            UndoRedoClickListener(this@PaintActivity, this, UndoRedoClickListener.ACTION_REDO).onClick(it)
        }
        ivRestore.setOnClickListener {
            PaintClickListener(this@PaintActivity, PaintClickListener.ACTION_RESTART).onClick(it)
        }
        // Type 1 leads to the save dialog, and any other type, such as 0 from ivPickImage, leads
        // to image picking.
        ivSave.setOnClickListener { checkStoragePermission(1) }
        ivSetting.setOnClickListener {
            val intent = Intent(this@PaintActivity, SettingActivity::class.java)
            intent.putExtra("activity_opened_from", "mainactivity")
            startActivity(intent)
        }
        // The wheel shows the picker row before handing off, while ivPickColor hides it.
        ivPickColorWheel.setOnClickListener {
            findViewById<View>(R.id.llPickColor)?.visibility = View.VISIBLE
            PaintClickListener(this@PaintActivity, PaintClickListener.ACTION_COLOR).onClick(it)
        }
        ivPickColor.setOnClickListener {
            findViewById<View>(R.id.llPickColor)?.visibility = View.GONE
            // Tapping this button opens the 24-colour dialog and hides the picker row.
            PaintClickListener(this@PaintActivity, PaintClickListener.ACTION_BRUSH).onClick(it)
            ivPickColor.setImageResource(R.drawable.bg_button_2)
            ivPickColorWheel.setImageResource(R.drawable.pophover_1)
            ivPickImage.setImageResource(R.drawable.ic_gelly_press)
        }
        ivPickImage.setOnClickListener { checkStoragePermission(0) }
    }

    /**
     * Besides swapping the icon, this persists the choice and starts or stops the music, so the
     * call in setupViewState applies the stored preference at launch.
     */
    fun updateSoundIcon() {
        if (soundOn) {
            binding.ivVolume.setImageResource(R.drawable.ic_volume_on)
            ActivityUtils.enableMusic(this, true)
            AppHelpers.startMusic(this)
        } else {
            binding.ivVolume.setImageResource(R.drawable.ic_volume_off)
            ActivityUtils.enableMusic(this, false)
            AppHelpers.stopMusic()
        }
    }

    /**
     * Cancelable is off, so only the two buttons close it; "yes" opens this package's system
     * app-details page.
     */
    fun showPermissionSettingsDialog() {
        val builder = AlertDialog.Builder(this)

        builder.setCancelable(false)
        builder.setMessage(this.getString(R.string.go_to_settings))
        builder.setNegativeButton(this.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(this.getString(R.string.yes)) { _, _ ->
            // Open this app's system settings page
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        builder.create()
        builder.create().show()

    }

    /**
     * Incremented on each refused request in permissionLauncher. Launches happen at counts 0, 1
     * and 2; after the third refusal the count is 3, so later taps open the settings dialog
     * instead.
     */
    var permissionRequestCount = 0

    /**
     * Callbacks pass -1, which takes the image-picking branch, the same as 0. When AppHelpers
     * reports storage not granted, PermissionDialog is shown with an empty onGranted, so the user
     * taps again after granting.
     */
    fun checkStoragePermission(type:Int) {

        if (AppHelpers.isStorageGranted(this)) {
            if(type == 1) {
                showSaveDialog()
            } else {
                // From Tiramisu on, the legacy read and write storage permissions are not checked
                // and the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    openMediaPicker()
                    return
                }
                if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
                    openMediaPicker()
                } else {
                    if (permissionRequestCount>2) {
                        l_2.g().d()
                        showPermissionSettingsDialog()
                    } else {
                        permissionLauncher.launch(arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE))
                    }
                }
            }
        } else {
            l_2.g().d()
            val permissionDialog = PermissionDialog(this, this, preferenceHelper)
            permissionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomAlertBottomSheet)
            permissionDialog.isCancelable = true
            permissionDialog.onGranted = {}
            permissionDialog.show(supportFragmentManager, null)
        }
    }

    val intentLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val canRead = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || Environment.isExternalStorageManager()
            // Handle all permission outcome
            if (canRead) {
                checkStoragePermission(-1)
            }
        }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before STARTED. all() is true on an empty map, so an empty result also re-enters
     * checkStoragePermission, which checks the real permission state again.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){ results ->
            val allGranted = results.all { it.value }
            if (allGranted) {
                // All permissions are granted, proceed with the user's action.
                checkStoragePermission(-1)
            } else {
                permissionRequestCount++
            }
        }

    fun openMediaPicker() {
        // Registered with the explicit key "pickMedia" at call time and launched at once with an
        // image-only filter; a cancelled pick delivers a null uri.
        val pickMedia = activityResultRegistry.register(
            "pickMedia", ActivityResultContracts.GetContent()) { uri ->
            // Show the picked image behind the drawing; one that cannot be read leaves it as it is
            if (uri != null) {
                try {
                    val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
                    binding.paintView.setBackground(BitmapDrawable(Resources.getSystem(), bitmap))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        pickMedia.launch("image/*")
    }

    /**
     * A RESULT_OK result of any request code is decoded as an image from the returned data and set
     * as the paint view's background.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            var bitmap: Bitmap? = null
            try {
                bitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver,
                    data?.data
                ) //Read the Bitmap from the `data` Intent
                binding.paintView.setBackground(BitmapDrawable(Resources.getSystem(), bitmap))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // For request 1116 the all-files-access screen is reopened until access is granted. If the
        // per-package settings intent cannot start, the general list screen is used instead, with
        // the same request code.
        if (requestCode == 1116) {
            // Keep asking until all files access is granted
            if (!Environment.isExternalStorageManager()) {
                try {
                    @SuppressLint("InlinedApi") val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse(String.format("package:%s", packageName))
                    startActivityForResult(intent, 1116)
                } catch (e: Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(intent, 1116)
                }
            }
        }
    }

    /**
     * Needs a non-null AdCache.currentPicture and a non-null view bitmap; the forced unwraps throw
     * NullPointerException otherwise, and only IOException is declared. The file lands at
     * <Pictures>/<app_name>/<picture id>/<picture name>, under app-specific storage on Q and later
     * and under public external storage before Q.
     */
    @Throws(IOException::class)
    fun saveBitmap() {
        val bmp = binding.paintView.mBitmap
        // Used only as the MediaStore display name; the file on disk is named after the picture.
        val fileName = com.mbridge.msdk.video.signal.communication.a_2.f(UUID.randomUUID().toString(), ".png")
        var file: File
        var outStream: FileOutputStream

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            file = File(folder.toString() + File.separator + getString(R.string.app_name))
        } else {
            file = File(
                Environment.getExternalStorageDirectory().toString() + File.separator +
                        Environment.DIRECTORY_PICTURES + File.separator + getString(R.string.app_name)
            )
        }

        // mkdirs creates any missing parent folders; its result is not checked, so a failure shows
        // up when the stream opens.
        if (!file.exists()) {
            file.mkdirs()
        }

        file = File(file, AdCache.currentPicture!!.id.toString())

        if (!file.exists()) {
            file.mkdirs()
        }

        file = File(file.toString() + File.separator + AdCache.currentPicture!!.name)

        val uri = Uri.fromFile(file)
        val picture = AdCache.currentPicture!!
        // The path is set before the insert is launched so the stored record points at the file.
        // The insert runs on the IO dispatcher once the writes below succeed.
        picture.filePath = file.path

        outStream = FileOutputStream(file)
        // On Q and later this result is replaced by the MediaStore write below, so success there
        // reflects the second write.
        var success = bmp!!.compress(Bitmap.CompressFormat.PNG, 100, outStream)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver: ContentResolver = contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getString(R.string.app_name))

            // A null insert result throws NullPointerException here rather than an IOException.
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            outStream.close()
            // The file stream is closed first, and the variable is reused, so the flush and close
            // at the end act on the MediaStore stream.
            outStream = (resolver.openOutputStream(imageUri) as FileOutputStream?)!!
            success = bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream)

        } else {
            // Before Q, the media scanner is asked to index the new file so galleries can see it.
            val intentMediaScan = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intentMediaScan.data = uri
            sendBroadcast(intentMediaScan)
        }

        // The database insert runs on a new IO-dispatcher scope, and the toast appears without
        // waiting for it.
        if (success) {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                viewModel.insertPicture(picture)
            }
            Toast.makeText(this, getString(R.string.picture_saved), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, getString(R.string.picture_not_saved), Toast.LENGTH_LONG).show()
        }
        outStream.flush()
        outStream.close()
    }

    /**
     * The dialog closes before saving, and saveBitmap then runs on the main thread; an IOException
     * becomes a toast.
     */
    fun showSaveDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_save)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.setCancelable(true)

        val cancelButton = dialog.findViewById<TextView>(R.id.btnCancel)
        val saveButton = dialog.findViewById<TextView>(R.id.btnSave)

        cancelButton.setOnClickListener { dialog.dismiss() }
        saveButton.setOnClickListener {
            dialog.dismiss()
            try {
                saveBitmap()
            } catch (e: IOException) {
                Toast.makeText(this, getString(R.string.picture_not_saved), Toast.LENGTH_LONG).show()
            }
        }

        dialog.show()
    }

    /**
     * Back never finishes directly; the confirm dialog's callback calls finishAffinity on N and
     * later, closing this task's activities below too, and plain finish before N.
     */
    override fun onBackPressed() {
        val exitDialog = ConfirmExitDialog().apply {
            onConfirm = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    finishAffinity()
                } else {
                    finish()
                }
            }
        }
        exitDialog.show(supportFragmentManager, null)
    }

    override fun setupBackPressedHandler() {

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pan, touch and zoom live in PaintView's companion, so they are reset on every resume and
        // the drawing returns unpanned at scale 1.
        PaintView.offsetX = 0f
        PaintView.offsetY = 0f
        PaintView.lastTouchX = 0f
        PaintView.lastTouchY = 0f
        PaintView.scale = 1f
        // An intent extra of "disable_ads_resume" set to true skips the resume-time ad call.
        if (!intent.getBooleanExtra("disable_ads_resume", false)) {
            l_2.g().f()
        }
    }

    override fun onStart() {
        super.onStart()
        // A native ad is requested only while none is cached, the network is up, consent allows it
        // and the feature flag is on; the callback ignores its result.
        if (AdCache.nativePermissionAd == null) {
            if (isNetworkAvailable() && t_2.e(this).b.canRequestAds() && AdCache.nativePermissionEnabled && AdCache.nativePermissionAd == null) {
                l_2.h().q(
                    this,
                    IntroAdCallback { _ -> }, getString(R.string.native_permission_inapp)
                )
            }
        }
    }
}
