package com.sellatix.meditation.feature.shared.model.request;

/**
 * A daily reminder as the reminder screens keep it: on or off, the next trigger time, the time of
 * day shown (12-hour hour, minute, "AM"/"PM") and its note. A Java bean, because callers use both
 * the setters and the property forms.
 */
public class Reminder {

    private boolean on;
    private Long timeInMillis;
    private Integer hour;
    private Integer minute;
    private String amPm;
    private String info;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public Long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(Long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public String getAmPm() {
        return amPm;
    }

    public void setAmPm(String amPm) {
        this.amPm = amPm;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
