package app.adapter

import android.view.View

/** A photo's tap: the position captured at bind time and the adapter's whole list. */
class PhotoClickListener(private val adapter: PhotoAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.onClick(position, adapter.list)
}
