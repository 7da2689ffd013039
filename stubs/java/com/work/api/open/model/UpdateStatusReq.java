// Stand-in for the maker's API request that sets the status of the rows named by ids (comma separated).
package com.work.api.open.model;

public class UpdateStatusReq {

    private String ids;
    private int schedulingStatus;
    private int taskStatus;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getSchedulingStatus() {
        return schedulingStatus;
    }

    public void setSchedulingStatus(int schedulingStatus) {
        this.schedulingStatus = schedulingStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
