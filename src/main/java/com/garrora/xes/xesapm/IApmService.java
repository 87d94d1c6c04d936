/*
 * The APM service's binder interface (AIDL-generated shape): packets and settings handed from any
 * process of the app to ApmService.
 */
package com.garrora.xes.xesapm;

/**
 * Four one-way calls the app makes into the APM service. Each one returns only after the service
 * has taken it, or throws RemoteException.
 */
public interface IApmService extends android.os.IInterface {

    void savePacket(String packet, int priority, int packetType, boolean isMainProcess, long timestamp)
            throws android.os.RemoteException;

    void startReport(long delayMillis) throws android.os.RemoteException;

    void updateUserId(String userId) throws android.os.RemoteException;

    void updateStudentId(String studentId) throws android.os.RemoteException;

    /**
     * Server side: the service extends Stub and implements the four methods. onTransact unpacks
     * each incoming call and routes it to those methods.
     */
    abstract class Stub extends android.os.Binder implements IApmService {
        /**
         * Both ends write and check this token, so a parcel meant for another interface fails
         * enforceInterface.
         */
        private static final String DESCRIPTOR = "com.garrora.xes.xesapm.IApmService";
        /**
         * The Stub reads these codes and the Proxy sends them. Both sides must keep the same
         * numbers.
         */
        static final int TRANSACTION_savePacket = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startReport = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_updateUserId = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_updateStudentId = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Inside the service's own process the binder is the Stub itself, so it is returned and
         * called directly. From any other process a Proxy wraps the binder.
         */
        public static IApmService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IApmService) {
                return (IApmService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_savePacket:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right. The reads therefore come in the
                    // order the Proxy writes: string, int, int, int-as-boolean, long. Any value
                    // other than 0 reads as true.
                    savePacket(data.readString(), data.readInt(), data.readInt(), data.readInt() != 0, data.readLong());
                    // Marks the call as successful, so the caller's readException does not throw.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startReport:
                    data.enforceInterface(DESCRIPTOR);
                    startReport(data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateUserId:
                    data.enforceInterface(DESCRIPTOR);
                    updateUserId(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateStudentId:
                    data.enforceInterface(DESCRIPTOR);
                    updateStudentId(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder, which handles its own system transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IApmService {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Runs one call: interface token, then the arguments from writer, then a transact that
             * blocks until the reply arrives. readException throws again in the caller whatever
             * the service reported. Both parcels go back to the pool, even when the call fails.
             */
            private void call(int code, java.util.function.Consumer<android.os.Parcel> writer)
                    throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writer.accept(data);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void savePacket(String packet, int priority, int packetType, boolean isMainProcess, long timestamp)
                    throws android.os.RemoteException {
                call(TRANSACTION_savePacket, d -> {
                    d.writeString(packet);
                    d.writeInt(priority);
                    d.writeInt(packetType);
                    // Parcel has no plain boolean write here, so the value goes as 1 or 0 to match
                    // the Stub's read.
                    d.writeInt(isMainProcess ? 1 : 0);
                    d.writeLong(timestamp);
                });
            }

            @Override
            public void startReport(long delayMillis) throws android.os.RemoteException {
                call(TRANSACTION_startReport, d -> d.writeLong(delayMillis));
            }

            @Override
            public void updateUserId(String userId) throws android.os.RemoteException {
                call(TRANSACTION_updateUserId, d -> d.writeString(userId));
            }

            @Override
            public void updateStudentId(String studentId) throws android.os.RemoteException {
                call(TRANSACTION_updateStudentId, d -> d.writeString(studentId));
            }
        }
    }
}
