/*
 * Holds one guide channel as a Realm-stored object whose string fields are filled from JSON keys
 * by Gson. Alongside the stream metadata it carries local flags (locked, favourite, recent), a
 * list of guide events and links to the neighbouring channels. Every constructor first resets all
 * persisted fields to the same defaults and then applies its arguments. setEvents copies events
 * into managed objects in the default Realm, so it depends on an open write transaction.
 * fromM3UItem builds a channel from a parsed playlist entry and takes the stream id from a path
 * segment of the stream URL.
 */
package com.jalrelix.zapiptv.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalrelix.zapiptv.parser.M3UItem;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

public class EPGChannel extends RealmObject implements Serializable {

    /**
     * Numeric values such as ids are kept as strings exactly as they arrive. The constructors use
     * "-1" as the unset value for stream_id and category_id, and "0" for tv_archive.
     */
    @SerializedName("num")
    private String num;

    /**
     * Unlike the other fields this flag is public and no constructor sets it, so it starts false
     * only by Java's default.
     */
    public boolean selected;
    @SerializedName("name")
    private String name;
    @SerializedName("stream_type")
    private String stream_type;
    @SerializedName("stream_id")
    private String stream_id;
    @SerializedName("stream_icon")
    private String stream_icon;
    /**
     * The Java field is named Id but maps to the epg_channel_id key. getId turns a null here into
     * "".
     */
    @SerializedName("epg_channel_id")
    private String Id;
    @SerializedName("added")
    private String added;
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("custom_sid")
    private String custom_sid;
    @SerializedName("tv_archive")
    private String tv_archive;

    @SerializedName("direct_source")
    private String direct_source;

    @SerializedName("tv_archive_duration")
    private String tv_archive_duration;


    /**
     * These flags and counters carry no SerializedName, so Gson matches them by field name. Each
     * constructor resets them to false or 0.
     */
    private boolean is_locked;
    private boolean is_favorite;
    private boolean is_favorite_catch;
    private boolean is_recent;
    private int recent_pos;

    /**
     * Every constructor starts this at -1, not at Java's default of 0.
     */
    private int cell;

    /**
     * Every constructor sets this to an empty list, so addEvent on a newly built channel does not
     * hit a null list.
     */
    private RealmList<EPGEvent> events;

    /**
     * Links to the neighbouring channels. No code here sets them, so they stay null until the
     * setters are called.
     */
    private EPGChannel previousChannel;
    private EPGChannel nextChannel;
    /**
     * channelID is set only by the six-argument constructor or setChannelID, and is 0 otherwise.
     */
    private int channelID;

    private String category_name;

    private String url;


    public int getRecent_pos() {
        return recent_pos;
    }

    public void setRecent_pos(int recent_pos) {
        this.recent_pos = recent_pos;
    }

    public boolean isIs_recent() {
        return is_recent;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }

    public int getCell() {
        return cell;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The defaults are assigned first and some are then overwritten. For example, stream_id
     * briefly holds "-1" and then takes the argument, while category_id stays "-1".
     */
    public EPGChannel(String stream_icon, String name, int channelID, String Id, String num, String stream_id) {
        this.num = "";
        this.name = "";
        this.stream_type = "";
        this.stream_id = "-1";
        this.stream_icon = "";
        this.Id = "";
        this.added = "";
        this.category_id = "-1";
        this.custom_sid = "";
        this.tv_archive = "0";
        this.direct_source = "";
        this.tv_archive_duration = "";
        this.is_locked = false;
        this.is_favorite = false;
        this.is_favorite_catch = false;
        this.is_recent = false;
        this.recent_pos = 0;
        this.cell = -1;
        this.events = new RealmList<>();

        this.stream_icon = stream_icon;
        this.name = name;
        this.channelID = channelID;
        this.Id = Id;
        this.num = num;
        this.stream_id = stream_id;
    }

    /**
     * Only the icon, name and Id are applied, so stream_id stays "-1", num stays "" and channelID
     * stays 0.
     */
    public EPGChannel(String stream_icon, String name, String Id) {
        this.num = "";
        this.name = "";
        this.stream_type = "";
        this.stream_id = "-1";
        this.stream_icon = "";
        this.Id = "";
        this.added = "";
        this.category_id = "-1";
        this.custom_sid = "";
        this.tv_archive = "0";
        this.direct_source = "";
        this.tv_archive_duration = "";
        this.is_locked = false;
        this.is_favorite = false;
        this.is_favorite_catch = false;
        this.is_recent = false;
        this.recent_pos = 0;
        this.cell = -1;
        this.events = new RealmList<>();

        this.stream_icon = stream_icon;
        this.name = name;
        this.Id = Id;
    }

    /**
     * fromM3UItem starts from this constructor, and any playlist field it does not copy keeps the
     * default set here.
     */
    public EPGChannel() {
        this.num = "";
        this.name = "";
        this.stream_type = "";
        this.stream_id = "-1";
        this.stream_icon = "";
        this.Id = "";
        this.added = "";
        this.category_id = "-1";
        this.custom_sid = "";
        this.tv_archive = "0";
        this.direct_source = "";
        this.tv_archive_duration = "";
        this.is_locked = false;
        this.is_favorite = false;
        this.is_favorite_catch = false;
        this.is_recent = false;
        this.recent_pos = 0;
        this.cell = -1;
        this.events = new RealmList<>();

    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    /**
     * Callers always get a non-null string, even when the field was set to null through setId or
     * by Gson.
     */
    public String getId() {
        return Id != null ? Id : "";
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public String getTv_archive() {
        return tv_archive;
    }

    public void setTv_archive(String tv_archive) {
        this.tv_archive = tv_archive;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public String getTv_archive_duration() {
        return tv_archive_duration;
    }

    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    public boolean is_locked() {
        return is_locked;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public RealmList<EPGEvent> getEvents() {
        return events;
    }

    /**
     * The stored list is replaced with freshly created copies rather than extended. The events
     * passed in are only read and are not added themselves.
     */
    public void setEvents(List<EPGEvent> events) {


        RealmList<EPGEvent> eventsList = new RealmList<>();
        Realm realm = Realm.getDefaultInstance();

        for (EPGEvent event : events) {
            // Each event is copied into a new managed object in the default Realm. createObject
            // only works inside a write transaction, so callers must already have one open on that
            // instance. The reference opened here is closed once the copies are made.
            EPGEvent currentEvent = realm.createObject(EPGEvent.class);
            // Each copy links back to this channel before its remaining fields are copied from the
            // source event.
            currentEvent.setChannel(this);

            currentEvent.setChannel_id(event.getChannel_id());
            currentEvent.setT_time(event.getT_time());
            currentEvent.setT_time_to(event.getT_time_to());
            currentEvent.setTitle(event.getTitle());
            currentEvent.setDec(event.getDec());

            eventsList.add(currentEvent);

        }
        // Only this method's own Realm reference is released. The copies stay managed objects of
        // the caller's transaction.
        realm.close();


        this.events = eventsList;
    }

    public EPGChannel getPreviousChannel() {
        return previousChannel;
    }

    public void setPreviousChannel(EPGChannel previousChannel) {
        this.previousChannel = previousChannel;
    }

    public EPGChannel getNextChannel() {
        return nextChannel;
    }

    public void setNextChannel(EPGChannel nextChannel) {
        this.nextChannel = nextChannel;
    }

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    /**
     * Appends the given object itself, without copying it, and returns that same object.
     */
    public EPGEvent addEvent(EPGEvent event) {
        events.add(event);
        return event;
    }

    public boolean isIs_favorite_catch() {
        return is_favorite_catch;
    }

    public void setIs_favorite_catch(boolean is_favorite_catch) {
        this.is_favorite_catch = is_favorite_catch;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each optional playlist field is copied only when it is non-empty, so the defaults survive
     * otherwise. If anything in the method throws, the trace is printed and null is returned, so
     * callers must expect null.
     */
    public static EPGChannel fromM3UItem(M3UItem channelItem) {
        try {
            EPGChannel epgChannel = new EPGChannel();
            // An entry without a group title is filed under the category name "All".
            epgChannel.setCategory_name(TextUtils.isEmpty(channelItem.getGroupTitle()) ? "All" : channelItem.getGroupTitle());
            if (!TextUtils.isEmpty(channelItem.getChannelId()))
            epgChannel.setId(channelItem.getChannelId());
            if (!TextUtils.isEmpty(channelItem.getChannelName()))
                epgChannel.setName(channelItem.getChannelName());
            if (!TextUtils.isEmpty(channelItem.getStreamURL())) {
                epgChannel.setUrl(channelItem.getStreamURL());
                // The stream id is taken from a fixed path segment of the URL; "0" if it is missing
                if (channelItem.getStreamURL().contains("live")) {

                    try {
                        String[] segments = epgChannel.getUrl().split("/");
                                String stream_id = segments[6];
                        // The dot is escaped because split takes a regex. Only the text before the
                        // first dot is kept, so "123.ts" becomes "123" and "123.m3u8" also becomes
                        // "123".
                        if(stream_id.contains(".") ) {
                            String[] idAndExtension = stream_id.split("\\.");
                            epgChannel.setStream_id(idAndExtension[0]);
                        }
                        else
                            epgChannel.setStream_id(stream_id);

                    }
                    catch (Exception e){
                        // A URL with fewer than seven segments throws on the index, and the stream
                        // id falls back to "0".
                        epgChannel.setStream_id("0");
                    }

                } else {
                    try {
                        epgChannel.setStream_id(epgChannel.getUrl().split("/")[5]);
                    }
                    catch (Exception e){
                        epgChannel.setStream_id("0");
                    }

                }

            }
            // An empty logo URL leaves stream_icon as "".
            if (!TextUtils.isEmpty(channelItem.getLogoURL()))
                epgChannel.setStream_icon(channelItem.getLogoURL());

            return epgChannel;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
