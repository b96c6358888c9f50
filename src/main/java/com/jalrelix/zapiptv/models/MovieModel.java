/*
 * Movie record that Gson fills from a VOD stream list and Realm stores, or that fromM3UItem builds
 * from a playlist entry. Server keys map onto fields by their serialized names, so
 * container_extension lands in extension. Category name, URL, the favourite and recent flags and
 * the recent position have no serialized name. The setters let callers change the flags and the
 * position after loading.
 */
package com.jalrelix.zapiptv.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalrelix.zapiptv.parser.M3UItem;

import io.realm.RealmObject;

import java.io.Serializable;

public class MovieModel extends RealmObject implements Serializable {

    @SerializedName("num")
    private int num;
    @SerializedName("name")
    private String name;
    @SerializedName("stream_id")
    private String stream_id;
    @SerializedName("stream_icon")
    private String stream_icon;
    @SerializedName("rating")
    private String rating;
    @SerializedName("added")
    private String added;
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("container_extension")
    private String extension;

    private String category_name;
    private String url;
    private boolean is_favorite;
    private boolean is_recent;
    private int recent_pos;

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getRating() {
        return rating;
    }

    public String getAdded() {
        return added;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getExtension() {
        return extension;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean isIs_recent() {
        return is_recent;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }

    public int getRecent_pos() {
        return recent_pos;
    }

    public void setRecent_pos(int recent_pos) {
        this.recent_pos = recent_pos;
    }

    /**
     * Builds a movie from a playlist entry, as EPGChannel and EpisodeModel do; null on failure. The
     * stream id and extension come from the file name at the end of the URL, e.g. ".../movie/u/p/
     * 12.mkv" gives "12" and "mkv".
     */
    public static MovieModel fromM3UItem(M3UItem item) {
        try {
            MovieModel movieModel = new MovieModel();
            // TextUtils.isEmpty covers both null and "", so either one files the movie under
            // "All".
            movieModel.category_name = TextUtils.isEmpty(item.getGroupTitle()) ? "All" : item.getGroupTitle();
            movieModel.name = item.getChannelName();
            movieModel.stream_icon = item.getLogoURL();
            movieModel.url = item.getStreamURL();
            // This keeps what follows the last slash. With no slash, lastIndexOf gives -1, so the
            // whole URL is kept. A null URL throws here, and the catch returns null.
            String file = movieModel.url.substring(movieModel.url.lastIndexOf('/') + 1);
            int dot = file.lastIndexOf('.');
            // Testing dot > 0 rather than >= 0 keeps a name such as ".mkv" whole as the id, with
            // an empty extension. A name with no dot, such as "12", gives id "12" and extension
            // "".
            movieModel.stream_id = dot > 0 ? file.substring(0, dot) : file;
            movieModel.extension = dot > 0 ? file.substring(dot + 1) : "";
            return movieModel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
