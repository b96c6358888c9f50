/*
 * Realm-stored, serializable holder for one episode's image URL, filled by Gson from the
 * "movie_image" key.
 */
package com.jalrelix.zapiptv.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class EpisodeInfoModel extends RealmObject implements Serializable {

    @SerializedName("movie_image")
    private String movie_image;

    public String getMovie_image() {
        return movie_image;
    }
}
