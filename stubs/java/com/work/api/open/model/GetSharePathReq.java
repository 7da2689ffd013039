// Stand-in for the maker's API request for the share link of a scheduling's path.
package com.work.api.open.model;

public class GetSharePathReq {

    private String schedulingId;

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }
}
