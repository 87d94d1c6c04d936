/*
 * Generated-style AIDL interface (the aidl tool's shape): the web process's side of the multi-process JS bridge,
 * through which the main process answers a bridge call or calls a page handler.
 */
package com.garrora.xes.app.resource;

/**
 * The callback argument of IBridgeCallMainProcess.handleMessageFromWebProcess has this type; codes
 * and argument order must match on both sides.
 */
public interface IBridgeCallWebProcess extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.garrora.xes.app.resource.IBridgeCallWebProcess {
        /**
         * Differs from the main-process descriptor, so a parcel built for one interface fails
         * enforceInterface on the other.
         */
        private static final java.lang.String DESCRIPTOR = "com.garrora.xes.app.resource.IBridgeCallWebProcess";

        public Stub() {
            // After this, asInterface called on this object in its own process gets the object
            // back with no Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The main process's Stub calls this on the binder it reads, so a null binder there
         * becomes a null callback here.
         */
        public static com.garrora.xes.app.resource.IBridgeCallWebProcess asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.garrora.xes.app.resource.IBridgeCallWebProcess))) {
                return ((com.garrora.xes.app.resource.IBridgeCallWebProcess) iin);
            }
            return new com.garrora.xes.app.resource.IBridgeCallWebProcess.Stub.Proxy(obj);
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
                // Reads one string, the response, and hands it to postCallback2WebView on the
                // binder thread that received the call.
                case TRANSACTION_postCallback2WebView: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0 = data.readString();
                    this.postCallback2WebView(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Reads handlerName, then data, the same order the Proxy writes them; swapping
                // either side would pass the data as the handler name.
                case TRANSACTION_sendMessage2WebView: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0 = data.readString();
                    java.lang.String _arg1 = data.readString();
                    this.sendMessage2WebView(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Used when the binder comes from another process, as the callback does in the main
         * process; each call blocks its thread until the web side returns.
         */
        private static class Proxy implements com.garrora.xes.app.resource.IBridgeCallWebProcess {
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
            public void postCallback2WebView(java.lang.String response) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(response);
                    // A two-way call: the thread waits for the web process, and readException then
                    // rethrows what postCallback2WebView threw there.
                    mRemote.transact(Stub.TRANSACTION_postCallback2WebView, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // The reply is recycled first, then the request, whether or not transact
                    // threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendMessage2WebView(java.lang.String handlerName, java.lang.String data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(handlerName);
                    _data.writeString(data);
                    // The same two-way call carrying two strings; the reply holds only the success
                    // marker or an exception.
                    mRemote.transact(Stub.TRANSACTION_sendMessage2WebView, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * These numbers equal the main interface's codes; the two are told apart only because each
         * binder answers its own interface.
         */
        static final int TRANSACTION_postCallback2WebView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_sendMessage2WebView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    /**
     * Takes the answer to a bridge call as a single string.
     */
    public void postCallback2WebView(java.lang.String response) throws android.os.RemoteException;

    /**
     * Passes handlerName and data to the web process as two strings.
     */
    public void sendMessage2WebView(java.lang.String handlerName, java.lang.String data) throws android.os.RemoteException;
}
