/*
 * Base settings fragment wired into Hilt. It creates its FragmentComponentManager on first demand
 * and wraps the host context so lookups go through the fragment component. The first attach
 * assigns the AppRepository to the SettingsFragment subclass. Each onAttach overload prepares the
 * wrapper before calling injectOnce. getContext and onGetLayoutInflater expose wrapped contexts,
 * and ViewModelFactorySupport decorates the default ViewModel factory.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import basefragment.BaseFragment;
import binding.LayoutBinding;
import componentmanager.ComponentSource;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import data.AppRepository;
import fixes.ContextFixSettings;
import injection.FragmentComponent;
import viewmodels.ViewModelFactorySupport;

import com.dorratro.colorbook.color.painting.number.ui.setting.SettingsFragment;

public abstract class HiltPreferenceFragment<T extends LayoutBinding> extends BaseFragment<T> implements ComponentSource {
   /**
    * Declared volatile so a thread reading it outside the lock in generatedComponent sees a fully
    * constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean disableGetContextFix;
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public final Object lock = new Object();
   /**
    * Set before injection runs, so a second attach through either overload does not fetch the
    * repository again.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The first check skips locking on the common path. The repeated check inside the lock keeps
      // a racing thread from creating a second manager.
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
      // Yields the Hilt wrapper, not the raw host context. null only while unattached with
      // disableGetContextFix false.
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
         // Created only while componentContext is null and never replaced. onAttach(Activity)
         // relies on this when it compares activities.
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextFixSettings.isDisabled(super.getContext());
      }

   }

   public final void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         // Requires this object to be a SettingsFragment whose component is a
         // SettingsFragmentInjector; otherwise the casts throw ClassCastException.
         SettingsFragmentInjector injector = (SettingsFragmentInjector)this.generatedComponent();
         ((SettingsFragment)this).repository = (AppRepository)((FragmentComponent)injector).singletonComponent.repositoryProvider.get();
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
      // The cloned inflater carries a Hilt context wrapper, so inflated views resolve through the
      // fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
      // Throws IllegalStateException if an existing wrapper belongs to a different activity, which
      // would happen if the fragment were reattached elsewhere.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectOnce();
   }
}
