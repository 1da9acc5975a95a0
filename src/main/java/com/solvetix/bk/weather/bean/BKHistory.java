/*
 * Record of one calculation in the history: its id, expression, result, time and a selection flag,
 * with a readable toString.
 */
package com.solvetix.bk.weather.bean;

public final class BKHistory {

    // 历史id
    public int id;
    //历史表达式
    public String expression;
    //历史结果
    public String result;
    //计算时间
    public Long time;
    //是否选中
    public Boolean isSelected;

    public BKHistory(int id, String expression, String result, Long time, Boolean isSelected) {
        this.id = id;
        this.expression = expression;
        this.result = result;
        this.time = time;
        this.isSelected = isSelected;
    }

    /**
     * Defaults to id 0, null expression, result and time, and Boolean.FALSE. So isSelected() on a
     * default instance is false, not null, although the five-argument constructor does accept
     * null.
     */
    public BKHistory() {
        this(0, null, null, null, Boolean.FALSE);
    }

    public final String getExpression() {
        return expression;
    }

    public final int getId() {
        return id;
    }

    public final String getResult() {
        return result;
    }

    public final Long getTime() {
        return time;
    }

    /**
     * Returns the boxed Boolean. Unboxing it in a condition throws NullPointerException if it was
     * set to null.
     */
    public final Boolean isSelected() {
        return isSelected;
    }

    public final void setExpression(String expression) {
        this.expression = expression;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTime(Long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // A default instance prints as History(id=0, expression=null, result=null, time=null,
        // isSelected=false).
        return "History(id=" + id + ", expression=" + expression + ", result=" + result + ", time=" + time
                + ", isSelected=" + isSelected + ")";
    }
}
