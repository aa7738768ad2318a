// Stand-in for Play services' Task (outside code that can't be had here): a result that arrives later.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class ResultTask {
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public interface CompletionListener {
        void onComplete(ResultTask task);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * Gives null before completion or after failure, where Play services' Task.getResult throws
     * instead.
     */
    public synchronized Object getResult() {
        return result;
    }

    /** The failure, or null if the task succeeded or is still running. */
    public synchronized Exception getException() {
        return exception;
    }

    /** Runs listener on completion, at once if already complete. */
    public void addCompletionListener(CompletionListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    void complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        for (CompletionListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
