/*
 * Shows library books that can be filtered by title. The list given at construction is kept as
 * originalBooks, and every filter pass searches that full set. So a new query never narrows an
 * earlier result. publishResults swaps the shown list and refreshes the whole view. A row click
 * passes the book and the list currently shown to the callback, through CallbackClickListener kind
 * 0.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.BookItemBinding
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.cubicol.android.colegiomarianosantos.R
import java.util.Locale

class LibraryBookAdapter(
    var list: List<LibraryPublishesView>,
    val callback: (LibraryPublishesView, List<LibraryPublishesView>) -> Unit,
) :
    RecyclerView.Adapter<LibraryBookAdapter.BookViewHolder>(), Filterable {

    /**
     * This holds the constructor's list; later assignments to list do not change it.
     */
    private val originalBooks = list

    inner class BookViewHolder(val itemBinding: BookItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        return BookViewHolder(
            DataBindingUtil.inflate<BookItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_book,
                parent,
                false
            )!!
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Item IDs and view types both equal the position, so a holder is reused only for the same
     * position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val book = list[position]

        holder.itemBinding.apply {
            setVariable(31, book)
            executePendingBindings()
            // Because list is passed, the callback gets the filtered list after a search, not
            // originalBooks.
            root.setOnClickListener(CallbackClickListener(this@LibraryBookAdapter, 0, book))
        }

    }

    override fun getFilter(): Filter = BookFilter()

    inner class BookFilter : Filter() {
        // One FilterResults object is reused for every pass; performFiltering overwrites it and
        // returns it.
        private val filterResults = FilterResults()

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            // A null or empty query restores the full originalBooks list.
            if (charSequence.isNullOrEmpty())
                filterResults.apply {
                    count = originalBooks.size
                    values = originalBooks
                }
            else
                originalBooks.filter {
                    // This is a case-insensitive substring match, so "hist" matches "Historia". A
                    // book with a null title never matches.
                    it.title?.lowercase(Locale.getDefault())?.contains(charSequence.toString().lowercase(Locale.getDefault())) == true
                }
                    .let {
                        filterResults.apply {
                            count = it.size
                            values = it
                        }
                    }
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
            // It reads the shared filterResults field, which is the object performFiltering
            // returned, rather than the results argument.
            list = filterResults.values as MutableList<LibraryPublishesView>
            notifyDataSetChanged()
        }

    }
}
