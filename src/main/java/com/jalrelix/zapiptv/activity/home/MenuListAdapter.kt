/*
 * Renders a fixed list of SideMenu entries as item_menu rows and uses each position as the item
 * id. Each bind sets the row's background, label and icon from its entry, so a recycled row never
 * shows an earlier entry's values. When a row's root layout gains focus its label turns bold, and
 * it turns normal again when focus leaves.
 */
package com.jalrelix.zapiptv.activity.home

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrelix.zapiptv.R

class MenuListAdapter(
    val context: Context,
    private val data: List<SideMenu>
) : BaseAdapter() {
    private var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private lateinit var title: TextView

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var convertView = view
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu, parent, false)
        }
        val menu: SideMenu = data[position]
        val layout: ConstraintLayout = convertView!!.findViewById(R.id.main_lay)
        title = convertView.findViewById(R.id.categry_list_txt)
        val imIcon: ImageView = convertView.findViewById(R.id.im_icon)
        layout.setBackgroundResource(menu.backgroundId)
        title.text = menu.menuName
        imIcon.setImageResource(menu.resId)

        // The listener needs this local copy because the title field is reassigned whenever
        // another row is bound.
        val itemTitle = title
        // The listener sits on the whole row layout rather than on the text view, so focus on the
        // row decides the weight of the label.
        layout.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                itemTitle.setTypeface(null, Typeface.BOLD)
            } else {
                itemTitle.setTypeface(null, Typeface.NORMAL)
            }
        }
        return convertView
    }
}
