package com.dalvidor.cn.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套ScrollView的RecyclerView的工具类，主要用来获取Recyclerview中item距离顶部的位置
 */
public class HfNestedRecyclerViewUtil {
    private static final String TAG = "HfNestedRecyclerViewUtil";
    RecyclerView.LayoutManager layoutManager;
    private Context context;
    private NestedScrollView nestedScrollView;
    int hfOffsetY = 0;

    public HfNestedRecyclerViewUtil(RecyclerView.LayoutManager layoutManager, Context context) {
        this.layoutManager = layoutManager;
        this.context = context;
    }

    /**
     * 初始化控件，这里一定要设置NestedScrollView的对象
     *
     * @param nestedScrollView
     */
    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }


    public void setOffset(int hfOffsetY) {
        this.hfOffsetY = hfOffsetY;
    }

    public boolean isChildVisible(View child) {
        return isChildVisible(child, hfOffsetY);
    }


    /**
     * Overlap test of child [c1, c2) against window [offsetY, offsetY + scroll view height); e.g.
     * offset 0, height 1000, child from 900 to 1100 counts as visible. The offset is also stored
     * for later calls. All are screen y values; offsetY is the scroll view's top on screen.
     */
    public boolean isChildVisible(View child, int offsetY) {
        this.hfOffsetY = offsetY;
        int p1 = getParentStart();
        int p2 = getParentEnd(p1);
        int c1 = getChildStart(child);
        if (c1 < 0) {
            return false;
        }
        int c2 = getChildEnd(child);
        return c2 > p1 && c1 < p2;
    }


    public int getChildStart(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Start and end both come from screen coordinates, as the window does.
        if (getDecoratedTop(view) < 0) {
            // -100 marks a child whose screen y is above the screen top; isChildVisible then
            // reports false.
            return -100;
        } else {
            return getDecoratedTop(view) - params.topMargin;
        }

    }


    public int getChildEnd(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedTop(view) + view.getHeight() + params.bottomMargin;
    }

    // 返回view在屏幕上的y坐标
    public int getDecoratedTop(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // location ends up holding the on-screen position, which is what is returned.
        view.getLocationOnScreen(location);
        Log.d("getDecoratedTop", view.isShown() +  "--"+location[0] + "--"+location[1] + "---"+layoutManager.getTopDecorationHeight(view) + "--"+hfOffsetY);
        return location[1];
    }

    public int getParentStart() {
        return hfOffsetY;
    }


    public int getParentEnd(int start) {
        // Without setNestedScrollView the window ends at 0, so isChildVisible always returns
        // false.
        if (nestedScrollView == null) {
            return 0;
        } else {
            return start + nestedScrollView.getHeight();
        }
    }


}
