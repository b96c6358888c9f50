/*
 * Series record that Gson fills from a series list and Realm stores. Several server keys rename
 * onto fields: "cover" becomes stream_icon and "youtube_trailer" becomes youtube. Rating is read
 * as a float here, while MovieModel keeps its rating as a string.
 */
package com.jalrelix.zapiptv.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class SeriesModel extends RealmObject implements Serializable {

    @SerializedName("num")
    private int num;
    @SerializedName("name")
    private String name;
    @SerializedName("series_id")
    private String series_id;
    @SerializedName("cover")
    private String stream_icon;
    @SerializedName("plot")
    private String plot;
    @SerializedName("cast")
    private String cast;
    @SerializedName("director")
    private String director;
    @SerializedName("genre")
    private String genre;
    /**
     * The key is camel-case "releaseDate", unlike the snake_case keys around it; a reply that
     * spells it any other way leaves the field null.
     */
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("last_modified")
    private String last_modified;
    /**
     * A reply without "rating" leaves it at 0.
     */
    @SerializedName("rating")
    private float rating;
    @SerializedName("youtube_trailer")
    private String youtube;
    @SerializedName("category_id")
    private String category_id;

    private String category_name;
    private boolean is_favorite;
    private boolean is_recent;
    private int recent_pos;

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public float getRating() {
        return rating;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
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
}
