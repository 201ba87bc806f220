/*
 * Client-side binder proxy that sends a caller-built request Parcel synchronously and returns the
 * reply with any remote exception already rethrown.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteInterface, IInterface {
    public final IBinder remote;

    public RemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Always recycles request. The caller owns and must recycle the returned reply, except after a
     * rethrown RuntimeException, when it is recycled here.
     */
    public final Parcel transact(Parcel request, int transaction) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transaction, request, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

}
