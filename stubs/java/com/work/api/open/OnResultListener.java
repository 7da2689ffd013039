// Stand-in for the maker's API callback: Cheoa answers each request through it on the main thread.
package com.work.api.open;

public interface OnResultListener {

    void onResult(Object request, Object response);
}
