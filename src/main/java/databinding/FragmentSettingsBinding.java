/*
 * Typed views of the settings page from fragment_settings: language labels, a background music
 * button and the settings list. Implements binding.LayoutBinding. bind builds the instance, and
 * the inflate overloads call it after inflating.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import binding.LayoutBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class FragmentSettingsBinding implements LayoutBinding {
    private final LinearLayout rootView;
    public final TextView tvLangSet;
    public final TextView tvShowLang;
    public final ImageView btnBackgroundMusic;
    public final RecyclerView rcvSetting;

    /**
     * Each of the four children is required; the root must be a LinearLayout.
     */
    private FragmentSettingsBinding(View root) {
        rootView = (LinearLayout) root;
        tvLangSet = Views.require(root, R.id.tvLangSet);
        tvShowLang = Views.require(root, R.id.tvShowLang);
        btnBackgroundMusic = Views.require(root, R.id.btnBackgroundMusic);
        rcvSetting = Views.require(root, R.id.rcvSetting);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params; the root is added to it only when attachToParent
     * is true.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSettingsBinding bind(View root) {
        return new FragmentSettingsBinding(root);
    }
}
