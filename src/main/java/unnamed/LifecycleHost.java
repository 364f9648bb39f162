package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * Declares a getter for an int state and a setter that takes a LifecycleDelegate.
 */
public abstract interface LifecycleHost
{
  public abstract int getState();

  public abstract void setDelegate(LifecycleDelegate paramLifecycleDelegate);
}
