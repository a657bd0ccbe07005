/*
 * Connects the activity to Hilt. A listener registered in the constructor calls inject() once the
 * activity has a context, and inject() fills the subclass's injected members from the activity
 * component. That component comes from a component manager that is built on first use and then
 * kept. The default ViewModel factory is wrapped so that view models annotated for Hilt get
 * injected arguments.
 */
package com.fennolor.am300.ui.home.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AM300bGameActivity extends com.lib.common.mvvm.BaseMVVMActivity<com.fennolor.am300.databinding.ActivityAm300bGameBinding, com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked read in componentManager() sees a fully built manager when
   * another thread created it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so the concrete subclass must live in this package. Registering the listener
   * here means subclass code never has to start injection itself.
   */
  Hilt_AM300bGameActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs at the start of ComponentActivity.onCreate, so injected fields are set before a
        // subclass's onCreate continues past super.onCreate.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns any repeated call into a no-op, so members are not injected twice.
    if (!injected) {
      injected = true;
      ((AM300bGameActivity_GeneratedInjector) this.generatedComponent()).injectAM300bGameActivity(UnsafeCasts.<AM300bGameActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory stays as the fallback for view models Hilt does not build.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
