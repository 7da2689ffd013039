// Stand-in for the outside divider library's VerticalDividerItemDecoration: a gap beside each item.
package com.pull.refresh.divider;

import android.content.Context;

public class VerticalDividerItemDecoration extends DividerItemDecoration {

    VerticalDividerItemDecoration(Builder builder) {
        super(builder, true);
    }

    public static class Builder extends DividerBuilder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
