/*
 * Holds an int icon value and a String label, both set in the constructor and replaceable through
 * setters; implementing Serializable lets instances pass through Java serialization.
 */
package com.dalvidor.cn.bean;

import java.io.Serializable;

public class HomeMenu implements Serializable {
    private int menuIcon;
    private String menuTv;

    public HomeMenu(int menuIcon, String menuTv) {
        this.menuIcon = menuIcon;
        this.menuTv = menuTv;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuTv() {
        return menuTv;
    }

    public void setMenuTv(String menuTv) {
        this.menuTv = menuTv;
    }
}
