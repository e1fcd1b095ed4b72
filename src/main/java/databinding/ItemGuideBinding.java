/*
 * Binds one item_guide row, an illustration and its text, under a LinearLayout root. Construction
 * goes only through inflate or bind.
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

public final class ItemGuideBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivGuide;
    public final TextView tvGuide;

    private ItemGuideBinding(View root) {
        rootView = (LinearLayout) root;
        ivGuide = Views.require(root, R.id.ivGuide);
        tvGuide = Views.require(root, R.id.tvGuide);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout params come from the parent. The view is added to it only when attachToParent
        // is true, and then the parent must not be null.
        View root = inflater.inflate(R.layout.item_guide, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemGuideBinding bind(View root) {
        return new ItemGuideBinding(root);
    }
}
