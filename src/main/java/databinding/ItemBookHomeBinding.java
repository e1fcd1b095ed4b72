package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of item_book_home.xml, built by HomeAdapter from views it looked up itself. */
public final class ItemBookHomeBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView imgBackground;
    public final ImageView imgContent;
    public final TextView tvNameBook;

    /** The trailing int is not used. */
    public ItemBookHomeBinding(RelativeLayout root, ImageView imgBackground, ImageView imgContent,
            TextView tvNameBook, int kind) {
        this.rootView = root;
        this.imgBackground = imgBackground;
        this.imgContent = imgContent;
        this.tvNameBook = tvNameBook;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
