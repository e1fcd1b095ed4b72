/*
 * Base for bottom sheets that builds its view from the subclass's binding. After the view exists,
 * it runs two setup hooks. onCreateView stores the binding before it returns the root, so the
 * hooks called from onViewCreated can reach it through getBinding.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import binding.ViewBinding;

/** Base of the app's bottom sheets: inflates the sheet's binding, then sets up the sheet and its listeners. */
public abstract class BaseBindingBottomDialog extends BottomSheetDialogFragment {
    private ViewBinding binding;

    public abstract ViewBinding createBinding();

    /**
     * This is null until onCreateView has run.
     */
    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, so a recreated view replaces the stored binding.
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDialog();
        setupListeners();
    }

    public void setupDialog() {}

    public void setupListeners() {}
}
