/*
 * Declares a Binder interface with five remote calls, four without arguments and one taking a
 * boolean, each able to throw RemoteException.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface II extends IInterface {
  void Ea() throws RemoteException;

  void Y() throws RemoteException;

  void aa() throws RemoteException;

  void h(boolean paramBoolean) throws RemoteException;

  void za() throws RemoteException;
}
