/*
 * Item decoration for a linear RecyclerView that reserves a gap after each item and paints a
 * divider into it. The two-argument constructor checks the orientation and loads the theme's
 * listDivider drawable. The other constructors swap in a given drawable or add a solid colour
 * paint. getItemOffsets adds the gap to the right for horizontal lists and below for vertical
 * ones, and onDraw paints every visible child's gap.
 */
package cn.zenrerio.padbottelepresence.admin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Only one attribute is requested, so the drawable is read at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider,

    };

    private int mOrientation;

    private Drawable mDivider;

    private Paint mPaint;

    /**
     * Gap in pixels; the theme-drawable constructor keeps this 2 rather than using the drawable's
     * own size.
     */
    private int mDividerHeight = 2;

    public RecycleViewDivider(Context context, int orientation) {

        // Any value other than the two LinearLayoutManager constants is rejected.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }

        mOrientation = orientation;

        //获得分割线的drawable对象
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        //通过id直接获得drawable
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // getIntrinsicHeight returns -1 for a drawable with no intrinsic size, making the gap -1.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }


    /**
     * this(...) has already loaded the theme drawable, so when the theme supplies one both it and
     * the colour rectangle are painted.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        //通过颜色设置分割线
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        //设置填充
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置item之间的间隔，即留给分割线的空间
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, including the last, gets the gap.
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A horizontal list needs upright lines between columns, drawn by drawVertical; the method
        // names describe the line, not the list.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();  //获得左padding
        // This is the content's right edge, measured width minus right padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();//获得右padding
        final int childSize = parent.getChildCount();//item个数
        for (int i = 0; i < childSize; i++) {
            //得到该item
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParam = (RecyclerView.LayoutParams) child.getLayoutParams();
            //这里的top是child的bottom加上marginBottom
            final int top = child.getBottom() + layoutParam.bottomMargin;
            //bottom为top加上分割线宽度
            final int bottom = top + mDividerHeight;

            //如果设置的是drawable
            if (mDivider != null) {
                //设置范围区域
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            //如果设置的是颜色
            if (mPaint != null) {
                //矩形
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * Each upright divider spans the parent's padded height and starts just past the child's right
     * margin.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParam = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParam.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }

            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
