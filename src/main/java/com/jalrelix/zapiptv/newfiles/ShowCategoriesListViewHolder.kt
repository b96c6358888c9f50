/*
 * Binds one category to a checkable text row and, on a tap, passes the row's position and the
 * view's check state to the listener. The shown text drops anything up to a marker. The check mark
 * is taken from the item's isChecked each time the holder is bound.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.databinding.FragmentShowCategoriesDialogListRowBinding

class ShowCategoriesListViewHolder(
    private val binding: FragmentShowCategoriesDialogListRowBinding,
    private val onMyClickListener : ShowCategoriesListAdapter.OnMyClickListener
) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    lateinit var item: ShowCategoriesDialogFragment.ShowCategory
    private var check = false
    fun bind(data : ShowCategoriesDialogFragment.ShowCategory){
        item = data
        // A category holding the "!@#%" marker shows only the part after it
        if (data.category?.contains("!@#%") == true){
            // With several markers only the second piece is shown, so "a!@#%b!@#%c" shows "b".
            val parts: Array<String> =
                data.category!!.split("!@#%").toTypedArray()
            // Shows the segment after the first marker; "a!@#%xyz" shows "xyz".
            binding.checkedTextview.text = parts[1]
        }else{
            binding.checkedTextview.text = data.category
        }
        check = data.isChecked
        binding.checkedTextview.isChecked = check
        binding.root.setOnClickListener(this)
    }

    companion object {
        fun create(parent: ViewGroup, onMyClickListener : ShowCategoriesListAdapter.OnMyClickListener): ShowCategoriesListViewHolder {
            val binding = FragmentShowCategoriesDialogListRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ShowCategoriesListViewHolder(binding, onMyClickListener)
        }
    }

    override fun onClick(v: View?) {
        // Reports the check state the view showed when tapped; nothing here toggles it, so a new
        // state appears only through a later bind.
        onMyClickListener.onItemClick(layoutPosition, binding.checkedTextview.isChecked)
    }
}
