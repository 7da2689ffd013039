// Stand-in for the maker's API request that publishes a scheduling for drivers to grab.
package com.work.api.open.model;

public class SetGrabingReq {

    private String schedulingId;

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }
}
