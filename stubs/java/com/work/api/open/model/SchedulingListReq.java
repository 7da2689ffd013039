// Stand-in for the maker's API request for the rows of one list type (SchedulingTaskAdapter's modes) on a date.
package com.work.api.open.model;

public class SchedulingListReq {

    private int type;
    private String date;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
