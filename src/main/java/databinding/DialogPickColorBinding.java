/*
 * Typed views of the colour picker dialog from dialog_pick_color: an optional item list plus
 * select and cancel labels. Implements binding.ViewBinding; inflate leads to bind, which builds
 * the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import binding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class DialogPickColorBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * findChildViewById leaves this null when the layout has no lstItem, so callers must check it.
     */
    @Nullable public final RecyclerView lstItem;
    public final TextView tvSelect;
    public final TextView tvCancel;

    /**
     * The two labels are required; the root must be a LinearLayout.
     */
    private DialogPickColorBinding(View root) {
        rootView = (LinearLayout) root;
        lstItem = ViewBindings.findChildViewById(root, R.id.lstItem);
        tvSelect = Views.require(root, R.id.tvSelect);
        tvCancel = Views.require(root, R.id.tvCancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPickColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null for addView.
     */
    public static DialogPickColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pick_color, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogPickColorBinding bind(View root) {
        return new DialogPickColorBinding(root);
    }
}
