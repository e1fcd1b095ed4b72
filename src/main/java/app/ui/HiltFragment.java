/*
 * Base dialog that takes part in Hilt injection. It builds a FragmentComponentManager lazily and
 * wraps the host context so lookups resolve through the fragment component. On attach it injects
 * the AppRepository into the RateDialogFragment subclass, but only on the first attach. Both
 * onAttach overloads ensure the wrapper first and then call injectOnce. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory is passed
 * through ViewModelFactorySupport.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingDialog;
import binding.LayoutBinding;
import componentmanager.ComponentSource;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import data.AppRepository;
import fixes.ContextFixSettings;
import injection.FragmentComponent;
import viewmodels.ViewModelFactorySupport;

public abstract class HiltFragment<T extends LayoutBinding> extends BaseBindingDialog<T> implements ComponentSource {
   /**
    * volatile so that the double-checked locking in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean disableGetContextFix;
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public final Object lock = new Object();
   /**
    * Makes injectOnce assign the repository only on the first attach, even though both onAttach
    * overloads call it.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The unlocked check avoids taking the lock once the manager exists. The second check under
      // the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns the Hilt wrapper rather than the host context. null only when unattached and
      // disableGetContextFix is false.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactorySupport.forFragment(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         // Built once from the host context and kept afterwards. This is why onAttach(Activity)
         // checks that the activity has not changed.
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextFixSettings.isDisabled(super.getContext());
      }

   }

   public final void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         // The cast assumes this instance is a RateDialogFragment whose component is a
         // RateDialogFragmentInjector; any other subclass fails here with a ClassCastException.
         RateDialogFragmentInjector injector = (RateDialogFragmentInjector)this.generatedComponent();
         ((RateDialogFragment)this).repository = (AppRepository)((FragmentComponent)injector).singletonComponent.repositoryProvider.get();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectOnce();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater over a Hilt context wrapper, so views inflated for this dialog see the
      // fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      // A fragment reattached to a different activity would keep a wrapper over the old one, so
      // this check throws IllegalStateException in that case.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectOnce();
   }
}
