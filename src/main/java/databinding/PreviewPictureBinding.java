/*
 * Typed access to activity_preview_picture: back icon, preview image, reset and continue buttons,
 * and a banner frame. The views are read by id from a LinearLayout root, either inflated here or
 * passed to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class PreviewPictureBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivPreview;
    public final TextView btnReset;
    public final TextView btnContinue;
    public final FrameLayout banner;

    private PreviewPictureBinding(View root) {
        rootView = (LinearLayout) root;
        ivBack = Views.require(root, R.id.ivBack);
        ivPreview = Views.require(root, R.id.ivPreview);
        btnReset = Views.require(root, R.id.btnReset);
        btnContinue = Views.require(root, R.id.btnContinue);
        banner = Views.require(root, R.id.banner);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PreviewPictureBinding inflate(LayoutInflater inflater) {
        // With no parent the root is left unattached, as an activity's content view needs.
        return inflate(inflater, null, false);
    }

    public static PreviewPictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The later addView does it only on
        // request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_preview_picture, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PreviewPictureBinding bind(View root) {
        return new PreviewPictureBinding(root);
    }
}
