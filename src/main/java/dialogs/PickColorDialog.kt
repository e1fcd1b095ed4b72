/*
 * Shows a fixed palette of 24 colors in a list and reports the chosen one. setupAdapter builds the
 * ColorAdapter and its items. setupListeners wires the adapter listener, and it connects the
 * Select and Cancel labels to PickColorClickListener. That listener hands selectedColor to
 * onColorSelected only when the value is nonzero.
 */
package dialogs

import app.colors.adapter.ColorAdapter
import base.BaseBindingDialog
import binding.ViewBinding
import com.dorratro.colorbook.color.painting.number.R
import databinding.DialogPickColorBinding
import app.paint.coroutine.ColorPickedFunction
import model.ColorItem

class PickColorDialog() : BaseBindingDialog<DialogPickColorBinding>() {

    companion object {
        const val NONE = 0
    }

    var onColorSelected: ((Int) -> Unit)? = null

    /**
     * A value of 0 stands for no selection, and PickColorClickListener ignores Select while it is
     * 0.
     */
    var selectedColor: Int = 0

    /**
     * Assigned in setupAdapter; setupListeners reads it, so setupAdapter must run first or the
     * lateinit access throws.
     */
    lateinit var adapter: ColorAdapter

    override fun createBinding(): ViewBinding {
        return DialogPickColorBinding.inflate(layoutInflater)
    }

    override fun setupAdapter() {
        adapter = ColorAdapter()
        adapter.showPlaceholders = true
        // Each item pairs a color resource id with the value 2.
        val list = ArrayList<ColorItem>()
        list.add(ColorItem(R.color.green1, 2))
        list.add(ColorItem(R.color.greeen1, 2))
        list.add(ColorItem(R.color.green2, 2))
        list.add(ColorItem(R.color.green5, 2))
        list.add(ColorItem(R.color.green4, 2))
        list.add(ColorItem(R.color.yellow, 2))
        list.add(ColorItem(R.color.orange1, 2))
        list.add(ColorItem(R.color.orange2, 2))
        list.add(ColorItem(R.color.grey1, 2))
        list.add(ColorItem(R.color.purple1, 2))
        list.add(ColorItem(R.color.purple2, 2))
        list.add(ColorItem(R.color.blue1, 2))
        list.add(ColorItem(R.color.purple3, 2))
        list.add(ColorItem(R.color.blue2, 2))
        list.add(ColorItem(R.color.purple4, 2))
        list.add(ColorItem(R.color.purple5, 2))
        list.add(ColorItem(R.color.orange3, 2))
        list.add(ColorItem(R.color.orange4, 2))
        list.add(ColorItem(R.color.orange5, 2))
        list.add(ColorItem(R.color.red1, 2))
        list.add(ColorItem(R.color.yellow1, 2))
        list.add(ColorItem(R.color.red2, 2))
        list.add(ColorItem(R.color.orange6, 2))
        list.add(ColorItem(R.color.red3, 2))
        adapter.colors = list
        getBinding().lstItem!!.setHasFixedSize(false)
        getBinding().lstItem!!.adapter = adapter
    }

    override fun setupListeners() {
        adapter.listener = ColorPickedFunction(this, 1)
        // Select uses type NONE and Cancel uses type 1, matching the two branches of
        // PickColorClickListener.
        getBinding().tvSelect.setOnClickListener(PickColorClickListener(this, NONE))
        getBinding().tvCancel.setOnClickListener(PickColorClickListener(this, 1))
    }
}
