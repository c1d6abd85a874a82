/*
 * Runnable that tells the job scheduler service the given job is done, passing false so that the
 * job is not rescheduled.
 */
package o;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinisher implements Runnable {
    private final JobInfoSchedulerService service;
    private final JobParameters parameters;

    public JobFinisher(JobInfoSchedulerService service, JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.jobFinished(this.parameters, false);
    }
}
