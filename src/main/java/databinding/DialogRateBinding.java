/*
 * Typed views of the rating dialog from dialog_rate: five star images, an emoji, a text line, a
 * rate button and an exit label. Implements binding.LayoutBinding. Instances come only from bind,
 * which the inflate overloads call after inflating.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.LayoutBinding;
import binding.Views;
import com.dorratro.colorbook.color.painting.number.R;

public final class DialogRateBinding implements LayoutBinding {
    private final LinearLayout rootView;
    public final TextView tvExit;
    public final TextView btnRate;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final ImageView ratingEmoji;
    public final TextView ratingText;

    /**
     * All nine children are required and fetched once; the root must be a LinearLayout.
     */
    private DialogRateBinding(View root) {
        rootView = (LinearLayout) root;
        tvExit = Views.require(root, R.id.tvExit);
        btnRate = Views.require(root, R.id.btnRate);
        star1 = Views.require(root, R.id.star1);
        star2 = Views.require(root, R.id.star2);
        star3 = Views.require(root, R.id.star3);
        star4 = Views.require(root, R.id.star4);
        star5 = Views.require(root, R.id.star5);
        ratingEmoji = Views.require(root, R.id.ratingEmoji);
        ratingText = Views.require(root, R.id.ratingText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params; the root is added to it only when attachToParent
     * is true.
     */
    public static DialogRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Builds a new binding each call, so binding the same root twice repeats every lookup.
     */
    public static DialogRateBinding bind(View root) {
        return new DialogRateBinding(root);
    }
}
