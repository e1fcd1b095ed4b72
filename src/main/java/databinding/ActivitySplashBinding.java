/*
 * Typed views of the splash screen from activity_splash: logo, progress image and an ad-loading
 * label. bind is the only constructor path, and both inflate overloads call it after inflating.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class ActivitySplashBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivLogo;
    public final ImageView ivProgress;
    public final TextView tvLoadAds;

    /**
     * Every view is required; the root must be a LinearLayout.
     */
    private ActivitySplashBinding(View root) {
        rootView = (LinearLayout) root;
        ivLogo = Views.require(root, R.id.ivLogo);
        ivProgress = Views.require(root, R.id.ivProgress);
        tvLoadAds = Views.require(root, R.id.tvLoadAds);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null unless attachToParent is true, because the root is added to it only then.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySplashBinding bind(View root) {
        return new ActivitySplashBinding(root);
    }
}
