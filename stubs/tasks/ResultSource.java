// Stand-in for Play services' TaskCompletionSource (outside code that can't be had here): completes its ResultTask.
package tasks;

public final class ResultSource {
    private final ResultTask task = new ResultTask();

    public ResultTask getTask() {
        return task;
    }

    /** Completes the task; throws IllegalStateException if it is already complete. */
    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
