/*
 * Typed views of the seasons screen from activity_seasons: back and settings icons, a title, the
 * season list, a banner frame and frAds. frAds is the frame that the seasons native ad result
 * fills or hides. The inflate overloads end in bind, which looks each view up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class ActivitySeasonsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivSetting;
    public final TextView tvTitle;
    public final RecyclerView rcvSeason;
    /**
     * A loaded native ad replaces this frame's children; a failed load only hides the frame.
     */
    public final FrameLayout frAds;
    public final FrameLayout banner;

    /**
     * All six children are required, and the root must be a LinearLayout.
     */
    private ActivitySeasonsBinding(View root) {
        rootView = (LinearLayout) root;
        ivBack = Views.require(root, R.id.ivBack);
        ivSetting = Views.require(root, R.id.ivSetting);
        tvTitle = Views.require(root, R.id.tvTitle);
        rcvSeason = Views.require(root, R.id.rcvSeason);
        frAds = Views.require(root, R.id.frAds);
        banner = Views.require(root, R.id.banner);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySeasonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added to parent after inflating, so parent must be
     * non-null.
     */
    public static ActivitySeasonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_seasons, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySeasonsBinding bind(View root) {
        return new ActivitySeasonsBinding(root);
    }
}
