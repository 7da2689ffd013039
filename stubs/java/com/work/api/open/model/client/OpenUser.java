// Stand-in for the maker's API data type of the signed-in user.
package com.work.api.open.model.client;

public class OpenUser {

    private String useGrab;

    public String getUseGrab() {
        return useGrab;
    }
}
