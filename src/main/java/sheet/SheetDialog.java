package sheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** A dialog that shows {@link #sheetView} as a bottom sheet moved by {@link #behavior}. */
public class SheetDialog extends AppCompatDialog {

    public final View sheetView;

    public final SheetBehavior behavior = new SheetBehavior();

    /** Keeps the sheet clear of the status bar; replaced whenever the sheet gets new insets. */
    public EdgeToEdgeListener edgeToEdgeCallback;

    public SheetDialog(Context context, View sheetView) {
        super(context);
        this.sheetView = sheetView;
        CoordinatorLayout container = new CoordinatorLayout(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setBehavior(behavior);
        container.addView(sheetView, params);
        setContentView(container);
    }
}
