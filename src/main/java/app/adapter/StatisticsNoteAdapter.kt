package app.adapter

import databinding.NoteRowBinding
import pe.com.priririo.cubicol.model.StatisticsNoteView

/** Statistics: a row per course with its notes by period and the class average. */
class StatisticsNoteAdapter(items: MutableList<StatisticsNoteView>, val onItemClick: (StatisticsNoteView, Int) -> Unit) :
    NoteRowAdapter<StatisticsNoteView>(items) {
    override fun bind(binding: NoteRowBinding, item: StatisticsNoteView, position: Int) {
        binding.show(item.description, item.notes, item.na)
        binding.root.setOnClickListener(ItemClickListener(this, item, position, 10))
    }
}
