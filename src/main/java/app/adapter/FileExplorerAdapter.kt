/*
 * Lists files by name. A tap goes through onFileClick, which tells folders from files, while a
 * long press goes straight to onFileLongPressed. The adapter keeps its own files list, which
 * replaceFiles empties and refills before redrawing every row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import pe.cubicol.android.colegiomarianosantos.R

/** The downloaded files: a tap opens a file or goes into a folder; a long press reports the row. */
class FileExplorerAdapter(
    val files: ArrayList<File>,
    val onFileSelected: (File) -> Unit,
    val onFileLongPressed: (File, Int) -> Unit,
    val onPathChanged: (String) -> Unit
) : RecyclerView.Adapter<FileExplorerAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = files[position]
        holder.text.text = file.name
        holder.text.setOnClickListener(ItemClickListener(this, file, position, 8))
        /**
         * Reads the row's current position when the press happens rather than the position bound
         * earlier. Returning true consumes the press, so no click follows it.
         */
        holder.text.setOnLongClickListener { onFileLongPressed(file, holder.bindingAdapterPosition); true }
    }

    override fun getItemCount() = files.size

    fun onFileClick(file: File, position: Int) {
        // A folder reports its absolute path to onPathChanged, and anything else is handed to
        // onFileSelected as a file.
        if (file.isDirectory) onPathChanged(file.absolutePath) else onFileSelected(file)
    }

    fun replaceFiles(list: List<File>) {
        files.clear()
        files.addAll(list)
        notifyDataSetChanged()
    }
}
