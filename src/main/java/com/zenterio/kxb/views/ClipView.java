/*
 * Draws a dark translucent overlay across the screen with a circular hole, its diameter the screen
 * width and its centre the screen centre. initialize builds the screen rectangle, the circle path
 * and the circle's bounding square once from the display metrics; onDraw reuses them on every
 * draw, and getRectOfCircle exposes the square.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 自定义裁剪View
 */
public class ClipView extends View {
    private Paint paint;   //画笔
    private int screenWidth;//屏幕宽度
    private int screenHeight;   //屏幕高度
    private Path circlePath;    //圆形路径
    private RectF screenRect;   //屏幕矩形
    private RectF circleRect;  //圆形矩形

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFocusable(true);
        initialize();
    }

    public ClipView(Context context) {
        super(context);
        initialize();
    }

    /**
     * 初始化数据变量
     */
    private void initialize() {
        paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        // Sizes come from the display, not from the view's own measured size, and are read only
        // here.
        DisplayMetrics metric = this.getResources().getDisplayMetrics();
        this.screenWidth = metric.widthPixels;
        this.screenHeight = metric.heightPixels;
        initScreenRect();
        initCirclePath();
        initCircleRect();
    }

    /**
     * 自定义View 重绘
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(0, 0);

        canvas.clipRect(screenRect);
        // Removing the circle from the clip keeps the dark fill out of the hole.
        canvas.clipPath(circlePath, Region.Op.DIFFERENCE);

        //绘制背景区域颜色
        paint.setColor(Color.BLACK);
        // Must follow setColor, which replaces the alpha along with the colour.
        paint.setAlpha(140);
        canvas.drawRect(screenRect, paint);

        //绘制裁剪圆形区域
        canvas.clipRect(circleRect);
        // With the clip narrowed to the square as well, this faint fill lands only on the square's
        // corners outside the circle.
        paint.setColor(Color.parseColor("#f0f0f0"));
        paint.setAlpha(25);
        canvas.drawRect(circleRect, paint);

        canvas.restore();
    }

    /**
     * 初始化屏幕矩形
     */
    private void initScreenRect() {
        this.screenRect = new RectF(0, 0, screenWidth, screenHeight);
    }

    /**
     * 初始化圆形路径
     */
    private void initCirclePath() {
        this.circlePath = new Path();
        circlePath.addCircle(screenWidth / 2, screenHeight / 2, screenWidth / 2, Path.Direction.CCW);
    }

    /**
     * 初始化圆形矩形
     */
    private void initCircleRect() {
        // Top of the square around the circle: on a 1080 x 1920 display, 960 - 540 = 420, so the
        // square spans y 420 to 1500.
        int yCoordinate = screenHeight / 2 - screenWidth / 2;
        this.circleRect = new RectF(0, yCoordinate, screenWidth, yCoordinate + screenWidth);
    }

    /**
     * 获取裁剪图形的矩形
     * @return 圆形所在的矩形
     */
    public RectF getRectOfCircle() {
        // Returns the same RectF onDraw clips and fills with, so a caller that modifies it alters
        // later drawing.
        return circleRect;
    }
}
