/*
 * Holds one menu row's state: an int icon value, a title and a checked flag, read and written
 * through plain accessors with no checks; the fields default to 0, null and false.
 */
package com.brinotor.zjy.model;

public class LeftMenu {
    private int mMenuIcon;

    private String mMenuTitle;

    private boolean isChecked;

    public int getMenuIcon() {
        return mMenuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.mMenuIcon = menuIcon;
    }

    public String getMenuTitle() {
        return mMenuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.mMenuTitle = menuTitle;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
