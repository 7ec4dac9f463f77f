package app.adapter

import databinding.NoteRowBinding
import pe.com.priririo.cubicol.model.ConductAnnualView

/** The year's conduct: a row per aspect with its notes by period and its final note. */
class ConductAnnualAdapter(items: MutableList<ConductAnnualView>, val onConductClick: (ConductAnnualView, Int) -> Unit) :
    NoteRowAdapter<ConductAnnualView>(items) {
    override fun bind(binding: NoteRowBinding, item: ConductAnnualView, position: Int) {
        binding.show(item.description, item.notes, item.final)
        binding.root.setOnClickListener(DispatchClickListener(position, 4, this, item))
    }
}
