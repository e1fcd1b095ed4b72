/*
 * Binds one settings row from item_setting, a single text inside a LinearLayout root. Rows come
 * from inflate, or from bind when the view already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class SettingItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvSetting;

    private SettingItemBinding(View root) {
        rootView = (LinearLayout) root;
        tvSetting = Views.require(root, R.id.tvSetting);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only sets the row's layout params. A RecyclerView caller passes
        // attachToParent false and lets the list add the row.
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SettingItemBinding bind(View root) {
        return new SettingItemBinding(root);
    }
}
