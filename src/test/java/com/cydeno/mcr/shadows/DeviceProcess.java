package com.cydeno.mcr.shadows;

import android.os.Process;

import java.lang.management.ManagementFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * android.os.Process as a device answers where Robolectric's host answer differs (listed in
 * robolectric.properties, so the start command and every test get it): an unknown group name has
 * no gid (-1, where the host gives 0), and the process has used some CPU time (the host gives 0).
 * The rest is Robolectric's ShadowProcess.
 */
@Implements(Process.class)
public class DeviceProcess extends ShadowProcess {

    @Implementation
    protected static int getGidForName(String name) {
        return -1;
    }

    @Implementation
    protected static long getElapsedCpuTime() {
        long nanos = ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getProcessCpuTime();
        return Math.max(1L, nanos / 1000000L);
    }
}
