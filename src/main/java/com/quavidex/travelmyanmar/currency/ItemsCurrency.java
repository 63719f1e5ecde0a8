/*
 * Holds one currency entry as plain strings: an id, code, name, rate, date and time. Each field
 * has a getter and setter. Nothing is parsed or checked here, so the rate stays text until a
 * caller converts it, and any field may be null if it is never set.
 */
package com.quavidex.travelmyanmar.currency;

public class ItemsCurrency {

    private String id;
    private String CurrencyCode;
    private String CurrencyName;
    private String Rate;
    private String Date;
    private String Time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }
}
