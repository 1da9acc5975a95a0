/*
 * Plain holder of one entry with a name, a content string and an int id, all of which can be
 * changed.
 */
package com.solvetix.bk.weather.bean;

public final class BKAQIBean {
    public String name;
    public String content;
    public int id;

    public BKAQIBean(String name, String content, int id) {
        this.name = name;
        this.content = content;
        this.id = id;
    }

    /**
     * The no-arg form passes null for both strings and 0 for id to the full constructor.
     */
    public BKAQIBean() {
        this(null, null, 0);
    }

    public final String getContent() {
        return content;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
