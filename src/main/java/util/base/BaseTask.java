package util.base;

/**
 * A unit of background work: run() executes taskExecute once; interrupt() raises the flag the task
 * checks between its steps and wakes it if it waits on itself.
 */
public abstract class BaseTask implements Runnable {

	protected volatile boolean interrupt = false;

	protected abstract void taskExecute();

	@Override
	public void run() {
		taskExecute();
	}

	public synchronized void interrupt() {
		interrupt = true;
		notifyAll();
	}

	public boolean isInterrupt() {
		return interrupt;
	}
}
