package com.priroto.batteryrepair_java.model;

public class AppProcessInfo {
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
    public AppProcessInfo(String processName, int pid) {
        this.processName = processName;
        this.pid = pid;
    }

    /**
     * The package that runs the process: its name up to any ":" suffix, so "com.example:remote"
     * gives "com.example".
     */
    public String getPackageName() {
        return processName.split(":")[0];
    }

}
