// Stand-in for the outside divider library's HorizontalDividerItemDecoration: a gap below each row.
package com.pull.refresh.divider;

import android.content.Context;

public class HorizontalDividerItemDecoration extends DividerItemDecoration {

    HorizontalDividerItemDecoration(Builder builder) {
        super(builder, false);
    }

    public static class Builder extends DividerBuilder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
