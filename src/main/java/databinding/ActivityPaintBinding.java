/*
 * Typed views of the painting screen from activity_paint: the PaintView, the tool buttons, and an
 * optional banner, colour list and anchor. bind runs the private constructor once per view tree,
 * and the inflate overloads reach it after inflating. Three fields may be null, so callers must
 * check them before use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;
import com.dorratro.colorbook.color.painting.number.ui.paint.PaintView;

public final class ActivityPaintBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final PaintView paintView;
    /**
     * Null when the inflated layout has no banner id, since ViewBindings.findChildViewById returns
     * null instead of failing.
     */
    @Nullable public final ViewGroup banner;
    @Nullable public final RecyclerView rlColor;
    public final ImageView ivPickColor;
    public final ImageView ivPickColorWheel;
    public final ImageView ivPickImage;
    public final ImageView ivVolume;
    public final ImageView ivBack;
    public final ImageView ivUndo;
    public final ImageView ivRedo;
    public final ImageView ivRestore;
    public final ImageView ivSave;
    public final ImageView ivSetting;
    /**
     * Nullable for the same reason as banner and rlColor.
     */
    @Nullable public final View anchorView;

    /**
     * Required views go through Views.require, while the three optional ones use
     * findChildViewById, which searches below the root and yields null for an absent id.
     */
    private ActivityPaintBinding(View root) {
        rootView = (LinearLayout) root;
        paintView = Views.require(root, R.id.paintView);
        banner = ViewBindings.findChildViewById(root, R.id.banner);
        rlColor = ViewBindings.findChildViewById(root, R.id.rlColor);
        ivPickColor = Views.require(root, R.id.ivPickColor);
        ivPickColorWheel = Views.require(root, R.id.ivPickColorWheel);
        ivPickImage = Views.require(root, R.id.ivPickImage);
        ivVolume = Views.require(root, R.id.ivVolume);
        ivBack = Views.require(root, R.id.ivBack);
        ivUndo = Views.require(root, R.id.ivUndo);
        ivRedo = Views.require(root, R.id.ivRedo);
        ivRestore = Views.require(root, R.id.ivRestore);
        ivSave = Views.require(root, R.id.ivSave);
        ivSetting = Views.require(root, R.id.ivSetting);
        anchorView = ViewBindings.findChildViewById(root, R.id.anchorView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build the root's layout params for it without attaching;
     * the root is added here only when attachToParent is true.
     */
    public static ActivityPaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_paint, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityPaintBinding bind(View root) {
        return new ActivityPaintBinding(root);
    }
}
