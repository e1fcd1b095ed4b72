/*
 * Typed views of the exit dialog from dialog_exit: quit and cancel rows and an ad frame. bind
 * builds the instance, and the inflate overloads reach it after inflating.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class DialogExitBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout linQuit;
    public final LinearLayout linCancel;
    public final FrameLayout frAds;

    /**
     * Each child is required, and the root must be a LinearLayout.
     */
    private DialogExitBinding(View root) {
        rootView = (LinearLayout) root;
        linQuit = Views.require(root, R.id.linQuit);
        linCancel = Views.require(root, R.id.linCancel);
        frAds = Views.require(root, R.id.frAds);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogExitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params unless attachToParent is true, which also adds
     * the root to parent.
     */
    public static DialogExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogExitBinding bind(View root) {
        return new DialogExitBinding(root);
    }
}
