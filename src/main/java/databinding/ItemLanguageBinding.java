/*
 * Binds one row of the language list: a flag image, the language name and a check icon, all inside
 * a LinearLayout root. Every inflate path ends in bind, which reads the three views from the root
 * by id.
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

public final class ItemLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivFlag;
    public final TextView tvName;
    public final ImageView ivCheck;

    private ItemLanguageBinding(View root) {
        rootView = (LinearLayout) root;
        ivFlag = Views.require(root, R.id.ivFlag);
        tvName = Views.require(root, R.id.tvName);
        ivCheck = Views.require(root, R.id.ivCheck);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false is the usual choice for list rows, which their RecyclerView adds
        // itself.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemLanguageBinding bind(View root) {
        return new ItemLanguageBinding(root);
    }
}
