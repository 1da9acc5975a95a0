/*
 * Serializable response wrapper holding an Integer code, a message, an untyped obj and a list of
 * DataDTO entries. Each entry holds a currency code, its name and a flag icon string.
 */
package com.solvetix.bk.weather.bean;

import java.io.Serializable;
import java.util.List;

public final class BKCurrency implements Serializable {

    /**
     * Boxed, so a missing code is null rather than 0.
     */
    public Integer code;
    public List<DataDTO> data;
    public String message;
    /**
     * Declared as Object, so Java serialization of the wrapper succeeds only if the value stored
     * here is itself serializable. The same holds for the list implementation stored in data.
     */
    public Object obj;

    public final Integer getCode() {
        return code;
    }

    public final List<DataDTO> getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final Object getObj() {
        return obj;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setData(List<DataDTO> data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * Static nested and Serializable, so the entries in data can be serialized together with the
     * wrapper.
     */
    public static final class DataDTO implements Serializable {
        public String currency;
        public String currencyName;
        public String flagIcon;

        public final String getCurrency() {
            return currency;
        }

        public final String getCurrencyName() {
            return currencyName;
        }

        public final String getFlagIcon() {
            return flagIcon;
        }

        public final void setCurrency(String currency) {
            this.currency = currency;
        }

        public final void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public final void setFlagIcon(String flagIcon) {
            this.flagIcon = flagIcon;
        }
    }
}
