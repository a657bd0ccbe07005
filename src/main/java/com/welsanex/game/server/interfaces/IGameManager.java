/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: com/welsanex/game/server/interfaces/IGameManager.aidl
 */
package com.welsanex.game.server.interfaces;
/**
 * Declares the five calls sent to the game manager. A holder of an IBinder passes it to
 * Stub.asInterface and gets back either the object itself, when it is in the same process, or a
 * Proxy that sends each call as a transaction.
 */
public interface IGameManager extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.welsanex.game.server.interfaces.IGameManager
  {
    /**
     * Every Proxy call writes this string as the interface token and enforceInterface checks it on
     * the receiving side, so both sides must use the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.welsanex.game.server.interfaces.IGameManager";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so queryLocalInterface in the owning process
      // returns it directly.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.welsanex.game.server.interfaces.IGameManager interface,
     * generating a proxy if needed.
     */
    public static com.welsanex.game.server.interfaces.IGameManager asInterface(android.os.IBinder obj)
    {
      // A null binder gives null, not a proxy.
      if ((obj==null)) {
        return null;
      }
      // In the process that owns the Stub, queryLocalInterface returns the object itself and calls
      // skip parceling. Elsewhere it returns null, so a Proxy is created.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.welsanex.game.server.interfaces.IGameManager))) {
        return ((com.welsanex.game.server.interfaces.IGameManager)iin);
      }
      return new com.welsanex.game.server.interfaces.IGameManager.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Unpacks a call received from a Proxy. The transaction code picks the method, and the
     * arguments are read in the exact order the Proxy wrote them.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers a descriptor query with the interface name.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onEMGWave:
        {
          // Throws SecurityException if the token written by the sender does not match DESCRIPTOR.
          data.enforceInterface(descriptor);
          float _arg0;
          _arg0 = data.readFloat();
          float _arg1;
          _arg1 = data.readFloat();
          this.onEMGWave(_arg0, _arg1);
          // Writing no exception lets the sender's readException return normally.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFallOffStatus:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          this.onFallOffStatus(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onLowPower:
        {
          data.enforceInterface(descriptor);
          this.onLowPower();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onChargeStateChanged:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Booleans travel as ints. Any nonzero value reads as true, matching the 1 or 0 the
          // Proxy writes.
          _arg0 = (0!=data.readInt());
          this.onChargeStateChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onBleConnectState:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          android.bluetooth.BluetoothDevice _arg1;
          // A leading int says whether a BluetoothDevice follows: 1 means a parceled device and 0
          // means null.
          if ((0!=data.readInt())) {
            _arg1 = android.bluetooth.BluetoothDevice.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onBleConnectState(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder, which handles its own codes and returns false for the
          // rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Used from other processes. Each method writes the token and its arguments into a Parcel and
     * waits on transact for the reply.
     */
    private static class Proxy implements com.welsanex.game.server.interfaces.IGameManager
    {
      /**
       * Every call is sent through this remote binder, and asBinder returns it.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onEMGWave(float aEmg, float bEmg) throws android.os.RemoteException
      {
        // Both parcels come from the pool and go back to it in finally, even if transact throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeFloat(aEmg);
          _data.writeFloat(bEmg);
          // Flags 0 makes a two-way call, so the caller blocks until the receiver has run the
          // method.
          mRemote.transact(Stub.TRANSACTION_onEMGWave, _data, _reply, 0);
          // Rethrows any exception the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFallOffStatus(int probe, int electrode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(probe);
          _data.writeInt(electrode);
          mRemote.transact(Stub.TRANSACTION_onFallOffStatus, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onLowPower() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_onLowPower, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onChargeStateChanged(boolean isCharging) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true is sent as 1 and false as 0.
          _data.writeInt(((isCharging)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_onChargeStateChanged, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onBleConnectState(int connected, android.bluetooth.BluetoothDevice lastDevice) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(connected);
          // A present device is preceded by 1. null is sent as a single 0, so the receiver reads
          // no device data.
          if ((lastDevice!=null)) {
            _data.writeInt(1);
            lastDevice.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_onBleConnectState, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes start at FIRST_CALL_TRANSACTION and follow the order of the methods. Stub and Proxy
     * share these constants, so both ends must be built with the same offsets or calls reach the
     * wrong method.
     */
    static final int TRANSACTION_onEMGWave = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onFallOffStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onLowPower = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onChargeStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onBleConnectState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
  }
  public void onEMGWave(float aEmg, float bEmg) throws android.os.RemoteException;
  public void onFallOffStatus(int probe, int electrode) throws android.os.RemoteException;
  public void onLowPower() throws android.os.RemoteException;
  public void onChargeStateChanged(boolean isCharging) throws android.os.RemoteException;
  public void onBleConnectState(int connected, android.bluetooth.BluetoothDevice lastDevice) throws android.os.RemoteException;
}
