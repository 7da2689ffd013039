// Stand-in for the maker's API data type of one customized field: type 7 holds images, 8 is highlighted.
package com.work.api.open.model.client;

import java.io.Serializable;

public class OpenCustomize implements Serializable {

    private String name;
    private String value;
    private String image;
    private int type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }
}
