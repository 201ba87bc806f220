/*
 * Sends crash report payloads through a transport at the highest priority. It also keeps a balance
 * between 0 and 100, which rises while the single-worker executor's queue is full and falls
 * otherwise. The settings fix the queue size and the time step for balance changes.
 */
package app.report;

import app.crash.Payload;

import app.transport.Transport;

import app.common.ActivityHolder;

import ads.AdSettings;

import app.billing.tasks.ReportData;

import app.event.EncodedEvent;
import app.event.Priority;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender{
    public final double capacity;
    public final double decayRate;
    public final long intervalMillis;
    public final Transport transport;
    public final ActivityHolder callback;
    public final int queueLimit;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public int balance;
    public long lastUpdateTime;

    public ReportSender(Transport transport, AdSettings settings, ActivityHolder callback) {
        double ratioMin = settings.ratioMin;
        double ratioMax = settings.ratioMax;
        long retryInterval = settings.retryCount;
        // ratioMin serves as the capacity and, truncated, as the queue size, so it must be at
        // least 1 or ArrayBlockingQueue throws.
        this.capacity = ratioMin;
        this.decayRate = ratioMax;
        // retryCount is taken as seconds and must be nonzero, because updateBalance divides by
        // this value.
        this.intervalMillis = retryInterval * 1000L;
        this.transport = transport;
        this.callback = callback;
        this.queueLimit = (int) ratioMin;
        this.queue = new ArrayBlockingQueue<Runnable>(this.queueLimit);
        // With one thread, queued work runs one task at a time, and a full queue rejects new
        // tasks.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.balance = 0;
        this.lastUpdateTime = 0L;
    }

    public final int updateBalance(){
        if (this.lastUpdateTime == 0L) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        // change counts whole intervals since the last change. For example, 150000 ms elapsed with
        // a 60000 ms interval gives 2; with a full queue and a balance of 99, min(100, 101) leaves
        // 100.
        int change = (int) ((System.currentTimeMillis() - this.lastUpdateTime) / this.intervalMillis);
        int newBalance = this.queue.size() == this.queueLimit ? Math.min(100, this.balance + change) : Math.max(0, this.balance - change);
        // The timestamp moves only when the balance changes, so partial intervals keep adding up
        // across calls.
        if (this.balance != newBalance) {
            this.balance = newBalance;
            this.lastUpdateTime = System.currentTimeMillis();
        }
        return newBalance;
    }

    public final void sendReport(final ReportData report, final TaskCompletionSource tcs) {
        String builder = "Sending report through Google DataTransport: " + report.reportId;
        boolean shouldLog = Log.isLoggable("FirebaseCrashlytics", 3);
        if(shouldLog) Log.d("FirebaseCrashlytics", builder,  null);
        this.transport.send(new EncodedEvent(report.payload, Priority.HIGHEST), new TaskCallback(this, tcs, report, 0));
    }
}
