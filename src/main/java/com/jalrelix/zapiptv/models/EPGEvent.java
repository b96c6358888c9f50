/*
 * Holds a Realm-stored guide entry with its texts, times and links to its channel and neighbouring
 * entries. The start and end times are kept as strings and parsed into Date each time the getters
 * are called.
 */
package com.jalrelix.zapiptv.models;

import com.jalrelix.zapiptv.apps.ConstantsKt;

import io.realm.RealmObject;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

/**
 * One programme of a channel's guide. t_time and t_time_to are "yyyy-MM-dd HH:mm:ss" in the
 * server's time zone and are read with the shared stamp format.
 */
public class EPGEvent extends RealmObject implements Serializable {

    private String id;
    private String epg_id;
    /**
     * Title and description default to empty strings rather than null.
     */
    private String title = "";
    private String dec = "";
    private String t_time;
    private String t_time_to;
    private String channel_id;
    /**
     * These timestamp strings are separate from t_time and t_time_to and are not used by
     * getStartTime or getEndTime.
     */
    private String start_timestamp;
    private String stop_timestamp;
    private int mark_archive;
    private int now_playing;
    private EPGChannel channel;
    /**
     * Links to the adjacent entries so the guide can be stepped forward and back.
     */
    private EPGEvent nextEvent;
    private EPGEvent previousEvent;

    /**
     * Returns null when t_time is missing or does not match the stamp format.
     */
    public Date getStartTime() {
        return parse(t_time);
    }

    /**
     * Returns null when t_time_to is missing or does not match the stamp format.
     */
    public Date getEndTime() {
        return parse(t_time_to);
    }

    /**
     * Returns null for a null input and for a ParseException, so callers must handle a missing
     * time.
     */
    private static Date parse(String time) {
        try {
            return time == null ? null : ConstantsKt.getStampFormat().parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEpg_id() {
        return epg_id;
    }

    public void setEpg_id(String epg_id) {
        this.epg_id = epg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getT_time() {
        return t_time;
    }

    public void setT_time(String t_time) {
        this.t_time = t_time;
    }

    public String getT_time_to() {
        return t_time_to;
    }

    public void setT_time_to(String t_time_to) {
        this.t_time_to = t_time_to;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public String getStop_timestamp() {
        return stop_timestamp;
    }

    public void setStop_timestamp(String stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public int getMark_archive() {
        return mark_archive;
    }

    public void setMark_archive(int mark_archive) {
        this.mark_archive = mark_archive;
    }

    public int getNow_playing() {
        return now_playing;
    }

    public void setNow_playing(int now_playing) {
        this.now_playing = now_playing;
    }

    public EPGChannel getChannel() {
        return channel;
    }

    public void setChannel(EPGChannel channel) {
        this.channel = channel;
    }

    /**
     * Null when no following entry has been linked.
     */
    public EPGEvent getNextEvent() {
        return nextEvent;
    }

    public void setNextEvent(EPGEvent nextEvent) {
        this.nextEvent = nextEvent;
    }

    /**
     * Null when no earlier entry has been linked.
     */
    public EPGEvent getPreviousEvent() {
        return previousEvent;
    }

    public void setPreviousEvent(EPGEvent previousEvent) {
        this.previousEvent = previousEvent;
    }
}
