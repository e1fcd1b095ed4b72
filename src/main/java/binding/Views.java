package binding;

import android.view.View;

/** Lookup shared by the hand-written view bindings. */
public final class Views {
    private Views() {}

    /** Finds the view with {@code id} under {@code root} or throws naming the missing id. */
    public static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
