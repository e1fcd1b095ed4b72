/*
 * Binds one picture tile of item_picture: the picture image and a saved marker laid over it in a
 * FrameLayout root. The constructor is private, so every instance comes from inflate or bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class ItemPictureBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivPicture;
    public final ImageView ivSaved;

    private ItemPictureBinding(View root) {
        rootView = (FrameLayout) root;
        ivPicture = Views.require(root, R.id.ivPicture);
        ivSaved = Views.require(root, R.id.ivSaved);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent, as the one-argument inflate passes, leaves the root without parent layout
        // params.
        View root = inflater.inflate(R.layout.item_picture, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemPictureBinding bind(View root) {
        return new ItemPictureBinding(root);
    }
}
