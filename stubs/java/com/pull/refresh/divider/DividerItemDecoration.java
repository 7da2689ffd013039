// Stand-in for an outside RecyclerView divider library that no registry here serves: a gap of the
// given size and colour after every item but the last, below it or beside it.
package com.pull.refresh.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final boolean mBeside;

    DividerItemDecoration(DividerBuilder<?> builder, boolean beside) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
        mBeside = beside;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.set(0, 0, mBeside ? mSize : 0, mBeside ? 0 : mSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mBeside) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static class DividerBuilder<B extends DividerBuilder<B>> {
        private final Context mContext;
        private int mColor;
        private int mSize;

        DividerBuilder(Context context) {
            mContext = context;
        }

        public B color(int color) {
            mColor = color;
            return (B) this;
        }

        public B sizeResId(int sizeResId) {
            mSize = mContext.getResources().getDimensionPixelSize(sizeResId);
            return (B) this;
        }
    }
}
