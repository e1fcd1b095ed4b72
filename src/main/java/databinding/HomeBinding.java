/*
 * Typed access to the activity_home layout: the banner frame and the bottom navigation bar. Both
 * are taken by id from a LinearLayout root, which either inflate or bind supplies.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout banner;
    public final BottomNavigationView bnvHostFragment;

    private HomeBinding(View root) {
        rootView = (LinearLayout) root;
        banner = Views.require(root, R.id.banner);
        bnvHostFragment = Views.require(root, R.id.bnvHostFragment);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand only on request, so attachToParent
        // with a null parent cannot work.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * bind suits a view that is already inflated, for example one set by an activity from this
     * layout.
     */
    public static HomeBinding bind(View root) {
        return new HomeBinding(root);
    }
}
