package com.dalvidor.cn.bean;

/**
 * EventBus event: 1 video made, 2 image made (both open the mine page), 3 a record was removed.
 */
public class MainEvent {
    private int type;

    public MainEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
