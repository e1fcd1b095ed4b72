/*
 * Holds typed references to the favourites screen views from activity_favourite. Either inflate
 * overload builds the view tree and passes it to bind, whose private constructor looks up each
 * child once, so callers read plain fields afterward.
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

public final class ActivityFavouriteBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rcvFavourite;
    public final FrameLayout frNativeAds;
    public final TextView ivDone;

    /**
     * The root must be a LinearLayout or the cast throws; each child is fetched by id through
     * Views.require.
     */
    private ActivityFavouriteBinding(View root) {
        rootView = (LinearLayout) root;
        rcvFavourite = Views.require(root, R.id.rcvFavourite);
        frNativeAds = Views.require(root, R.id.frNativeAds);
        ivDone = Views.require(root, R.id.ivDone);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFavouriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only supplies layout params during inflation. The root is added to it
     * afterward only when attachToParent is true, which then needs a non-null parent.
     */
    public static ActivityFavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_favourite, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFavouriteBinding bind(View root) {
        return new ActivityFavouriteBinding(root);
    }
}
