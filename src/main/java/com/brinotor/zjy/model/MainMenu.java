/*
 * Holds one main menu entry's image, title and title colour as plain fields with getters and
 * setters, with no JSON mapping.
 */
package com.brinotor.zjy.model;

public class MainMenu {
    /**
     * An Android resource id, stored as an int.
     */
    private int imageRes;

    private String title;

    private int titleColor;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
