package basefragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import base.BaseApplication
import com.dorratro.colorbook.color.painting.number.R
import preferences.PreferenceHelper

/**
 * Base of the app's fragments: inflates the binding, then sets up lists, views, listeners and
 * settings, in that order. It also holds the actions of the settings rows.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    lateinit var binding: T

    /** The home ad is loaded again on the next resume. */
    var isShouldReloadAd = false

    abstract fun inflateBinding(): T

    val prefs: PreferenceHelper
        get() = (requireContext().applicationContext as BaseApplication).component.preferenceHelperProvider.get()

    fun preferences(): PreferenceHelper = prefs

    fun adsConfig(): PreferenceHelper = prefs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupViews()
        setupListeners()
        loadSettings()
    }

    open fun setupRecyclerView() {}

    open fun setupViews() {}

    open fun setupListeners() {}

    open fun loadSettings() {}

    /** Plays the press animation on a tapped view. */
    fun handleClick(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.viewpush))
    }

    fun sentFeedback(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        activity.startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
    }

    /** Opens the app's store page, in the store app when there is one. */
    fun rateApp(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
            )
        }
    }

    fun proceedWithPrivacyPolicy() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
    }
}
