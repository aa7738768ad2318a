// Stand-in for Play services' TaskApiCall under an obfuscated name (outside code that can't be had here): a remote operation ready to submit.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

import remote.RemoteOperation;
import tasks.ResultSource;

public final class c_2 {
    private final RemoteOperation operation;

    private c_2(RemoteOperation operation) {
        this.operation = operation;
    }

    public static a_2 a() {
        return new a_2();
    }

    /** Runs the operation on a connected client, to complete source. */
    public void run(Object client, ResultSource source) {
        operation.accept(client, source);
    }

    /**
     * Builds a c_2. Required features and auto-resolution are accepted but not negotiated: this
     * stand-in has no feature check.
     */
    public static final class a_2 {
        private RemoteOperation operation;

        public a_2 d(Feature... features) {
            return this;
        }

        public a_2 c(boolean autoResolveMissingFeatures) {
            return this;
        }

        public a_2 b(RemoteOperation operation) {
            this.operation = operation;
            return this;
        }

        public c_2 a() {
            return new c_2(operation);
        }
    }
}
