/*
 * Typed access to the views of the activity_guide layout. inflate builds the view tree and passes
 * its root to bind, whose constructor takes the back icon, guide list and native ad frame from
 * that root by id. The root must be a LinearLayout or the constructor's cast fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class GuideBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final RecyclerView rcvGuide;
    public final FrameLayout nativeAds;

    private GuideBinding(View root) {
        rootView = (LinearLayout) root;
        ivBack = Views.require(root, R.id.ivBack);
        rcvGuide = Views.require(root, R.id.rcvGuide);
        nativeAds = Views.require(root, R.id.nativeAds);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GuideBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only resolves the root's layout params here. Attaching waits for the next
        // line, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static GuideBinding bind(View root) {
        return new GuideBinding(root);
    }
}
