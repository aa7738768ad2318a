// Stand-in for Play services' obfuscated AIDL stub base (outside code that can't be had here): a Binder that is its own IInterface.
package e7;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class b_2 extends Binder implements IInterface {
    /** Attaches this object under descriptor, so queryLocalInterface(descriptor) returns it. */
    protected b_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
