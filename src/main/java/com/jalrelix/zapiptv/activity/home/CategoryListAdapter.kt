/*
 * Shows category names in a list view, one item_category_list row per CategoryModel, and uses each
 * position as the item id. setStatus replaces the backing list and calls notifyDataSetChanged, so
 * getCount and getView read the new list. Rows are recycled: each bind sets the text and the focus
 * listener again, and a row's text turns bold while it has focus.
 */
package com.jalrelix.zapiptv.activity.home

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.jalrelix.zapiptv.R
import com.jalrelix.zapiptv.models.CategoryModel

class CategoryListAdapter(
    val context: Context,
    private var categoryModelData: List<CategoryModel>
) :
    BaseAdapter() {
    private var inflater: LayoutInflater? =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
    private lateinit var title: TextView

    override fun getItem(position: Int): Any {
        return categoryModelData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return categoryModelData.size
    }

    /**
     * Written only through setStatus and never read inside this adapter.
     */
    var status: Int = 0
        private set

    fun setStatus(status: Int, categoryModelData: List<CategoryModel>) {
        this.status = status
        this.categoryModelData = categoryModelData
        notifyDataSetChanged()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var convertView = view

        if (convertView == null) {
            convertView = inflater?.inflate(R.layout.item_category_list, parent, false)
        }
        // Looked up on every bind because a recycled row may arrive here. The shared title field
        // is overwritten on each call.
        title = convertView!!.findViewById(R.id.categry_list_txt)
        var name = categoryModelData[position].name
        // Shows only the part after the separator. For example, "12!@#%News" splits into
        // ["12","News"], so "News" is shown. "a!@#%b!@#%c" gives "b".
        if (name != null && name.contains("!@#%")) {
            name = name.split("!@#%")[1]
        }
        title.text = name
        // The listener captures this local copy because later getView calls reassign the title
        // field to other rows.
        val itemTitle = title
        // Setting the listener on every bind replaces the previous one, so a recycled row never
        // keeps a listener that points to another row.
        title.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                itemTitle.setTypeface(null, Typeface.BOLD)
            } else {
                itemTitle.setTypeface(null, Typeface.NORMAL)
            }
        }
        return convertView
    }
}
