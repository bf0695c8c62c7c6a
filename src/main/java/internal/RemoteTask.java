/*
 * Wraps one service call as a Runnable whose final run calls execute, so subclasses supply only
 * execute.
 */
package internal;

import completion.CompletionSource;

/**
 * A call to the asset module service, run on the service's thread. An exception thrown by execute()
 * fails the task's completion source.
 */
public abstract class RemoteTask implements Runnable {
    public final CompletionSource source;

    public RemoteTask(CompletionSource source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            // With no source the exception is dropped; only Exception is caught, so Errors still
            // propagate.
            if (source != null) {
                source.trySetException(e);
            }
        }
    }
}
