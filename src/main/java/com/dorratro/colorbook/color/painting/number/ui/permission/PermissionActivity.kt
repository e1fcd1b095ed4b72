/*
 * Shows a storage permission screen and requests access through a multiple-permission launcher.
 * The switch icon and button labels follow the current grant state. The launcher callback branches
 * on SDK level. On Android 13 and later only READ_MEDIA_IMAGES decides, and below that both read
 * and write external storage must be granted before startMainActivity runs. All four clickable
 * controls share one rule: when shouldShowPermissionRationale() returns false they show the
 * permanently-denied dialog, and otherwise they launch the request. updateButtonTexts and
 * updateSwitchIcon rerun from setupAds, onResume and the callback, so the screen picks up grants
 * made elsewhere.
 */
package com.dorratro.colorbook.color.painting.number.ui.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.dorratro.colorbook.color.painting.number.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2
import ads.AdCache
import databinding.PermissionBinding
import permission.ads.PermissionNativeAdListener
import utils.click
import utils.inv
import utils.visible

class PermissionActivity : BaseActivity<PermissionBinding>(6) {
    /**
     * The launcher is registered in a property initializer, so registration happens during
     * construction, before the activity starts, as the Activity Result API requires. The callback
     * receives a map from permission name to granted flag.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A permission missing from the result map counts as denied through the elvis
                // default.
                val imagesGranted =
                    permissions[Manifest.permission.READ_MEDIA_IMAGES] ?: false

                if (imagesGranted) {
                    startMainActivity()
                } else if (!shouldShowPermissionRationale()) {
                    showPermanentlyDeniedDialog(this)
                }
            } else {
                val readGranted =
                    permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: false
                val writeGranted =
                    permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false

                // Both must be true. For example, read granted with write denied falls through to
                // the rationale check.
                if (readGranted && writeGranted) {
                    startMainActivity()
                } else if (!shouldShowPermissionRationale()) {
                    showPermanentlyDeniedDialog(this)
                }
            }
            // The refresh runs after every result, granted or not.
            updateButtonTexts()
            updateSwitchIcon()
        }

    var isFirstLaunch = true

    /**
     * This override loads no ads. It only syncs the icon and labels with the current grant state
     * and sets the background.
     */
    override fun setupAds() {
        updateSwitchIcon()
        updateButtonTexts()
        setAppBackground(R.drawable.bg_app)
    }

    override fun createBinding(): ViewBinding = PermissionBinding.inflate(layoutInflater)

    override fun setupViewState() {
        // The stored deny count is read but not used further
        preferences().sharedPreferences().getInt("count_deny_storage", 0)
    }

    override fun onResume() {
        super.onResume()
        l_2.g().f()
        // Rechecking on every resume updates the labels after the user returns from another screen
        // where the grant state may have changed.
        updateButtonTexts()
        updateSwitchIcon()
    }

    fun updateButtonTexts() {
        // On Android 13 and later both labels always read continue, because this branch checks no
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.tvNextScreen.text = getString(R.string.continue_)
            binding.tvSkip.text = getString(R.string.continue_)
        } else {
            // Read and write must both be granted. One alone leaves the labels in their
            // not-granted form.
            val isGranted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED

            if (isGranted) {
                binding.tvNextScreen.text = getString(R.string.continue_)
                binding.tvSkip.text = getString(R.string.continue_)
            } else {
                // Permission not granted
                binding.tvNextScreen.text = getString(R.string.grant_permission_later)
                binding.tvSkip.text = getString(R.string.skip)
            }
        }
    }

    override fun setupListeners() {
        // When this check fails, the ad container and skip label are hidden. When it passes, an ad
        // also needs network, canRequestAds() and the AdCache flag.
        if ((l_2.h().o())) {
            if (l_2.h().o()
                && isNetworkAvailable()
                && t_2.e(this).b.canRequestAds()
                && AdCache.nativePermissionEnabled
            ) {
                // A cached ad is shown at once. The inflated layout replaces any child views
                // already in frAds.
                if (AdCache.nativePermissionAd != null) {
                    val adView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_native_small_media_full_button_permistion, null)
                            as NativeAdView
                    binding.frAds.removeAllViews()
                    binding.frAds.addView(adView)
                    l_2.h()
                        .r(AdCache.nativePermissionAd, adView)
                } else {
                    // With no cached ad, a load is started with a listener that is given this
                    // activity.
                    l_2.h().q(
                        this,
                        PermissionNativeAdListener(this, 0),
                        getString(R.string.native_permission)
                    )
                }
            } else {
                // The container is only emptied here, not hidden.
                binding.frAds.removeAllViews()
            }
            // In this branch the llNext row is hidden and the skip label becomes the visible way
            // forward, though it still requests the permission.
            binding.llNext.inv()
            binding.tvSkip.visible()
        } else {
            binding.frAds.inv()
            binding.tvSkip.inv()
        }

        binding.btnDone.click {
            if (!shouldShowPermissionRationale()) {
                showPermanentlyDeniedDialog(this)
            } else {
                requestStoragePermissions(permissionLauncher)
            }
        }
        binding.btnStorage.click {
            if (!shouldShowPermissionRationale()) {
                showPermanentlyDeniedDialog(this)
                return@click
            }
            requestStoragePermissions(permissionLauncher)
        }
        binding.llNext.click {
            if (!shouldShowPermissionRationale()) {
                showPermanentlyDeniedDialog(this)
                return@click
            }
            requestStoragePermissions(permissionLauncher)
        }
        binding.tvSkip.click {
            if (!shouldShowPermissionRationale()) {
                showPermanentlyDeniedDialog(this)
                return@click
            }
            requestStoragePermissions(permissionLauncher)

        }
    }

    /**
     * On Android 13 and later the switch always shows enabled. Below that it needs both read and
     * write granted.
     */
    fun updateSwitchIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.btnStorage.setImageResource(R.drawable.switch_enable)
        } else {
            val isGranted = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED

            if (isGranted) {
                binding.btnStorage.setImageResource(R.drawable.switch_enable)
            } else {
                binding.btnStorage.setImageResource(R.drawable.switch_disable)
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
