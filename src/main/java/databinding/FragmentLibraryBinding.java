/*
 * Typed views of the library page from fragment_library: the library list and a LinearLayout named
 * layoutTemp inside a FrameLayout root. bind creates the instance, and both inflate overloads end
 * there.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class FragmentLibraryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rcvLibrary;
    public final LinearLayout layoutTemp;

    /**
     * Both children are required; casting the root fails unless it is a FrameLayout.
     */
    private FragmentLibraryBinding(View root) {
        rootView = (FrameLayout) root;
        rcvLibrary = Views.require(root, R.id.rcvLibrary);
        layoutTemp = Views.require(root, R.id.layoutTemp);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches only on request, and then parent must be non-null.
     */
    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentLibraryBinding bind(View root) {
        return new FragmentLibraryBinding(root);
    }
}
