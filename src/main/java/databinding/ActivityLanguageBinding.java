/*
 * Typed views of the language screen from activity_language: the language list, a done button and
 * a native ad frame. Instances come only from bind, which the inflate overloads reach after
 * inflating.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class ActivityLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout nativeAds;
    public final TextView btnDone;
    public final RecyclerView lvLanguage;

    /**
     * Each of the three children is required and looked up once; the root must be a LinearLayout.
     */
    private ActivityLanguageBinding(View root) {
        rootView = (LinearLayout) root;
        nativeAds = Views.require(root, R.id.nativeAds);
        btnDone = Views.require(root, R.id.btnDone);
        lvLanguage = Views.require(root, R.id.lvLanguage);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that attaching happens only on request; with attachToParent
     * true, parent must not be null.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLanguageBinding bind(View root) {
        return new ActivityLanguageBinding(root);
    }
}
