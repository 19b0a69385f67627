/*
 * SurfaceView set to sit above the window's other content with a translucent pixel format, while
 * its own draw pass paints the view canvas white.
 */
package com.dalvidor.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 置于窗口最上层、背景透明的 SurfaceView
 */


public class MySurfaceView extends SurfaceView{

    private Paint paint;
    private SurfaceHolder mSurfaceHolder;
    private Canvas mCanvas;

    public MySurfaceView(Context context) {
        super(context);

        initView();
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Runs from every constructor, so each way of creating the view gets the same Z-order and
     * pixel format settings.
     */
    private void initView(){
        //初始化画笔
        paint = new Paint();
        //初始化surfaceHolder，并和当前类关联
        mSurfaceHolder = getHolder();
        setZOrderOnTop(true);
        //SurfaceView将自己的Surface置于窗口中Z序的最顶端。
        //这样意味着SurfaceView中的内容将始终覆盖在窗口内容之上。应用程序可以在程序的某部分让其变为透明的来去除SurfaceView的效果。默认是为false
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        //surfaceView背景为透明
    }

    @Override
    public void draw(Canvas canvas) {
        // The white fill comes after super.draw, so it covers whatever the default drawing put on
        // this canvas.
        super.draw(canvas);

        //设置背景色
        canvas.drawColor(Color.WHITE);
    }
}
