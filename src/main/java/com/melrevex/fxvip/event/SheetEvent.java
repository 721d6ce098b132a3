package com.melrevex.fxvip.event;

/**
 * A question chosen on an answer sheet: its position, and which sheet sent it (TYPE_ANALYZE, the
 * analysis sheet, moves the analysis pager).
 */
public class SheetEvent {
    public static final int TYPE_ANALYZE = 1;

    private int position;
    private int type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
