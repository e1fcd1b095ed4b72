/*
 * Typed access to activity_permission, the screen that asks for storage access. It holds the next
 * and skip texts, the ad frame, the next-button row, the done button and the storage toggle image.
 * inflate creates the LinearLayout root and bind reads all six views from it by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class PermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvNextScreen;
    public final TextView tvSkip;
    public final FrameLayout frAds;
    public final LinearLayout llNext;
    public final TextView btnDone;
    public final ImageView btnStorage;

    private PermissionBinding(View root) {
        rootView = (LinearLayout) root;
        tvNextScreen = Views.require(root, R.id.tvNextScreen);
        tvSkip = Views.require(root, R.id.tvSkip);
        frAds = Views.require(root, R.id.frAds);
        llNext = Views.require(root, R.id.llNext);
        btnDone = Views.require(root, R.id.btnDone);
        btnStorage = Views.require(root, R.id.btnStorage);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PermissionBinding inflate(LayoutInflater inflater) {
        // This suits setContentView, where the root has no parent at inflation time.
        return inflate(inflater, null, false);
    }

    public static PermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached inside inflate itself. The next line adds it only on request,
        // so any parent must be non-null then.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PermissionBinding bind(View root) {
        return new PermissionBinding(root);
    }
}
