package binding;

/** App-side view binding type (return type of the dialogs' createBinding()). */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {}
