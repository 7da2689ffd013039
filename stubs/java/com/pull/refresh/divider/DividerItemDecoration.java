// Stand-in for an outside RecyclerView divider library that no registry here serves: a gap of the
// given size and colour after every item but the last, below it or beside it.
package com.pull.refresh.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
            // The gap lies on the side of the next item, which a reversed layout puts before this one.
            boolean reversed = parent.getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
            int before = reversed ? mSize : 0;
            int after = reversed ? 0 : mSize;
            outRect.set(mBeside ? before : 0, mBeside ? 0 : before, mBeside ? after : 0, mBeside ? 0 : after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect gap = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            gap.setEmpty();
            getItemOffsets(gap, child, parent, state);
            c.drawRect(child.getLeft() - gap.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + gap.right, child.getBottom(), mPaint);
            c.drawRect(child.getLeft(), child.getTop() - gap.top, child.getRight(), child.getTop(), mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + gap.bottom, mPaint);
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
