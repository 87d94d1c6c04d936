/*
 * Generated-style AIDL interface (the aidl tool's shape): the main process's side of the multi-process JS bridge,
 * which runs a bridge call for a web view of the web process and releases its handlers.
 */
package com.garrora.xes.app.resource;

/**
 * Both processes must agree on this contract: the method order fixes the transaction codes, and
 * each argument is written and read in the same order on both sides.
 */
public interface IBridgeCallMainProcess extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.garrora.xes.app.resource.IBridgeCallMainProcess {
        /**
         * Written first into every request and checked on arrival, so a parcel meant for another
         * interface is refused; it also keys the local lookup in asInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.garrora.xes.app.resource.IBridgeCallMainProcess";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object and a caller in the same process skips parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a null binder, the object itself when the binder lives in this process,
         * and otherwise a Proxy that forwards each call through transact.
         */
        public static com.garrora.xes.app.resource.IBridgeCallMainProcess asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.garrora.xes.app.resource.IBridgeCallMainProcess))) {
                return ((com.garrora.xes.app.resource.IBridgeCallMainProcess) iin);
            }
            return new com.garrora.xes.app.resource.IBridgeCallMainProcess.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_handleMessageFromWebProcess: {
                    // Throws when the request's leading token is not this DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0 = data.readString();
                    java.lang.String _arg1 = data.readString();
                    java.lang.String _arg2 = data.readString();
                    // The callback binder becomes a web-process interface again; a null binder,
                    // sent when the caller passed no callback, yields a null callback.
                    com.garrora.xes.app.resource.IBridgeCallWebProcess _arg3 =
                            com.garrora.xes.app.resource.IBridgeCallWebProcess.Stub.asInterface(data.readStrongBinder());
                    this.handleMessageFromWebProcess(_arg0, _arg1, _arg2, _arg3);
                    // Marks success in the reply; the caller's readException checks this before
                    // returning.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_releaseHandlersForWebView: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0 = data.readString();
                    this.releaseHandlersForWebView(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which answers the platform's built-in codes and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Runs in the calling process: each method packs its arguments into a parcel and blocks in
         * transact until the main process has run the call.
         */
        private static class Proxy implements com.garrora.xes.app.resource.IBridgeCallMainProcess {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void handleMessageFromWebProcess(java.lang.String webViewId, java.lang.String handleName, java.lang.String param,
                                                    com.garrora.xes.app.resource.IBridgeCallWebProcess callback) throws android.os.RemoteException {
                // Both parcels come from the platform pool and go back to it in finally, even when
                // transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(webViewId);
                    _data.writeString(handleName);
                    _data.writeString(param);
                    // Only the callback's binder crosses; the receiving Stub wraps it again as an
                    // IBridgeCallWebProcess.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flags 0 makes a two-way call, so this thread waits until the main process
                    // finishes handleMessageFromWebProcess.
                    mRemote.transact(Stub.TRANSACTION_handleMessageFromWebProcess, _data, _reply, 0);
                    // Rethrows here an exception that the remote method reported in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void releaseHandlersForWebView(java.lang.String webViewId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(webViewId);
                    mRemote.transact(Stub.TRANSACTION_releaseHandlersForWebView, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are positions counted from FIRST_CALL_TRANSACTION; reordering them on one side
         * only would make a call run the other method.
         */
        static final int TRANSACTION_handleMessageFromWebProcess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_releaseHandlersForWebView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    /**
     * Runs in the main process the bridge call handleName for web view webViewId with param;
     * callback may be null.
     */
    public void handleMessageFromWebProcess(java.lang.String webViewId, java.lang.String handleName, java.lang.String param,
                                            com.garrora.xes.app.resource.IBridgeCallWebProcess callback) throws android.os.RemoteException;

    /**
     * Sends only the web view id; the reply holds nothing but the success marker.
     */
    public void releaseHandlersForWebView(java.lang.String webViewId) throws android.os.RemoteException;
}
