/*
 * Handles taps on the two buttons of the rating dialog, with mode fixed per instance: mode 0
 * dismisses the dialog and fires onClose, and any other mode acts on the fragment's chosen rating.
 * A five-star rating with a fetched ReviewInfo starts the in-app review flow, and
 * ReviewResultListener in mode 0 dismisses the fragment when that flow completes. The dialog is
 * also dismissed at once, a thank-you toast shows below five stars, onRated fires and the rated
 * state is saved.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import com.dorratro.colorbook.color.painting.number.R
import com.google.android.gms.tasks.Task

// Mode 0 handles the exit button; any other mode handles the rate button.
internal class RateButtonAction (private val fragment: RateDialogFragment, private val mode: Int) : Function1<View, Unit> {
    override fun invoke (view: View) { when (mode) {
        0 -> {
            fragment.dismiss()
            fragment.onClose?.invoke()
        }
        else -> {
            // rating is a zero-based star index, so the default 4 means five stars; reviewInfo
            // stays null until the requested review flow succeeds, so an early tap skips the
            // review.
            if (fragment.rating + 1 == 5 && fragment.reviewInfo != null) {
                val reviewManager = fragment.reviewManager
                val activity = fragment.requireActivity()
                val reviewInfo = fragment.reviewInfo!!
                val reviewFlow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
                reviewFlow.addOnCompleteListener(ReviewResultListener(fragment, 0))
            }
            fragment.dismiss()
            val rating = fragment.rating + 1
            val context = fragment.requireContext()
            if (rating < 5) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.thank_you),
                    Toast.LENGTH_SHORT
                ).show()
            }
            fragment.onRated?.invoke()
            // The rated flag is saved twice: with a synchronous commit to the private "data"
            // preferences, and under "is_rated" through preferenceHelper.
            val sharedPref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putBoolean("rated", true)
                commit()
            }
            fragment.preferenceHelper.putBoolean("is_rated", true)
        }
    } }
}
