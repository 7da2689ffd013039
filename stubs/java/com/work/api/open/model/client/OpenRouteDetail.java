// Stand-in for the maker's API data type of a route: its stops and their arrival dates and times.
package com.work.api.open.model.client;

import java.io.Serializable;
import java.util.List;

public class OpenRouteDetail implements Serializable {

    private List<String> waysNames;
    private List<String> arrDates;
    private List<String> arrTimes;

    public List<String> getWaysNames() {
        return waysNames;
    }

    public List<String> getArrDates() {
        return arrDates;
    }

    public List<String> getArrTimes() {
        return arrTimes;
    }
}
