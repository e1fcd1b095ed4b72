/*
 * Binds the layout_permission view: a switch-style image and a native ad frame in a LinearLayout
 * root. It implements binding.ViewBinding, not the androidx interface the other bindings here use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import binding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class LayoutPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView switchRecord;
    public final FrameLayout frNativeAds;

    private LayoutPermissionBinding(View root) {
        rootView = (LinearLayout) root;
        switchRecord = Views.require(root, R.id.switchRecord);
        frNativeAds = Views.require(root, R.id.frNativeAds);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent resolves the root's layout params. Attaching happens only when attachToParent
        // is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.layout_permission, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LayoutPermissionBinding bind(View root) {
        return new LayoutPermissionBinding(root);
    }
}
