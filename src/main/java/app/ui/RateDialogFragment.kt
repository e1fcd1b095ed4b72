/*
 * Shows a non-cancelable rating dialog with five star views, an exit button and a rate button.
 * Each click goes through setSafeClickListener to a small listener object that reads or writes
 * this fragment's public fields. When the view is created, the buttons are wired, a ReviewManager
 * is made and ReviewInfo is requested in the background. ReviewResultListener stores that
 * ReviewInfo when the task succeeds. The rate action later reads rating and reviewInfo, so these
 * fields are the shared state, and callers set onRated and onClose to learn the outcome.
 */
package app.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dorratro.colorbook.color.painting.number.R
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import data.AppRepository
import databinding.DialogRateBinding
import extensions.setSafeClickListener

class RateDialogFragment : HiltFragment<DialogRateBinding>() {
    public override fun inflateBinding(): ViewBinding = DialogRateBinding.inflate(layoutInflater)
    /**
     * Assigned only in requestReview, which onViewCreated calls.
     */
    lateinit var reviewManager: ReviewManager
    var reviewInfo: ReviewInfo? = null
    /**
     * Zero-based star index; RateButtonAction adds one, so the default 4 counts as five stars.
     */
    @JvmField
    var rating = 4
    /** A star has been picked. */
    @JvmField
    var selected = false
    lateinit var repository: AppRepository
    var onRated: (() -> Unit)? = null
    var onClose: (()->Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Rounded background for the dialog window.
        dialog?.window?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rounded_12dp,null))

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val value  = 64
        val window = dialog?.window
        // The dialog spans the screen width less 64 pixels, so a 1080 px screen gives 1016 px, and
        // its height wraps the content.
        window?.setLayout(width-value, WindowManager.LayoutParams.WRAP_CONTENT)
        val style = DialogFragment.STYLE_NO_TITLE
        val theme = R.style.AppTheme_AppCompat_Dialog_Alert_NoFloating
        setStyle(style, theme)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            setSafeClickListener(binding.tvExit, RateButtonAction(this,0))
        // On Rating
        setSafeClickListener(binding.btnRate, RateButtonAction(this,1))
        // request Review rate popup
        requestReview()
    }
    override fun requestReview() {
        val applicationContext = requireContext().applicationContext
        val appContext = applicationContext ?: requireContext()
        reviewManager = ReviewManagerFactory.create(appContext)
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewResultListener(this,1))
        val allRatingViews = arrayOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
        for ((index, view) in allRatingViews.withIndex()) {
            setSafeClickListener(view, StarRatingListener(this, index, allRatingViews, view))
        }
    }
}
