/*
 * Holds one favourite-category row of item_favourite. It gives FavouriteAdapter the image, label
 * and check views that onBindViewHolder fills from a FavouriteItem. The row root must be a
 * FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class ItemFavouriteBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivImage;
    public final TextView labelView;
    public final View checkView;

    private ItemFavouriteBinding(View root) {
        rootView = (FrameLayout) root;
        ivImage = Views.require(root, R.id.ivImage);
        labelView = Views.require(root, R.id.labelView);
        checkView = Views.require(root, R.id.checkView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemFavouriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // FavouriteAdapter passes the RecyclerView as the parent with attachToParent false,
        // because the RecyclerView attaches rows itself.
        View root = inflater.inflate(R.layout.item_favourite, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemFavouriteBinding bind(View root) {
        return new ItemFavouriteBinding(root);
    }
}
