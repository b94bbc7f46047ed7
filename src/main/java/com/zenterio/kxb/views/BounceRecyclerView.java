/*
 * Adds an elastic edge to a RecyclerView. When the list can no longer scroll in the configured
 * direction, dragging further grows the padding on that edge, and the padding is reset when the
 * finger lifts. onTouchEvent keeps per-gesture state. firstMove makes the first ACTION_MOVE only
 * record a coordinate, touchStart then holds the previous move position so each step is measured
 * move to move, and canFinish allows one finish callback per gesture. ACTION_UP and ACTION_CANCEL
 * reset padding and both flags.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;

/**
 * 在RecyclerView到头的时候，进行弹性滚动
 */

public class BounceRecyclerView extends RecyclerView {

    /**
     * Minimum distance in pixels between two consecutive move events before padding changes;
     * smaller steps leave it as it is.
     */
    private static final int DRAG_THRESHOLD=10;
    /**
     * A qualifying step is truncated to int and then divided by this: a 30.6 px step adds 30 / 4 =
     * 7 px of padding.
     */
    private static final int DRAG_DIVISOR=4;
    /**
     * Directions for canScrollHorizontally: -1 asks whether the list can still scroll toward its
     * start, 1 toward its end; only the end edge fires the finish listener.
     */
    private static final int FINISH_LISTEN_POSITIVE=-1;
    private static final int FINISH_LISTEN_NEGATIVE=1;
    private static final int HORIZONTAL=1;
    private static final int VERTICAL=0;
    /**
     * After the first move this holds the previous move's coordinate, not the down position,
     * because every move overwrites it.
     */
    private float touchStart;
    /**
     * Captured once in the constructor; resets return to these values however far drags have grown
     * the live padding.
     */
    private int initialPaddingTop;
    private int initialPaddingBottom;
    private int initialPaddingLeft;
    private int initialPaddingRight;
    private boolean firstMove=true;
    //手指抬起，再次按下，认为一次滑动完成，需要把这个值还原为true
    private boolean canFinish=true;
    //方向:0纵向，1横向（使用HORIZONTAL和VERTICAL）
    private int orientation;
    private OnFinishListener finishListener;

    public interface OnFinishListener{
        void onFinish();
    }

    public void setOnFinishListener(OnFinishListener listener){
        this.finishListener=listener;
    }

    public int getOritation() {
        return orientation;
    }

    /**
     * Only 0 and 1 are kept; any other value, e.g. 5, falls back to 0 (vertical).
     */
    public void setOritation(int orientation) {
        if(orientation==0||orientation==1){
            this.orientation = orientation;
        }else {
            this.orientation = 0;
        }
    }

    public BounceRecyclerView(Context context) {
        this(context,null);
    }

    public BounceRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BounceRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.BounceRecyclerView,defStyleAttr,0);
        // Reads the first attribute of the styleable with default 0; unlike setOritation this is
        // not range-checked, and any value other than 0 or 1 makes onTouchEvent change no padding.
        this.orientation=ta.getInt(0,0);
        ta.recycle();
        initialPaddingTop=getPaddingTop();
        initialPaddingBottom=getPaddingBottom();
        initialPaddingLeft=getPaddingLeft();
        initialPaddingRight=getPaddingRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float moveTouch=0;
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:{
                // The first move of a gesture only records its coordinate and returns false
                // without calling super, so RecyclerView never sees that event.
                if(firstMove){
                    //第一次移动的时候，记录起始坐标，然后进入下一次move事件处理更具体的事情
                    if(orientation==VERTICAL) touchStart=event.getY();
                    else if(orientation==HORIZONTAL) touchStart=event.getX();
                    firstMove=false;
                    return false;
                }
                if(orientation==VERTICAL){
                    moveTouch=event.getY();
                    // At the top edge a downward step of at least 10 px, e.g. from 500 to 540,
                    // adds 40 / 4 = 10 px of top padding; since touchStart follows each event, the
                    // additions accumulate over a long drag.
                    if(!canScrollVertically(-1)){ //滚动到顶了，再继续向下滚动，往下拉出空白位置
                        if(moveTouch-touchStart>=DRAG_THRESHOLD){
                            int deltY=(int)(moveTouch-touchStart)/DRAG_DIVISOR;
                            setPadding(getPaddingLeft(),getPaddingTop()+deltY,getPaddingRight(),getPaddingBottom());
                        }else if(moveTouch-touchStart<=-DRAG_THRESHOLD){
                            setPadding(getPaddingLeft(),initialPaddingTop,getPaddingRight(),initialPaddingBottom);
                        }
                    }else if(!canScrollVertically(1)){ //往下滚动到底了，再继续向上滚动，往上拉出空白位置
                        if(touchStart-moveTouch>=DRAG_THRESHOLD){
                            int deltY=(int)(touchStart-moveTouch)/DRAG_DIVISOR;
                            setPadding(getPaddingLeft(),getPaddingTop(),getPaddingRight(),getPaddingBottom()+deltY);
                        }else if(touchStart-moveTouch<=-DRAG_THRESHOLD) {
                            setPadding(getPaddingLeft(),initialPaddingTop,getPaddingRight(),initialPaddingBottom);
                        }
                    }else {
                        //在滚动的过程中，迅速切换到相反的方向，也需要把padding恢复
                        setPadding(getPaddingLeft(),initialPaddingTop,getPaddingRight(),initialPaddingBottom);
                    }
                }else if(orientation==HORIZONTAL){
                    moveTouch=event.getX();
                    if(!canScrollHorizontally(FINISH_LISTEN_POSITIVE)){//滚动到最左了，再继续向右滑动，往右拉出空白位置
                        if(moveTouch-touchStart>=DRAG_THRESHOLD){
                            Logger.i("canScrollHorizontally("+FINISH_LISTEN_POSITIVE+")"+" downTouch="+touchStart+",moveTouch="+moveTouch+"downTouch - moveTouch="+(touchStart-moveTouch));
                            int deltY=(int)(moveTouch-touchStart)/DRAG_DIVISOR;
                            setPadding(getPaddingLeft()+deltY,getPaddingTop(),getPaddingRight(),getPaddingBottom());
                        }else if(moveTouch-touchStart<=-DRAG_THRESHOLD) {
                            setPadding(getPaddingLeft(),initialPaddingTop,getPaddingRight(),initialPaddingBottom);
                            Logger.i("canScrollHorizontally("+FINISH_LISTEN_POSITIVE+")"+" downTouch="+touchStart+",moveTouch="+moveTouch+"downTouch - moveTouch="+(touchStart-moveTouch));
                        }
                    }else if(!canScrollHorizontally(FINISH_LISTEN_NEGATIVE)){//滚动到底了，再继续向左滚动，往左拉出空白位置
                        if(touchStart-moveTouch>=DRAG_THRESHOLD) {
                            Logger.i("canScrollHorizontally("+FINISH_LISTEN_NEGATIVE+")"+" downTouch="+touchStart+",moveTouch="+moveTouch+"downTouch - moveTouch="+(touchStart-moveTouch));
                            int deltY = (int) (touchStart - moveTouch) / DRAG_DIVISOR;
                            Logger.i("deltY=" + deltY, "f");
                            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + deltY, getPaddingBottom());
                            // canFinish blocks further calls until the next ACTION_UP or
                            // ACTION_CANCEL, so the listener runs at most once per gesture
                            // although each step re-enters this branch.
                            if (finishListener != null) {
                                if(canFinish){
                                    finishListener.onFinish();
                                    canFinish=false;
                                }
                            }
                        }else if(touchStart-moveTouch<=-DRAG_THRESHOLD) {
                            Logger.i("canScrollHorizontally("+FINISH_LISTEN_NEGATIVE+")"+" downTouch="+touchStart+",moveTouch="+moveTouch+"downTouch - moveTouch="+(touchStart-moveTouch));
                            setPadding(getPaddingLeft(),initialPaddingTop,getPaddingRight(),initialPaddingBottom);
                        }
                    }else {
                        //在滚动的过程中，迅速切换到相反的方向，把padding恢复
                        setPadding(getPaddingLeft(),initialPaddingTop,getPaddingRight(),initialPaddingBottom);
                    }
                }
                // The next step is measured from here; with an orientation other than 0 or 1,
                // moveTouch stays 0.
                touchStart=moveTouch;
                break;
            }
            // Cancel falls through to the lift handling, so an interrupted gesture also resets
            // padding and flags.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:{
                if(orientation==VERTICAL){
                    setPadding(getPaddingLeft(),initialPaddingTop, getPaddingRight(),initialPaddingBottom);
                }else if(orientation==HORIZONTAL){
                    setPadding(initialPaddingLeft,getPaddingTop(), initialPaddingRight,getPaddingBottom());
                }
                firstMove=true;
                canFinish=true;
                break;
            }
        }
        // Every event except a gesture's first move reaches RecyclerView, so normal scrolling
        // continues alongside the padding changes.
        return super.onTouchEvent(event);
    }
}
