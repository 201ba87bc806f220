/*
 * Executor whose mode picks where a command runs: 0 sends it to the disk pool of the TaskExecutor
 * singleton, and any other mode runs it at once on the calling thread.
 */
package app.threading;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    final public void execute(Runnable command) {
        switch (mode) {
            case 0:
                TaskExecutor.getInstance().delegate.diskExecutor.execute(command);

                break;
            default:
                command.run();
                break;
        }
    }


}
