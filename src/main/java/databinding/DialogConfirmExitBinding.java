/*
 * Typed views of the exit confirmation dialog from dialog_confirm_exit: cancel and confirm labels
 * and the nativeAds frame. The exit native ad result fills that frame on success and empties it on
 * failure. Implements binding.ViewBinding; instances come from inflate then bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class DialogConfirmExitBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout nativeAds;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    /**
     * Looks up all three children once; the root must be a LinearLayout.
     */
    private DialogConfirmExitBinding(View root) {
        rootView = (LinearLayout) root;
        nativeAds = Views.require(root, R.id.nativeAds);
        btnCancel = Views.require(root, R.id.btnCancel);
        btnConfirm = Views.require(root, R.id.btnConfirm);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmExitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches only on request, and then parent must not be null.
     */
    public static DialogConfirmExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm_exit, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogConfirmExitBinding bind(View root) {
        return new DialogConfirmExitBinding(root);
    }
}
