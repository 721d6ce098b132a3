/*
 * Maps the integer direction code from the progress bar's attributes to the start angle of its
 * arc, in degrees.
 */
package com.melrevex.fxvip.widget.progressbar;

enum DirectionEnum {
    /**
     * Angles follow Canvas.drawArc, where 0 is three o'clock and angles grow clockwise, so BOTTOM
     * starts at six o'clock.
     */
    LEFT(0, 180f),
    TOP(1, 270f),
    RIGHT(2, 0f),
    BOTTOM(3, 90f);


    private final float angle;
    private final int code;

    DirectionEnum(int code, float angle) {
        this.code = code;
        this.angle = angle;
    }

    public static float angleOf(int code) {
        DirectionEnum directionEnum = fromCode(code);
        return directionEnum == null ? 0 : directionEnum.getAngle();
    }


    /**
     * Codes with no match fall back to RIGHT, so angleOf turns them into 0 degrees.
     */
    public static DirectionEnum fromCode(int code) {
        for (DirectionEnum directionEnum : values()) {
            if (directionEnum.matchesCode(code)) {
                return directionEnum;
            }
        }
        return RIGHT;
    }

    public boolean matchesCode(int code) {
        return this.code == code;
    }

    public float getAngle() {
        return angle;
    }

    public int getCode() {
        return code;
    }
}
