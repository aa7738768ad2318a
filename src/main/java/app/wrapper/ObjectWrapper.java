package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import e7.b_2;
import app.wrapper.d_2;

public interface ObjectWrapper extends IInterface {

    static abstract class Stub extends b_2 implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder and a same-process implementation as is; any other binder
         * is wrapped in d_2.
         */
        public static ObjectWrapper asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new d_2(binder);
        }
    }
}
