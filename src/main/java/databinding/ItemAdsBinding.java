package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding shared by two layouts: kind 0 is item_ads.xml (nativeAds, rlNative),
 * kind 1 is item_color2.xml (ivChecked, lytCheck). The other kind's fields stay null.
 */
public final class ItemAdsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View nativeAds;
    public final View rlNative;
    public final ImageView ivChecked;
    public final MaterialCardView lytCheck;

    public ItemAdsBinding(ConstraintLayout root, View first, View second, int kind) {
        this.rootView = root;
        this.nativeAds = kind == 0 ? first : null;
        this.rlNative = kind == 0 ? second : null;
        this.ivChecked = kind == 1 ? (ImageView) first : null;
        this.lytCheck = kind == 1 ? (MaterialCardView) second : null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
