/*
 * Routes one callback argument to a handler chosen by the integer kind fixed at construction, and
 * casts target and argument to the types that handler expects. invoke handles kind 0 (filling
 * navigation options) and kind 8 (an activity result) itself. It sends kinds 4 to 7 to onViewClick
 * as list-row clicks, and kinds 1, 9 and every other value to onError. Both methods switch on kind
 * again rather than on their input, so a kind built with objects of the wrong types fails with a
 * ClassCastException when the callback fires.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.dorratro.colorbook.color.painting.number.R
import app.colors.adapter.ColorAdapter
import app.colors.adapter.ColorViewHolder
import java.util.concurrent.CancellationException
import seasons.ClickableAdapter
import seasons.ClickableViewHolder
import app.ui.SettingAdapter
import app.ui.SettingViewHolder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import favourite.ItemHolder
import favourite.FavouriteAdapter

/**
 * One-argument callback whose behaviour is chosen by [kind];
 * [target] and [argument] are the objects the selected callback works on.
 */
class DispatchLambda(
    val kind: Int,
    val target : Any?,
    val argument : Any?,
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Every branch falls through to return Unit, so a caller never gets a useful result.
     */
    override fun invoke(p1: Any?): Any {
        when(kind) {
            0 -> {
                val navOptionsBuilder = p1 as DestinationOptionsBuilder
                val animBuilder = OptionBuilders.noAnimations
                // anim starts with enter and exit at -1 before OptionBuilders.noAnimations runs on
                // it, so options receives whatever that builder leaves, while the pop animations
                // are forced to -1 directly.
                val anim = AnimationsBuilder()
                anim.enter = -1
                anim.exit = -1
                animBuilder.invoke(anim)
                val options = navOptionsBuilder.anim
                options.enter = anim.enter
                options.exit = anim.exit
                options.popEnter = -1
                options.popExit = -1
                val destination = target as Destination
                // The pop-up-to step only applies when the destination is a DestinationGraph.
                if (destination is DestinationGraph) {
                    // The sequence below starts at destination and follows OptionBuilders.toParent
                    // until that yields null. A null current destination gives a null parent,
                    // which matches no element, so the pop-up-to options are then always set.
                    val navController = argument as BackStackController
                    // Pop up to the graph's start destination unless the current destination's
                    // parent is part of this hierarchy
                    if (generateSequence(destination, OptionBuilders.toParent).none { it == navController.currentDestination()?.parent }) {
                        // Throws if the controller has no graph, before any pop-up-to field is
                        // written.
                        val graph = navController.graph
                            ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                        val startId = DestinationGraphs.findStartDestination(graph).id
                        val popUpToBuilder = OptionBuilders.savePoppedState
                        // popUpToId is written before the save-state builder runs, so both options
                        // end up on navOptionsBuilder together.
                        navOptionsBuilder.popUpToId = startId
                        val popUpTo = PopUpToOptions()
                        // popUpToBuilder runs before popUpTo.saveState is read, so its changes are
                        // the ones stored.
                        popUpToBuilder.invoke(popUpTo)
                        navOptionsBuilder.saveState = popUpTo.saveState
                    }
                }
            }
            1 -> onError(p1 as Throwable?)
            9 -> onError(p1 as Throwable?)
            4 -> onViewClick(p1 as View?)
            5 -> onViewClick(p1 as View?)
            6 -> onViewClick(p1 as View?)
            7 -> onViewClick(p1 as View?)
            8 -> {
                // Every result code other than RESULT_OK finishes the activity instead.
                if ((p1 as ActivityResult).getResultCode() == Activity.RESULT_OK) {
                    val loginHolder = target as com.facebook.login.v_2
                    val loginManager = loginHolder.c()
                    com.facebook.internal.j0_2.O()
                    // The result code and Intent data from p1 are forwarded unchanged.
                    loginManager.j(
                        com.facebook.v_2.i,
                        p1.getResultCode(),
                        p1.getData()
                    )
                } else {
                    // argument is cast only on this branch, so a successful result never touches
                    // it.
                    val fragmentActivity = argument as FragmentActivity
                    fragmentActivity.finish()
                }
            }
            else -> onError(p1 as Throwable?)
        }
        return Unit
    }

    /**
     * invoke calls this only for kinds 4 to 7, and kind 7 is served by the else branch. Kinds 6
     * and 7 need a non-null view because of the double-bang before startAnimation.
     */
    fun onViewClick(view: View?) {
        when(kind) {
            4 -> {
                val itemHolder = target as ItemHolder
                // Toggling first means every later step reads the new state: the item's picked
                // flag, the label colour and the count all follow isSelected.
                itemHolder.binding.checkView.isSelected = !itemHolder.binding.checkView.isSelected
                val context = itemHolder.context
                val state = argument as FavouriteAdapter
                state.items[itemHolder.absoluteAdapterPosition].picked = itemHolder.binding.checkView.isSelected
                if (itemHolder.binding.checkView.isSelected) {
                    state.count++
                    itemHolder.binding.labelView.setTextColor(
                        context.getColor(
                            R.color.white
                        )
                    )
                    Log.d("dnc", "count selected: ${state.count} ")
                } else {
                    state.count--
                    itemHolder.binding.labelView.setTextColor(
                        context.getColor(
                            R.color.black
                        )
                    )
                    Log.d("dnc", "count unselected: ${state.count} ")
                }
                // With a count of 1, selecting another row makes it 2 and reports true.
                // Unselecting one brings it back to 1 and reports false.
                if (state.count >= 2) {
                    state.onSelectionChanged(true)
                } else {
                    state.onSelectionChanged(false)
                }
            }
            5 -> {
                val colorAdapter = target as ColorAdapter
                val holder = argument as ColorViewHolder
                // isTinted decides whether color is treated as a resource id to resolve through
                // ContextCompat or as a colour value passed as it is.
                if (colorAdapter.colors[holder.absoluteAdapterPosition]
                        .isTinted
                ) {
                    // A resource colour passes the value from getColor with the resource id. Any
                    // other passes false, the raw colour and 0.
                    colorAdapter.listener?.onColorSelected(
                        colorAdapter.colors[holder.absoluteAdapterPosition].isTinted,
                        androidx.core.content.ContextCompat.getColor(
                            holder.context,
                            colorAdapter.colors[holder.absoluteAdapterPosition].color
                        ), colorAdapter.colors[holder.absoluteAdapterPosition].color
                    )
                } else {
                    colorAdapter.listener?.onColorSelected(
                        false,
                        colorAdapter.colors[holder.absoluteAdapterPosition].color, 0
                    )
                }
                // Every row is rebound after the listener call, not just the clicked one.
                colorAdapter.notifyDataSetChanged()
            }
            6 -> {
                val holder = target as ClickableViewHolder
                val context: Context = holder.binding.root.context
                // The push animation plays on the clicked view before the adapter callback, and it
                // plays even when onClick is null.
                view!!.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.viewpush
                    )
                )
                val clickableAdapter = argument as ClickableAdapter
                if (clickableAdapter.onClick != null) {
                    // The item at the holder's absolute position is passed, so the callback
                    // receives the model object rather than the position.
                    clickableAdapter.onClick!!.invoke(clickableAdapter.items[holder.absoluteAdapterPosition])
                }
            }
            else -> {
                val holder = target as SettingViewHolder
                val context: Context = holder.binding.root.context
                // Like kind 6, the animation runs whether or not onItemClick is set.
                view!!.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.viewpush
                    )
                )
                val settingAdapter = argument as SettingAdapter
                if (settingAdapter.onItemClick != null) {
                    // This passes the row's action key.
                    settingAdapter.onItemClick!!.invoke(settingAdapter.items[holder.adapterPosition])
                }
            }
        }
    }

    /**
     * invoke reaches this for kind 1, kind 9 and every kind outside 0 and 4 to 8. For kind 1,
     * target must be a FutureCompleter, and argument must be a Deferred only when throwable is
     * null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun onError(throwable: Throwable?) {
        when(kind) {
            // attemptedSetting is always set to true. tag, future and cancellationFuture are
            // cleared only when the call on future.delegate returns true. A non-cancellation
            // throwable goes to setException, a CancellationException goes to cancel(true), and a
            // null throwable passes argument's value to set.
            1 -> {
                if (throwable != null) {
                    if (throwable !is CancellationException) {
                        val completer = target as FutureCompleter
                        completer.attemptedSetting = true
                        if (completer.future != null && completer.future.delegate.setException(throwable)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = target as FutureCompleter
                        completer.attemptedSetting = true
                        if (completer.future != null && completer.future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = target as FutureCompleter
                    val deferredResult = argument as Deferred<*>
                    // getCompleted requires argument to have finished already. It throws if
                    // argument is still active and rethrows argument's exception if it failed, and
                    // attemptedSetting is not set in either case.
                    val value = deferredResult.getCompleted()
                    completer.attemptedSetting = true
                    // If the delegate is already done, set returns false and the completer keeps
                    // its tag and future references.
                    if (completer.future != null && completer.future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            // Kind 9 ignores the throwable and only removes the argument Runnable from the handler.
            9 -> {
                val handler = target as Handler
                // The handler drops only pending posts of this exact Runnable instance. Other
                // callbacks queued on the same handler stay.
                handler.removeCallbacks(argument as Runnable)
            }
            else -> {
                // Every other kind completes the deferred with argument, not the throwable.
                val completion = target as CompletableDeferred<Any?>
                // complete returns false and changes nothing if the deferred already finished, so
                // a second firing of this kind has no effect.
                completion.complete(argument)
            }
        }
    }
}
