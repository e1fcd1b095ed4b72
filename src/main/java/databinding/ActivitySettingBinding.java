/*
 * Wraps activity_setting, whose root is a FragmentContainerView. It exposes only that root, since
 * no child views are looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.dorratro.colorbook.color.painting.number.R;

public final class ActivitySettingBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    /**
     * The cast throws if the layout's root is any other view type.
     */
    private ActivitySettingBinding(View root) {
        rootView = (FragmentContainerView) root;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, the call fails at addView.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySettingBinding bind(View root) {
        return new ActivitySettingBinding(root);
    }
}
