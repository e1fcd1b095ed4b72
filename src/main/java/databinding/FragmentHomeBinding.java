/*
 * Binds fragment_home, whose root view is itself the book RecyclerView, so there is no child
 * lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorratro.colorbook.color.painting.number.R;

public final class FragmentHomeBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView rcvBook;

    /**
     * rootView and rcvBook are the same object; if the layout's root is not a RecyclerView, the
     * first cast throws.
     */
    private FragmentHomeBinding(View root) {
        rootView = (RecyclerView) root;
        rcvBook = (RecyclerView) root;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added to parent, which then must not be null.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentHomeBinding bind(View root) {
        return new FragmentHomeBinding(root);
    }
}
