/*
 * Entry in the health menu that holds a title, a category and an int resource, all of which can be
 * changed after construction.
 */
package com.solvetix.bk.weather.bean;

/**
 * 健康菜单
 */
public final class BKHealthBean {
    public String title;
    public String category;
    public int resource;

    public BKHealthBean(String title, String category, int resource) {
        this.title = title;
        this.category = category;
        this.resource = resource;
    }

    /**
     * The no-arg form delegates to the full constructor with a null title, a null category and a
     * resource of 0.
     */
    public BKHealthBean() {
        this(null, null, 0);
    }

    public final String getCategory() {
        return category;
    }

    public final int getResource() {
        return resource;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setResource(int resource) {
        this.resource = resource;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
