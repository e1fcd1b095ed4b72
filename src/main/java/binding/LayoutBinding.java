package binding;

/** View binding accepted by HiltFragment / HiltPreferenceFragment. */
public interface LayoutBinding extends binding.ViewBinding {}
