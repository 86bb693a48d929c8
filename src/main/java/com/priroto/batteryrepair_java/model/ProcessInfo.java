package com.priroto.batteryrepair_java.model;

public class ProcessInfo {
    public String processName = null;
    public int pid = 0;
    public long memory = 0;
    public String status = null;
    public String uid = null;
    public String cpu = null;
    public String threadsCount = null;

    /**
     * Only the name and pid are set here. The other fields keep their null or zero defaults.
     */
    public ProcessInfo(String processName, int pid) {
        this.processName = processName;
        this.pid = pid;
    }

}
