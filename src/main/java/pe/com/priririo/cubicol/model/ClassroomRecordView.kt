package pe.com.priririo.cubicol.model

/** A recording of an online class; url is its file's path. */
data class ClassroomRecordView(val name: String?, val date: String?, val url: String?)
