package app

import androidx.recyclerview.widget.RecyclerView
import o.emv_is_tag_present

// Hands a list's change notices on to a RecyclerView adapter's observer. It stood nested in a piece
// of the printer service (app/PrinterService.2.kt) only by its name.
class PrinterChecker private constructor() : emv_is_tag_present {

    private var adapter: RecyclerView.read? = null

    constructor(adapter: RecyclerView.read) : this() {
        this.adapter = adapter
    }

    override fun `_access$001_2`(first: Int, second: Int, payload: Any?) {
        adapter!!.read.IconCompatParcelizer(first, second, payload)
    }

    override fun RemoteActionCompatParcelizer(first: Int, second: Int) {
        adapter!!.read.IconCompatParcelizer(first, second)
    }

    override fun IconCompatParcelizer(first: Int, second: Int) {
        adapter!!.read.`_access$001`(first, second)
    }

    override fun `_access$001`(first: Int, second: Int) {
        adapter!!.read.read(first, second)
    }
}
