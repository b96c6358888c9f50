package com.jalrelix.zapiptv.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One season of a series, read by Gson from get_series_info's "seasons" or built from M3U
 * episodes; its episodes are filled in afterwards.
 */
class SeasonModel() : Serializable {
    /**
     * The no-argument primary constructor is the one Gson uses; this one is for seasons built from
     * M3U episodes.
     */
    constructor(name: String) : this() {
        this.name = name
    }

    var name: String? = null
    var category_name: String? = null
    var episodeModels: List<EpisodeModel>? = null
    /**
     * Stays 0 unless the JSON or the builder sets it.
     */
    var total: Int = 0
    var season_number: Int = 0

    /**
     * The panel sends the season's image as "cover".
     */
    @SerializedName("cover")
    var icon: String? = null
}
