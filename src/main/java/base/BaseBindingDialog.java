package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import preferences.PreferenceHelper;

/**
 * Base of the app's dialogs: inflates the dialog's binding, then sets up its adapter and
 * listeners. The binding is the field {@code binding} and {@code getBinding()}.
 */
public abstract class BaseBindingDialog<T extends binding.ViewBinding> extends DialogFragment {
    public T binding;

    /** Dialogs override one of the two binding makers; the first defaults to the second. */
    public binding.ViewBinding createBinding() {
        return (binding.ViewBinding) inflateBinding();
    }

    public ViewBinding inflateBinding() {
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    public T getBinding() {
        return binding;
    }

    public PreferenceHelper getPreferenceHelper() {
        return ((BaseApplication) requireContext().getApplicationContext()).getComponent().preferenceHelperProvider.get();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (T) createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
        setupListeners();
    }

    public void setupAdapter() {}

    public void setupListeners() {}

    /** Asks the store for its in-app review. */
    public void requestReview() {}
}
