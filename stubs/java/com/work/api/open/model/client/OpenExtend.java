// Stand-in for the maker's API data type of a row's customized extra fields.
package com.work.api.open.model.client;

import java.io.Serializable;
import java.util.List;

public class OpenExtend implements Serializable {

    private List<OpenCustomize> customize;

    public List<OpenCustomize> getCustomize() {
        return customize;
    }
}
