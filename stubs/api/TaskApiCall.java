// Stand-in for Play services' TaskApiCall (outside code that can't be had here): a remote operation ready to submit.
package api;

import com.google.android.gms.common.Feature;

import remote.RemoteOperation;
import tasks.ResultSource;

public final class TaskApiCall {
    private final RemoteOperation operation;

    private TaskApiCall(RemoteOperation operation) {
        this.operation = operation;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Runs the operation on a connected client, to complete source. */
    public void doExecute(Object client, ResultSource source) {
        operation.accept(client, source);
    }

    /**
     * Builds a TaskApiCall. Required features and auto-resolution are accepted but not negotiated:
     * this stand-in has no feature check.
     */
    public static final class Builder {
        private RemoteOperation operation;

        public Builder setFeatures(Feature... features) {
            return this;
        }

        public Builder setAutoResolveMissingFeatures(boolean autoResolveMissingFeatures) {
            return this;
        }

        public Builder run(RemoteOperation operation) {
            this.operation = operation;
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(operation);
        }
    }
}
