/*
 * Maps the category_id and category_name JSON keys onto a Serializable data class.
 */
package com.jalrelix.zapiptv.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryModel(
        @SerializedName("category_id")
        var id: String,

        @SerializedName("category_name")
        val name: String
) : Serializable {
    /**
     * Replaces the generated toString and prints the JSON key names instead of the property names.
     */
    override fun toString(): String =
            "CategoryModel{category_id='$id', category_name='$name'}"
}
