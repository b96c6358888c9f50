/*
 * Maps one series episode from Gson-parsed JSON (through the serialized names below) or from an
 * M3U playlist entry, and stores it through Realm. fromM3UItem fills the category, title, URL and
 * icon from a playlist entry, and takes the season and series names from an "Sxx" word in the
 * title. JSON fills the stream id, title, container extension and season number. The watched flag
 * starts false and changes only through its setter.
 */
package com.jalrelix.zapiptv.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalrelix.zapiptv.parser.M3UItem;

import io.realm.RealmObject;

import java.io.Serializable;

public class EpisodeModel extends RealmObject implements Serializable {

    @SerializedName("id")
    private String stream_id;
    @SerializedName("title")
    private String title;
    @SerializedName("container_extension")
    private String container_extension;
    private boolean is_watched;

    private EpisodeInfoModel episodeInfoModel;

    /**
     * Filled from the JSON "season" key; this class has no setter for it.
     */
    @SerializedName("season")
    private int seasonId;

    private String stream_icon;
    private String category_name;
    private String url;
    private String season_name;
    private String series_name;

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public boolean isIs_watched() {
        return is_watched;
    }

    public void setIs_watched(boolean is_watched) {
        this.is_watched = is_watched;
    }

    /**
     * Realm needs a public no-argument constructor, and each new episode starts unwatched.
     */
    public EpisodeModel() {
        is_watched = false;
    }

    public EpisodeInfoModel getEpisodeInfoModel() {
        return episodeInfoModel;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setEpisodeInfoModel(EpisodeInfoModel episodeInfoModel) {
        this.episodeInfoModel = episodeInfoModel;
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

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getSeason_name() {
        return season_name;
    }
    public void setSeason_name(String season_name) {
        this.season_name = season_name;
    }

    public String getSeries_name() {
        return series_name;
    }
    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    /**
     * Returns null instead of throwing if any step of the conversion fails, so callers must check
     * the result. Fields whose source is null or empty stay null, except the category, which falls
     * back to "All".
     */
    public static EpisodeModel fromM3UItem(M3UItem item) {
        try {
            EpisodeModel episodeModel = new EpisodeModel();
            episodeModel.setCategory_name(
                    TextUtils.isEmpty(item.getGroupTitle()) ? "All" : item.getGroupTitle());
            if (!TextUtils.isEmpty(item.getChannelName())) {
                episodeModel.setTitle(item.getChannelName());
                String[] words = episodeModel.getTitle().split(" ");

                // A word like "S01" marks the season; the text before it is the series name
                for (String segment : words) {
                    // Only a whole word of S plus exactly two digits matches, so "S01" counts but
                    // "S1" or "S01E02" does not; if several words match, the last one wins.
                    if (segment.matches("S\\d{2}")) {
                        // For the title "Show S01 E02", the text before "S01" is "Show " with its
                        // trailing space kept, so season_name becomes "Show S01" and series_name
                        // becomes "Show ".
                        episodeModel.setSeason_name(episodeModel.getTitle().split(segment)[0] + segment);
                        episodeModel.setSeries_name(episodeModel.getTitle().split(segment)[0]);
                    }
                }
            }
            if (!TextUtils.isEmpty(item.getStreamURL())) {
                episodeModel.setUrl(item.getStreamURL());
            }
            if (!TextUtils.isEmpty(item.getLogoURL())) {
                episodeModel.setStream_icon(item.getLogoURL());
            }

            return episodeModel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
