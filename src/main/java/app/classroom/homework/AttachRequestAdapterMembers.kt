package app.classroom.homework

import app.adapter.AttachRequestAdapter
import pe.com.priririo.cubicol.model.AttachRequestView

/** The answer screen's names for the picked files' list and its redraw. */
val AttachRequestAdapter.attachments: MutableList<AttachRequestView> get() = items

fun AttachRequestAdapter.refresh() = notifyDataSetChanged()
