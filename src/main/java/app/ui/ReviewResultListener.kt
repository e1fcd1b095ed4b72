package app.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

// Mode 0 closes the dialog once the review flow has finished; any other mode stores the requested ReviewInfo.
internal class ReviewResultListener<T>(private val fragment: RateDialogFragment, private val mode: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // Mode 0 dismisses even when the task failed; in other modes a failed request leaves
        // reviewInfo unchanged.
        when (mode) {
            0 -> { fragment.dismiss() }
            else -> if (task.isSuccessful) { fragment.reviewInfo = task.result as ReviewInfo? }
        }
    }
}
