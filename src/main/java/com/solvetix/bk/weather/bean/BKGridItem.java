/*
 * One grid cell holding a drawable id, a text and a flag that marks title cells. The class is not
 * final, and its fields default to 0, false and null.
 */
package com.solvetix.bk.weather.bean;

public class BKGridItem {
    public int drawableId;
    public boolean isTitle;
    public String text;

    public int getDrawableId() {
        return drawableId;
    }

    public String getText() {
        return text;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets the isTitle flag that isTitle() reads.
     */
    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }
}
