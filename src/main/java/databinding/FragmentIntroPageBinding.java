/*
 * Typed views of one intro page from fragment_intro_page: a FrameLayout root holding the page
 * image. The inflate overloads inflate the page and pass it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class FragmentIntroPageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivIntro;

    /**
     * The image is required, and the root must be a FrameLayout.
     */
    private FragmentIntroPageBinding(View root) {
        rootView = (FrameLayout) root;
        ivIntro = Views.require(root, R.id.ivIntro);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentIntroPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes layout params unless attachToParent is true, which also adds the root to
     * it.
     */
    public static FragmentIntroPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intro_page, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentIntroPageBinding bind(View root) {
        return new FragmentIntroPageBinding(root);
    }
}
