/*
 * Typed views of the intro screen from activity_intro: a ViewPager2 with its dots indicator, a
 * start label and a native ad frame. The inflate overloads create the tree and call bind, which
 * builds the binding once. Fields are final, so a new view tree needs a new binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager2 viewPager;
    public final DotsIndicator indicator;
    public final TextView txtStart;
    public final FrameLayout frNativeAds;

    /**
     * Casting the root to LinearLayout fails at once if the layout's root type changes; every
     * child is required.
     */
    private ActivityIntroBinding(View root) {
        rootView = (LinearLayout) root;
        viewPager = Views.require(root, R.id.viewPager);
        indicator = Views.require(root, R.id.indicator);
        txtStart = Views.require(root, R.id.txtStart);
        frNativeAds = Views.require(root, R.id.frNativeAds);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityIntroBinding bind(View root) {
        return new ActivityIntroBinding(root);
    }
}
