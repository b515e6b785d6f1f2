package app.game;

import android.os.RemoteException;
import android.util.Log;

/**
 * A runnable that calls the destroy method on the mediation adapter
 * held by an adapter wrapper.
 *
 */
final class AdapterDestroyer implements Runnable {
  /**
   * The adapter this runnable was created with.
   */
  private MediationAdapterManager adapter;
  
  /**
   * A handle to the wrapper that owns the mediation adapter to destroy.
   */
  private AdapterWrapper adapterWrapper;
  
  /**
   * Wraps destroy() so that a RemoteException from the adapter is logged as a warning and never
   * escapes the runnable.
   */
  @Override
  public final void run() {
    try {
      adapterWrapper.mediationAdapter.destroy();
    } catch (RemoteException e) {
      Log.w("Ads", "Could not destroy mediation adapter.", e);
    }
  }
  
  /**
   * This method creates an instance of this runnable with references to the
   * adapter and its wrapper.
   *
   * @param adapter The adapter this runnable is created with.
   * @param adapterWrapper A reference to the wrapper.
   */
  AdapterDestroyer(MediationAdapterManager adapter, AdapterWrapper adapterWrapper) {
    // The adapter is stored but run() only uses the wrapper's mediationAdapter.
    this.adapter = adapter;
    this.adapterWrapper = adapterWrapper;
  }
}
